package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * Requests player information data from Open API.
 *
 */
public class GetPlayerInfoRequest extends AbstractRequest {

    public static final String REQUEST_TYPE_ALL = "all";
    public static final String REQUEST_TYPE_MARKED = "marked";

    // Player attribute ids requested when none are specified.
    public static final int[] DEFAULT_PLAYER_DATA = new int[]{6, 10, 21, 24, 19, 4, 106, 40, 31};

    /**
     * Defaults to the marked request type with DEFAULT_PLAYER_DATA.
     */
    private String requestType = REQUEST_TYPE_MARKED;
	/**
	 * Shares the public static array, so changing one of its elements changes the default for
	 * every request.
	 */
	private int[] requestedPlayerData = DEFAULT_PLAYER_DATA;

	public GetPlayerInfoRequest() {
        super(31082);
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

    /**
     * This method specifies which attributes of the player are needed.
     *
     * @param requestedPlayerData - pass an int array containing attribute data id numbers.
     */
	public void setRequestedPlayerData(int[] requestedPlayerData) {
		this.requestedPlayerData = requestedPlayerData;
	}
}
