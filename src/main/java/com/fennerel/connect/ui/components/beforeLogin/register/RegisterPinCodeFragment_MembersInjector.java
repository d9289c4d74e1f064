/*
 * Sets the four @Inject fields of RegisterPinCodeFragment from Provider objects, following
 * Dagger's MembersInjector contract. create and the constructor keep one provider per dependency.
 * injectMembers then calls get() on each provider and writes the result straight into the
 * fragment's package-private fields, which is why this class sits in the same package. The static
 * inject methods do the same for a single field at a time.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.UserManager;
import com.fennerel.connect.models.IUser;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class RegisterPinCodeFragment_MembersInjector
    implements MembersInjector<RegisterPinCodeFragment> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<IUser> mUserProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<RetailApiProvider> mRetailApiProvider;

  public RegisterPinCodeFragment_MembersInjector(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<IUser> mUserProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<RetailApiProvider> mRetailApiProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later at get().
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
    assert mRetailApiProvider != null;
    this.mRetailApiProvider = mRetailApiProvider;
  }

  public static MembersInjector<RegisterPinCodeFragment> create(
      Provider<TrackingManager> mTrackingManagerProvider,
      Provider<IUser> mUserProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<RetailApiProvider> mRetailApiProvider) {
    return new RegisterPinCodeFragment_MembersInjector(
        mTrackingManagerProvider, mUserProvider, mUserManagerProvider, mRetailApiProvider);
  }

  @Override
  public void injectMembers(RegisterPinCodeFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per provider on each injection. Whether it returns a shared instance or
    // a new one depends on the provider's binding.
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mUser = mUserProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }

  /**
   * Sets only mTrackingManager. The other three static inject methods do the same for their own
   * field.
   */
  public static void injectMTrackingManager(
      RegisterPinCodeFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMUser(RegisterPinCodeFragment instance, Provider<IUser> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }

  public static void injectMUserManager(
      RegisterPinCodeFragment instance, Provider<UserManager> mUserManagerProvider) {
    instance.mUserManager = mUserManagerProvider.get();
  }

  public static void injectMRetailApiProvider(
      RegisterPinCodeFragment instance, Provider<RetailApiProvider> mRetailApiProvider) {
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }
}
