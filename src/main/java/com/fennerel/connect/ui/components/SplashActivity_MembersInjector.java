/*
 * Sets each injected field of a SplashActivity from that field's own Provider. The providers are
 * fixed at construction, through either the constructor or the static create factory. They are
 * read only in injectMembers, which calls get() once per field on every injection. A
 * SplashActivity must be injected before it reads these fields, which its onCreate does right
 * after inject(this).
 */
package com.fennerel.connect.ui.components;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;

/**
 * Sets the seven bootstrap fields of the splash screen from their providers.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * One provider per injected field; the constructor stores them without asking any of them for a
   * value.
   */
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<User> mUserProvider;

  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<PreferencesStorage> mPreferencesStorageProvider;

  private final Provider<DataModel> mDataModelProvider;

  private final Provider<KeyStoneProvider> mKeyStoneProviderProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<User> mUserProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<KeyStoneProvider> mKeyStoneProviderProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    // Assertions are checked only when they are enabled at runtime; otherwise each provider is
    // stored as given.
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mPreferencesStorageProvider != null;
    this.mPreferencesStorageProvider = mPreferencesStorageProvider;
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
    assert mKeyStoneProviderProvider != null;
    this.mKeyStoneProviderProvider = mKeyStoneProviderProvider;
    assert mConfigurationManagerProvider != null;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, and returning
   * the injector as a MembersInjector.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<User> mUserProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DataModel> mDataModelProvider,
      Provider<KeyStoneProvider> mKeyStoneProviderProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider) {
    return new SplashActivity_MembersInjector(
        mTrackingManagerProvider,
        mUserProvider,
        mEndpointsProvider,
        mPreferencesStorageProvider,
        mDataModelProvider,
        mKeyStoneProviderProvider,
        mConfigurationManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is a new request to the provider, and whether the same object comes back each
    // time depends on how that provider was built. Fields are set in declaration order.
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
    instance.mDataModel = mDataModelProvider.get();
    instance.mKeyStoneProvider = mKeyStoneProviderProvider.get();
    instance.mConfigurationManager = mConfigurationManagerProvider.get();
  }
}
