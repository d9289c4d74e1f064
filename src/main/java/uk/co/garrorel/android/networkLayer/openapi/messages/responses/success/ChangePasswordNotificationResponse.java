/*
 * AbstractResponse subclass with no payload fields, identified only by getID, which always returns
 * 31012.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class ChangePasswordNotificationResponse extends AbstractResponse
{

    @Override
    public int getID()
    {
        return 31012;
    }
}
