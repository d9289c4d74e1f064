/*
 * String pieces that PostCodeService joins into request paths and query names for the
 * address-lookup web service.
 */
package uk.co.garrorel.android.networkLayer.postcodeanywhere;

public class PostCodeConst {
    public static final String END_POINT = "https://services.postcodeanywhere.co.uk/CapturePlus/Interactive/";

    public static final String API_VERSION = "/v2.10";
    public static final String DATA_FORMAT = "/json3.ws?";
    public static final String FIND_METHOD = "/Find";
    public static final String RETRIEVE_BY_ID_METHOD = "/Retrieve";
    /**
     * FIND is the method, version and format path plus the key and language parameters. It ends in
     * & so a SearchFor value can follow: FIND + SEARCH_FOR_POSTCODE ends in
     * LanguagePreference=EN&SearchFor=PostalCodes.
     */
    public static final String FIND = FIND_METHOD + API_VERSION + DATA_FORMAT + "Key=YOUR_API_KEY" + "&" +
            "LanguagePreference=EN" + "&";

    /**
     * RETRIEVE has no trailing &, because its only extra parameter, Id, is added by Retrofit as a
     * query.
     */
    public static final String RETRIEVE = RETRIEVE_BY_ID_METHOD + API_VERSION + DATA_FORMAT + "Key=YOUR_API_KEY" + "&" +
            "LanguagePreference=EN";

    public static final String SEARCH_FOR_ADDRESS = "SearchFor=Everything";
    public static final String SEARCH_FOR_POSTCODE = "SearchFor=PostalCodes";
    public static final String KEY = "Key";
    public static final String KEY_VALUE = "YOUR_API_KEY";
    public static final String ID = "Id";
    public static final String COUNTRY = "Country";
    public static final String SEARCH_TERM = "SearchTerm";
    public static final String LAST_ID = "LastId";
    public static final String LANGUAGE = "LanguagePreference=EN";
}
