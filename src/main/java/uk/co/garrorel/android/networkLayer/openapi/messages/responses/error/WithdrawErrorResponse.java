/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 33019.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class WithdrawErrorResponse extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 33019;
    }
}
