/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 31030.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class ChangePasswordErrorResponse extends AbstractErrorResponse
{
    public int getID()
    {
        return 31030;
    }
}
