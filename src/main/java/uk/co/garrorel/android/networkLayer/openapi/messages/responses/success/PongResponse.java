/*
 * Reply type with no payload; it only reports the fixed ID 18 from getID and holds no data.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

@SuppressWarnings("unused")
public class PongResponse extends AbstractResponse
{

	public PongResponse()
	{
	}

	@Override public int getID()
	{
		return 18;
	}
}
