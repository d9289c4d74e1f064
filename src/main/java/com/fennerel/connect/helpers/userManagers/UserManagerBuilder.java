/*
 * Fluent builder that gathers the four user sub-managers one setter at a time and passes them to
 * UserManager in constructor order. Each setter returns the builder so calls chain, and a later
 * call to the same setter replaces the earlier manager.
 */
package com.fennerel.connect.helpers.userManagers;

import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.helpers.userManagers.options.UserOptionsManager;
import com.fennerel.connect.helpers.userManagers.registration.UserRegistrationManager;
import com.fennerel.connect.helpers.userManagers.verification.UserVerificationManager;

public class UserManagerBuilder {
    private UserLoginManager mUserLoginManager;
    private UserRegistrationManager mUserRegistrationManager;
    private UserVerificationManager mUserVerificationManager;
    private UserOptionsManager mUserOptionsManager;

    public UserManagerBuilder setUserLoginManager(UserLoginManager loginManager) {
        mUserLoginManager = loginManager;
        return this;
    }

    public UserManagerBuilder setUserRegistrationManager(UserRegistrationManager userRegistrationManager) {
        mUserRegistrationManager = userRegistrationManager;
        return this;
    }

    public UserManagerBuilder setUserVerificationManager(UserVerificationManager userVerificationManager) {
        mUserVerificationManager = userVerificationManager;
        return this;
    }

    public UserManagerBuilder setUserOptionsManager(UserOptionsManager userOptionsManager) {
        mUserOptionsManager = userOptionsManager;
        return this;
    }

    /**
     * A manager that was never set is passed on as null, with no check here. The builder can be
     * reused: each call creates a new UserManager sharing the same manager instances.
     */
    public UserManager createUserManager() {
        return new UserManager(
                mUserLoginManager,
                mUserRegistrationManager,
                mUserVerificationManager,
                mUserOptionsManager
        );
    }
}
