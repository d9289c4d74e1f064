/*
 * Holds the integer type codes carried in the ID field of messages exchanged with the server. Most
 * features use a request, a response and an error-response code, often consecutive, but several
 * groups break that pattern, so each value must be read rather than inferred from its neighbours.
 * SERVER_CONNECTION_ERROR, OPEN_API_ERROR, SOCKET_CONNECT_ERROR and DEFAULT_TYPE sit outside the
 * feature groups.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages;

public final class MessageTypes {

    public static final int GET_TEMPORARY_AUTH_TOKEN_REQUEST = 30001;
    public static final int GET_TEMPORARY_AUTH_TOKEN_RESPONSE = 30002;
    public static final int GET_TEMPORARY_AUTH_TOKEN_ERROR_RESPONSE = 30003;
    public static final int UMS_SERVER_DISCONNECTED_NOTIFICATION = 34001;
    /**
     * RequestBuilder's fixed ping string hard-codes 19, so changing this value needs the same
     * change there.
     */
    public static final int KEEP_ALIVE_REQUEST = 19;
    public static final int KEEP_ALIVE_RESPONSE = 18;
    public static final int SERVER_CONNECTION_ERROR = 0;
    public static final int OPEN_API_ERROR = 10;
    public static final int SOCKET_CONNECT_ERROR = 666;
    public static final int DEFAULT_TYPE = -1;

    public static final int LOGIN_WITH_PASSWORD_REQUEST = 31001;
    /**
     * Session-token login uses a code outside the 31001 block, while both login kinds share
     * LOGIN_RESPONSE and LOGIN_ERROR_RESPONSE.
     */
    public static final int LOGIN_WITH_SESSION_TOKEN_REQUEST = 33036;
    public static final int LOGIN_RESPONSE = 31002;
    public static final int LOGIN_ERROR_RESPONSE = 31009;
    
    public static final int CHECK_USER_NAME_AVAILABILITY_REQUEST = 31003;
    public static final int CHECK_USER_NAME_AVAILABILITY_RESPONSE = 31004;
    /**
     * The error codes for this group and the next sit in the 33000 range, away from their request
     * and response codes.
     */
    public static final int CHECK_USERNAME_AVAILABILITY_ERROR_RESPONSE = 33007;

    public static final int CREATE_PLAYER_INFO_REQUEST = 31007;
    public static final int CREATE_PLAYER_INFO_RESPONSE = 31008;
    public static final int CREATE_PLAYER_INFO_ERROR_RESPONSE = 33006;
    
    /**
     * The notification 33004 is separate from the 31013/31014 request-response pair, and
     * RequestBuilder also hard-codes 31013.
     */
    public static final int LOGOUT_NOTIFICATION = 33004;
    public static final int LOGOUT_REQUEST = 31013;
    public static final int LOGOUT_RESPONSE = 31014;

    public static final int TERMS_AND_CONDITIONS_NOTIFICATION = 31010;
    public static final int ACCEPT_TERMS_AND_CONDITIONS_REQUEST = 31011;
    /**
     * 31012 continues the terms-and-conditions block numerically even though its name describes a
     * password change.
     */
    public static final int CHANGE_PASSWORD_NOTIFICATION_RESPONSE = 31012;

    public static final int GET_DYNAMIC_BALANCE_REQUEST = 31020;
    public static final int GET_DYNAMIC_BALANCE_NOTIFICATION_RESPONSE = 31021;
    /**
     * The error code jumps to 31025 rather than following at 31022.
     */
    public static final int GET_DYNAMIC_BALANCES_ERROR_RESPONSE = 31025;

    public static final int CHANGE_PASSWORD_REQUEST = 31028;
    public static final int CHANGE_PASSWORD_RESPONSE = 31029;
    public static final int CHANGE_PASSWORD_ERROR_RESPONSE = 31030;

    public static final int FORGOT_USERNAME_REQUEST = 35520;
    public static final int FORGOT_USERNAME_RESPONSE = 35521;
    public static final int FORGOT_USERNAME_ERROR_RESPONSE = 35522;

    public static final int FORGOT_PASSWORD_REQUEST = 31058;
    public static final int FORGOT_PASSWORD_RESPONSE = 31059;
    public static final int FORGOT_PASSWORD_ERROR_RESPONSE = 31060;
    public static final int REGISTER_PAYMENT_METHOD_ACCOUNT_REQUEST = 33008;
    public static final int REGISTER_PAYMENT_METHOD_ACCOUNT_RESPONSE = 33009;
    public static final int REGISTER_PAYMENT_METHOD_ACCOUNT_ERROR_RESPONSE = 33010;

    /**
     * RequestBuilder hard-codes 33011 in its fixed JSON for this request.
     */
    public static final int GET_PAYMENT_METHOD_ACCOUNT_REQUEST = 33011;
    public static final int GET_PAYMENT_METHOD_ACCOUNT_RESPONSE = 33012;
    public static final int GET_PAYMENT_METHOD_ACCOUNT_ERROR_RESPONSE = 33013;
    
    /**
     * Deposit codes run downward: request 33016, response 33015, error 33014. PayPal deposits have
     * their own response code, 33029.
     */
    public static final int DEPOSIT_REQUEST = 33016;
    public static final int DEPOSIT_RESPONSE = 33015;
    public static final int DEPOSIT_ERROR_RESPONSE = 33014;
    public static final int DEPOSIT_PAYPAL_RESPONSE = 33029;

    public static final int WITHDRAW_REQUEST = 33017;
    public static final int WITHDRAW_RESPONSE = 33018;
    public static final int WITHDRAW_ERROR_RESPONSE = 33019;

    public static final int CANCEL_WITHDRAW_REQUEST = 33020;
    public static final int CANCEL_WITHDRAW_RESPONSE = 33021;
    public static final int CANCEL_WITHDRAW_ERROR_RESPONSE = 33022;

    public static final int GET_TRANSACTION_HISTORY_REQUEST = 33026;
    public static final int GET_TRANSACTION_HISTORY_RESPONSE = 33027;
    public static final int GET_TRANSACTION_HISTORY_ERROR_RESPONSE = 33028;

    public static final int SET_PLAYER_DEPOSIT_LIMIT_REQUEST = 31034;
    public static final int SET_PLAYER_DEPOSIT_LIMIT_RESPONSE = 31035;
    public static final int SET_PLAYER_DEPOSIT_LIMIT_ERROR_RESPONSE = 31036;

    /**
     * 31037 is also hard-coded in RequestBuilder's fixed JSON.
     */
    public static final int GET_PLAYER_LIMIT_INFO_REQUEST = 31037;
    public static final int GET_PLAYER_LIMIT_INFO_RESPONSE = 31038;
    public static final int GET_PLAYER_LIMIT_INFO_ERROR_RESPONSE = 31039;

    public static final int SESSION_LIMITS_REQUEST = 31048;
    public static final int SESSION_LIMITS_RESPONSE = 31049;
    public static final int SESSION_LIMITS_ERROR_RESPONSE = 31050;

    public static final int GET_PLAYER_INFO_REQUEST = 31082;
    public static final int GET_PLAYER_INFO_RESPONSE = 31083;
    public static final int GET_PLAYER_INFO_ERROR_RESPONSE = 31084;
}
