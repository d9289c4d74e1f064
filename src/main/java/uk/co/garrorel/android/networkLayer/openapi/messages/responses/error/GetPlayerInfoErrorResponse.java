package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

/**
 * Every instance reports 31084, and no field affects it.
 */
public class GetPlayerInfoErrorResponse extends AbstractErrorResponse
{
    @Override
    public int getID()
    {
        return 31084;
    }
}
