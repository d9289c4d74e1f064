/*
 * AbstractResponse subclass with no payload fields, identified only by getID returning 31059.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class ForgotPasswordResponse extends AbstractResponse
{

    @Override
    public int getID()
    {
        return 31059;
    }

}
