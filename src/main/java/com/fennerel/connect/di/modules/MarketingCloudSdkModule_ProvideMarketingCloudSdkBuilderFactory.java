/*
 * Supplies a MarketingCloudSdkNotificationBuilder by reading an Endpoints from its provider and
 * passing it to MarketingCloudSdkModule.provideMarketingCloudSdkBuilder. This class keeps no
 * instance between calls, and that module method constructs a new builder each time, so each get()
 * yields a fresh builder.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.marketingCloud.MarketingCloudSdkNotificationBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketingCloudSdkModule_ProvideMarketingCloudSdkBuilderFactory
    implements Factory<MarketingCloudSdkNotificationBuilder> {
  private final MarketingCloudSdkModule module;

  private final Provider<Endpoints> endpointsProvider;

  public MarketingCloudSdkModule_ProvideMarketingCloudSdkBuilderFactory(
      MarketingCloudSdkModule module, Provider<Endpoints> endpointsProvider) {
    assert module != null;
    this.module = module;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
  }

  @Override
  public MarketingCloudSdkNotificationBuilder get() {
    // A null from the module method is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMarketingCloudSdkBuilder(endpointsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor that returns the instance typed as a plain Factory.
   */
  public static Factory<MarketingCloudSdkNotificationBuilder> create(
      MarketingCloudSdkModule module, Provider<Endpoints> endpointsProvider) {
    return new MarketingCloudSdkModule_ProvideMarketingCloudSdkBuilderFactory(
        module, endpointsProvider);
  }
}
