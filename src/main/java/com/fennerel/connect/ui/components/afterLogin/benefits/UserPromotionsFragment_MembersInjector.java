/*
 * Fills the five dependency fields of a UserPromotionsFragment from Dagger providers. The
 * constructor or create() stores one provider per dependency, and injectMembers() then asks every
 * provider for a value and writes it into the matching field of the given fragment. The static
 * inject methods each set a single field from a provider passed in by the caller, without the
 * stored providers. The fragment's fields are written directly, so they must stay visible to this
 * package.
 */
package com.fennerel.connect.ui.components.afterLogin.benefits;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;

public final class UserPromotionsFragment_MembersInjector
    implements MembersInjector<UserPromotionsFragment> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<PreferencesStorage> mPreferencesStorageProvider;

  private final Provider<DBUtils> mDBUtilsProvider;

  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<KeyStoneProvider> mKeyStoneProvider;

  public UserPromotionsFragment_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DBUtils> mDBUtilsProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<KeyStoneProvider> mKeyStoneProvider) {
    // The provider checks only run when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, at injection time.
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mPreferencesStorageProvider != null;
    this.mPreferencesStorageProvider = mPreferencesStorageProvider;
    assert mDBUtilsProvider != null;
    this.mDBUtilsProvider = mDBUtilsProvider;
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mKeyStoneProvider != null;
    this.mKeyStoneProvider = mKeyStoneProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns it as the MembersInjector
   * interface type.
   */
  public static MembersInjector<UserPromotionsFragment> create(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<PreferencesStorage> mPreferencesStorageProvider,
      Provider<DBUtils> mDBUtilsProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<KeyStoneProvider> mKeyStoneProvider) {
    return new UserPromotionsFragment_MembersInjector(
        mTrackingManagerProvider,
        mPreferencesStorageProvider,
        mDBUtilsProvider,
        mEndpointsProvider,
        mKeyStoneProvider);
  }

  @Override
  public void injectMembers(UserPromotionsFragment instance) {
    // A null fragment is rejected before any field is written, so injection never leaves a
    // fragment partly filled for that reason.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two fragments share an instance depends on
    // how each provider is bound, not on this class.
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
    instance.mDBUtils = mDBUtilsProvider.get();
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field methods do not check the fragment for null; a null
   * instance throws when the field is assigned.
   */
  public static void injectMTrackingManager(
      UserPromotionsFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMPreferencesStorage(
      UserPromotionsFragment instance, Provider<PreferencesStorage> mPreferencesStorageProvider) {
    instance.mPreferencesStorage = mPreferencesStorageProvider.get();
  }

  public static void injectMDBUtils(
      UserPromotionsFragment instance, Provider<DBUtils> mDBUtilsProvider) {
    instance.mDBUtils = mDBUtilsProvider.get();
  }

  public static void injectMEndpoints(
      UserPromotionsFragment instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMKeyStoneProvider(
      UserPromotionsFragment instance, Provider<KeyStoneProvider> mKeyStoneProvider) {
    instance.mKeyStoneProvider = mKeyStoneProvider.get();
  }
}
