/*
 * Shared string values for layer8 requests; Layer8Provider formats bet history query dates with
 * BET_TIME_PATTERN.
 */
package uk.co.garrorel.android.networkLayer.layer8;

public class Layer8Const {
	
	public static final String CHANNEL_REF = "M";
	public static final String CLIENT_USER_AGENT = "6200";
    public static final String BET_TIME_PATTERN = "yyyy-MM-dd+HH:mm:ss";
    public static final String YES = "Y";
}
