/*
 * Wires the app's object graph with Dagger. A Builder collects the module instances, the private
 * constructor passes them to initialize, and initialize turns each module provision into a cached
 * Provider. It also builds a MembersInjector over those shared providers for each injectable
 * activity, fragment, dialog, view model and service. Each provider is wrapped in DoubleCheck, so
 * a binding is created lazily on its first get and that same instance is returned for the life of
 * this component. The provideX accessors read single bindings from those providers, and each
 * inject overload hands its target to the matching injector, which fetches the bindings it needs
 * and assigns them into the target. Only ApplicationModule must be supplied; build fills every
 * other module with a default instance.
 */
package com.fennerel.connect.di;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.RetailApplication_MembersInjector;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.di.modules.ApplicationModule;
import com.fennerel.connect.di.modules.ApplicationModule_ProvideApplicationFactory;
import com.fennerel.connect.di.modules.ApplicationModule_ProvideAssetManagerFactory;
import com.fennerel.connect.di.modules.ApplicationModule_ProvideResourcesFactory;
import com.fennerel.connect.di.modules.EndpointsModule;
import com.fennerel.connect.di.modules.EndpointsModule_ProvideBuildConfigurationFactory;
import com.fennerel.connect.di.modules.ManagersModule;
import com.fennerel.connect.di.modules.ManagersModule_ProvideConfigurationManagerFactory;
import com.fennerel.connect.di.modules.ManagersModule_ProvideTrackingManagerFactory;
import com.fennerel.connect.di.modules.ManagersModule_ProvideUserLoginManagerFactory;
import com.fennerel.connect.di.modules.ManagersModule_ProvideUserManagerFactory;
import com.fennerel.connect.di.modules.ManagersModule_ProvideUserOptionsManagerFactory;
import com.fennerel.connect.di.modules.ManagersModule_ProvideUserRegistrationManagerFactory;
import com.fennerel.connect.di.modules.ManagersModule_ProvideUserValidationManagerFactory;
import com.fennerel.connect.di.modules.MarketingCloudSdkModule;
import com.fennerel.connect.di.modules.MarketingCloudSdkModule_ProvideMarketingCloudSdkBuilderFactory;
import com.fennerel.connect.di.modules.MarketingCloudSdkModule_ProvideMarketingCloudSdkManagerFactory;
import com.fennerel.connect.di.modules.NetworkModule;
import com.fennerel.connect.di.modules.NetworkModule_ProvideConfigurationModelFactory;
import com.fennerel.connect.di.modules.NetworkModule_ProvideFootballNotificationProviderFactory;
import com.fennerel.connect.di.modules.NetworkModule_ProvideKeystoneProviderFactory;
import com.fennerel.connect.di.modules.NetworkModule_ProvideNetworkLayerFactory;
import com.fennerel.connect.di.modules.NetworkModule_ProvideOpenApiFactory;
import com.fennerel.connect.di.modules.NetworkModule_ProvideRetailProviderFactory;
import com.fennerel.connect.di.modules.StorageModule;
import com.fennerel.connect.di.modules.StorageModule_ProvideDataModelFactory;
import com.fennerel.connect.di.modules.StorageModule_ProvideDbStorageFactory;
import com.fennerel.connect.di.modules.StorageModule_ProvideDbUtilsFactory;
import com.fennerel.connect.di.modules.StorageModule_ProvidePreferencesStorageFactory;
import com.fennerel.connect.di.modules.UserModule;
import com.fennerel.connect.di.modules.UserModule_ProvideIUserFactory;
import com.fennerel.connect.di.modules.UserModule_ProvideUserFactory;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.UserManager;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.helpers.userManagers.options.UserOptionsManager;
import com.fennerel.connect.helpers.userManagers.registration.UserRegistrationManager;
import com.fennerel.connect.helpers.userManagers.verification.UserVerificationManager;
import com.fennerel.connect.marketingCloud.MarketingCloudSdkManager;
import com.fennerel.connect.marketingCloud.MarketingCloudSdkNotificationBuilder;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.models.User;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.services.CoralTaskService_MembersInjector;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.SplashActivity_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionDetailsFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionsFragment;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionsFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeAppFeaturesViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeAppFeaturesViewModel_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeGoToDigitalViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeGoToDigitalViewModel_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu.HomeUserMenuViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu.HomeUserMenuViewModel_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.news.NewsDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.news.NewsDetailsFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.news.NewsFragment;
import com.fennerel.connect.ui.components.afterLogin.news.NewsViewModel;
import com.fennerel.connect.ui.components.afterLogin.news.NewsViewModel_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.promotions.details.PromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.details.PromotionDetailsFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.promotions.list.AllUserPromotionsFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.list.AllUserPromotionsFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.promotions.list.MyPromotionsFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.list.MyPromotionsFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.settings.AuthorisationFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.AuthorisationFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.settings.ChangePinFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.ChangePinFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.settings.PinChangedFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.PinChangedFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.settings.SettingsFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.SettingsFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.LocationServicesFragment;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.LocationServicesFragment_MembersInjector;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.ShopLocatorFragment;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.ShopLocatorFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.EnterNewPasswordActivity;
import com.fennerel.connect.ui.components.beforeLogin.EnterNewPasswordActivity_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.FirstLoadingActivity;
import com.fennerel.connect.ui.components.beforeLogin.FirstLoadingActivity_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity;
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.buildConfiguration.BuildConfigurationDialog;
import com.fennerel.connect.ui.components.beforeLogin.buildConfiguration.BuildConfigurationDialog_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.forgot.DetailsSentActivity;
import com.fennerel.connect.ui.components.beforeLogin.forgot.DetailsSentActivity_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotDetailsActivity;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotDetailsActivity_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotPinActivity;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotPinActivity_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotPinFragment;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotPinFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginCardConnectFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginCardConnectFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginUsernameFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginUsernameFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.login.fragments.LoginFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.fragments.LoginViewModel;
import com.fennerel.connect.ui.components.beforeLogin.login.fragments.LoginViewModel_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.register.MobileNumberRegistrationFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.MobileNumberRegistrationFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.register.RegisterPinCodeFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.RegisterPinCodeFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.register.RegistrationActivity;
import com.fennerel.connect.ui.components.beforeLogin.register.RegistrationActivity_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.verification.ChangeNumberFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.ChangeNumberFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.verification.ConfirmMobileNumberFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.ConfirmMobileNumberFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.verification.EnterMobileNumberFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.EnterMobileNumberFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.verification.ExistingMobileFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.SMSVerificationCodeFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.SMSVerificationCodeFragment_MembersInjector;
import com.fennerel.connect.ui.components.beforeLogin.welcome.WelcomeActivity;
import com.fennerel.connect.ui.components.beforeLogin.welcome.WelcomeViewModel;
import com.fennerel.connect.ui.components.beforeLogin.welcome.WelcomeViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.data.DbStorage;
import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.openapi.OpenApi;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

