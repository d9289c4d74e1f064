package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.DepositPaypalResponse;

/**
 * Network model for paypal deposit response.
 */
public class PaypalModel extends BaseModel{

    private String mLocation;
    private String mContentType;

    /**
     * Constructor new PaypalModel object.
     * Create success handler.
     */
    public PaypalModel() {
        // Handler for message id 33029, cast to DepositPaypalResponse. Only the first value of
        // each header list is kept. Each list must hold at least one element, or get(0) throws
        // IndexOutOfBoundsException before the status is set.
        OpenApiMessageController.addToHandlerMap(33029, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {

                mLocation = ((DepositPaypalResponse)message).getData().getHeaderParameters().getLocation().get(0);
                mContentType = ((DepositPaypalResponse)message).getData().getHeaderParameters().getContentType().get(0);
                setResponseStatus(SUCCESS);
                super.handle(message);
            }
        });
    }

    /**
     * Clear status and stored header data.
     */
    @Override
    public void clearStatus() {
        // Base status is reset first, then the stored headers are dropped. getLocation and
        // getContentType then return null until the next response.
        super.clearStatus();
        mLocation = null;
        mContentType = null;
    }

    /**
     * Getter location.
     * @return location.
     * @link PaypalModel.mLocation.
     */
    public String getLocation() {
        return mLocation;
    }

    /**
     * Getter content type.
     * @return content type.
     * @link PaypalModel.mContentType.
     */
    public String getContentType() {
        return mContentType;
    }
}
