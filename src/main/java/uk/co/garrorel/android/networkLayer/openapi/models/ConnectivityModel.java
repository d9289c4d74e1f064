/*
 * Registers a handler for message code 0 that sets ERROR, copies the error details from an
 * AbstractErrorResponse, and then defers to the inherited user message handler.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;

public class ConnectivityModel extends BaseModel {

    public ConnectivityModel() {

        super();

        OpenApiMessageController.addToHandlerMap(0,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // The status is set before the cast, so if the response is not an
                        // AbstractErrorResponse, the model reports ERROR while keeping the
                        // previous ErrorModel.
                        setResponseStatus(ERROR);
                        fillErrorModel((AbstractErrorResponse) response);
                        super.handle(response);
                    }
                });
    }

}
