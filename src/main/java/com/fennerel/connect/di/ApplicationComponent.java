/*
 * Dagger's root graph for the app: a singleton-scoped component, assembled from seven modules,
 * that fills @Inject members of the application, a background service, activities, fragments, a
 * dialog and view models, and exposes selected bindings to other components. An object is injected
 * by calling the matching inject overload with an instance that already exists, so its injected
 * members stay unset until that call. The provision methods at the end are the only bindings a
 * dependent component such as NavigationComponent can see. DaggerNavigationComponent reads the
 * user, DB utilities, data model and Endpoints through them.
 */
package com.fennerel.connect.di;

import android.content.res.Resources;

import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.di.modules.ApplicationModule;
import com.fennerel.connect.di.modules.EndpointsModule;
import com.fennerel.connect.di.modules.ManagersModule;
import com.fennerel.connect.di.modules.MarketingCloudSdkModule;
import com.fennerel.connect.di.modules.NetworkModule;
import com.fennerel.connect.di.modules.StorageModule;
import com.fennerel.connect.di.modules.UserModule;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.UserManager;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.helpers.userManagers.options.UserOptionsManager;
import com.fennerel.connect.helpers.userManagers.registration.UserRegistrationManager;
import com.fennerel.connect.helpers.userManagers.verification.UserVerificationManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionsFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeAppFeaturesViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeGoToDigitalViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.bannerCarusel.HomeBannersViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker.HomeBetTrackerViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu.HomeUserMenuViewModel;
import com.fennerel.connect.ui.components.afterLogin.news.NewsDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.news.NewsFragment;
import com.fennerel.connect.ui.components.afterLogin.news.NewsViewModel;
import com.fennerel.connect.ui.components.afterLogin.promotions.details.PromotionDetailsFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.list.AllUserPromotionsFragment;
import com.fennerel.connect.ui.components.afterLogin.promotions.list.MyPromotionsFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.AuthorisationFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.ChangePinFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.PinChangedFragment;
import com.fennerel.connect.ui.components.afterLogin.settings.SettingsFragment;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.LocationServicesFragment;
import com.fennerel.connect.ui.components.afterLogin.shopLocator.ShopLocatorFragment;
import com.fennerel.connect.ui.components.beforeLogin.EnterNewPasswordActivity;
import com.fennerel.connect.ui.components.beforeLogin.FirstLoadingActivity;
import com.fennerel.connect.ui.components.beforeLogin.accountProblems.AccountFrozenActivity;
import com.fennerel.connect.ui.components.beforeLogin.buildConfiguration.BuildConfigurationDialog;
import com.fennerel.connect.ui.components.beforeLogin.forgot.DetailsSentActivity;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotDetailsActivity;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotPinActivity;
import com.fennerel.connect.ui.components.beforeLogin.forgot.ForgotPinFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginActivity;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginCardConnectFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.LoginUsernameFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.fragments.LoginFragment;
import com.fennerel.connect.ui.components.beforeLogin.login.fragments.LoginViewModel;
import com.fennerel.connect.ui.components.beforeLogin.register.MobileNumberRegistrationFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.RegisterPinCodeFragment;
import com.fennerel.connect.ui.components.beforeLogin.register.RegistrationActivity;
import com.fennerel.connect.ui.components.beforeLogin.verification.ChangeNumberFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.ConfirmMobileNumberFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.EnterMobileNumberFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.ExistingMobileFragment;
import com.fennerel.connect.ui.components.beforeLogin.verification.SMSVerificationCodeFragment;
import com.fennerel.connect.ui.components.beforeLogin.welcome.WelcomeActivity;
import com.fennerel.connect.ui.components.beforeLogin.welcome.WelcomeViewModel;

import dagger.Component;

import javax.inject.Singleton;

import uk.co.garrorel.android.networkLayer.data.DbStorage;
import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.openapi.OpenApi;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

@Singleton
@Component(modules = {ApplicationModule.class
        , StorageModule.class
        , ManagersModule.class
        , NetworkModule.class
        , UserModule.class
        , EndpointsModule.class
        , MarketingCloudSdkModule.class})
public interface ApplicationComponent {
    // Dagger picks the overload by the argument's static type and fills only the @Inject fields
    // and methods declared on that class and its superclasses. A subclass passed as its parent
    // type would get none of its own members, which is why each concrete class has its own
    // overload.
    void inject(RetailApplication application);

    // The service gets the same scoped instances as the screens when it is injected from the same
    // component instance.
    void inject(CoralTaskService coralTaskService);

    void inject(SplashActivity splashActivity);

