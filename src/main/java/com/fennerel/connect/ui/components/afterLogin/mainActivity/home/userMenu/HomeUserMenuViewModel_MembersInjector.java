/*
 * Fills the four @Inject fields of HomeUserMenuViewModel from Dagger providers. injectMembers
 * rejects a null instance, then calls get() on each provider once per call. Whether repeated calls
 * share instances depends on how each provider is scoped. The static inject methods set a single
 * field each, from a provider passed in.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.userMenu;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;

public final class HomeUserMenuViewModel_MembersInjector implements MembersInjector<HomeUserMenuViewModel> {
  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<DataModel> mDataModelProvider;

  private final Provider<KeyStoneProvider> mKeyStoneProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  public HomeUserMenuViewModel_MembersInjector(Provider<Endpoints> mEndpointsProvider, Provider<DataModel> mDataModelProvider, Provider<KeyStoneProvider> mKeyStoneProvider, Provider<ConfigurationManager> mConfigurationManagerProvider) {  
    // These null checks run only when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails only when injectMembers calls it.
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
    assert mKeyStoneProvider != null;
    this.mKeyStoneProvider = mKeyStoneProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
  }

  public static MembersInjector<HomeUserMenuViewModel> create(Provider<Endpoints> mEndpointsProvider, Provider<DataModel> mDataModelProvider, Provider<KeyStoneProvider> mKeyStoneProvider, Provider<ConfigurationManager> mConfigurationManagerProvider) {  
      return new HomeUserMenuViewModel_MembersInjector(mEndpointsProvider, mDataModelProvider, mKeyStoneProvider, mConfigurationManagerProvider);
  }

  @Override
  public void injectMembers(HomeUserMenuViewModel instance) {  
    // Rejects a null instance before any provider is called, so no provider does work for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, and each one gets a single get() result.
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mDataModel = mDataModelProvider.get();
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  /**
   * These static helpers do no null check on the instance or the provider.
   */
  public static void injectMEndpoints(HomeUserMenuViewModel instance, Provider<Endpoints> mEndpointsProvider) {  
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMDataModel(HomeUserMenuViewModel instance, Provider<DataModel> mDataModelProvider) {  
    instance.mDataModel = mDataModelProvider.get();
  }

  public static void injectMKeyStoneProvider(HomeUserMenuViewModel instance, Provider<KeyStoneProvider> mKeyStoneProvider) {  
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
  }

  public static void injectMConfigurationManager(HomeUserMenuViewModel instance, Provider<ConfigurationManager> mConfigurationManagerProvider) {  
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }
}
