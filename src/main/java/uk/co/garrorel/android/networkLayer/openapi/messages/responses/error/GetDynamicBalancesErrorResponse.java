/*
 * Subclass of AbstractErrorResponse with no fields; getID always returns 31025.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

public class GetDynamicBalancesErrorResponse extends AbstractErrorResponse
{
    public int getID()
    {
        return 31025;
    }
}
