package uk.co.garrorel.android.networkLayer.liveserve.message;

/**
 * One subscription key of the LiveServe request: a channel such as sICENT paired with an event id,
 * plus the id of the last message received for it. The request groups keys as "S" + 4-digit
 * count + keys + 10-character last message id.
 */
public class EventPayload {

    private static final String MESSAGE_PREFIX = "M";
    /**
     * Group header for a single key; keys that already have a last message id are sent one by one.
     */
    private static final String SINGLE_KEY_GROUP = "S0001";

    private String mChannel;
    private String mEventId;
    /**
     * Empty until the first reply for this key, so the key is first sent in the group without a
     * message id.
     */
    private String mLastMessageID = "";

    /**
     * The event id is left-padded with zeros to 10 characters, e.g. "12345" becomes "0000012345".
     */
    public EventPayload(String channel, String eventId) {
        mChannel = channel;
        mEventId = EventUtils.buildMeesageID(eventId);
    }

    /**
     * "M" + channel + padded id, e.g. "MsICENT0000012345": the first 17 characters of every reply
     * block for this key.
     */
    public String messageHashKey() {
        return MESSAGE_PREFIX + getKeyValue();
    }

    /**
     * Replaces the stored id; only the latest one is sent.
     */
    public void addLastMessageID(String lastMessageID) {
        mLastMessageID = lastMessageID;
    }

    public String getLastMessageID() {
        return mLastMessageID;
    }

    /**
     * Channel + padded id, e.g. "sICENT0000012345".
     */
    public String getKeyValue() {
        return mChannel + mEventId;
    }

    /**
     * The key as its own group with its last message id, e.g.
     * "S0001sICENT0000012345" followed by the 10-character id.
     */
    public String getUpdatedKeyValue() {
        return SINGLE_KEY_GROUP + getKeyValue() + mLastMessageID;
    }
}
