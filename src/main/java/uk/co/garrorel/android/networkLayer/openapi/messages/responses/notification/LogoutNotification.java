/*
 * AbstractResponse subclass with no payload fields, identified only by getID returning 33004.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.notification;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class LogoutNotification extends AbstractResponse
{
    @Override
    public int getID()
    {
        return 33004;
    }
}
