/*
 * Records the outcome of a forgotten-password request. The handler for message code 31060 fills
 * the ErrorModel and sets ERROR, and the handler for 31059 sets SUCCESS. Each then defers to the
 * inherited user message handler.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;

public class ForgotPasswordModel extends BaseModel {

    public ForgotPasswordModel() {

        OpenApiMessageController.addToHandlerMap(31060,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        fillErrorModel((AbstractErrorResponse) response);
                        setResponseStatus(ERROR);
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(31059,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // The ErrorModel from an earlier failure is kept, so the status must be
                        // checked first.
                        setResponseStatus(SUCCESS);
                        super.handle(response);
                    }
                });
    }
}
