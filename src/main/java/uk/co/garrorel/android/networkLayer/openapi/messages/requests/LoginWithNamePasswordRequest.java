package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

/**
 * This request is used to log the user into the Openapi server for regular user name password login
 *
 *
 */
public class LoginWithNamePasswordRequest extends LoginBaseRequest {
	private String password;

	/**
	 * Uses id 31001. The user name and other login fields come from LoginBaseRequest.
	 */
	public LoginWithNamePasswordRequest() {
		super(31001);
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
