/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 30003.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class GetTemporaryAuthTokenErrorResponse extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 30003;
    }
}
