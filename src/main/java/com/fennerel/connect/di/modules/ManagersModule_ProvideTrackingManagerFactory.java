/*
 * Supplies TrackingManager instances by calling ManagersModule.provideTrackingManager with four
 * values pulled from stored providers on every get(). The module and providers are fixed in the
 * constructor or through create. The Endpoints provider carries the environment that
 * EndpointsModule chose into tracking.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvideTrackingManagerFactory
    implements Factory<TrackingManager> {
  private final ManagersModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Reading this provider may build Endpoints, which reads the stored environment and debug flags
   * from preferences.
   */
  private final Provider<Endpoints> endpointsProvider;

  private final Provider<User> userProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public ManagersModule_ProvideTrackingManagerFactory(
      ManagersModule module,
      Provider<Application> applicationProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<User> userProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    // Null checks here apply only when JVM assertions are enabled; otherwise a null provider
    // surfaces as an exception in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert preferencesStorageProvider != null;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public TrackingManager get() {
    // Providers are queried left to right, in the order application, endpoints, user, preferences,
    // before the module method runs. A null result throws with the message given, and nothing is
    // cached between calls.
    return Preconditions.checkNotNull(
        module.provideTrackingManager(
            applicationProvider.get(),
            endpointsProvider.get(),
            userProvider.get(),
            preferencesStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each parameter has a distinct type, so passing them in the wrong order fails to compile rather
   * than misrouting a dependency.
   */
  public static Factory<TrackingManager> create(
      ManagersModule module,
      Provider<Application> applicationProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<User> userProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new ManagersModule_ProvideTrackingManagerFactory(
        module, applicationProvider, endpointsProvider, userProvider, preferencesStorageProvider);
  }
}
