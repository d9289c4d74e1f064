/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 31060.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class ForgotPasswordErrorResponse extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 31060;
    }
}
