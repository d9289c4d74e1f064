/*
 * AbstractResponse subclass with no payload fields, identified only by getID returning 31029.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class ChangePasswordResponse extends AbstractResponse
{

    @Override
    public int getID()
    {
        return 31029;
    }
}
