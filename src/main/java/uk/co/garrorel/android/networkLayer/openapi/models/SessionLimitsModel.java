/*
 * Applies session-limit responses to the shared user data instead of keeping fields of its own.
 * The handler under 31049 reads the session duration from the response and writes it through the
 * NetworkLayer singleton's user data before marking SUCCESS. The handler under 31050 fills the
 * base error model and marks ERROR.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.SessionLimitsResponse;

public class SessionLimitsModel extends BaseModel {

    public SessionLimitsModel(){
        OpenApiMessageController.addToHandlerMap(31050,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse message) {
                        fillErrorModel((AbstractErrorResponse) message);
                        setResponseStatus(ERROR);
                        super.handle(message);
                    }
                });

        OpenApiMessageController.addToHandlerMap(31049,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse message) {
                        // GetPlayerLimitInfoModel writes this same user-data setting, so whichever
                        // of the two responses arrives last decides the stored duration.
                        NetworkLayer.getInstance().getDataModel().getUserData().
                                setSessionDuration(((SessionLimitsResponse) message)
                                        .getData().getSessionduration());
                        setResponseStatus(SUCCESS);
                        super.handle(message);
                    }
                });
    }
}
