/*
 * Builds the request text for the live football feed and parses its replies. buildInitialPayload
 * makes one EventPayload per subscribed event per channel, keyed by its hash, and rebuilds only
 * when the subscription list changes. refreshPayload cuts a reply into blocks at each "Ms" marker,
 * hands each block's last message id to the payload with the same hash, then passes every block to
 * the callback. getPayload writes payloads that still lack an id as one counted group and the rest
 * in their updated form, so each request carries the ids gathered from earlier replies.
 */
package uk.co.garrorel.android.networkLayer.liveserve.message;

import android.support.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.liveserve.SubscriptionManager;
import uk.co.garrorel.android.networkLayer.liveserve.callbacks.JsonMessageCallback;
import uk.co.garrorel.android.networkLayer.liveserve.data.ChannelsTypes;
import uk.co.garrorel.android.networkLayer.liveserve.message.responce.DummyMessage;

public class EventsLiveRequestBuilder implements LiveRequestBuilder {
    /**
     * Static, so every instance shares these two collections; refreshPayload clears both at the
     * start of each call.
     */
    private static ConcurrentLinkedQueue<DummyMessage> blocks = new ConcurrentLinkedQueue<>();
    private static ArrayList<Integer> items = new ArrayList<>();
    private ArrayList<EventPayload> emptyList = new ArrayList<>();
    /**
     * Keys come from messageHashKey and are matched against the first 17 characters of each reply
     * block.
     */
    private ConcurrentHashMap<String, EventPayload> eventsPayloads = new ConcurrentHashMap();

    // Start code
    private String payloadCommon1 = "CL0000S000";
    private String payloadCommonDefaukt = "CL0000S00";
    /**
     * Prefix of every payload that getPayload returns.
     */
    private String payloadCommonUpdated = "CL0000";
    // Last message id code
    private String emptyLastMessageID = "!!!!!!!!!0";
    /**
     * Marks the start of each message block in a reply.
     */
    private String findStr = "Ms";
    private StringBuilder payloadBuilder = new StringBuilder();
    private boolean isUpdated = false;
    private boolean traceTime = true;
    private long buildPayloadTime = 0;
    /**
     * Ids the payloads were last built from; compared with the subscription list to decide whether
     * to rebuild.
     */
    private ArrayList<String> lastEventList = new ArrayList<>();

    /**
     * Each subscribed event gets one payload per channel listed here, so 4 events give 12
     * payloads.
     */
    private ArrayList<String> footballChannels = new ArrayList<>();


    public EventsLiveRequestBuilder() {
        super();

        footballChannels.add(ChannelsTypes.SICENT);
        footballChannels.add(ChannelsTypes.SCLOCK);
        footballChannels.add(ChannelsTypes.SSCBRD);
    }

    @Override
    public void buildInitialPayload() {

        // Rebuilds only when the subscribed ids change. The same ids keep the existing payloads.
        // The copy is taken under SubscriptionManager's lock, which addEvent and removeEvent hold.
        ArrayList<String> currentEvents;
        synchronized (SubscriptionManager.getInstance()) {
            currentEvents = new ArrayList<>(SubscriptionManager.getInstance().getEventList());
        }
        // List.equals compares order too, so the same ids in a new order also trigger a rebuild.
        if( !currentEvents.equals(lastEventList)) {
            // A rebuild drops the last message ids gathered for every event, including events that
            // are still subscribed.
            eventsPayloads.clear();

            lastEventList = currentEvents;

            for (String eventID : currentEvents) {
                for (String chanel : footballChannels) {
                    EventPayload mEventPayload = new EventPayload(chanel, eventID);
                    eventsPayloads.put(mEventPayload.messageHashKey(), mEventPayload);
                }
            }
        }
    }

