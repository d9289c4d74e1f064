/*
 * Holds the latest username-availability and player-creation responses for registration. The
 * constructor registers four handlers on the message controller. 31004 and 31008 store the whole
 * response object for the getters to return, while 33007 and 33006 both record the error through
 * the base error model. Both flows share one response status, so after a SUCCESS a caller reads
 * the getter that matches the request it sent.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.CheckUsernameAvailabilityResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.CreatePlayerInfoResponse;

/**
 * RegistrationModel.java
 * <p/>
 * Data model to store CheckUsernameAvailabilityResponse and
 * CreatePlayerInfoResponse response messages.
 */
public class RegistrationModel extends BaseModel {

    /**
     * Null until the first 31004 response arrives. Each later response replaces it, and
     * clearStatus leaves it in place.
     */
    private CheckUsernameAvailabilityResponse usernameAvailabilityResponse = null;
    private CreatePlayerInfoResponse createPlayerInfoResponse = null;


    public RegistrationModel() {
        //Response on checkUserName request.
        OpenApiMessageController.addToHandlerMap(31004,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse message) {
                        // Unlike most handlers here, this one sets the status before storing the
                        // response. Both steps happen before super.handle, so the model is
                        // complete when the base handler runs.
                        setResponseStatus(SUCCESS);
                        fillCheckUserNameResponse((CheckUsernameAvailabilityResponse) message);
                        super.handle(message);
                    }
                });

        //Error response.
        OpenApiMessageController.addToHandlerMap(33007, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                // The cast assumes every message under this code is an AbstractErrorResponse. Any
                // other type throws ClassCastException after the status is already ERROR but
                // before super.handle is reached.
                setResponseStatus(ERROR);
                fillErrorModel((AbstractErrorResponse) message);
                super.handle(message);
            }
        });

        //Response on CreatePlayerInfo request.
        OpenApiMessageController.addToHandlerMap(31008, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                setResponseStatus(SUCCESS);
                fillCreatePlayerInfoResponse((CreatePlayerInfoResponse) message);
                super.handle(message);
            }
        });

        //Error response.
        OpenApiMessageController.addToHandlerMap(33006, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                setResponseStatus(ERROR);
                fillErrorModel((AbstractErrorResponse) message);
                super.handle(message);
            }
        });
    }

    /**
     * Clear model status.
     */
    @Override
    public void clearStatus() {
        // Only the base status is reset. Both stored responses survive, so the getters can still
        // return data from an earlier request.
        super.clearStatus();

    }

    /**
     * Response on checkUserName request.
     *
     * @return CheckUsernameAvailabilityResponse message.
     */
    public CheckUsernameAvailabilityResponse getUsernameAvailabilityResponse() {
        return usernameAvailabilityResponse;
    }

    /**
     * Response on CreatePlayerInfo request.
     *
     * @return CreatePlayerInfoResponse response.
     */
    public CreatePlayerInfoResponse getCreatePlayerInfoResponse() {
        return createPlayerInfoResponse;
    }

    /**
     * Save CreatePlayerInfoResponse response.
     *
     * @param msg Server response.
     */
    private void fillCreatePlayerInfoResponse(CreatePlayerInfoResponse msg) {
        // Keeps a reference to the message itself rather than copying its fields.
        createPlayerInfoResponse = msg;
    }

    /**
     * Save CheckUsernameAvailabilityResponse response.
     *
     * @param msg Server response.
     */
    private void fillCheckUserNameResponse(CheckUsernameAvailabilityResponse msg) {
        usernameAvailabilityResponse = msg;
    }
}
