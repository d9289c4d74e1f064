/*
 * Dagger members injector that sets HomeBetTrackerViewModel.mResources from a Provider, calling
 * get() on every injection. The field is package-visible, so this class in the same package can
 * assign it.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBetTrackerViewModel_MembersInjector
    implements MembersInjector<HomeBetTrackerViewModel> {
  private final Provider<Resources> mResourcesProvider;

  public HomeBetTrackerViewModel_MembersInjector(Provider<Resources> mResourcesProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is accepted
    // here and fails at the first injection.
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
  }

  public static MembersInjector<HomeBetTrackerViewModel> create(
      Provider<Resources> mResourcesProvider) {
    return new HomeBetTrackerViewModel_MembersInjector(mResourcesProvider);
  }

  @Override
  public void injectMembers(HomeBetTrackerViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mResources = mResourcesProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does not check the instance for null.
   */
  public static void injectMResources(
      HomeBetTrackerViewModel instance, Provider<Resources> mResourcesProvider) {
    instance.mResources = mResourcesProvider.get();
  }
}
