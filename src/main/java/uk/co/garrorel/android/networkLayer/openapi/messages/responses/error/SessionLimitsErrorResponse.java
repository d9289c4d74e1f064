/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 31050.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class SessionLimitsErrorResponse extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 31050;
    }
}
