/*
 * Holds one raw message as four public strings, and gets the message type and the event id by
 * cutting fixed character ranges out of messageCode.
 */
package uk.co.garrorel.android.networkLayer.liveserve.message.responce;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.liveserve.message.EventUtils;

/**
 * represent the message whic ponse back from the liveserve
 */


public class DummyMessage {

    public String messageCode;
    public String jsonData;
    public String lastMessageID;
    public String eventHash;

    @Override
    public String toString() {
        return "DummyMessage{" +
                "eventHash='" + eventHash + '\'' +
                ", messageCode='" + messageCode + '\'' +
                ", jsonData='" + jsonData + '\'' +
                ", lastMessageID='" + lastMessageID + '\'' +
                ", type='" + getType() + '\'' +
                '}';
    }

    /**
     * The parameters run messageCode, lastMessageID, jsondata, eventHash, which is not the field
     * order, so swapping the middle two still compiles.
     */
    public DummyMessage(String messageCode, String lastMessageID, String jsondata,String eventHash) {
        this.messageCode = messageCode;
        this.jsonData = jsondata;
        this.lastMessageID = lastMessageID;
        this.eventHash = eventHash;
    }

    /**
     * Returns characters 1 to 6: "A123456B..." gives "123456". A null messageCode, or one under 7
     * characters, throws, and toString calls this method too.
     */
    public String getType() {
        return messageCode.substring(1, 7);
    }

    /**
     * Takes characters 7 to 16 and then drops the first three, so messageCode needs at least 17
     * characters. "xTTTTTTabc1234567" gives "1234567".
     */
    public String getEvenId() {
        String evenID = messageCode.substring(7, 17);
        Timber.d("event id %s", evenID);
        EventUtils.calculateSize(evenID);
        return evenID.substring(3);
    }
}
