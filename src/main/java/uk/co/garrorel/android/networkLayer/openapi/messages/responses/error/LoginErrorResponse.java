/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 31009.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class LoginErrorResponse extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 31009;
    }
}
