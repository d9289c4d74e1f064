/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 33028.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class GetTransactionHistoryErrorResponse extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 33028;
    }
}
