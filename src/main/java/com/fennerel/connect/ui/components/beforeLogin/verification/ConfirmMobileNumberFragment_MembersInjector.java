/*
 * Fills the four injected fields of a ConfirmMobileNumberFragment (Endpoints, TrackingManager,
 * RetailApiProvider and UserVerificationManager) from Providers stored at construction. create and
 * the constructor take the providers in that same order, so callers must pass them in that order
 * when wiring. injectMembers then sets all four on each fragment, while the four static methods
 * each set a single field from a provider passed per call.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.verification.UserVerificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class ConfirmMobileNumberFragment_MembersInjector
    implements MembersInjector<ConfirmMobileNumberFragment> {
  /**
   * One provider per injected field; each is final and fixed for the injector's lifetime.
   */
  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<RetailApiProvider> mRetailApiProvider;

  private final Provider<UserVerificationManager> mUserVerificationManagerProvider;

  public ConfirmMobileNumberFragment_MembersInjector(
      Provider<Endpoints> mEndpointsProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<RetailApiProvider> mRetailApiProvider,
      Provider<UserVerificationManager> mUserVerificationManagerProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored
    // without complaint.
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mRetailApiProvider != null;
    this.mRetailApiProvider = mRetailApiProvider;
    assert mUserVerificationManagerProvider != null;
    this.mUserVerificationManagerProvider = mUserVerificationManagerProvider;
  }

  public static MembersInjector<ConfirmMobileNumberFragment> create(
      Provider<Endpoints> mEndpointsProvider,
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<RetailApiProvider> mRetailApiProvider,
      Provider<UserVerificationManager> mUserVerificationManagerProvider) {
    return new ConfirmMobileNumberFragment_MembersInjector(
        mEndpointsProvider,
        mTrackingManagerProvider,
        mRetailApiProvider,
        mUserVerificationManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmMobileNumberFragment instance) {
    // A null fragment is rejected before any field is written, so that path never leaves the
    // fragment partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, each by a separate get call; mUserVerificationManager
    // is the field the fragment's onCreate uses right after injection.
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mRetailApiProvider = mRetailApiProvider.get();
    instance.mUserVerificationManager = mUserVerificationManagerProvider.get();
  }

  /**
   * The static setters read no stored state and check neither argument for null; each calls get
   * once on the provider it is given.
   */
  public static void injectMEndpoints(
      ConfirmMobileNumberFragment instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMTrackingManager(
      ConfirmMobileNumberFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMRetailApiProvider(
      ConfirmMobileNumberFragment instance, Provider<RetailApiProvider> mRetailApiProvider) {
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }

  public static void injectMUserVerificationManager(
      ConfirmMobileNumberFragment instance,
      Provider<UserVerificationManager> mUserVerificationManagerProvider) {
    instance.mUserVerificationManager = mUserVerificationManagerProvider.get();
  }
}
