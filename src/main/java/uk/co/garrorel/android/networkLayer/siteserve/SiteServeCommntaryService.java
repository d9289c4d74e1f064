/*
 * Declares one asynchronous Retrofit GET that fetches commentary for an event and delivers the
 * parsed EventCommentary to a Callback.
 */
package uk.co.garrorel.android.networkLayer.siteserve;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

import uk.co.garrorel.android.networkLayer.siteserve.models.EventCommentary;

public interface SiteServeCommntaryService {

    /**
     * With encode = false, eventId goes into the path exactly as given, without URL encoding.
     */
    @GET(SiteServeConst.GET_COMMENTARY_FOR_EVENT)
    void getEventCommentary(@Path(value = "eventId", encode = false) String eventId,
                            Callback<EventCommentary> cb);

}
