/*
 * User-side model that gathers per-feature OpenApi models (login, registration, balance, deposit,
 * withdraw, limits, payment accounts, password and username recovery) and tracks a pending and an
 * active request string. Listeners subscribe through addListener and are told of updates through
 * notifyChanges. AbstractUserMessageHandler joins the two layers: it is an OpenApi response
 * handler that, on any response, notifies the user model and then the whole data model.
 */
package uk.co.garrorel.android.networkLayer.data;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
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

public interface IUserModel {

    void addListener(UserChangeListener handler);

    void removeListener(UserChangeListener handler);

    RegisterPaymentMethodAccountModel getRegisterPaymentMethodAccountModel();

    /**
     * Builds the user session from a successful login response.
     */
    public void buildUserSessionFromResponse(LoginResponse loginResponse);

    public String getPendingRequest();

    public void setPendingRequest(String pendingRequest);

    public String getActiveRequest();

    public void setActiveRequest(String activeRequest);

    /**
     * Resets the per-feature models; which ones are reset, and to what state, is left to the
     * implementation.
     */
    public void resetModels();

    void notifyChanges();

    ConnectivityModel getConnectivityModel();

    OpenApiErrorModel getOpenApiErrorModel();

    TransactionModel getTransactionModel();

    AuthorizationModel getAuthorizationModel();

    RegistrationModel getRegistrationModel();

    WithdrawModel getWithdrawModel();

    BalanceModel getBalanceModel();

    GetPlayerLimitInfoModel getPlayerLimitInfoModel();

    SetPlayerDepositLimitModel getSetPlayerDepositLimitModel();

    ChangePasswordModel getChangePasswordModel();

    GetPlayerInfoModel getPlayerInfoModel();

    GetPaymentMethodAccountsModel getPaymentMethodAccountsModel();

    SessionLimitsModel getSessionLimitsModel();

    ForgotUsernameModel getForgotUsernameModel();

    ForgotPasswordModel getForgotPasswordModel();

    public DepositModel getDepositModel();

    /**
     * Receives the user model itself, so a listener can read whichever sub-model changed.
     */
    public interface UserChangeListener {

        void onUserChange(IUserModel userModel);
    }

    public static abstract class AbstractUserMessageHandler extends BaseDataModel.AbstractChangesHandler implements OpenApiMessageController.OnMessageHandler {

        /**
         * Ignores the response's contents, so subclasses that override handle must call
         * super.handle to keep both notifications. The user model is notified first, so its
         * listeners see the change before the notification for the whole data model runs.
         */
        @Override
        public void handle(AbstractResponse response) {
            NetworkLayer.getInstance().getDataModel().getUserModel().notifyChanges();
            super.onChanged();
        }
    }
}
