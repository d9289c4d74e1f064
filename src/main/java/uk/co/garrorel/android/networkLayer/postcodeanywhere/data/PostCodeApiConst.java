/*
 * Holds the string pieces for calls to an address-lookup web service: a base URL, version and
 * format path segments, the Find and Retrieve method paths, and the query parameter names and key
 * value that requests send.
 */
package uk.co.garrorel.android.networkLayer.postcodeanywhere.data;

public class PostCodeApiConst {
    public final static String API_VERSION_1_30 = "/v1.30";
    public final static String API_VERSION_1_10 = "/v1.10";
    /**
     * Ends in "?", so query parameters such as KEY, SEARCH_TERM or ID can be appended directly
     * after this segment.
     */
    public final static String DATA_FORMAT = "/json3.ws?";
    public final static String END_POINT = "https://services.postcodeanywhere.co.uk/CapturePlus/Interactive/";

    public final static String FIND_METHOD = "Find/v2.10";
    public final static String RETRIEVE_BY_ID_METHOD = "Retrieve/v2.10";

    public final static String KEY = "Key";
    public final static String KEY_VALUE = "YOUR_POSTCODEANYWHERE_API_KEY";
    public final static String SEARCH_TERM = "SearchTerm";
    public final static String ID = "Id";
}
