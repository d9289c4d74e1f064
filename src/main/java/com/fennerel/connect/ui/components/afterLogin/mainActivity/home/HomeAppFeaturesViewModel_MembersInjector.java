/*
 * Dagger members injector that sets the four injected fields of a HomeAppFeaturesViewModel from
 * its providers. injectMembers reads each provider once per call and assigns directly to the
 * package-visible fields. Each static method sets one field.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home;

import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;

public final class HomeAppFeaturesViewModel_MembersInjector
    implements MembersInjector<HomeAppFeaturesViewModel> {
  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  /**
   * Its name lacks the Provider suffix the other fields carry, yet it is a Provider like them.
   */
  private final Provider<KeyStoneProvider> mKeyStoneProvider;

  private final Provider<DataModel> mDataModelProvider;

  /**
   * Provides the concrete User type, matching the field declared in the view model.
   */
  private final Provider<User> mUserProvider;

  public HomeAppFeaturesViewModel_MembersInjector(
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<KeyStoneProvider> mKeyStoneProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<User> mUserProvider) {
    // Checked only when Java assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException at injection time.
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mKeyStoneProvider != null;
    this.mKeyStoneProvider = mKeyStoneProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
  }

  public static MembersInjector<HomeAppFeaturesViewModel> create(
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<KeyStoneProvider> mKeyStoneProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<User> mUserProvider) {
    return new HomeAppFeaturesViewModel_MembersInjector(
        mConfigurationManagerProvider, mKeyStoneProvider, mDataModelProvider, mUserProvider);
  }

  @Override
  public void injectMembers(HomeAppFeaturesViewModel instance) {
    // Null is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a get() throws partway, earlier fields stay assigned and later ones are left untouched.
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
    instance.mDataModel = mDataModelProvider.get();
    instance.mUser = mUserProvider.get();
  }

  public static void injectMConfigurationManager(
      HomeAppFeaturesViewModel instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMKeyStoneProvider(
      HomeAppFeaturesViewModel instance, Provider<KeyStoneProvider> mKeyStoneProvider) {
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
  }

  public static void injectMDataModel(
      HomeAppFeaturesViewModel instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }

  /**
   * A null instance fails on the assignment itself, with no custom message.
   */
  public static void injectMUser(HomeAppFeaturesViewModel instance, Provider<User> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }
}
