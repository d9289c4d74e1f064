/*
 * Gson model of a bet read reply: the "bet" array, parsed with PlaceBetResponse.Bet and null when
 * absent.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReadBetResponse {
	@SerializedName("bet")
	List<PlaceBetResponse.Bet> mBets;

	public List<PlaceBetResponse.Bet> getBets() {
		return mBets;
	}
}
