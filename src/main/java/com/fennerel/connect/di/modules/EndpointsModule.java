/*
 * Builds the Endpoints object that Dagger injects, picking an environment configuration from the
 * value kept in PreferencesStorage. Dagger calls provideBuildConfiguration with Resources and
 * PreferencesStorage from the included ApplicationModule and StorageModule. initBuildConfiguration
 * reads the stored environment, and when one is set, getEndpointConfiguration maps it to a
 * configuration class. The result is scoped @Singleton.
 */
package com.fennerel.connect.di.modules;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.fennerel.connect.endpoint.DevConfiguration;
import com.fennerel.connect.endpoint.EndpointConfiguration;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.endpoint.ProdConfiguration;
import com.fennerel.connect.endpoint.StgConfiguration;
import com.fennerel.connect.endpoint.Tst1Configuration;
import com.fennerel.connect.endpoint.Tst2Configuration;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {ApplicationModule.class, StorageModule.class})
public class EndpointsModule {

    @Provides
    @Singleton
    public Endpoints provideBuildConfiguration(Resources resources,
        PreferencesStorage prefs) {
        // All selection logic is in the private helpers below, so the provider method itself only
        // forwards its two inputs.
        return initBuildConfiguration(resources, prefs);
    }

    private Endpoints initBuildConfiguration(Resources resources,
        PreferencesStorage preferencesStorage) {
        Endpoints endpoints = new Endpoints();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing environment selects
        // production with both debug flags forced to false instead of reading them from storage.
        if (TextUtils.isEmpty(preferencesStorage.getEnv())) {
            endpoints.setConfiguration(new ProdConfiguration(resources),false,false);
        } else {
            // The debug SMS and debug location flags are read from storage only on this branch, so
            // they take effect only once some environment string has been stored.
            String env = preferencesStorage.getEnv();
            endpoints.setConfiguration(getEndpointConfiguration(env, resources),
                                                            preferencesStorage.getDebugSms(),
                                                            preferencesStorage.getDebugLocation());
        }
        return endpoints;
    }

    @NonNull
    private EndpointConfiguration getEndpointConfiguration(String env,
        Resources resources) {
        EndpointConfiguration endpointConfiguration;
        // Matching is exact and case-sensitive, with the constant on the left so a null env cannot
        // throw. For example, "DEV" or "prod" fall through to ProdConfiguration, yet the stored
        // debug flags are still passed along with it.
        if ("dev".equals(env)) {
            endpointConfiguration = new DevConfiguration(resources);
        } else if ("tst1".equals(env)) {
            endpointConfiguration = new Tst1Configuration(resources);
        } else if ("tst2".equals(env)) {
            endpointConfiguration = new Tst2Configuration(resources);
        } else if ("stg".equals(env)) {
            endpointConfiguration = new StgConfiguration(resources);
        } else {
            endpointConfiguration = new ProdConfiguration(resources);
        }
        return endpointConfiguration;
    }
}
