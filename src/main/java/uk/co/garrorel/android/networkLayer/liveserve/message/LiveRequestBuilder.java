/*
 * Contract for live feed payloads: getPayload yields request text, and refreshPayload parses a
 * reply and forwards its messages to a callback.
 */
package uk.co.garrorel.android.networkLayer.liveserve.message;

import android.support.annotation.WorkerThread;

import uk.co.garrorel.android.networkLayer.liveserve.callbacks.JsonMessageCallback;

public interface LiveRequestBuilder {

    @WorkerThread
    public void refreshPayload(String payload, JsonMessageCallback callback);

    public void buildInitialPayload();

    public String getPayload();

}
