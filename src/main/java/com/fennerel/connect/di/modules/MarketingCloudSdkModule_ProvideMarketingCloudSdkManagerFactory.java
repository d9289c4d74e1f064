/*
 * Builds a MarketingCloudSdkManager on each get() by reading the Application, the Endpoints and
 * the notification builder from their providers and passing them to
 * MarketingCloudSdkModule.provideMarketingCloudSdkManager, which constructs a new manager on every
 * call. Nothing is cached here, so whether callers share one manager depends on how this factory
 * is wrapped.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.marketingCloud.MarketingCloudSdkManager;
import com.fennerel.connect.marketingCloud.MarketingCloudSdkNotificationBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketingCloudSdkModule_ProvideMarketingCloudSdkManagerFactory
    implements Factory<MarketingCloudSdkManager> {
  private final MarketingCloudSdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<MarketingCloudSdkNotificationBuilder> notificationBuilderProvider;

  public MarketingCloudSdkModule_ProvideMarketingCloudSdkManagerFactory(
      MarketingCloudSdkModule module,
      Provider<Application> applicationProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<MarketingCloudSdkNotificationBuilder> notificationBuilderProvider) {
    // These asserts run only with assertions enabled; without them, a null module or provider is
    // kept and fails later, inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
    assert notificationBuilderProvider != null;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public MarketingCloudSdkManager get() {
    // The three providers are read in the order the module method takes them: Application, then
    // Endpoints, then the builder. A null manager becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideMarketingCloudSdkManager(
            applicationProvider.get(), endpointsProvider.get(), notificationBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static Factory<MarketingCloudSdkManager> create(
      MarketingCloudSdkModule module,
      Provider<Application> applicationProvider,
      Provider<Endpoints> endpointsProvider,
      Provider<MarketingCloudSdkNotificationBuilder> notificationBuilderProvider) {
    return new MarketingCloudSdkModule_ProvideMarketingCloudSdkManagerFactory(
        module, applicationProvider, endpointsProvider, notificationBuilderProvider);
  }
}
