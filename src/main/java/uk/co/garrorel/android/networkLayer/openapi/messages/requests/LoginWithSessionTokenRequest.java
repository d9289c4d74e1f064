package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

/**
 * This request is used to log the user into the Openapi server from the session token.
 * 
 *
 */
public class LoginWithSessionTokenRequest extends LoginBaseRequest {
	private String sessionToken;

	/**
	 * Uses id 33036. The token takes the password's place; the other login fields come from
	 * LoginBaseRequest.
	 */
	public LoginWithSessionTokenRequest() {
		super(33036);
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

}
