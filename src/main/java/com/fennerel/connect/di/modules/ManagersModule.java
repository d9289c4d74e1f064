/*
 * Provides the app's manager objects to Dagger, each marked @Singleton, from dependencies supplied
 * by the included application, network, storage, user and endpoints modules. Each method passes
 * its arguments to a builder or constructor and returns the result with no further logic. The
 * providers depend on each other: TrackingManager feeds UserLoginManager, and the login,
 * registration, verification and options managers are combined into UserManager. Endpoints comes
 * from EndpointsModule, so the environment chosen there reaches the tracking, registration and
 * verification managers.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;
import android.content.res.Resources;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.trackingManager.TrackingManagerBuilder;
import com.fennerel.connect.helpers.userManagers.UserManager;
import com.fennerel.connect.helpers.userManagers.UserManagerBuilder;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.helpers.userManagers.login.UserLoginManagerBuilder;
import com.fennerel.connect.helpers.userManagers.options.UserOptionsManager;
import com.fennerel.connect.helpers.userManagers.registration.UserRegistrationManager;
import com.fennerel.connect.helpers.userManagers.registration.UserRegistrationManagerBuilder;
import com.fennerel.connect.helpers.userManagers.verification.UserVerificationManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;

import dagger.Provides;

import javax.inject.Singleton;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.openapi.OpenApi;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

@dagger.Module(includes = {
    ApplicationModule.class,
    NetworkModule.class,
    StorageModule.class,
    UserModule.class,
    EndpointsModule.class
})
public class ManagersModule {

    // Receives the same kind of Endpoints as the user managers, so tracking follows whatever
    // environment EndpointsModule chose from preferences.
    @Provides
    @Singleton
    public TrackingManager provideTrackingManager(Application application,
        Endpoints endpoints,
        User user, PreferencesStorage preferencesStorage) {
        return new TrackingManagerBuilder()
            .setApplication(application)
            .setEndpoints(endpoints)
            .setUser(user)
            .setPreferencesStorage(preferencesStorage)
            .createTrackingManager();
    }

    // Requires the TrackingManager from provideTrackingManager, so resolving the login manager
    // also resolves tracking. DBUtils and DataModel come from the included modules.
    @Provides
    @Singleton
    public UserLoginManager provideUserLoginManager(User user,
        OpenApi openApi,
        DBUtils dbUtils,
        DataModel dataModel,
        TrackingManager trackingManager,
        RetailApiProvider retailApiProvider,
        PreferencesStorage preferencesStorage) {
        return new UserLoginManagerBuilder()
            .setUser(user)
            .setOpenApi(openApi)
            .setDbUtils(dbUtils)
            .setDataModel(dataModel)
            .setTrackingManager(trackingManager)
            .setRetailApiProvider(retailApiProvider)
            .setPreferencesStorage(preferencesStorage)
            .buildUserLoginManager();
    }

    // Unlike the login manager, this one also takes Resources and Endpoints, but it gets no
    // TrackingManager or database access.
    @Provides
    @Singleton
    public UserRegistrationManager provideUserRegistrationManager(Resources resources,
        PreferencesStorage preferencesStorage,
        RetailApiProvider retailApiProvider,
        User user, Endpoints endpoints) {
        return new UserRegistrationManagerBuilder()
            .setUser(user)
            .setRetailApiProvider(retailApiProvider)
            .setResources(resources)
            .setPreferencesStorage(preferencesStorage)
            .setEndpoints(endpoints)
            .createUserRegistrationManager();
    }

    @Provides
    @Singleton
    public UserVerificationManager provideUserValidationManager(User user,
        Endpoints endpoints, RetailApiProvider retailApiProvider) {
        // The constructor takes the user, the retail API and then the endpoints, which is not the
        // order of this method's parameters; keep the constructor order if either signature
        // changes.
        return new UserVerificationManager(user, retailApiProvider, endpoints);
    }

    @Provides
    @Singleton
    public UserOptionsManager provideUserOptionsManager(RetailApiProvider retailApiProvider,
        User user) {
        // Needs only the retail API and the user, so it can be built without endpoints or storage.
        return new UserOptionsManager(retailApiProvider, user);
    }

    @Provides
    @Singleton
    public UserManager provideUserManager(UserLoginManager userLoginManager,
        UserRegistrationManager userRegistrationManager,
        UserVerificationManager userVerificationManager,
        UserOptionsManager userOptionsManager) {
        // Depends on all four sub-managers, so resolving UserManager triggers construction of the
        // login, registration, verification and options managers, and through login, of the
        // TrackingManager.
        return new UserManagerBuilder()
            .setUserLoginManager(userLoginManager)
            .setUserRegistrationManager(userRegistrationManager)
            .setUserVerificationManager(userVerificationManager)
            .setUserOptionsManager(userOptionsManager)
            .createUserManager();
    }

    @Provides
    @Singleton
    public ConfigurationManager provideConfigurationManager(Application application,
        DataModel dataModel, KeyStoneProvider keyStoneProvider) {
        // Unlike the other managers, this one uses the KeyStoneProvider from the network layer
        // rather than the retail API.
        return new ConfigurationManager(application, dataModel, keyStoneProvider);
    }
}
