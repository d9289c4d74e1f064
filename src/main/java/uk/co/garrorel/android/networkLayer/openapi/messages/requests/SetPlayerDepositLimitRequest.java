/*
 * Sets a player's daily, weekly and monthly deposit limits. Each is a double that stays 0.0 unless
 * its setter is called, so an unset period still goes out as 0.0 rather than being absent.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * This class sets deposit limit for the player.
 * 
 *
 */
public class SetPlayerDepositLimitRequest extends AbstractRequest {
	private double depositLimitDay;
	private double depositLimitWeek;
	private double depositLimitMonth;
	
	public SetPlayerDepositLimitRequest() {
		super(31034);
	}

	public void setDepositLimitDay(double depositLimitDay) {
		this.depositLimitDay = depositLimitDay;
	}

	public void setDepositLimitWeek(double depositLimitWeek) {
		this.depositLimitWeek = depositLimitWeek;
	}

	public void setDepositLimitMonth(double depositLimitMonth) {
		this.depositLimitMonth = depositLimitMonth;
	}
	

}
