/*
 * Channel code strings; EventsLiveRequestBuilder subscribes each event to SICENT, SCLOCK and
 * SSCBRD.
 */
package uk.co.garrorel.android.networkLayer.liveserve.data;

public class ChannelsTypes {

    public static final String SCLOCK = "sCLOCK";
    public static final String SICENT = "sICENT";
    public static final String SSCBRD = "sSCBRD";
    public static final String SEVENT = "sEVENT";
}
