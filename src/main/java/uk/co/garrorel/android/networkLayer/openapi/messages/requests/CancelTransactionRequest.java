package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * Request id 33020, which cancels a pending withdrawal by its transaction code.
 */
public class CancelTransactionRequest extends AbstractRequest {

    private String transactionCode;

    public CancelTransactionRequest() {
        super(33020);
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }
}
