/*
 * AbstractResponse subclass with no payload fields, identified only by getID returning 35521.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class ForgotUsernameResponse extends AbstractResponse
{

    @Override
    public int getID()
    {
        return 35521;
    }

}
