/*
 * Holds the response state that every model shares: a status of NONE, SUCCESS or ERROR, plus the
 * ErrorModel of the last error. Subclasses register handlers that call fillErrorModel and
 * setResponseStatus. Each constructor also registers a handler for message code 10. Callers read
 * getResponseStatus first, read getErrorModel when the status is ERROR, and call clearStatus to
 * return to NONE.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.OpenApiError;

public class BaseModel {

    /**
     * Starts at NONE, the value clearStatus also restores.
     */
    protected int responseStatus = NONE;

    protected ErrorModel errorModel;

    /*
     * CHECKSTYLE:OFF
     */

    public static final int NONE = 3;
    public static final int SUCCESS = 2;
    public static final int ERROR = 1;

    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int NO_PLAYER_FOUND = 107;

    public static final int USER_LOGGED_IN = 105;

    /*
     * CHECKSTYLE:ON
     */

    public BaseModel() {
        // The handler for code 10 expects an OpenApiError and builds an ErrorModel with code 10
        // and that message but no command code.
        OpenApiMessageController.addToHandlerMap(10, new OpenApiMessageController.OnMessageHandler() {
            @Override
            public void handle(AbstractResponse response) {
                errorModel = new ErrorModel();
                errorModel.setErrorCode(10);
                errorModel.setErrorMessage(((OpenApiError) response).getMessage());
                setResponseStatus(ERROR);
            }
        });
    }

    /**
     * A fresh ErrorModel is built each time, so fields from an older error never carry over.
     * Nothing here clears it on success or in clearStatus, so it can hold a stale error.
     */
    protected void fillErrorModel(AbstractErrorResponse response) {
        errorModel = new ErrorModel();
        errorModel.setErrorCode(response.getData().getErrorCode());
        errorModel.setErrorMessage(response.getData().getErrorMessage());
        errorModel.setCommandCode(response.getData().getCommandCode());
    }

    public int getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(int status) {
        this.responseStatus = status;
    }

    public ErrorModel getErrorModel() {
        return errorModel;
    }

    public void setErrorModel(ErrorModel errorModel) {
        this.errorModel = errorModel;
    }

    public void clearStatus() {
        setResponseStatus(NONE);
    }
}
