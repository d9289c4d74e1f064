/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 33010.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class RegisterPaymentMethodAccountErrorResponse extends AbstractErrorResponse
{
    public int getID()
    {
        return 33010;
    }
}
