/*
 * Keeps the last successful withdraw response and exposes the code of its first transaction. The
 * handler under 33019 fills the base error model and marks ERROR. The one under 33018 marks
 * SUCCESS and stores the response, which getTransactionId later reads.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import java.util.List;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.WithdrawResponse;

/**
 * Model for payment withdraw response.
 */
public class WithdrawModel extends BaseModel {

    /**
     * Set only by the success handler and never cleared, so after a later error getTransactionId
     * still returns the earlier code.
     */
    private WithdrawResponse withdrawResponse;

    /**
     * New WithdrawModel with result handlers.
     */
    public WithdrawModel() {

        OpenApiMessageController.addToHandlerMap(33019, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                    fillErrorModel((AbstractErrorResponse) message);
                    setResponseStatus(ERROR);
                super.handle(message);
            }
        });

        OpenApiMessageController.addToHandlerMap(33018, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                setResponseStatus(SUCCESS);
                withdrawResponse = (WithdrawResponse) message;
                super.handle(message);
            }
        });
    }

    /**
     * Return code of the first withdraw transaction, or null if there is none.
     */
    public String getTransactionId() {
        String retval = null;
        if (withdrawResponse != null) {
            List<WithdrawResponse.Transaction> transaction = withdrawResponse.getData().getPayments().getTransaction();
            // An empty list yields null, just like a missing response. With two transactions, only
            // the code of the one at index 0 is returned.
            if (transaction.size() > 0) {
                retval = transaction.get(0).getCode();
            }
        }
        return retval;
    }
}
