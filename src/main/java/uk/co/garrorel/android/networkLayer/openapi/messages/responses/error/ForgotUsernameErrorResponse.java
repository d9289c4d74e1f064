/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 35522.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class ForgotUsernameErrorResponse extends AbstractErrorResponse
{
    public int getID()
    {
        return 35522;
    }
}
