/*
 * Dagger members injector that fills the four injectable fields of a HomeGoToDigitalViewModel. It
 * holds one Provider per dependency, supplied at construction or through create. injectMembers
 * pulls a fresh value from each provider and writes it straight into the target's package-visible
 * fields. The static inject methods set one field at a time from a caller-supplied provider.
 * Because the writes are plain field assignments, the target fields must not be private, and the
 * injector must live in the same package.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;

public final class HomeGoToDigitalViewModel_MembersInjector
    implements MembersInjector<HomeGoToDigitalViewModel> {
  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<KeyStoneProvider> mKeyStoneProvider;

  private final Provider<DataModel> mDataModelProvider;

  public HomeGoToDigitalViewModel_MembersInjector(
      Provider<Endpoints> mEndpointsProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<KeyStoneProvider> mKeyStoneProvider,
      Provider<DataModel> mDataModelProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first get() in injectMembers.
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    assert mKeyStoneProvider != null;
    this.mKeyStoneProvider = mKeyStoneProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
  }

  public static MembersInjector<HomeGoToDigitalViewModel> create(
      Provider<Endpoints> mEndpointsProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<KeyStoneProvider> mKeyStoneProvider,
      Provider<DataModel> mDataModelProvider) {
    return new HomeGoToDigitalViewModel_MembersInjector(
        mEndpointsProvider, mConfigurationManagerProvider, mKeyStoneProvider, mDataModelProvider);
  }

  @Override
  public void injectMembers(HomeGoToDigitalViewModel instance) {
    // A null target is rejected up front, so no field assignment runs on a null reference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injectMembers call, so whether the instance receives a shared or a
    // fresh object depends on how each provider is scoped, not on this class.
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
    instance.mDataModel = mDataModelProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check on the instance; passing null
   * throws at the field write.
   */
  public static void injectMEndpoints(
      HomeGoToDigitalViewModel instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMConfigurationManager(
      HomeGoToDigitalViewModel instance,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }

  public static void injectMKeyStoneProvider(
      HomeGoToDigitalViewModel instance, Provider<KeyStoneProvider> mKeyStoneProvider) {
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
  }

  public static void injectMDataModel(
      HomeGoToDigitalViewModel instance, Provider<DataModel> mDataModelProvider) {
    instance.mDataModel = mDataModelProvider.get();
  }
}
