package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.OpenApiError;

/**
 * Open Api error response wrapper model.
 */
public class OpenApiErrorModel {

    private String message;
    private Status status = Status.NONE;

    /**
     * Constructor.
     */
    public OpenApiErrorModel() {
        OpenApiMessageController.addToHandlerMap(10, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse msg) {
                // Status and message are set first, so the reset below can wipe both. super.handle
                // still runs after a reset.
                status = Status.SUCCESS;
                message = ((OpenApiError)msg).getMessage();
                //Messages containing error code 31013 reset the model.
                if (message.contains(String.valueOf(31013))){
                    clearModel();
                }
                super.handle(msg);
            }
        });
    }

    /**
     * Method resets status and message.
     */
    public void clearModel() {
        status = Status.NONE;
        // Before the first message arrives, getMessage() returns null. After clearModel() it
        // returns an empty string.
        message = "";
    }

    /**
     * Method used for getting OpenApi error message.
     *
     * @return String Open Api error message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Method used for getting error response status.
     *
     * @return Status.
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Status enum for error model.
     */
    public enum Status {
        SUCCESS,
        NONE
    }
}
