/*
 * Subclass of AbstractErrorResponse whose only behaviour is getID returning 33022.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class CancelWithdrawErrorResponse extends AbstractErrorResponse
{

    @Override
    public int getID()
    {
        return 33022;
    }
}
