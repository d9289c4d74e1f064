/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 33006.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class CreatePlayerInfoErrorResponse extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 33006;
    }
}
