package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * Transaction history reply 33027. TransactionModel keeps the whole reply; nothing reads into it
 * yet.
 */
public class GetTransactionHistoryResponse extends AbstractResponse {

    @Override
    public int getID() {
        return 33027;
    }
}
