/*
 * Fills the mRetailApiProvider field of a ChangeNumberFragment from a stored Provider, either per
 * instance through injectMembers or through the static injectMRetailApiProvider with a provider
 * given per call. injectMembers rejects a null fragment with a NullPointerException.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class ChangeNumberFragment_MembersInjector
    implements MembersInjector<ChangeNumberFragment> {
  private final Provider<RetailApiProvider> mRetailApiProvider;

  public ChangeNumberFragment_MembersInjector(Provider<RetailApiProvider> mRetailApiProvider) {
    assert mRetailApiProvider != null;
    this.mRetailApiProvider = mRetailApiProvider;
  }

  public static MembersInjector<ChangeNumberFragment> create(
      Provider<RetailApiProvider> mRetailApiProvider) {
    return new ChangeNumberFragment_MembersInjector(mRetailApiProvider);
  }

  @Override
  public void injectMembers(ChangeNumberFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so each fragment receives whatever instance the provider
    // yields at that moment.
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }

  public static void injectMRetailApiProvider(
      ChangeNumberFragment instance, Provider<RetailApiProvider> mRetailApiProvider) {
    instance.mRetailApiProvider = mRetailApiProvider.get();
  }
}
