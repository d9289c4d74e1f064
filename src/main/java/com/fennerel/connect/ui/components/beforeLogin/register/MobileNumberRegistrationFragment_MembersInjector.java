/*
 * Sets the fragment's mRetailApiProvider field from a Provider. Each call to injectMembers fetches
 * a value from that provider.
 */
package com.fennerel.connect.ui.components.beforeLogin.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class MobileNumberRegistrationFragment_MembersInjector
    implements MembersInjector<MobileNumberRegistrationFragment> {
  private final Provider<RetailApiProvider> mRetailApiProvider;

  public MobileNumberRegistrationFragment_MembersInjector(
      Provider<RetailApiProvider> mRetailApiProvider) {
    // Only checked when Java assertions are enabled. Otherwise a null provider is stored and fails
    // later inside injectMembers.
    assert mRetailApiProvider != null;
    this.mRetailApiProvider = mRetailApiProvider;
  }

  public static MembersInjector<MobileNumberRegistrationFragment> create(
      Provider<RetailApiProvider> mRetailApiProvider) {
    return new MobileNumberRegistrationFragment_MembersInjector(mRetailApiProvider);
  }

  @Override
  public void injectMembers(MobileNumberRegistrationFragment instance) {
    // A null fragment fails immediately with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }

  /**
   * Static form of the same field assignment, without the null check on the instance.
   */
  public static void injectMRetailApiProvider(
      MobileNumberRegistrationFragment instance, Provider<RetailApiProvider> mRetailApiProvider) {
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }
}
