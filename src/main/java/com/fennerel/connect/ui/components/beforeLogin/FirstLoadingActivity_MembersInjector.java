/*
 * Fills the three package-private injected fields of FirstLoadingActivity (tracking manager,
 * endpoints and user) from providers, so it sits in the same package as the activity.
 * injectMembers sets all three at once; the static methods each set a single field from a provider
 * given by the caller.
 */
package com.fennerel.connect.ui.components.beforeLogin;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoadingActivity_MembersInjector
    implements MembersInjector<FirstLoadingActivity> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<Endpoints> mEndpointsProvider;

  private final Provider<User> mUserProvider;

  public FirstLoadingActivity_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<User> mUserProvider) {
    // Enforced only when Java assertions are enabled; otherwise a null provider is stored and
    // fails on first use in injectMembers.
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mEndpointsProvider != null;
    this.mEndpointsProvider = mEndpointsProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
  }

  public static MembersInjector<FirstLoadingActivity> create(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<Endpoints> mEndpointsProvider,
      Provider<User> mUserProvider) {
    return new FirstLoadingActivity_MembersInjector(
        mTrackingManagerProvider, mEndpointsProvider, mUserProvider);
  }

  @Override
  public void injectMembers(FirstLoadingActivity instance) {
    // A null activity fails here with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider anew, so repeated injection may hand out new objects unless
    // the binding is scoped.
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mEndpoints = mEndpointsProvider.get();
    instance.mUser = mUserProvider.get();
  }

  /**
   * Lets callers set this one field without touching the other two.
   */
  public static void injectMTrackingManager(
      FirstLoadingActivity instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMEndpoints(
      FirstLoadingActivity instance, Provider<Endpoints> mEndpointsProvider) {
    instance.mEndpoints = mEndpointsProvider.get();
  }

  public static void injectMUser(FirstLoadingActivity instance, Provider<User> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }
}
