package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * This class is used to set client session limits.
 *
 *
 */
public class SessionLimitsRequest extends AbstractRequest {
	private int sessionDuration; // minutes
	
	private String sessionDurationAction; // T - Terminate Session or W - Warning only
	private String sessionActivationPeriod; // D - DAY, W - WEEK or 4 - 4Weeks
	
	public SessionLimitsRequest() {
		super(31048);
	}

	/**
	 * Value in minutes. No range check is made here.
	 */
	public void setSessionDuration(int sessionDuration) {
		this.sessionDuration = sessionDuration;
	}

	/**
	 * Expects "T" or "W", as noted on the field. The text is stored as given.
	 */
	public void setSessionDurationAction(String sessionDurationAction) {
		this.sessionDurationAction = sessionDurationAction;
	}

	/**
	 * Expects "D", "W" or "4". This is not validated here.
	 */
	public void setSessionActivationPeriod(String sessionActivationPeriod) {
		this.sessionActivationPeriod = sessionActivationPeriod;
	}
	
	
}
