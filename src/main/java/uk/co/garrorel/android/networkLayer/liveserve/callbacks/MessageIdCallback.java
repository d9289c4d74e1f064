/*
 * Single-method listener that is handed a last message id string.
 */
package uk.co.garrorel.android.networkLayer.liveserve.callbacks;

public interface MessageIdCallback {
	void onGotMessageID (String lastMessageID);
}
