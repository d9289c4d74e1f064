/*
 * Fills NewsDetailsFragment's two @Inject fields from Providers. create and the constructor store
 * the providers; injectMembers calls get on each one and assigns the results straight to the
 * package-private fields, which is why this class shares the fragment's package. The static inject
 * methods each set a single field from a provider passed in per call.
 */
package com.fennerel.connect.ui.components.afterLogin.news;

import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailsFragment_MembersInjector implements MembersInjector<NewsDetailsFragment> {
  private final Provider<TrackingManager> mTrackingManagerProvider;

  private final Provider<DataModel> mDataModelProvider;

  public NewsDetailsFragment_MembersInjector(Provider<TrackingManager> mTrackingManagerProvider, Provider<DataModel> mDataModelProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert mTrackingManagerProvider != null;
    this.mTrackingManagerProvider = mTrackingManagerProvider;  
    assert mDataModelProvider != null;
    this.mDataModelProvider = mDataModelProvider;
  }

  public static MembersInjector<NewsDetailsFragment> create(Provider<TrackingManager> mTrackingManagerProvider, Provider<DataModel> mDataModelProvider) {  
      return new NewsDetailsFragment_MembersInjector(mTrackingManagerProvider, mDataModelProvider);
  }

  @Override
  public void injectMembers(NewsDetailsFragment instance) {  
    // A null target is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; whether the same objects come back depends on the
    // providers' scope.
    instance.mTrackingManager = mTrackingManagerProvider.get();
    instance.mDataModel = mDataModelProvider.get();
  }

  public static void injectMTrackingManager(NewsDetailsFragment instance, Provider<TrackingManager> mTrackingManagerProvider) {  
    instance.mTrackingManager = mTrackingManagerProvider.get();
  }

  public static void injectMDataModel(NewsDetailsFragment instance, Provider<DataModel> mDataModelProvider) {  
    instance.mDataModel = mDataModelProvider.get();
  }
  
}
