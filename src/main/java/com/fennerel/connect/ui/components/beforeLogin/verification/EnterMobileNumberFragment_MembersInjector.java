/*
 * Fills the two injected fields of EnterMobileNumberFragment from the providers given at
 * construction. injectMembers calls get on each provider every time it runs. The static injectM
 * methods set a single field in the same way.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import com.fennerel.connect.models.IUser;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class EnterMobileNumberFragment_MembersInjector implements MembersInjector<EnterMobileNumberFragment> {
  private final Provider<IUser> mUserProvider;

  private final Provider<RetailApiProvider> mRetailApiProvider;

  public EnterMobileNumberFragment_MembersInjector(
      Provider<IUser> mUserProvider, Provider<RetailApiProvider> mRetailApiProvider) {
    // These assert statements only run when JVM assertions are enabled; otherwise a null provider
    // is accepted here and fails later at get.
    assert mUserProvider != null;
    this.mUserProvider = mUserProvider;
    assert mRetailApiProvider != null;
    this.mRetailApiProvider = mRetailApiProvider;
  }

  public static MembersInjector<EnterMobileNumberFragment> create(
      Provider<IUser> mUserProvider, Provider<RetailApiProvider> mRetailApiProvider) {
    return new EnterMobileNumberFragment_MembersInjector(mUserProvider, mRetailApiProvider);
  }

  @Override
  public void injectMembers(EnterMobileNumberFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUser = mUserProvider.get();
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }

  public static void injectMUser(
      EnterMobileNumberFragment instance, Provider<IUser> mUserProvider) {
    instance.mUser = mUserProvider.get();
  }

  public static void injectMRetailApiProvider(
      EnterMobileNumberFragment instance, Provider<RetailApiProvider> mRetailApiProvider) {
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }
}
