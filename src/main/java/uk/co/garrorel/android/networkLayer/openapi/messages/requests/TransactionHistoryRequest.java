/*
 * Carries the transaction history request, message 33026, with a type string and a status string.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * Request id 33026. Type and status are sent as given.
 */
public class TransactionHistoryRequest extends AbstractRequest {

    /**
     * Both stay null unless their setters are called.
     */
    private String type;
    private String status;

    public TransactionHistoryRequest() {
        super(33026);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
