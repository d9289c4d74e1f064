/*
 * Groups the request models that the network layer fills for the user: authorization, player info,
 * player limits, password change, forgot password, forgot username and connectivity. The
 * constructor calls resetModels, which creates these models; later calls recreate all of them
 * except the authorization model, which is cleared in place. buildUserSessionFromResponse turns a
 * login response into a UserSession and stores it in the owning DataModel's user data, and
 * notifyChanges passes this model to each registered UserChangeListener. The getters for the other
 * request models return null.
 */
package com.fennerel.connect.models;

import java.util.HashSet;
import java.util.Set;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.LoginResponse;
import uk.co.garrorel.android.networkLayer.openapi.models.AuthorizationModel;
import uk.co.garrorel.android.networkLayer.openapi.models.BalanceModel;
import uk.co.garrorel.android.networkLayer.openapi.models.ChangePasswordModel;
import uk.co.garrorel.android.networkLayer.openapi.models.ConnectivityModel;
import uk.co.garrorel.android.networkLayer.openapi.models.DepositModel;
import uk.co.garrorel.android.networkLayer.openapi.models.ForgotPasswordModel;
import uk.co.garrorel.android.networkLayer.openapi.models.ForgotUsernameModel;
import uk.co.garrorel.android.networkLayer.openapi.models.GetPaymentMethodAccountsModel;
import uk.co.garrorel.android.networkLayer.openapi.models.GetPlayerInfoModel;
import uk.co.garrorel.android.networkLayer.openapi.models.GetPlayerLimitInfoModel;
import uk.co.garrorel.android.networkLayer.openapi.models.OpenApiErrorModel;
import uk.co.garrorel.android.networkLayer.openapi.models.RegisterPaymentMethodAccountModel;
import uk.co.garrorel.android.networkLayer.openapi.models.RegistrationModel;
import uk.co.garrorel.android.networkLayer.openapi.models.SessionLimitsModel;
import uk.co.garrorel.android.networkLayer.openapi.models.SetPlayerDepositLimitModel;
import uk.co.garrorel.android.networkLayer.openapi.models.TransactionModel;
import uk.co.garrorel.android.networkLayer.openapi.models.WithdrawModel;

public class UserModel implements IUserModel {


    private AuthorizationModel mAuthorizationModel;
    private GetPlayerLimitInfoModel mGetPlayerLimitInfoModel;
    private GetPlayerInfoModel mGetPlayerInfoModel;
    private ChangePasswordModel mChangePasswordModel;
    private ForgotPasswordModel mForgotPasswordModel;
    private ForgotUsernameModel mForgotUsernameModel;
    private ConnectivityModel mConnectivityModel;
    /**
     * Plain string slots for the pending and active request; this class only stores and returns
     * them and never reads them itself.
     */
    private String mPendingRequest;
    private String mActiveRequest;
    /**
     * A HashSet, so duplicate registrations collapse into one and the callback order is
     * unspecified.
     */
    private Set<UserChangeListener> listeners = new HashSet<>();
    /**
     * Used only to reach the user data in buildUserSessionFromResponse.
     */
    private DataModel mDataModel;

    public UserModel(DataModel dataModel) {
        mDataModel = dataModel;
        resetModels();
    }

