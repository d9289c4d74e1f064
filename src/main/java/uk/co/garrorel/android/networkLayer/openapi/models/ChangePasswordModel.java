/*
 * Records the outcome of a password change. The constructor registers a handler for message code
 * 31030, which copies the error into the ErrorModel and sets ERROR, and one for 31029, which sets
 * SUCCESS. Both then defer to the inherited user message handler.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;

public class ChangePasswordModel extends BaseModel {

    /*
     * CHECKSTYLE:OFF
     */

    public static final int ERROR_PASSWORD_USED_RESENTLY = 149;

    /*
     * CHECKSTYLE:ON
     */
    public ChangePasswordModel() {

        OpenApiMessageController.addToHandlerMap(31030,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        fillErrorModel((AbstractErrorResponse) response);
                        setResponseStatus(ERROR);
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(31029,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // Success leaves any earlier ErrorModel in place, so callers should check
                        // the response status before reading the error.
                        setResponseStatus(SUCCESS);
                        super.handle(response);
                    }
                });

    }

}
