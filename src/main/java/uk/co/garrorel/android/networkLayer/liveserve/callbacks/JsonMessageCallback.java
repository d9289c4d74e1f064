/*
 * Receives each live message as its type, JSON text and event id.
 */
package uk.co.garrorel.android.networkLayer.liveserve.callbacks;

public interface JsonMessageCallback {

    public void onData(String type, String jsonData, String eventId);

}