    @WorkerThread
    public synchronized void refreshPayload(String response, JsonMessageCallback callback) {
        // With no payloads built, the reply is ignored and the callback is not called.
        if (eventsPayloads.size() > 0) {
            isUpdated = true;
            int count = 0;
            int position = 0;
            int nextIndex = 0;
            items.clear();
            blocks.clear();

            // Records the index just past each marker. For "xxMsAAAMsBB" the markers sit at 2 and
            // 7, so items holds 4 and 9.
            while (position != -1) {
                position = response.indexOf(findStr, position);
                if (position != -1) {
                    count++;
                    position = position + findStr.length();
                    items.add(position);
                }
            }

            String block = null;

            for (int i = 0; i < count; i++) {

                int start;
                int end;

                // Each block runs from its marker to the next marker, and the last block runs to
                // the end. For splitting alone, items 4 and 9 give the blocks "MsAAA" and "MsBB".
                if (++nextIndex != count && count > 1) {
                    start = items.get(i) - 2;
                    end = items.get(nextIndex) - 2;
                } else {
                    start = items.get(i) - 2;
                    end = response.length();
                }
                block = response.substring(start, end);

                if (!block.isEmpty()) {
                    // Fixed layout: the first 17 characters are the event hash, the first 56 are
                    // the message code, and the rest is JSON. Characters 17 to 27 hold the
                    // 10-character last message id. A block shorter than 56 characters throws
                    // StringIndexOutOfBoundsException.
                    String eventHash = block.substring(0, 17);
                    String messageCode = block.substring(0, 56);
                    String data = block.substring(56, block.length());
                    String lastMessageID = messageCode.substring(17, 27);


                    blocks.add(new DummyMessage(messageCode, lastMessageID, data, eventHash));

                }
            }
            // Hands each matching block's id to addLastMessageID in block order; blocks with no
            // matching key change no payload.
            for (String eventKey : this.eventsPayloads.keySet()) {

                for (DummyMessage message : blocks) {
                    if (eventKey.equals(message.eventHash)) {
                        EventPayload payload = this.eventsPayloads.get(eventKey);
                        payload.addLastMessageID(message.lastMessageID);
                        this.eventsPayloads.put(eventKey, payload);
                    }
                }
            }

            // Every block goes to the callback, matched or not, and only after all payloads have
            // been updated.
            for (DummyMessage message : blocks) {
                Timber.d("current message code %s", message.getEvenId());
                callback.onData(message.getType(), message.jsonData, message.getEvenId());
            }
        }
    }

    /**
     * Rebuilds payloads first if the subscriptions changed, because buildUpdatedPayload calls
     * buildInitialPayload.
     */
    public String getPayload() {
        return buildUpdatedPayload();
    }

    @WorkerThread
    private synchronized String buildUpdatedPayload() {
        this.buildInitialPayload();

        this.payloadBuilder.setLength(0);
        this.payloadBuilder.append(this.payloadCommonUpdated);

        emptyList.clear();

        EventPayload eventpayload;

        // Both passes walk the ConcurrentHashMap's keys, so entries appear in the map's iteration
        // order, not in channel or subscription order.
        for (String eventKey : this.eventsPayloads.keySet()) {
            eventpayload = eventsPayloads.get(eventKey);
            if (eventpayload.getLastMessageID().length() == 0) {
                emptyList.add(eventpayload);
            }
        }
        // The count follows "S00" or "S000" so that it fills four characters for 1 to 99 payloads:
        // 6 gives "S0006" and 12 gives "S0012".
        if (emptyList.size() > 0) {
            if (emptyList.size() >= 10) {
                Timber.d("list size S00 %s ", emptyList.size());
                payloadBuilder.append("S00" + emptyList.size());
            } else if (emptyList.size() < 10) {
                Timber.d("list size S000 %s ", emptyList.size());
                payloadBuilder.append("S000" + emptyList.size());
            }
            for (EventPayload emptyMessage : emptyList) {
                this.payloadBuilder.append(emptyMessage.getKeyValue());
            }
            // One empty-id marker closes the whole group, not one marker per payload.
            this.payloadBuilder.append(emptyLastMessageID);
        }
        for (String eventKey : eventsPayloads.keySet()) {
            eventpayload = eventsPayloads.get(eventKey);
            if (eventpayload.getLastMessageID().length() > 0) {
                emptyList.add(eventpayload);
                this.payloadBuilder.append(eventpayload.getUpdatedKeyValue());
            }
        }
        return this.payloadBuilder.toString();
    }

    /**
     * lastEventList is reset too, so the next build refills the payloads from the subscription
     * list.
     */
    public synchronized void clearPayload() {
        this.eventsPayloads.clear();
        this.emptyList.clear();
        this.lastEventList.clear();
    }
}
