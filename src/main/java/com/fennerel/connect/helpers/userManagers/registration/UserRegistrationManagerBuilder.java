/*
 * Collects the five dependencies of a UserRegistrationManager through chainable setters and passes
 * them to its constructor in createUserRegistrationManager. No setter is required before building,
 * and any dependency left unset is passed as null. The manager only dereferences its fields when a
 * request method runs, so a missing dependency shows up then rather than at build time.
 */
package com.fennerel.connect.helpers.userManagers.registration;

import android.content.res.Resources;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.User;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public class UserRegistrationManagerBuilder {
    private User mUser;
    private RetailApiProvider mRetailApiProvider;
    private Resources mResources;
    private PreferencesStorage mPreferencesStorage;
    private Endpoints mEndpoints;

    public UserRegistrationManagerBuilder() {

    }

    public UserRegistrationManagerBuilder setUser(User user){
        mUser = user;
        return this;
    }

    public UserRegistrationManagerBuilder setRetailApiProvider(RetailApiProvider retailApiProvider){
        mRetailApiProvider = retailApiProvider;
        return this;
    }

    public UserRegistrationManagerBuilder setResources(Resources resources){
        mResources = resources;
        return this;
    }

    public UserRegistrationManagerBuilder setPreferencesStorage(PreferencesStorage preferencesStorage){
        mPreferencesStorage = preferencesStorage;
        return this;
    }

    public UserRegistrationManagerBuilder setEndpoints(Endpoints endpoints){
        mEndpoints = endpoints;
        return this;
    }

    /**
     * Each call builds a new manager with its own empty listener set, sharing the same dependency
     * objects as any earlier build.
     */
    public UserRegistrationManager createUserRegistrationManager(){
        return new UserRegistrationManager(mUser, mRetailApiProvider, mResources, mPreferencesStorage, mEndpoints);
    }

}
