/*
 * Serves as the single entry point for open API calls over a socket connection. The first
 * getInstance builds a SessionLimitController and a SocketConnectionWrapper secured with an
 * SSLContext made from NetworkLayer's key store. That makes NetworkLayer's key store a
 * precondition for the first call. Every send method builds a message string with RequestBuilder,
 * or takes a prepared one, and passes it to connector.send. None of them returns a reply, so
 * results arrive through whatever the socket layer delivers.
 */
package uk.co.garrorel.android.networkLayer.openapi;

import android.content.Context;

import javax.net.ssl.SSLContext;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.network.NetworkUtils;
import uk.co.garrorel.android.networkLayer.openapi.controllers.SessionLimitController;
import uk.co.garrorel.android.networkLayer.openapi.messages.RequestBuilder;
import uk.co.garrorel.android.networkLayer.openapi.messages.requests.CreatePlayerInfoRequest;
import uk.co.garrorel.android.networkLayer.openapi.socket.SocketConnectionWrapper;

/**
 * @brief Provide API to work with open api.
 */
public class OpenApi {


    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static OpenApi instance;
    private SessionLimitController mSessionLimitController;
    private SocketConnectionWrapper connector;
    private Context mContext;


    public static OpenApi getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton does not hold on to an
            // Activity. The context passed on later calls is ignored.
            instance = new OpenApi(context.getApplicationContext());
        }
        return instance;
    }

    private OpenApi(Context context) {
        mContext = context;
        mSessionLimitController = new SessionLimitController(context);
        // The SSL context is built once here, so a key store set in NetworkLayer after the first
        // getInstance has no effect on this instance.
        final SSLContext sslContext = getSslContext();
        connector = new SocketConnectionWrapper(sslContext, context);
    }

    private SSLContext getSslContext() {
        // Reads the key store from the NetworkLayer singleton; this call depends on NetworkLayer
        // already holding it.
        return NetworkUtils.buildSSLContextWithCertificate(NetworkLayer.getInstance().getKeyStore());
    }


    /**
     * The password goes into the message built by RequestBuilder, and the resulting string is sent
     * over the shared socket connector.
     */
    public void sendLoginRequest(String userName, String password) {
        connector.send(RequestBuilder.buildLoginRequest(userName, password));
    }

    /**
     * Sends a login request that uses a session token instead of a password.
     *
     * @param userName to login to the system. Should be the same as in session token.
     * @param sessionToken to login with
     */
    public void sendLoginRequestWithToken(String userName, String sessionToken) {
        connector.send(RequestBuilder.buildLoginRequestWithToken(userName, sessionToken));
    }

    public void sendLogoutRequest() {
        connector.send(RequestBuilder.buildLogoutRequest());
    }

    public void sendChangePasswordRequest(String oldPassword, String newPassword) {
        connector.send(RequestBuilder.buildChangePasswordRequest(oldPassword, newPassword));
    }

    /**
     * The registration details travel with the availability check, so the server gets both in one
     * message.
     */
    public void sendCheckUsernameAvailability(String userName, CreatePlayerInfoRequest registrationDetails){
        connector.send(RequestBuilder.buildUsernameAvailability(userName, registrationDetails));
    }

    public void sendCreatePlayerInfo(CreatePlayerInfoRequest registrationDetails) {
        connector.send(RequestBuilder.buildCreatePlayInfo(registrationDetails));
    }

    public void sendForgotPasswordRequest(String userName, String birthDate, String email) {
        connector.send(RequestBuilder.buildForgotPasswordRequest(userName, birthDate, email));
    }

    public void sendForgotUsernameRequest(String birthDate, String email) {
        connector.send(RequestBuilder.buildForgotUsernameRequest(birthDate, email));
    }


    public void sendAcceptTermsAndConditions(String version, boolean accept) {
        connector.send(RequestBuilder.buildAcceptTermsAndConditions(version, accept));
    }

    public void sendGetDynamicBalanceRequest(String balanceType) {
        connector.send(RequestBuilder.buildGetDynamicBalanceRequest(balanceType));
    }

    public void sendRegisterPaymentMethodAccountRequest() {
        connector.send(RequestBuilder.buildRegisterPaymentMethodAccountRequest());
    }

    public void sendGetPaymentMethodAccountsRequest() {
        connector.send(RequestBuilder.buildGetPaymentMethodAccountsRequest());
    }

    /**
     * The amount is an int, while withdrawals and deposit limits use doubles, so callers must pass
     * the units each builder expects.
     */
    public void sendDepositRequest(String methodCode, String accountCode, String cvv2, String experationDate, int amount, boolean isConfirmed) {
        connector.send(RequestBuilder.buildDepositRequest(methodCode, accountCode, cvv2, experationDate, amount, isConfirmed));
    }

    public void sendNetellerDepositRequest(String methodCode,
                                           String accauntID,
                                           String secureID,
                                           boolean isConfirmed,
                                           int amount) {
        // The request string is built first and sent unchanged; the builder method name is used as
        // it stands.
        String request = RequestBuilder.buidNetellerDepositRequest(methodCode,
                accauntID,
                secureID,
                isConfirmed,
                amount);
        connector.send(request);
    }


    public void sendGetTransactionHistoryRequest(String type, String status) {
        connector.send(RequestBuilder.buildTransactionHistoryRequest(type, status));
    }

    public void sendGetPlayerLimitInfoRequest() {
        connector.send(RequestBuilder.buildGetPlayerLimitInfoRequest());
    }

    /**
     * The three limits are sent together in one request, one value per period: day, week and
     * month.
     */
    public void sendSetPlayerDepositLimitRequest(double depositLimitDay, double depositLimitWeek, double depositLimitMonth) {
        connector.send(RequestBuilder.buildSetPlayerDepositLimitRequest(depositLimitDay, depositLimitWeek, depositLimitMonth));
    }

    public void sendPaypalDepositRequest(int amount) {
        // The built request is logged at debug level before sending, so its full text appears in
        // debug logs.
        final String request = RequestBuilder.buildPaypalDepositRequest(amount);
        Timber.d("reguest %s", request);
        connector.send(request);
    }

    /**
     * The loseBonus flag is passed straight into the request.
     */
    public void sendWithdrawRequest(double amount,
                                    String methodCode,
                                    String accountCode,
                                    boolean loseBonus) {
        connector.send(RequestBuilder.buildWithdrawRequest(amount,
                methodCode, accountCode, loseBonus));
    }

    public void sendSessionLimitsRequest(int value) {
        connector.send(RequestBuilder.buildSessionLimitsRequest(value));
    }

    /**
     * Returns the same controller created in the constructor for the whole life of the instance.
     */
    public SessionLimitController getSessionLimitController() {
        return mSessionLimitController;
    }

    /**
     * Only the transaction code is needed to build the cancel message.
     */
    public void sendCancelWithdrawReguest(String transactionCode) {
        connector.send(RequestBuilder.buildCancelWithDrawRequest(transactionCode));
    }

    public void sendGetTemporaryAuthTokenRequest(String username, String token) {
        connector.send(RequestBuilder.buildGetTemporaryAuthToken(username, token));
    }

    public void sendGetPlayerInfoRequest() {
        connector.send(RequestBuilder.buildGetPlayerInfoRequest());
    }

    /**
     * Sends an already built request as is.
     *
     * @param request to send to server
     */
    public void sendPendingRequest(String request) {
        // No building happens here, so the caller must supply a complete message in the form
        // connector.send expects.
        connector.send(request);
    }
}