/**
 * Implements ApplicationComponent with one cached provider per binding and one injector per
 * injectable type. Because the providers are shared, an object handed to one screen is the same
 * object another screen, service or accessor gets from this component instance.
 */
@SuppressWarnings("unused")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Fills the application object with Endpoints, UserLoginManager, DataModel and
   * MarketingCloudSdkManager, fetched from the shared providers only when
   * inject(RetailApplication) runs.
   */
  private MembersInjector<RetailApplication> retailApplicationMembersInjector;

  /**
   * Supplies nine bindings to the main activity: keystone, login manager, IUser, preferences,
   * DBUtils, DataModel, Endpoints, football notifications and ConfigurationManager. This is the
   * widest set of any activity here.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Needs only TrackingManager and DataModel.
   */
  private MembersInjector<ForgotDetailsActivity> forgotDetailsActivityMembersInjector;

  private MembersInjector<EnterNewPasswordActivity> enterNewPasswordActivityMembersInjector;

  /**
   * Draws TrackingManager, Endpoints and User, so injecting the first loading screen also creates
   * PreferencesStorage and Application if nothing has yet.
   */
  private MembersInjector<FirstLoadingActivity> firstLoadingActivityMembersInjector;

  /**
   * The account-frozen, login and registration activity injectors each take only the login manager
   * provider, but that one binding pulls in most of the network and storage graph on first use.
   */
  private MembersInjector<AccountFrozenActivity> accountFrozenActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<RegistrationActivity> registrationActivityMembersInjector;

  /**
   * Splash injection touches seven providers, including keystone and ConfigurationManager, so it
   * is one of the heaviest first injections in the graph.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<DetailsSentActivity> detailsSentActivityMembersInjector;

  /**
   * Gives the authorisation screen tracking, login manager, preferences, IUser and DataModel.
   */
  private MembersInjector<AuthorisationFragment> authorisationFragmentMembersInjector;

  private MembersInjector<ShopLocatorFragment> shopLocatorFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  /**
   * Holds only the TrackingManager provider.
   */
  private MembersInjector<PinChangedFragment> pinChangedFragmentMembersInjector;

  private MembersInjector<ChangePinFragment> changePinFragmentMembersInjector;

  private MembersInjector<AllUserPromotionsFragment> allUserPromotionsFragmentMembersInjector;

  private MembersInjector<PromotionDetailsFragment> promotionDetailsFragmentMembersInjector;

  private MembersInjector<NewsDetailsFragment> newsDetailsFragmentMembersInjector;

  private MembersInjector<UserPromotionsFragment> userPromotionsFragmentMembersInjector;

  private MembersInjector<UserPromotionDetailsFragment>
      userPromotionDetailsFragmentMembersInjector;

  /**
   * Unlike the other promotion screens, this injector also reads the IConfigurationModel binding,
   * which is derived from DataModel.
   */
  private MembersInjector<MyPromotionsFragment> myPromotionsFragmentMembersInjector;

  private MembersInjector<ForgotPinActivity> forgotPinActivityMembersInjector;

  private MembersInjector<ForgotPinFragment> forgotPinFragmentMembersInjector;

  private MembersInjector<LoginCardConnectFragment> loginCardConnectFragmentMembersInjector;

  private MembersInjector<LoginUsernameFragment> loginUsernameFragmentMembersInjector;

  /**
   * Combines the composed UserManager with IUser, tracking and the retail provider.
   */
  private MembersInjector<RegisterPinCodeFragment> registerPinCodeFragmentMembersInjector;

  /**
   * Reads the binding stored in provideUserValidationManagerProvider, whose type is
   * UserVerificationManager.
   */
  private MembersInjector<ConfirmMobileNumberFragment>
      confirmMobileNumberFragmentMembersInjector;

  private MembersInjector<EnterMobileNumberFragment> enterMobileNumberFragmentMembersInjector;

  private MembersInjector<SMSVerificationCodeFragment>
      sMSVerificationCodeFragmentMembersInjector;

  private MembersInjector<MobileNumberRegistrationFragment>
      mobileNumberRegistrationFragmentMembersInjector;

  private MembersInjector<LocationServicesFragment> locationServicesFragmentMembersInjector;

  private MembersInjector<BuildConfigurationDialog> buildConfigurationDialogMembersInjector;

  /**
   * Injects the background service with eight bindings, including both DBUtils and the DbStorage
   * built on top of it, so both share one DBUtils instance.
   */
  private MembersInjector<CoralTaskService> coralTaskServiceMembersInjector;

  private MembersInjector<ChangeNumberFragment> changeNumberFragmentMembersInjector;

  /**
   * The home view model injectors mostly share ConfigurationManager, keystone, DataModel and
   * Endpoints, so the home sections all see the same instances of these.
   */
  private MembersInjector<HomeAppFeaturesViewModel> homeAppFeaturesViewModelMembersInjector;

  /**
   * Needs only Resources, which comes straight from ApplicationModule.
   */
  private MembersInjector<HomeBetTrackerViewModel> homeBetTrackerViewModelMembersInjector;

  private MembersInjector<HomeBannersViewModel> homeBannersViewModelMembersInjector;

  private MembersInjector<HomeGoToDigitalViewModel> homeGoToDigitalViewModelMembersInjector;

  private MembersInjector<HomeUserMenuViewModel> homeUserMenuViewModelMembersInjector;

  private MembersInjector<NewsViewModel> newsViewModelMembersInjector;

  /**
   * The welcome and login view model injectors each take only TrackingManager.
   */
  private MembersInjector<WelcomeViewModel> welcomeViewModelMembersInjector;

  private MembersInjector<LoginViewModel> loginViewModelMembersInjector;

  /**
   * Resources, Application and AssetManager come from the caller-supplied ApplicationModule with
   * no other provider inputs, so they are the roots every other binding is built from.
   */
  private Provider<Resources> provideResourcesProvider;

  /**
   * Consumed by the preferences, tracking, OpenApi, DBUtils, keystone, ConfigurationManager and
   * marketing cloud bindings.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Built from Application alone and used by more bindings and injectors than any other provider,
   * including Endpoints and User.
   */
  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  /**
   * Holds an Endpoints binding despite the field's name. It is built from Resources and
   * PreferencesStorage, and the provideBuildConfiguration accessor reads it.
   */
  private Provider<Endpoints> provideBuildConfigurationProvider;

  /**
   * Built from PreferencesStorage. It is also the sole input of the IUser binding.
   */
  private Provider<User> provideUserProvider;

  private Provider<TrackingManager> provideTrackingManagerProvider;

  /**
   * Built from StorageModule with no provider inputs. It feeds the network layer, OpenApi, the
   * configuration model, ConfigurationManager and many screens.
   */
  private Provider<DataModel> provideDataModelProvider;

  private Provider<AssetManager> provideAssetManagerProvider;

  /**
   * Built from DataModel and AssetManager. It is shared by OpenApi, the retail provider, keystone
   * and football notifications, so all of them talk through one NetworkLayer instance.
   */
  private Provider<NetworkLayer> provideNetworkLayerProvider;

  private Provider<OpenApi> provideOpenApiProvider;

  /**
   * Built from Application. The DbStorage binding wraps this same cached instance.
   */
  private Provider<DBUtils> provideDbUtilsProvider;

  /**
   * Built from preferences, NetworkLayer and Endpoints. Every user manager except the composite
   * one takes it directly.
   */
  private Provider<RetailApiProvider> provideRetailProvider;

  /**
   * Has seven inputs, making it the deepest binding: its first get can trigger creation of User,
   * OpenApi, NetworkLayer, DBUtils, DataModel, TrackingManager, the retail provider and
   * preferences.
   */
  private Provider<UserLoginManager> provideUserLoginManagerProvider;

  private Provider<UserRegistrationManager> provideUserRegistrationManagerProvider;

  /**
   * Holds a UserVerificationManager. provideUserVerificationManager and the confirm-mobile-number
   * injector both read this field.
   */
  private Provider<UserVerificationManager> provideUserValidationManagerProvider;

  private Provider<UserOptionsManager> provideUserOptionsManagerProvider;

  /**
   * Composes the login, registration, validation and options managers, so the first get may
   * construct all four along with their own inputs.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Built by UserModule from the User provider, so resolving IUser first also creates and caches
   * User.
   */
  private Provider<IUser> provideIUserProvider;

  private Provider<KeyStoneProvider> provideKeystoneProvider;

  /**
   * Derived from DataModel only.
   */
  private Provider<IConfigurationModel> provideConfigurationModelProvider;

  private Provider<FootballNotificationsProvider> provideFootballNotificationProvider;

  /**
   * Built from the DBUtils provider, so it reuses the DBUtils instance cached there.
   */
  private Provider<DbStorage> provideDbStorageProvider;

  private Provider<MarketingCloudSdkNotificationBuilder>
      provideMarketingCloudSdkBuilderProvider;

  /**
   * Depends on the notification builder binding above plus Application and Endpoints.
   */
  private Provider<MarketingCloudSdkManager> provideMarketingCloudSdkManagerProvider;

  /**
   * Built from Application, DataModel and keystone. The splash, main activity and several home
   * view models share it.
   */
  private Provider<ConfigurationManager> provideConfigurationManagerProvider;

  /**
   * Only build calls this, and build runs after every optional module has been defaulted. So each
   * module field is non-null by the time initialize reads it.
   */
  private DaggerApplicationComponent(Builder builder) {
    // The assert runs only when assertions are enabled. Otherwise a null builder fails with
    // NullPointerException on initialize's first builder.applicationModule read.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers, for example builder().applicationModule(module).build(). Leaving out
   * applicationModule makes build throw IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is a rule here: each factory or injector captures the provider objects passed
   * to it. Moving an assignment above a provider it reads would hand it a still-null field. No
   * object is constructed here; each binding is made on its first get and cached by DoubleCheck
   * afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Resources, Application and AssetManager need only the module, so they come first and
    // everything else can reference them.
    this.provideResourcesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideResourcesFactory.create(builder.applicationModule));

    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    // Must follow the Application provider, which it captures.
    this.providePreferencesStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvidePreferencesStorageFactory.create(
                builder.storageModule, provideApplicationProvider));

    // Needs both Resources and PreferencesStorage assigned above it.
    this.provideBuildConfigurationProvider =
        DoubleCheck.provider(
            EndpointsModule_ProvideBuildConfigurationFactory.create(
                builder.endpointsModule, provideResourcesProvider, providePreferencesStorageProvider));

    this.provideUserProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserFactory.create(
                builder.userModule, providePreferencesStorageProvider));

    // Worked case: the first provideTrackingManager call gets Application, then
    // PreferencesStorage, Resources, Endpoints and User as needed, builds TrackingManager, and
    // caches all of them. A second call returns the cached TrackingManager without touching the
    // factories.
    this.provideTrackingManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideTrackingManagerFactory.create(
                builder.managersModule,
                provideApplicationProvider,
                provideBuildConfigurationProvider,
                provideUserProvider,
                providePreferencesStorageProvider));

    // Takes no provider inputs, so it only has to precede its first consumer, the network layer
    // below.
    this.provideDataModelProvider =
        DoubleCheck.provider(StorageModule_ProvideDataModelFactory.create(builder.storageModule));

    this.provideAssetManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAssetManagerFactory.create(builder.applicationModule));

    // Must come after DataModel and AssetManager, and before OpenApi, retail, keystone and
    // football notifications, which all capture it.
    this.provideNetworkLayerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideNetworkLayerFactory.create(
                builder.networkModule, provideDataModelProvider, provideAssetManagerProvider));

    // Captures five providers, including NetworkLayer and PreferencesStorage, which must already
    // be assigned.
    this.provideOpenApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOpenApiFactory.create(
                builder.networkModule,
                provideDataModelProvider,
                provideBuildConfigurationProvider,
                provideApplicationProvider,
                provideNetworkLayerProvider,
                providePreferencesStorageProvider));

    // Assigned before the login manager, DbStorage and every injector that reads DBUtils.
    this.provideDbUtilsProvider =
        DoubleCheck.provider(
            StorageModule_ProvideDbUtilsFactory.create(
                builder.storageModule, provideApplicationProvider));

    // Needs NetworkLayer and Endpoints, and must precede the user managers that capture it.
    this.provideRetailProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetailProviderFactory.create(
                builder.networkModule,
                providePreferencesStorageProvider,
                provideNetworkLayerProvider,
                provideBuildConfigurationProvider));

    // Reads seven providers, all assigned above, including the retail provider just before it.
    this.provideUserLoginManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideUserLoginManagerFactory.create(
                builder.managersModule,
                provideUserProvider,
                provideOpenApiProvider,
                provideDbUtilsProvider,
                provideDataModelProvider,
                provideTrackingManagerProvider,
                provideRetailProvider,
                providePreferencesStorageProvider));

    // Captures Resources, preferences, retail, User and Endpoints.
    this.provideUserRegistrationManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideUserRegistrationManagerFactory.create(
                builder.managersModule,
                provideResourcesProvider,
                providePreferencesStorageProvider,
                provideRetailProvider,
                provideUserProvider,
                provideBuildConfigurationProvider));

    // Builds the verification manager from User, Endpoints and the retail provider.
    this.provideUserValidationManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideUserValidationManagerFactory.create(
                builder.managersModule,
                provideUserProvider,
                provideBuildConfigurationProvider,
                provideRetailProvider));

    // Needs only the retail provider and User.
    this.provideUserOptionsManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideUserOptionsManagerFactory.create(
                builder.managersModule, provideRetailProvider, provideUserProvider));

    // Must follow all four managers it composes. On a first provideUserManager call the login
    // manager's own chain of seven inputs is resolved before the composite is built.
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideUserManagerFactory.create(
                builder.managersModule,
                provideUserLoginManagerProvider,
                provideUserRegistrationManagerProvider,
                provideUserValidationManagerProvider,
                provideUserOptionsManagerProvider));

    // Captures Application, NetworkLayer and Endpoints, and must precede ConfigurationManager and
    // every injector that reads keystone.
    this.provideKeystoneProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideKeystoneProviderFactory.create(
                builder.networkModule, provideApplicationProvider, provideNetworkLayerProvider, provideBuildConfigurationProvider));

    // Derived from DataModel only.
    this.provideConfigurationModelProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideConfigurationModelFactory.create(
                builder.networkModule, provideDataModelProvider));

    this.provideFootballNotificationProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideFootballNotificationProviderFactory.create(
                builder.networkModule, provideBuildConfigurationProvider, provideNetworkLayerProvider));

    // Placed after DBUtils, the only provider it captures.
    this.provideDbStorageProvider =
        DoubleCheck.provider(
            StorageModule_ProvideDbStorageFactory.create(builder.storageModule, provideDbUtilsProvider));

    // The notification builder needs only Endpoints. It must be assigned before the marketing
    // cloud manager that captures it.
    this.provideMarketingCloudSdkBuilderProvider =
        DoubleCheck.provider(
            MarketingCloudSdkModule_ProvideMarketingCloudSdkBuilderFactory.create(
                builder.marketingCloudSdkModule, provideBuildConfigurationProvider));

    // Captures Application, Endpoints and the builder provider assigned just above.
    this.provideMarketingCloudSdkManagerProvider =
        DoubleCheck.provider(
            MarketingCloudSdkModule_ProvideMarketingCloudSdkManagerFactory.create(
                builder.marketingCloudSdkModule,
                provideApplicationProvider,
                provideBuildConfigurationProvider,
                provideMarketingCloudSdkBuilderProvider));

    // Placed after the marketing cloud manager provider because the application injector captures
    // it.
    this.retailApplicationMembersInjector =
        RetailApplication_MembersInjector.create(
            provideBuildConfigurationProvider,
            provideUserLoginManagerProvider,
            provideDataModelProvider,
            provideMarketingCloudSdkManagerProvider);

    // Assigned after User, its only input, and before every injector that reads IUser.
    this.provideIUserProvider =
        DoubleCheck.provider(UserModule_ProvideIUserFactory.create(builder.userModule, provideUserProvider));

    // Must follow keystone and come before the splash, main activity and home view model
    // injectors.
    this.provideConfigurationManagerProvider =
        DoubleCheck.provider(
            ManagersModule_ProvideConfigurationManagerFactory.create(
                builder.managersModule, provideApplicationProvider, provideDataModelProvider, provideKeystoneProvider));

    // From here on only injectors are built, and each captures providers that are all assigned
    // above.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideKeystoneProvider,
            provideUserLoginManagerProvider,
            provideIUserProvider,
            providePreferencesStorageProvider,
            provideDbUtilsProvider,
            provideDataModelProvider,
            provideBuildConfigurationProvider,
            provideFootballNotificationProvider,
            provideConfigurationManagerProvider);

    this.forgotDetailsActivityMembersInjector =
        ForgotDetailsActivity_MembersInjector.create(
            provideTrackingManagerProvider, provideDataModelProvider);

    this.enterNewPasswordActivityMembersInjector =
        EnterNewPasswordActivity_MembersInjector.create(
            providePreferencesStorageProvider, provideDataModelProvider);

    this.firstLoadingActivityMembersInjector =
        FirstLoadingActivity_MembersInjector.create(
            provideTrackingManagerProvider, provideBuildConfigurationProvider, provideUserProvider);

    // These three injectors share the single login manager provider, so all three screens receive
    // one UserLoginManager instance.
    this.accountFrozenActivityMembersInjector =
        AccountFrozenActivity_MembersInjector.create(provideUserLoginManagerProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideUserLoginManagerProvider);

    this.registrationActivityMembersInjector =
        RegistrationActivity_MembersInjector.create(provideUserLoginManagerProvider);

    // Captures seven providers, including keystone and ConfigurationManager, both assigned
    // earlier.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            provideTrackingManagerProvider,
            provideUserProvider,
            provideBuildConfigurationProvider,
            providePreferencesStorageProvider,
            provideDataModelProvider,
            provideKeystoneProvider,
            provideConfigurationManagerProvider);

    this.detailsSentActivityMembersInjector =
        DetailsSentActivity_MembersInjector.create(provideDataModelProvider);

    this.authorisationFragmentMembersInjector =
        AuthorisationFragment_MembersInjector.create(
            provideTrackingManagerProvider,
            provideUserLoginManagerProvider,
            providePreferencesStorageProvider,
            provideIUserProvider,
            provideDataModelProvider);

    this.shopLocatorFragmentMembersInjector =
        ShopLocatorFragment_MembersInjector.create(
            provideTrackingManagerProvider, provideDbUtilsProvider, provideDataModelProvider);

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            provideTrackingManagerProvider, provideUserProvider, provideUserOptionsManagerProvider);

    this.pinChangedFragmentMembersInjector =
        PinChangedFragment_MembersInjector.create(provideTrackingManagerProvider);

    this.changePinFragmentMembersInjector =
        ChangePinFragment_MembersInjector.create(
            provideTrackingManagerProvider, provideUserProvider, provideRetailProvider);

    this.allUserPromotionsFragmentMembersInjector =
        AllUserPromotionsFragment_MembersInjector.create(
            providePreferencesStorageProvider, provideDataModelProvider);

    this.promotionDetailsFragmentMembersInjector =
        PromotionDetailsFragment_MembersInjector.create(
            provideTrackingManagerProvider,
            provideBuildConfigurationProvider,
            provideDbUtilsProvider,
            provideDataModelProvider);

    this.newsDetailsFragmentMembersInjector =
        NewsDetailsFragment_MembersInjector.create(
            provideTrackingManagerProvider, provideDataModelProvider);

    this.userPromotionsFragmentMembersInjector =
        UserPromotionsFragment_MembersInjector.create(
            provideTrackingManagerProvider,
            providePreferencesStorageProvider,
            provideDbUtilsProvider,
            provideBuildConfigurationProvider,
            provideKeystoneProvider);

    this.userPromotionDetailsFragmentMembersInjector =
        UserPromotionDetailsFragment_MembersInjector.create(
            provideTrackingManagerProvider,
            provideBuildConfigurationProvider,
            provideDataModelProvider);

    // The only promotion screen that captures the IConfigurationModel provider.
    this.myPromotionsFragmentMembersInjector =
        MyPromotionsFragment_MembersInjector.create(
            provideDbUtilsProvider,
            provideTrackingManagerProvider,
            provideBuildConfigurationProvider,
            provideConfigurationModelProvider);

    this.forgotPinActivityMembersInjector =
        ForgotPinActivity_MembersInjector.create(provideTrackingManagerProvider);

    this.forgotPinFragmentMembersInjector =
        ForgotPinFragment_MembersInjector.create(provideTrackingManagerProvider);

    this.loginCardConnectFragmentMembersInjector =
        LoginCardConnectFragment_MembersInjector.create(
            provideUserProvider,
            provideUserLoginManagerProvider,
            providePreferencesStorageProvider,
            provideTrackingManagerProvider,
            provideRetailProvider);

    this.loginUsernameFragmentMembersInjector =
        LoginUsernameFragment_MembersInjector.create(
            provideUserProvider,
            provideUserLoginManagerProvider,
            provideTrackingManagerProvider,
            provideRetailProvider);

    // Reads both IUser and the composite UserManager, so its first injection can build the whole
    // user manager chain.
    this.registerPinCodeFragmentMembersInjector =
        RegisterPinCodeFragment_MembersInjector.create(
            provideTrackingManagerProvider,
            provideIUserProvider,
            provideUserManagerProvider,
            provideRetailProvider);

    // Receives the verification manager through provideUserValidationManagerProvider.
    this.confirmMobileNumberFragmentMembersInjector =
        ConfirmMobileNumberFragment_MembersInjector.create(
            provideBuildConfigurationProvider,
            provideTrackingManagerProvider,
            provideRetailProvider,
            provideUserValidationManagerProvider);

    this.enterMobileNumberFragmentMembersInjector =
        EnterMobileNumberFragment_MembersInjector.create(
            provideIUserProvider, provideRetailProvider);

    this.sMSVerificationCodeFragmentMembersInjector =
        SMSVerificationCodeFragment_MembersInjector.create(
            provideTrackingManagerProvider,
            provideIUserProvider,
            provideBuildConfigurationProvider,
            provideRetailProvider,
            provideUserManagerProvider);

    this.mobileNumberRegistrationFragmentMembersInjector =
        MobileNumberRegistrationFragment_MembersInjector.create(provideRetailProvider);

    this.locationServicesFragmentMembersInjector =
        LocationServicesFragment_MembersInjector.create(provideDataModelProvider);

    // Lets the build configuration dialog share the cached Endpoints, preferences and DBUtils
    // instances with the rest of the app.
    this.buildConfigurationDialogMembersInjector =
        BuildConfigurationDialog_MembersInjector.create(
            provideBuildConfigurationProvider,
            providePreferencesStorageProvider,
            provideDbUtilsProvider);

    // Captures eight providers, including DbStorage, which wraps the same DBUtils instance also
    // handed to this service.
    this.coralTaskServiceMembersInjector =
        CoralTaskService_MembersInjector.create(
            providePreferencesStorageProvider,
            provideIUserProvider,
            provideDbUtilsProvider,
            provideDbStorageProvider,
            provideBuildConfigurationProvider,
            provideRetailProvider,
            provideKeystoneProvider,
            provideConfigurationModelProvider);

    this.changeNumberFragmentMembersInjector =
        ChangeNumberFragment_MembersInjector.create(provideRetailProvider);

    this.homeAppFeaturesViewModelMembersInjector =
        HomeAppFeaturesViewModel_MembersInjector.create(
            provideConfigurationManagerProvider,
            provideKeystoneProvider,
            provideDataModelProvider,
            provideUserProvider);

    // Needs Resources alone.
    this.homeBetTrackerViewModelMembersInjector =
        HomeBetTrackerViewModel_MembersInjector.create(provideResourcesProvider);

    this.homeBannersViewModelMembersInjector =
        HomeBannersViewModel_MembersInjector.create(
            provideBuildConfigurationProvider, provideDataModelProvider, provideDbUtilsProvider);

    this.homeGoToDigitalViewModelMembersInjector =
        HomeGoToDigitalViewModel_MembersInjector.create(
            provideBuildConfigurationProvider,
            provideConfigurationManagerProvider,
            provideKeystoneProvider,
            provideDataModelProvider);

    this.homeUserMenuViewModelMembersInjector =
        HomeUserMenuViewModel_MembersInjector.create(
            provideBuildConfigurationProvider,
            provideDataModelProvider,
            provideKeystoneProvider,
            provideConfigurationManagerProvider);

    this.newsViewModelMembersInjector =
        NewsViewModel_MembersInjector.create(
            provideDbUtilsProvider,
            provideDataModelProvider,
            provideResourcesProvider,
            provideTrackingManagerProvider);

    // Both view model injectors below capture only TrackingManager.
    this.welcomeViewModelMembersInjector =
        WelcomeViewModel_MembersInjector.create(provideTrackingManagerProvider);

    this.loginViewModelMembersInjector =
        LoginViewModel_MembersInjector.create(provideTrackingManagerProvider);
  }

  @Override
  public Resources provideResources() {
    // Each accessor returns the DoubleCheck-cached instance, so repeated calls give the same
    // object. The first call may build the whole chain of bindings that object depends on.
    return provideResourcesProvider.get();
  }

  @Override
  public TrackingManager provideTrackingManager() {
    return provideTrackingManagerProvider.get();
  }

  @Override
  public UserLoginManager provideUserLoginManager() {
    return provideUserLoginManagerProvider.get();
  }

  @Override
  public UserRegistrationManager provideUserRegistrationManager() {
    return provideUserRegistrationManagerProvider.get();
  }

  @Override
  public UserVerificationManager provideUserVerificationManager() {
    // Reads the provider named for validation, whose type is UserVerificationManager.
    return provideUserValidationManagerProvider.get();
  }

  @Override
  public UserOptionsManager provideUserOptionsManager() {
    return provideUserOptionsManagerProvider.get();
  }

  @Override
  public UserManager provideUserManager() {
    // The first call creates the four sub-managers and their inputs; later calls return the cached
    // composite.
    return provideUserManagerProvider.get();
  }

  @Override
  public OpenApi provideOpenApi() {
    return provideOpenApiProvider.get();
  }

  @Override
  public RetailApiProvider provideRetailApiProvider() {
    return provideRetailProvider.get();
  }

  @Override
  public KeyStoneProvider provideKeyStoneProvider() {
    return provideKeystoneProvider.get();
  }

  @Override
  public IConfigurationModel provideConfigurationModel() {
    return provideConfigurationModelProvider.get();
  }

  @Override
  public FootballNotificationsProvider provideFootballNotificationsProvider() {
    return provideFootballNotificationProvider.get();
  }

  @Override
  public PreferencesStorage providePreferencesStorage() {
    return providePreferencesStorageProvider.get();
  }

  @Override
  public DbStorage provideDbStorage() {
    // Shares its DBUtils with provideDbUtils, because the DbStorage binding is built from that
    // provider.
    return provideDbStorageProvider.get();
  }

  @Override
  public DBUtils provideDbUtils() {
    return provideDbUtilsProvider.get();
  }

  @Override
  public DataModel provideDataModel() {
    return provideDataModelProvider.get();
  }

  @Override
  public User provideUser() {
    return provideUserProvider.get();
  }

  @Override
  public Endpoints provideBuildConfiguration() {
    // Returns the Endpoints binding held in provideBuildConfigurationProvider.
    return provideBuildConfigurationProvider.get();
  }

  @Override
  public void inject(RetailApplication application) {
    // Injection fetches each needed binding at call time, not when the component was built. The
    // first inject can therefore be where network and storage objects are actually constructed.
    retailApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Sets the main activity's nine injected members from shared providers, so it sees the same
    // instances as the splash and home view models.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ForgotDetailsActivity forgotDetailsActivity) {
    forgotDetailsActivityMembersInjector.injectMembers(forgotDetailsActivity);
  }

  @Override
  public void inject(EnterNewPasswordActivity enterNewPasswordActivity) {
    enterNewPasswordActivityMembersInjector.injectMembers(enterNewPasswordActivity);
  }

  @Override
  public void inject(FirstLoadingActivity firstLoadingActivity) {
    firstLoadingActivityMembersInjector.injectMembers(firstLoadingActivity);
  }

  @Override
  public void inject(AccountFrozenActivity accountFrozenActivity) {
    accountFrozenActivityMembersInjector.injectMembers(accountFrozenActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
    registrationActivityMembersInjector.injectMembers(registrationActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    // WelcomeActivity is handled by a no-op injector: the call leaves the instance untouched and
    // creates no bindings.
    MembersInjectors.<WelcomeActivity>noOp().injectMembers(welcomeActivity);
  }

  @Override
  public void inject(DetailsSentActivity detailsSentActivity) {
    detailsSentActivityMembersInjector.injectMembers(detailsSentActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    // No-op: HomeFragment receives nothing and nothing is created.
    MembersInjectors.<HomeFragment>noOp().injectMembers(homeFragment);
  }

  @Override
  public void inject(AuthorisationFragment authorisationFragment) {
    authorisationFragmentMembersInjector.injectMembers(authorisationFragment);
  }

  @Override
  public void inject(ShopLocatorFragment shopLocatorFragment) {
    shopLocatorFragmentMembersInjector.injectMembers(shopLocatorFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(PinChangedFragment pinChangedFragment) {
    pinChangedFragmentMembersInjector.injectMembers(pinChangedFragment);
  }

  @Override
  public void inject(ChangePinFragment changePinFragment) {
    changePinFragmentMembersInjector.injectMembers(changePinFragment);
  }

  @Override
  public void inject(AllUserPromotionsFragment allUserPromotionsFragment) {
    allUserPromotionsFragmentMembersInjector.injectMembers(allUserPromotionsFragment);
  }

  @Override
  public void inject(PromotionDetailsFragment promotionDetailsFragment) {
    promotionDetailsFragmentMembersInjector.injectMembers(promotionDetailsFragment);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    // No-op injection for NewsFragment.
    MembersInjectors.<NewsFragment>noOp().injectMembers(newsFragment);
  }

  @Override
  public void inject(NewsDetailsFragment newsDetailsFragment) {
    newsDetailsFragmentMembersInjector.injectMembers(newsDetailsFragment);
  }

  @Override
  public void inject(UserPromotionsFragment userPromotionsFragment) {
    userPromotionsFragmentMembersInjector.injectMembers(userPromotionsFragment);
  }

  @Override
  public void inject(UserPromotionDetailsFragment userPromotionDetailsFragment) {
    userPromotionDetailsFragmentMembersInjector.injectMembers(userPromotionDetailsFragment);
  }

  @Override
  public void inject(MyPromotionsFragment myPromotionsFragment) {
    myPromotionsFragmentMembersInjector.injectMembers(myPromotionsFragment);
  }

  @Override
  public void inject(ForgotPinActivity forgotPinActivity) {
    forgotPinActivityMembersInjector.injectMembers(forgotPinActivity);
  }

  @Override
  public void inject(ForgotPinFragment forgotPinFragment) {
    forgotPinFragmentMembersInjector.injectMembers(forgotPinFragment);
  }

  @Override
  public void inject(LoginCardConnectFragment loginCardConnectFragment) {
    loginCardConnectFragmentMembersInjector.injectMembers(loginCardConnectFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    // No-op injection for LoginFragment.
    MembersInjectors.<LoginFragment>noOp().injectMembers(loginFragment);
  }

  @Override
  public void inject(LoginUsernameFragment loginUsernameFragment) {
    loginUsernameFragmentMembersInjector.injectMembers(loginUsernameFragment);
  }

  @Override
  public void inject(RegisterPinCodeFragment registerPinCodeFragment) {
    registerPinCodeFragmentMembersInjector.injectMembers(registerPinCodeFragment);
  }

  @Override
  public void inject(ConfirmMobileNumberFragment registerPinCodeFragment) {
    // Handles ConfirmMobileNumberFragment through its own injector, whatever the parameter is
    // called.
    confirmMobileNumberFragmentMembersInjector.injectMembers(registerPinCodeFragment);
  }

  @Override
  public void inject(EnterMobileNumberFragment enterMobileNumberFragment) {
    enterMobileNumberFragmentMembersInjector.injectMembers(enterMobileNumberFragment);
  }

  @Override
  public void inject(SMSVerificationCodeFragment smsVerificationCodeFragment) {
    sMSVerificationCodeFragmentMembersInjector.injectMembers(smsVerificationCodeFragment);
  }

  @Override
  public void inject(MobileNumberRegistrationFragment mobileNumberRegistrationFragment) {
    mobileNumberRegistrationFragmentMembersInjector.injectMembers(mobileNumberRegistrationFragment);
  }

  @Override
  public void inject(LocationServicesFragment locationServicesFragment) {
    locationServicesFragmentMembersInjector.injectMembers(locationServicesFragment);
  }

  @Override
  public void inject(BuildConfigurationDialog buildConfigurationDialog) {
    buildConfigurationDialogMembersInjector.injectMembers(buildConfigurationDialog);
  }

  @Override
  public void inject(CoralTaskService coralTaskService) {
    coralTaskServiceMembersInjector.injectMembers(coralTaskService);
  }

  @Override
  public void inject(ChangeNumberFragment changeNumberFragment) {
    changeNumberFragmentMembersInjector.injectMembers(changeNumberFragment);
  }

  @Override
  public void inject(ExistingMobileFragment existingMobileFragment) {
    // No-op injection for ExistingMobileFragment.
    MembersInjectors.<ExistingMobileFragment>noOp().injectMembers(existingMobileFragment);
  }

  @Override
  public void inject(HomeAppFeaturesViewModel homeAppFeaturesViewModel) {
    homeAppFeaturesViewModelMembersInjector.injectMembers(homeAppFeaturesViewModel);
  }

  @Override
  public void inject(HomeBetTrackerViewModel homeBetTrackerViewModel) {
    homeBetTrackerViewModelMembersInjector.injectMembers(homeBetTrackerViewModel);
  }

  @Override
  public void inject(HomeBannersViewModel homeBetTrackerViewModel) {
    // Handles HomeBannersViewModel using the banners injector, which supplies Endpoints, DataModel
    // and DBUtils.
    homeBannersViewModelMembersInjector.injectMembers(homeBetTrackerViewModel);
  }

  @Override
  public void inject(HomeGoToDigitalViewModel homeGoToDigitalViewModel) {
    homeGoToDigitalViewModelMembersInjector.injectMembers(homeGoToDigitalViewModel);
  }

  @Override
  public void inject(HomeUserMenuViewModel homeUserMenuViewModel) {
    homeUserMenuViewModelMembersInjector.injectMembers(homeUserMenuViewModel);
  }

  @Override
  public void inject(NewsViewModel newsViewModel) {
    newsViewModelMembersInjector.injectMembers(newsViewModel);
  }

  @Override
  public void inject(WelcomeViewModel welcomeViewModel) {
    welcomeViewModelMembersInjector.injectMembers(welcomeViewModel);
  }

  @Override
  public void inject(LoginViewModel loginViewModel) {
    loginViewModelMembersInjector.injectMembers(loginViewModel);
  }

  /**
   * Collects module instances until build. Only applicationModule is mandatory, and any setter may
   * be called again to replace an earlier module.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private StorageModule storageModule;

    private EndpointsModule endpointsModule;

    private UserModule userModule;

    private ManagersModule managersModule;

    private NetworkModule networkModule;

    private MarketingCloudSdkModule marketingCloudSdkModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Fills in missing optional modules and creates the component. Calling build twice keeps the
     * same module objects, because the defaults are stored back into the builder. Each result
     * still gets its own providers and caches, so the two components hold separate singletons.
     */
    public ApplicationComponent build() {
      // ApplicationModule has no fallback, so build throws IllegalStateException naming its
      // canonical class name when it was never set.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // A module already set through its setter is kept. Only a missing one gets a new default
      // from its no-arg constructor.
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (endpointsModule == null) {
        this.endpointsModule = new EndpointsModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (managersModule == null) {
        this.managersModule = new ManagersModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (marketingCloudSdkModule == null) {
        this.marketingCloudSdkModule = new MarketingCloudSdkModule();
      }
      // Passes this builder to the constructor, which reads its module fields in initialize.
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for null, so a null module fails at the setter and
     * is never silently replaced by a default in build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Overrides the default StorageModule, which supplies preferences, DataModel, DBUtils and
     * DbStorage.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Overrides the default ManagersModule used for the tracking, user and configuration managers.
     */
    public Builder managersModule(ManagersModule managersModule) {
      this.managersModule = Preconditions.checkNotNull(managersModule);
      return this;
    }

    /**
     * Overrides the default NetworkModule that creates NetworkLayer, OpenApi and the retail,
     * keystone, football and configuration model bindings.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Overrides the default EndpointsModule that builds the Endpoints binding.
     */
    public Builder endpointsModule(EndpointsModule endpointsModule) {
      this.endpointsModule = Preconditions.checkNotNull(endpointsModule);
      return this;
    }

    /**
     * Overrides the default UserModule that provides User and IUser.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Overrides the default MarketingCloudSdkModule that provides the notification builder and
     * manager.
     */
    public Builder marketingCloudSdkModule(MarketingCloudSdkModule marketingCloudSdkModule) {
      this.marketingCloudSdkModule = Preconditions.checkNotNull(marketingCloudSdkModule);
      return this;
    }
  }
}
