/*
 * Wraps two Retrofit services, one on the Drilldown path and one on the Commentary path, both
 * built in the constructor from the NetworkLayer endpoint. Its methods add time filters computed
 * from a fresh Calendar, join outcome ids, or adapt Retrofit callbacks to the listener interfaces
 * declared here. getEventDetails and getEventCommentary check or unwrap the body before calling
 * their listener, while the other asynchronous methods pass the caller's Callback straight
 * through. getLiveFootballEventsSync blocks its caller instead.
 */
package uk.co.garrorel.android.networkLayer.siteserve;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.siteserve.models.ClassResponse;
import uk.co.garrorel.android.networkLayer.siteserve.models.Event;
import uk.co.garrorel.android.networkLayer.siteserve.models.EventCommentary;
import uk.co.garrorel.android.networkLayer.siteserve.models.EventsOutcome;
import uk.co.garrorel.android.networkLayer.utils.TimeZoneDateUtils;

public class SiteServeProvider {
    private SiteServeService mSiteServeService;
    private SiteServeCommntaryService mSiteServeCommntaryService;
    private String drildownService = "Drilldown/2.14";
    private String commentaryService = "Commentary/2.14/";

    /**
     * onError carries no detail; both empty responses and transport failures end up there.
     */
    public interface OnGetEventDetailsListener {
        void onComplete(Event event);

        void onError();
    }

    /**
     * onError receives either a fixed text for a null body or the Retrofit error's localized
     * message.
     */
    public interface OnGetEventCommentaryListener {
        void onComplete(EventCommentary eventCommentary);

        void onError(String errorMsg);
    }

    /**
     * NetworkLayer.getInstance() must already supply the site-serve endpoint, because both
     * adapters read it here. FULL logging writes request and response headers and bodies to the
     * log.
     */
    public SiteServeProvider() {
        final RestAdapter siteServeServiceAdapter = new RestAdapter.Builder()
                .setEndpoint(NetworkLayer.getInstance().getSiteServEndpoint() + drildownService)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(new SiteServeRequestInterceptor())
                .build();
        final RestAdapter siteServeCommentaryAdapter = new RestAdapter.Builder()
                .setEndpoint(NetworkLayer.getInstance().getSiteServEndpoint() + commentaryService)
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setRequestInterceptor(new SiteServeRequestInterceptor())
                .build();
        mSiteServeService = siteServeServiceAdapter.create(SiteServeService.class);
        mSiteServeCommntaryService = siteServeCommentaryAdapter.create(SiteServeCommntaryService.class);
    }

    public void getEventCommentary(String eventId, OnGetEventCommentaryListener callback) {
        Timber.d("event id %s", eventId);
        mSiteServeCommntaryService.getEventCommentary(eventId, new Callback<EventCommentary>() {
            @Override
            public void success(EventCommentary eventCommentary, Response response) {
                // A null body is reported through onError so the caller always hears back.
                if(eventCommentary != null)
                    callback.onComplete(eventCommentary);
                else
                    callback.onError("Empty commentary response");
            }

            @Override
            public void failure(RetrofitError error) {
                // Network, HTTP and conversion failures all arrive here as a RetrofitError.
                callback.onError(error.getLocalizedMessage());
            }
        });
    }

    /**
     * Requests football events from the current moment up to the bound that getNextDayDate derives
     * from today's midnight.
     */
    public void getFootballEventsForToday(Callback<EventsOutcome> callback) {
        final Calendar calendar = getCalendar();
        // This is taken before the fields are zeroed, so it reflects the current time. Called at
        // 14:30, the start is formatted from 14:30 and the end from 00:00:00 today; milliseconds
        // are not reset.
        final String startDay = TimeZoneDateUtils.getFormattedDay(calendar);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        final String endDay = TimeZoneDateUtils.getNextDayDate(calendar);
        final String startDayForRequest = SiteServeConst.EVENT_START_TIME_GREATER_THAN_OR_EQUAL + startDay;
        final String endDayForRequest = SiteServeConst.EVENT_START_TIME_LESS_THAN + endDay;
        mSiteServeService.getFootballEvents(startDayForRequest, endDayForRequest, callback);
    }

