/*
 * Tracks transaction-history and withdrawal-cancel results in one model. The constructor registers
 * four handlers: 33027 stores the history response, 33021 sets the cancel status, and 33022 and
 * 33028 only mark ERROR without filling the error model. All four share the base response status,
 * so the extra ModelStatus field is what tells a successful cancel apart from a successful history
 * load.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetTransactionHistoryResponse;

/**
 * Network model for transaction history and withdrawal cancel responses.
 */
public class TransactionModel extends BaseModel {

    /**
     * Statuses model.
     */
    public static enum ModelStatus {WITH_DRAW_CANCEL, WITH_DRAW_CANCEL_ERROR};

    /**
     * Null until a 33021 response arrives, and reset to null by clearStatus. The error handlers
     * leave it unchanged.
     */
    private ModelStatus status;

    private GetTransactionHistoryResponse transactionHistoryResponse = null;
    /**
     * Starts true and changes only through setIsRefreshUI. Nothing in this class reads it.
     */
    private boolean isRefreshUI = true;

    /**
     * Constructor new TransactionModel object with result handlers.
     */
    public TransactionModel() {

        OpenApiMessageController.addToHandlerMap(33027, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                // Stores the message itself. clearStatus does not reset it, so the last history
                // stays readable.
                transactionHistoryResponse = (GetTransactionHistoryResponse) message;
                setResponseStatus(SUCCESS);
                super.handle(message);
            }
        });

        //CancelWithdrawal success result handler.
        OpenApiMessageController.addToHandlerMap(33021, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                    status = ModelStatus.WITH_DRAW_CANCEL;
                    setResponseStatus(SUCCESS);
                super.handle(message);
            }
        });

        //Error result handler.
        OpenApiMessageController.addToHandlerMap(33022, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                    setResponseStatus(ERROR);
                super.handle(message);
            }
        });

        OpenApiMessageController.addToHandlerMap(33028, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                setResponseStatus(ERROR);
                super.handle(message);
            }
        });
    }

    //Getters and setters

    public GetTransactionHistoryResponse getTransactionHistoryResponse() {
        return transactionHistoryResponse;
    }

    /**
     * Clear model status.
     */
    @Override
    public void clearStatus() {
        // The local status is nulled before the base reset, so after the call getStatus and the
        // base status both report a cleared model.
        status = null;
        super.clearStatus();
    }

    public boolean isRefreshUI() {
        return isRefreshUI;
    }

    public void setIsRefreshUI(boolean isRefreshUI) {
        this.isRefreshUI = isRefreshUI;
    }

    public ModelStatus getStatus() {
        return status;
    }

}
