/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 31039.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class GetPlayerLimitInfoErrorResponse extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 31039;
    }
}
