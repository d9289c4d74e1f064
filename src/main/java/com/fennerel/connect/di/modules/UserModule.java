/*
 * Builds the User from PreferencesStorage and exposes that same singleton under the IUser
 * interface, so requests for either type in the component share one object.
 */
package com.fennerel.connect.di.modules;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.models.User;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {ApplicationModule.class, StorageModule.class})
public class UserModule {

    @Singleton
    @Provides
    public User provideUser(PreferencesStorage preferencesStorage) {
        return new User(preferencesStorage);
    }

    @Singleton
    @Provides
    public IUser provideIUser(User user) {
        return user;
    }
}
