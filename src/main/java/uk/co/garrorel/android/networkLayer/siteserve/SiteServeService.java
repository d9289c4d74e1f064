/*
 * Declares the Retrofit requests for the drilldown adapter, each URL built from SiteServeConst
 * pieces. Repeated simpleFilter query parameters carry the time filters that SiteServeProvider
 * builds. Every method except getLiveFootballEventsSync is asynchronous and delivers its result
 * through a Callback.
 */
package uk.co.garrorel.android.networkLayer.siteserve;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import uk.co.garrorel.android.networkLayer.siteserve.models.ClassResponse;
import uk.co.garrorel.android.networkLayer.siteserve.models.EventsOutcome;

public interface SiteServeService {

    /**
     * This uses the same URL as getLiveFootballEvents but returns the parsed body on the calling
     * thread.
     */
    @GET(SiteServeConst.GET_FOOTBALL_EVENTS + SiteServeConst.LIVE_FILTER)
    EventsOutcome getLiveFootballEventsSync();

    @GET(SiteServeConst.GET_FOOTBALL_EVENTS + SiteServeConst.LIVE_FILTER)
    void getLiveFootballEvents(Callback<EventsOutcome> cb);

    /**
     * Both parameters use the name simpleFilter, so Retrofit appends two separate simpleFilter
     * pairs after the fixed query; encodeValue = false leaves the colons in the values unescaped.
     */
    @GET(SiteServeConst.GET_FOOTBALL_EVENTS)
    void getFootballEvents(@Query(value = SiteServeConst.SIMPLE_FILTER, encodeValue = false) String startDate,
                           @Query(value = SiteServeConst.SIMPLE_FILTER, encodeValue = false) String endDate,
                           Callback<EventsOutcome> cb);

    @GET(SiteServeConst.GET_EVENT_DETAILS)
    void getEventDetails(@Path(value = "eventId", encode = false) String eventId,
                         Callback<EventsOutcome> cb);


    @GET(SiteServeConst.GET_HORSE_CLASSES)
    void getHorseClasses(Callback<ClassResponse> cb);

    @GET(SiteServeConst.GET_HORSE_EVENTS_FOR_CLASSES)
    void getHorseEvents(@Path("classes") String classes,
                              @Query(value = SiteServeConst.SIMPLE_FILTER, encodeValue = false) String startDate,
                              @Query(value = SiteServeConst.SIMPLE_FILTER, encodeValue = false) String endDate,
                              @Query(value = SiteServeConst.SIMPLE_FILTER, encodeValue = false)String suspendDate,
                              Callback<EventsOutcome> cb);


    /**
     * The fixed query from BET_FILTER comes first, and the suspend-time filter is appended as one
     * more simpleFilter pair.
     */
    @GET(SiteServeConst.GET_BET_EVENTS + SiteServeConst.BET_FILTER)
    void getEventToOutcomeForOutcome(@Path(value = "outcomes", encode = false) String outcomes,
                                     @Query(value = SiteServeConst.SIMPLE_FILTER, encodeValue = false) String EventStartTime,
                                     Callback<EventsOutcome> cb);

}
