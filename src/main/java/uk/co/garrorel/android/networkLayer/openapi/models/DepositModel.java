/*
 * Records the result of a deposit. The handler for message code 33014 stores both the general
 * ErrorModel and the deposit-specific error object. The handler for 33015 stores the returned
 * transaction list. Both set the response status and then defer to the inherited user message
 * handler. clearStatus resets the status together with the stored error and transactions.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import java.util.List;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.DepositErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.DepositResponse;

public class DepositModel extends BaseModel {

    /*
     * CHECKSTYLE:OFF
     */

    public static final String PAYMENTS_LIMITS_ERROR_CODE = "PAYMENTS-1014";
    public static final String PAYMENTS_CONFIRMATION_CODE = "PAYMENTS-1027";

    /*
     * CHECKSTYLE:ON
     */

    private AbstractErrorResponse.Data.Error error;

    /**
     * Replaced on each success and left as is on error, so it can still hold an earlier deposit's
     * transactions until clearStatus runs.
     */
    private List<DepositResponse.Transaction> transaction;

    /**
     * Created together with this model and returned as the same instance by each call to
     * getPaypalModel.
     */
    private PaypalModel mPaypalModel = new PaypalModel();

    public DepositModel() {

        OpenApiMessageController.addToHandlerMap(33014, new IUserModel.AbstractUserMessageHandler() {

            @Override
            public void handle(AbstractResponse response) {
                // The response must be a DepositErrorResponse. If the second cast failed, the
                // ErrorModel would already have been replaced while error and the status stayed
                // unchanged.
                fillErrorModel((AbstractErrorResponse) response);
                error = ((DepositErrorResponse) response).getData().getError();
                setResponseStatus(ERROR);
                super.handle(response);
            }
        });

        OpenApiMessageController.addToHandlerMap(33015, new IUserModel.AbstractUserMessageHandler() {

            @Override
            public void handle(AbstractResponse response) {
                // Success does not clear error, so a value from an earlier failure remains until
                // clearStatus.
                transaction = ((DepositResponse) response).getData().getPayments().getTransaction();
                setResponseStatus(SUCCESS);
                super.handle(response);
            }
        });
    }

    public AbstractErrorResponse.Data.Error getError() {
        return error;
    }

    public List<DepositResponse.Transaction> getTransaction() {
        return transaction;
    }

    public PaypalModel getPaypalModel() {
        return mPaypalModel;
    }

    private void clearError() {
        error = null;
    }

    private void clearTransaction() {
        transaction = null;
    }

    /**
     * Also clears the deposit-specific error and the transaction list, but not the inherited
     * ErrorModel.
     */
    @Override
    public void clearStatus() {
        super.clearStatus();
        clearError();
        clearTransaction();
    }

}
