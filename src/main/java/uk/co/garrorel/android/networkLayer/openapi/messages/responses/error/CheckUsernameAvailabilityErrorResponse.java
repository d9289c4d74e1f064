/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 33007.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class CheckUsernameAvailabilityErrorResponse extends AbstractErrorResponse
{
    public int getID()
    {
        return 33007;
    }
}
