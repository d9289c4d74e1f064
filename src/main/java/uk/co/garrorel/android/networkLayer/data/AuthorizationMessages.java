/*
 * Distinct integer message codes, 1 through 16, for login, logout, registration, balance, terms
 * and network events, plus two string keys used as intent names.
 */
package uk.co.garrorel.android.networkLayer.data;

public class AuthorizationMessages {

    /**
     * Codes 1 and 2 register and unregister a client; the rest mark login, logout and registration
     * steps and their results. A new code needs an unused value, because a receiver that tells
     * messages apart by number would mix up two equal codes.
     */
    public static final int MSG_REGISTER_CLIENT = 1;
    public static final int MSG_UNREGISTER_CLIENT = 2;
    public static final int MSG_LOGIN_BUTTON_CLICK = 3;
    public static final int MSG_LOGIN_ERROR_RESPONSE = 4;
    public static final int MSG_LOGIN_SUCCESS_RESPONSE = 5;
    public static final int MSG_LOGIN_WITH_TOKEN_SUCCESS_RESPONSE = 6;
    public static final int MSG_LOGOUT_SUCCESS_RESPONSE = 7;
    public static final int MSG_LOGIN_WITH_TOKEN_STARTED = 8;
    public static final int MSG_SESSION_LOGOUT = 9;
    public static final int MSG_TERMS_AND_CONDITIONS = 10;
    public static final int MSG_BALANCE_CHANGED = 11;
    public static final int MSG_NEED_TO_CHANGE_PASSWORD = 12;
    public static final int MSG_LOGIN_AFTER_REGISTRATION = 13;
    public static final int MGS_LOGIN_AFTER_REGISTRATION_SUCCESS_RESPONSE = 14;
    public static final int MSG_LOGIN_AFTER_REGISTRATION_ERROR_RESPONSE = 15;
    public static final int MGS_NETWORK_ERROR = 16;

    public static final String LOGIN_WITH_TOKEN_INTENT = "login_with_token_intent";
    public static final String NO_NETWORK_INTENT = "no_network_intent";
}
