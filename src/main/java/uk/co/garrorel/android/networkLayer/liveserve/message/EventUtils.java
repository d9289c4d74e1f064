/*
 * Converts event ids between a zero-padded form of at least 10 characters and a form without
 * leading zeros, and counts leading zeros.
 */
package uk.co.garrorel.android.networkLayer.liveserve.message;

public class EventUtils {

    static private int eventMessageLenght = 10;


    public static final String buildMeesageID(String eventId) {
        StringBuilder builder = new StringBuilder();
        // Pads on the left to 10 characters, e.g. "12345" becomes "0000012345"; ids of 10 or more
        // characters come back unchanged.
        if (eventId.length() < eventMessageLenght) {
            int index = eventMessageLenght - eventId.length();
            for (int i = 0; i < index; i++) {
                builder.append("0");
            }
            builder.append(eventId);
            eventId = builder.toString();
        }
        return eventId;
    }

    public static final String buildEvent(String eventId) {
        StringBuilder builder = new StringBuilder();
        int size = eventId.length();
        // Ids without a leading zero return an empty string, not the id; e.g. "0000012345" gives
        // "12345" but "12345" gives "".
        if (eventId.startsWith("0")) {
            // strip the leading zeros one at a time
            for (int i = 0; i < size; i++) {
                if (eventId.startsWith("0")) {
                    eventId = eventId.replaceFirst(String.valueOf(eventId.charAt(0)), "");
                }

            }
            builder.append(eventId.trim());
        }

        return builder.toString();
    }

    /**
     * Counts leading zeros: "0000012345" gives 5, "000" gives 3, "12345" gives 0.
     */
    public static int calculateSize(String evenID) {
        int size = 0;
        if (evenID.startsWith("0")) {
            int dummySize = evenID.length();

            // count the leading zeros
            for (int i = 0; i < dummySize; i++) {
                if (evenID.startsWith("0")) {
                    size++;
                    evenID = evenID.substring(1);
                }
            }
        }
        return size;
    }
}
