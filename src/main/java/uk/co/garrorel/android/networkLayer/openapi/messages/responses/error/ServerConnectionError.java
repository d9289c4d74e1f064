/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 0.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class ServerConnectionError extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 0;
    }
}
