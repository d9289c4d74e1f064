package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * CancelWithdrawErrorResponse reports 33022, one above this value of 33021.
 */
public class CancelWithdrawResponse extends AbstractResponse {

    @Override
    public int getID() {
        return 33021;
    }
}