    void inject(UserPromotionDetailsFragment userPromotionDetailsFragment);

    void inject(UserPromotionsFragment userPromotionsFragment);

    void inject(MainActivity mainActivity);

    // View models are injected like screens rather than constructed by Dagger, so their @Inject
    // fields stay null until inject is called on them.
    void inject(HomeAppFeaturesViewModel homeAppFeaturesViewModel);

    // Only the parameter type selects which members are injected; the parameter name has no
    // effect, here and in the other overloads.
    void inject(HomeFragment viewModel);

    void inject(HomeGoToDigitalViewModel homeGoToDigitalViewModel);

    void inject(HomeBannersViewModel bannersViewModel);

    void inject(HomeBetTrackerViewModel betTrackerViewModel);

    void inject(HomeUserMenuViewModel homeUserMenuViewModel);

    void inject(NewsDetailsFragment newsDetailsFragment);

    void inject(NewsFragment newsDetailsFragment);

    void inject(NewsViewModel newsViewModel);

    void inject(PromotionDetailsFragment promotionDetailsFragment);

    void inject(AllUserPromotionsFragment promotionsVisibleToUserFragment);

    void inject(MyPromotionsFragment reactivatedPromotionsFragment);

    void inject(AuthorisationFragment authorisationFragment);

    void inject(ChangePinFragment changePinFragment);

    void inject(PinChangedFragment pinChangedFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(LocationServicesFragment locationServicesFragment);

    void inject(ShopLocatorFragment shopLocatorFragment);

    void inject(EnterNewPasswordActivity enterNewPasswordActivity);

    void inject(FirstLoadingActivity firstLoadingActivity);

    void inject(AccountFrozenActivity accountFrozenActivity);

    void inject(BuildConfigurationDialog buildConfigurationDialog);

    void inject(DetailsSentActivity detailsSentActivity);

    void inject(ForgotDetailsActivity forgotDetailsActivity);

    void inject(ForgotPinActivity forgotPinActivity);

    void inject(ForgotPinFragment forgotPinFragment);

    void inject(LoginActivity loginActivity);

    void inject(LoginCardConnectFragment loginActivity);

    void inject(LoginUsernameFragment loginUsernameFragment);

    void inject(LoginFragment loginFragment);

    void inject(LoginViewModel loginViewModel);

    void inject(MobileNumberRegistrationFragment mobileNumberRegistrationFragment);

    void inject(RegisterPinCodeFragment registerPinCodeFragment);

    void inject(RegistrationActivity registrationActivity);

    void inject(ChangeNumberFragment changeNumberFragment);

    void inject(ConfirmMobileNumberFragment confirmMobileNumberFragment);

    void inject(EnterMobileNumberFragment enterMobileNumberFragment);

    void inject(ExistingMobileFragment existingMobileFragment);

    void inject(SMSVerificationCodeFragment smsVerificationCodeFragment);

    void inject(WelcomeActivity welcomeActivity);

    void inject(WelcomeViewModel welcomeViewModel);

    // Each provision method returns this graph's binding for its type, with the same scoping as
    // for injected classes. Component dependencies can only read bindings through these methods,
    // so a binding that is not listed here cannot be requested by NavigationComponent, even though
    // this graph holds it.
    UserOptionsManager provideUserOptionsManager();

    UserManager provideUserManager();

    Resources provideResources();

    UserLoginManager provideUserLoginManager();

    UserRegistrationManager provideUserRegistrationManager();

    UserVerificationManager provideUserVerificationManager();

    // Whether callers share one User or get a new one depends on how the modules scope it.
    // DaggerNavigationComponent reads it through its UserProvider adapter.
    User provideUser();

    TrackingManager provideTrackingManager();

    DbStorage provideDbStorage();

    // DBUtils, DataModel and Endpoints, together with User, are the four bindings
    // NavigationComponent pulls from this graph to build its NavigationController.
    DBUtils provideDbUtils();

    PreferencesStorage providePreferencesStorage();

    // Exposes the Endpoints binding. DaggerNavigationComponent's BuildConfigurationProvider wraps
    // this method and throws NullPointerException if it returns null.
    Endpoints provideBuildConfiguration();

    // The network-layer clients are exposed as well, so a dependent component reuses the instances
    // this graph holds instead of building its own.
    RetailApiProvider provideRetailApiProvider();

    KeyStoneProvider provideKeyStoneProvider();

    FootballNotificationsProvider provideFootballNotificationsProvider();

    DataModel provideDataModel();

    OpenApi provideOpenApi();

    IConfigurationModel provideConfigurationModel();
}
