/*
 * Turns app-level inputs into JSON strings for the server. Requests that carry only a type code
 * come from fixed strings. The rest create a request object, fill its fields, add shared values
 * such as the casino name read from the NetworkLayer singleton, and return that object's
 * toJsonString output. Both login methods share one helper for the common login fields. All
 * methods are static, and the class holds only constant fields.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.openapi.Const;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.AcceptTermsAndConditionsRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.CancelTransactionRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.ChangePasswordRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.CheckUsernameAvailabilityRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.CreatePlayerInfoRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.DepositRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.ForgotPasswordRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.ForgotUsernameRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.GetDynamicBalancesRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.GetPlayerInfoRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.GetTemporaryAuthTokenRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.LoginBaseRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.LoginWithNamePasswordRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.LoginWithSessionTokenRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.RegisterPaymentMethodAccountRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.SessionLimitsRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.SetPlayerDepositLimitRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.TransactionHistoryRequest;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.WithdrawRequest;

public class RequestBuilder {

    /**
     * These fixed strings carry only the ID field, and their numbers must match the codes in
     * MessageTypes: 19, 31013, 33011 and 31037.
     */
    private static final String PING_REQUEST = "{\"ID\":19}";
    private static final String LOGOUT_REQUEST = "{\"ID\":31013}";
    private static final String GET_PAYMENT_METHOD_ACCOUNT_REQUEST = "{\"ID\":33011}";
    private static final String GET_PLAYER_LIMIT_INFO_REQUEST = "{\"ID\":31037}";

    public static String buildPingRequest() {
        return PING_REQUEST;
    }

    public static String buildLogoutRequest() {
        return LOGOUT_REQUEST;
    }

    /**
     * Wraps the single balance type in a one-element array, e.g. "X" becomes ["X"], because the
     * request holds an array of types.
     */
    public static String buildGetDynamicBalanceRequest(String balanceType) {
        GetDynamicBalancesRequest request = new GetDynamicBalancesRequest();
        String[] balanceTypes = {balanceType};
        request.setBalanceTypes(balanceTypes);
        return request.toJsonString();
    }

    /**
     * Sets the password specific to this login kind, then fills the fields shared with token
     * login.
     */
    public static String buildLoginRequest(String userName, String userPass) {

        final LoginWithNamePasswordRequest loginWithNamePasswordRequest = new LoginWithNamePasswordRequest();
        loginWithNamePasswordRequest.setPassword(userPass);
        fillInLoginParams(userName, loginWithNamePasswordRequest);
        return loginWithNamePasswordRequest.toJsonString();
    }

    /**
     * Same shape as buildLoginRequest, with a session token in place of the password.
     */
    public static String buildLoginRequestWithToken(String userName, String sessionToken) {
        final LoginWithSessionTokenRequest loginWithSessionTokenRequest = new LoginWithSessionTokenRequest();
        loginWithSessionTokenRequest.setSessionToken(sessionToken);
        fillInLoginParams(userName, loginWithSessionTokenRequest);
        return loginWithSessionTokenRequest.toJsonString();
    }

    /**
     * Fills the login fields common to both login kinds. Only the user name, casino name and
     * client type vary; the rest are fixed literals.
     */
    private static void fillInLoginParams(String userName, LoginBaseRequest loginRequest) {
        loginRequest.setUserName(userName);
        loginRequest.setLanguageCode("EN");
        loginRequest.setCasinoName(NetworkLayer.getInstance().getCasinoName());
        loginRequest.setClientVersion("70");
        loginRequest.setRealMode(1);
        loginRequest.setClientType(NetworkLayer.getInstance().getClientType());
        loginRequest.setWindowId("native_common");
        // The literal text shown is sent, the same on every device.
        loginRequest.setDeviceId("android_id");
        loginRequest.setDeliveryPlatform("nativeproprietary");
        loginRequest.setOsName("android");
        // Sends the API level as text, e.g. SDK_INT 30 becomes "30".
        loginRequest.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
    }

    public static String buildChangePasswordRequest(String oldPassword, String newPassword) {
        final ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.setOldPassword(oldPassword);
        changePasswordRequest.setNewPassword(newPassword);
        return changePasswordRequest.toJsonString();
    }

    /**
     * Takes name, email and country from the registration data, so registrationDetails and its
     * data map must be non-null. The casino name comes from NetworkLayer.
     */
    public static String buildUsernameAvailability(String userName, CreatePlayerInfoRequest registrationDetails) {
        final CheckUsernameAvailabilityRequest availabilityRequest = new CheckUsernameAvailabilityRequest();
        availabilityRequest.setUserName(userName);
        availabilityRequest.setFirstName(registrationDetails.getDataMap().getFirstName());
        availabilityRequest.setLastName(registrationDetails.getDataMap().getLastName());
        availabilityRequest.setEmail(registrationDetails.getDataMap().getEmail());
        availabilityRequest.setCountry(registrationDetails.getDataMap().getCountryCode());
        availabilityRequest.setCasinoName(NetworkLayer.getInstance().getCasinoName());
        return availabilityRequest.toJsonString();
    }

    /**
     * Modifies the caller's registrationDetails by setting the casino name and change timestamp
     * before serialising it, so the passed object holds these values afterwards.
     */
    public static String buildCreatePlayInfo(CreatePlayerInfoRequest registrationDetails) {
        registrationDetails.setCasinoName(NetworkLayer.getInstance().getCasinoName());
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between callers. The pattern comes from Const, and locale-dependent parts follow the
        // device default locale.
        SimpleDateFormat timestampFormat = new SimpleDateFormat(Const.SESSION_TIME_STAMP_PATTERN, Locale.getDefault());
        String timeStampString = timestampFormat.format(System.currentTimeMillis());
        Timber.d("birth date format  %s", timeStampString);
        registrationDetails.setChangeTimestamp(timeStampString);
        String resultDetailsString = registrationDetails.toJsonString();
        Timber.d("submitted details %s", resultDetailsString);
        return resultDetailsString;
    }

    /**
     * Sends the user name, email and birth date as given, plus the casino name.
     */
    public static String buildForgotPasswordRequest(String userName, String birthDate, String email) {
        final ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
        forgotPasswordRequest.setUserName(userName);
        forgotPasswordRequest.setEmail(email);
        forgotPasswordRequest.setBirthDate(birthDate);
        forgotPasswordRequest.setCasinoName(NetworkLayer.getInstance().getCasinoName());
        return forgotPasswordRequest.toJsonString();
    }

    /**
     * No user name is sent; the birth date goes into the verification field alongside the email
     * and casino name.
     */
    public static String buildForgotUsernameRequest(String birthDate, String email) {
        final ForgotUsernameRequest forgotUsernameRequest = new ForgotUsernameRequest();
        forgotUsernameRequest.setVerificationBirthDate(birthDate);
        forgotUsernameRequest.setEmail(email);
        forgotUsernameRequest.setCasinoName(NetworkLayer.getInstance().getCasinoName());
        return forgotUsernameRequest.toJsonString();
    }

    /**
     * Version and accept flag go straight into the request's constructor.
     */
    public static String buildAcceptTermsAndConditions(String version, boolean accept) {
        final AcceptTermsAndConditionsRequest request = new AcceptTermsAndConditionsRequest(version, accept);
        return request.toJsonString();
    }

    /**
     * No fields are set, so the default request object is serialised.
     */
    public static String buildRegisterPaymentMethodAccountRequest() {
        final RegisterPaymentMethodAccountRequest request = new RegisterPaymentMethodAccountRequest();
        return request.toJsonString();
    }

    public static String buildGetPaymentMethodAccountsRequest() {
        return GET_PAYMENT_METHOD_ACCOUNT_REQUEST;
    }

    /**
     * Card deposit: cvv2 and expiry travel inside SpecificParams with a fixed false third
     * argument. Each call draws a new random UUID, so calling again for a retry produces a
     * different uuid value.
     */
    public static String buildDepositRequest(String methodCode, String accountCode, String cvv2, String experationDate, int amount, boolean isConfirmed) {
        DepositRequest request = new DepositRequest();
        request.setMethodCode(methodCode);
        request.setAccountCode(accountCode);
        request.setSpecificParams(request.new SpecificParams(cvv2, experationDate, false));
        request.setAmount(amount);
        request.setUuid(UUID.randomUUID().toString());
        request.setDepositConfirmed(isConfirmed);
        Timber.d("is confirmet %s", isConfirmed);
        return request.toJsonString();
    }

    /**
     * No account code is set here. SpecificParams gets the account id and secure id through its
     * two-argument constructor, and a fresh UUID is drawn as in buildDepositRequest.
     */
    public static String buidNetellerDepositRequest(String methodCode, String acoountId, String secureId, boolean isConfirmed, int amount) {
        DepositRequest depositRequest = new DepositRequest();
        depositRequest.setMethodCode(methodCode);
        depositRequest.setSpecificParams(depositRequest.new SpecificParams(acoountId, secureId));
        depositRequest.setAmount(amount);
        depositRequest.setUuid(UUID.randomUUID().toString());
        depositRequest.setDepositConfirmed(isConfirmed);

        return depositRequest.toJsonString();
    }

    public static String buildGetPlayerLimitInfoRequest() {

        return GET_PLAYER_LIMIT_INFO_REQUEST;
    }

    /**
     * All three limits are doubles and are passed through unchanged.
     */
    public static String buildSetPlayerDepositLimitRequest(double depositLimitDay, double depositLimitWeek, double depositLimitMonth) {
        final SetPlayerDepositLimitRequest request = new SetPlayerDepositLimitRequest();
        request.setDepositLimitDay(depositLimitDay);
        request.setDepositLimitWeek(depositLimitWeek);
        request.setDepositLimitMonth(depositLimitMonth);
        return request.toJsonString();
    }

    /**
     * Uses the fixed method code "PayPal", always marks the deposit confirmed, and sets no account
     * code or specific params.
     */
    public static String buildPaypalDepositRequest(int amount) {
        final DepositRequest request = new DepositRequest();
        request.setMethodCode("PayPal");
        request.setAmount(amount);
        request.setUuid(UUID.randomUUID().toString());
        request.setDepositConfirmed(true);
        return request.toJsonString();
    }

    /**
     * Amount is a double, unlike the int amounts of the deposit builders; loseBonus is passed
     * through as given.
     */
    public static String buildWithdrawRequest(double amount, String methodCode, String accountCode, boolean loseBonus) {
        final WithdrawRequest request = new WithdrawRequest();
        request.setAmount(amount);
        request.setMethodCode(methodCode);
        request.setAccountCode(accountCode);
        request.setLoseBonus(loseBonus);
        return request.toJsonString();
    }

    /**
     * Type and status strings are passed through unchanged.
     */
    public static String buildTransactionHistoryRequest(String type, String status) {
        final TransactionHistoryRequest request = new TransactionHistoryRequest();
        request.setType(type);
        request.setStatus(status);
        return request.toJsonString();
    }

    /**
     * Only the duration varies. The action is fixed to automatic logout, and the activation period
     * is the string "0".
     */
    public static String buildSessionLimitsRequest(int timeValue) {
        final SessionLimitsRequest request = new SessionLimitsRequest();
        request.setSessionDuration(timeValue);
        request.setSessionDurationAction("automaticlogout");
        request.setSessionActivationPeriod("0");
        return request.toJsonString();
    }

    /**
     * Cancelling a withdrawal uses the generic transaction-cancel request keyed by
     * transactionCode.
     */
    public static String buildCancelWithDrawRequest(String transactionCode) {
        final CancelTransactionRequest request = new CancelTransactionRequest();
        request.setTransactionCode(transactionCode);
        return request.toJsonString();
    }

    /**
     * Real mode is fixed at 1 as in login and service type at "Cashier". Casino name and system id
     * come from NetworkLayer, and the caller supplies the user name and session token.
     */
    public static String buildGetTemporaryAuthToken(String username, String token) {
        final GetTemporaryAuthTokenRequest request = new GetTemporaryAuthTokenRequest();
        request.setCasinoName(NetworkLayer.getInstance().getCasinoName());
        request.setRealMode(1);
        request.setUserName(username);
        request.setSessionToken(token);
        request.setServiceType("Cashier");
        request.setSystemId(NetworkLayer.getInstance().getSystemId());
        return request.toJsonString();
    }

    /**
     * Serialises a default request with no fields set.
     */
    public static String buildGetPlayerInfoRequest() {
        GetPlayerInfoRequest getPlayerInfoRequest = new GetPlayerInfoRequest();
        return getPlayerInfoRequest.toJsonString();
    }


}
