/*
 * Reply type with no payload; it carries no fields and only reports the fixed ID 31014 from getID.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

@SuppressWarnings("unused")
public class LogoutResponse extends AbstractResponse
{

	public LogoutResponse()
	{
	}

	@Override public int getID()
	{
		return 31014;
	}
}
