/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 34001.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class UMSServerDisconnectedNotification extends AbstractErrorResponse
{
    public int getID()
    {
        return 34001;
    }
}
