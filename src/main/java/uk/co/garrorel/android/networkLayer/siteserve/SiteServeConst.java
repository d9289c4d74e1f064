/*
 * Collects the relative URLs, query fragments and category numbers used to build site-serve
 * requests. The Retrofit annotations in SiteServeService join these into constant expressions, and
 * SiteServeProvider appends a formatted time to the filter prefixes.
 */
package uk.co.garrorel.android.networkLayer.siteserve;

public class SiteServeConst {
    /**
     * This URL already contains a ?, so anything appended to it, such as LIVE_FILTER, must start
     * with & to add further parameters.
     */
    public static final String GET_FOOTBALL_EVENTS = "/EventToOutcomeForType/442" +
            "?simpleFilter=market.dispSortName:equals:MR" +
            "&simpleFilter=event.categoryId:equals:16" +
            "&simpleFilter=event.siteChannels:contains:M" +
            "&simpleFilter=event.drilldownTagNames:intersects:EVFLAG_BL" +
            "&simpleFilter=market.isMarketBetInRun:isTrue" +
            "&prune=event&prune=market";

    public static final String GET_HORSE_CLASSES = "/Class" +
            "?simpleFilter=class.categoryId:equals:21" +
            "&simpleFilter=class.isActive" +
            "&simpleFilter=class.siteChannels:contains:M" +
            "&translationLang=en";

    /**
     * {classes} is replaced by the classIds string passed to getHorseEvents.
     */
    public static final String GET_HORSE_EVENTS_FOR_CLASSES = "/EventToOutcomeForClass/{classes}" +
            "?simpleFilter=event.categoryId:intersects:21" +
            "&simpleFilter=event.siteChannels:contains:M" +
            "&simpleFilter=event.typeFlagCodes:intersects:UK,INT,IE,VR" +
            "&prune=event&prune=market&translationLang=en";

    public static final String LIVE_FILTER = "&simpleFilter=event.isStarted:isTrue";
    public static final String GET_EVENT_DETAILS = "/Event/{eventId}";
    public static final String GET_BET_EVENTS = "/EventToOutcomeForOutcome/";
    /**
     * This is appended to GET_BET_EVENTS, which ends in /, so the full path reads
     * /EventToOutcomeForOutcome/{outcomes}?prune=....
     */
    public static final String BET_FILTER = "{outcomes}?prune=event&prune=market&translationLang=en&includeRestricted=true";
    /**
     * This is the name of the repeated query parameter; each filter is sent as its own
     * simpleFilter=... pair.
     */
    public static final String SIMPLE_FILTER = "simpleFilter";
    public static final String BET_TIME_FILTER = "simpleFilter=event.suspendAtTime:greaterThan:";
    /**
     * These prefixes end in a colon so that SiteServeProvider can append a formatted time directly
     * to form one filter value.
     */
    public static final String EVENT_START_TIME_GREATER_THAN_OR_EQUAL = "event.startTime:greaterThanOrEqual:";
    public static final String EVENT_START_TIME_LESS_THAN = "event.startTime:lessThan:";
    public static final String EVENT_SUSPEND_TIME_GREATER_THAN = "event.suspendAtTime:greaterThan:";
    public static final String GET_COMMENTARY_FOR_EVENT = "/CommentaryForEvent/{eventId}";
    /**
     * These equal the categoryId values in the filters above and SportIds.HORSE_RACING and
     * SportIds.FOOTBALL.
     */
    public static final int TYPE_EVENT_HORSE = 21;
    public static final int TYPE_EVENT_FOOTBALL = 16;
}
