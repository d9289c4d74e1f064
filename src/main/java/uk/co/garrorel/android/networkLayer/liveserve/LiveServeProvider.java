/*
 * Starts and stops the live football feed over one LiveServeNetworkManager built for the given
 * endpoint. Starting clears the request builder's cached payloads, passes the builder and callback
 * to the manager, and connects; stopping clears the cache and disconnects.
 */
package uk.co.garrorel.android.networkLayer.liveserve;

import uk.co.garrorel.android.networkLayer.liveserve.callbacks.JsonMessageCallback;
import uk.co.garrorel.android.networkLayer.liveserve.message.EventsLiveRequestBuilder;
import uk.co.garrorel.android.networkLayer.liveserve.network.LiveServeNetworkManager;

public class LiveServeProvider {

    private LiveServeNetworkManager mNetworkManager;
    private EventsLiveRequestBuilder mEventsRequestBuilder = new EventsLiveRequestBuilder();

    public LiveServeProvider(String endPoint) {

        this.mNetworkManager = new LiveServeNetworkManager(endPoint);
    }

    public void aggregateFootballEvents(JsonMessageCallback callback) {
        // Clearing before initialize makes the first request rebuild its payloads from the current
        // subscription list.
        this.mEventsRequestBuilder.clearPayload();
        this.mNetworkManager.initialize(mEventsRequestBuilder, callback);
        this.mNetworkManager.connect();
    }

    public void stopListen() {
        if (mNetworkManager != null) {
            this.mEventsRequestBuilder.clearPayload();
            this.mNetworkManager.disconnect();
        }
    }

}