    @Override
    public void addListener(UserChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(UserChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public WithdrawModel getWithdrawModel() {
        return null;
    }

    @Override
    public RegistrationModel getRegistrationModel() {
        return null;
    }

    @Override
    public ChangePasswordModel getChangePasswordModel() {
        return mChangePasswordModel;
    }

    @Override
    public ForgotPasswordModel getForgotPasswordModel() {
        return mForgotPasswordModel;
    }

    @Override
    public ForgotUsernameModel getForgotUsernameModel() {
        return mForgotUsernameModel;
    }

    @Override
    public AuthorizationModel getAuthorizationModel() {
        return mAuthorizationModel;
    }

    @Override
    public ConnectivityModel getConnectivityModel() {
        return mConnectivityModel;
    }

    @Override
    public RegisterPaymentMethodAccountModel getRegisterPaymentMethodAccountModel() {
        return null;
    }

    @Override
    public BalanceModel getBalanceModel() {
        return null;
    }

    @Override
    public GetPaymentMethodAccountsModel getPaymentMethodAccountsModel() {
        return null;
    }

    @Override
    public DepositModel getDepositModel() {
        return null;
    }

    @Override
    public GetPlayerLimitInfoModel getPlayerLimitInfoModel() {
        return mGetPlayerLimitInfoModel;
    }

    @Override
    public SetPlayerDepositLimitModel getSetPlayerDepositLimitModel() {
        return null;
    }

    @Override
    public TransactionModel getTransactionModel() {
        return null;
    }

    @Override
    public SessionLimitsModel getSessionLimitsModel() {
        return null;
    }

    @Override
    public GetPlayerInfoModel getPlayerInfoModel() {
        return mGetPlayerInfoModel;
    }

    @Override
    public void buildUserSessionFromResponse(LoginResponse response) {
        // response.getData() must be non-null, because it is read three times, for the username,
        // the token and the expiration time.
        String username = response.getData().getUsername();
        String token = response.getData().getSessionToken();
        UserSession buildingUserSession = new UserSession(username, token, response.getData().getSessionTokenExpirationTime());
        // Keeps the login time of an existing session when that time is non-zero, so the recorded
        // login time survives replacing the session. For example, an existing session with login
        // time 1000 gives the new session 1000, while no session, or a login time of 0, gives
        // System.currentTimeMillis().
        if (mDataModel.getUserData().getUserSession() != null && mDataModel.getUserData().getUserSession().getLoginTime() != 0) {
            buildingUserSession.setLoginTime(mDataModel.getUserData().getUserSession().getLoginTime());
        } else {
            buildingUserSession.setLoginTime(System.currentTimeMillis());
        }

        mDataModel.getUserData().setUserSession(buildingUserSession);
    }

    @Override
    public void resetModels() {
        // The authorization model is cleared rather than replaced, so listeners attached to it,
        // such as the one DataModel.setupListeners adds, stay registered across resets. It is null
        // only during the first call, from the constructor.
        if (mAuthorizationModel != null) {
            mAuthorizationModel.clear();
        } else {
            mAuthorizationModel = new AuthorizationModel();
        }
        // These models are replaced with new instances, so a reference a caller kept to an old one
        // no longer reflects this model; after a reset, fetch them through the getters.
        mGetPlayerInfoModel = new GetPlayerInfoModel();
        mChangePasswordModel = new ChangePasswordModel();
        mForgotPasswordModel = new ForgotPasswordModel();
        mForgotUsernameModel = new ForgotUsernameModel();
        mConnectivityModel = new ConnectivityModel();
        mGetPlayerLimitInfoModel = new GetPlayerLimitInfoModel();
    }

    @Override
    public OpenApiErrorModel getOpenApiErrorModel() {
        return null;
    }

    @Override
    public String getPendingRequest() {
        return mPendingRequest;
    }

    @Override
    public void setPendingRequest(String pendingRequest) {
        this.mPendingRequest = pendingRequest;
    }

    @Override
    public String getActiveRequest() {
        return mActiveRequest;
    }

    @Override
    public void setActiveRequest(String activeRequest) {
        mActiveRequest = activeRequest;
    }

    @Override
    public void notifyChanges() {
        // Each listener receives this UserModel; DataModel's listener calls getPlayerInfoModel on
        // it, which after a reset returns the new instance. Adding or removing listeners inside
        // onUserChange throws ConcurrentModificationException.
        if (listeners != null) {
            for (UserChangeListener listener : listeners) {
                listener.onUserChange(this);
            }
        }
    }
}
