/*
 * Keeps the link returned when a payment-method account is registered. The constructor registers
 * two handlers. The one under 33010 copies the error response into the base error model and marks
 * ERROR. The one under 33009 stores the response's formatted link and marks SUCCESS.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.RegisterPaymentMethodAccountResponse;

public class RegisterPaymentMethodAccountModel extends BaseModel {

    /**
     * Null until a 33009 response arrives or the setter is called. Neither handler clears it, so
     * after a later error it still holds the last link.
     */
    private String safeChargeUrl;

    public String getSafeChargeUrl() {
        return safeChargeUrl;
    }

    public void setSafeChargeUrl(String safeChargeUrl) {
        this.safeChargeUrl = safeChargeUrl;
    }

    public RegisterPaymentMethodAccountModel() {
        OpenApiMessageController.addToHandlerMap(33010, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                fillErrorModel((AbstractErrorResponse) message);
                setResponseStatus(ERROR);
                super.handle(message);
            }
        });

        OpenApiMessageController.addToHandlerMap(33009, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                safeChargeUrl = ((RegisterPaymentMethodAccountResponse)message).getFormattedLink();
                setResponseStatus(SUCCESS);
                super.handle(message);
            }
        });
    }
}