    public void getHorseClasses(Callback<ClassResponse> callback) {
        mSiteServeService.getHorseClasses(callback);
    }

    /**
     * All filters come from one calendar. Called at 10:00 on a Tuesday, the start and suspend
     * values are formatted from Tuesday 10:00 and the end value from Wednesday 10:00.
     */
    public void getHorseEvents(String classIds, Callback<EventsOutcome> callback) {
        final Calendar calendar = getCalendar();
        final String startDate = SiteServeConst.EVENT_START_TIME_GREATER_THAN_OR_EQUAL + TimeZoneDateUtils.getFormattedDay(calendar);//now
        final String suspendDate = SiteServeConst.EVENT_SUSPEND_TIME_GREATER_THAN + TimeZoneDateUtils.getFormattedDay(calendar);
        // This must come after both current-time values are formatted, because add changes the
        // same calendar.
        calendar.add(Calendar.DATE, 1);
        final String endDate = SiteServeConst.EVENT_START_TIME_LESS_THAN + TimeZoneDateUtils.getFormattedDay(calendar);//one day after today
        mSiteServeService.getHorseEvents(classIds, startDate, endDate, suspendDate, callback);
    }

    public void getEventDetails(String eventId, final OnGetEventDetailsListener listener) {
        mSiteServeService.getEventDetails(eventId, new Callback<EventsOutcome>() {
            @Override
            public void success(EventsOutcome eventDetailsResponse, Response response) {
                // A response without children is reported as an error. Only the first child's
                // event is logged and passed on.
                if (eventDetailsResponse == null || eventDetailsResponse.getSSResponse() == null
                        || eventDetailsResponse.getSSResponse().getChildren() == null
                        || eventDetailsResponse.getSSResponse().getChildren().isEmpty()) {
                    Timber.e("failure getEventDetails: empty response");
                    listener.onError();
                    return;
                }
                Timber.d("success getEventDetails: %s", eventDetailsResponse.getSSResponse()
                        .getChildren().get(0).getEvent());
                listener.onComplete(eventDetailsResponse.getSSResponse()
                        .getChildren().get(0).getEvent());
            }

            @Override
            public void failure(RetrofitError error) {
                // The error text is only logged; the listener gets no message.
                Timber.e("failure getEventDetails: %s", error.getMessage());
                listener.onError();
            }
        });
    }

    /**
     * Returns a new Calendar in the default time zone and locale on each call; callers change it,
     * so a shared instance would shift the dates of other requests.
     */
    @NonNull
    private Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public void getLiveFootballEvents(Callback<EventsOutcome> callback) {
        mSiteServeService.getLiveFootballEvents(callback);
    }

    /**
     * Blocks until the response arrives, so it must run off the Android main thread; failures are
     * thrown as RetrofitError rather than passed to a callback.
     */
    public EventsOutcome getLiveFootballEventsSync() {
        return mSiteServeService.getLiveFootballEventsSync();
    }

    /**
     * The ids are joined with commas and placed in the path unencoded, so ["11","12"] gives
     * /EventToOutcomeForOutcome/11,12?prune=..., and an empty list leaves nothing between the
     * slash and the ?. Only events whose suspend time is after now are requested.
     */
    public void getBetEventToOutcomeForOutcome(List<String> outcomes,
                                               Callback<EventsOutcome> callback) {
        String startDate = TimeZoneDateUtils.getFormattedDay(getCalendar());
        String suspendTimeFilter = SiteServeConst.EVENT_SUSPEND_TIME_GREATER_THAN + startDate;
        mSiteServeService.getEventToOutcomeForOutcome(TextUtils.join(",", outcomes), suspendTimeFilter, callback);
    }

}
