/*
 * Gathers the four TrackingManager dependencies through chained setters and passes them to its
 * constructor. Setters may run in any order, and any left unset reaches the constructor as null.
 * The constructor hands the application straight to FirebaseAnalytics.getInstance.
 */
package com.fennerel.connect.helpers.trackingManager;

import android.app.Application;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.User;

public class TrackingManagerBuilder {

    private Application mApplication;
    private Endpoints mEndpoints;
    private User mUser;
    private PreferencesStorage mPreferencesStorage;

    public TrackingManagerBuilder setApplication(Application application) {
        mApplication = application;
        return this;
    }

    public TrackingManagerBuilder setEndpoints(Endpoints endpoints) {
        mEndpoints = endpoints;
        return this;
    }

    public TrackingManagerBuilder setUser(User user) {
        mUser = user;
        return this;
    }

    public TrackingManagerBuilder setPreferencesStorage(PreferencesStorage preferencesStorage) {
        mPreferencesStorage = preferencesStorage;
        return this;
    }

    /**
     * Each call builds a new TrackingManager from the current field values, so one builder can
     * produce several managers.
     */
    public TrackingManager createTrackingManager() {
        return new TrackingManager(mApplication, mEndpoints, mUser, mPreferencesStorage);
    }
}
