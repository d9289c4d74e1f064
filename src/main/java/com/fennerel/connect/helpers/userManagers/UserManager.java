/*
 * Groups the login, registration, verification and options managers behind one object whose public
 * fields callers reach directly, as in userManager.login. The constructor stores each argument as
 * given, nulls included. The fields are not final, so a holder can replace a manager after
 * construction.
 */
package com.fennerel.connect.helpers.userManagers;

import com.fennerel.connect.helpers.userManagers.login.UserLoginManager;
import com.fennerel.connect.helpers.userManagers.options.UserOptionsManager;
import com.fennerel.connect.helpers.userManagers.registration.UserRegistrationManager;
import com.fennerel.connect.helpers.userManagers.verification.UserVerificationManager;

public class UserManager {
    public UserLoginManager login;
    public UserRegistrationManager registration;
    public UserVerificationManager verification;
    public UserOptionsManager options;

    public UserManager(UserLoginManager userLoginManager,
                       UserRegistrationManager userRegistrationManager,
                       UserVerificationManager userVerificationManager,
                       UserOptionsManager userOptionsManager) {
        login = userLoginManager;
        registration = userRegistrationManager;
        verification = userVerificationManager;
        options = userOptionsManager;
    }
}
