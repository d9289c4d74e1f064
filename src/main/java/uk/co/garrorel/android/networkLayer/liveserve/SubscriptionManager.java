/*
 * Keeps the process-wide list of subscribed event ids in one lazily created instance. addEvent
 * skips ids already present, while removeEvent and clear call the registered notifier once the
 * list is empty. The add, remove and clear methods lock the instance, which is the same lock
 * EventsLiveRequestBuilder takes while copying the list.
 */
package uk.co.garrorel.android.networkLayer.liveserve;

import java.util.ArrayList;

import timber.log.Timber;

public class SubscriptionManager {

    private ArrayList<String> eventList = new ArrayList<>();
    private SubscriptionNotifier subscriptionNotifier;

    private SubscriptionManager() {
    }

    public synchronized void addEvent(String eventID) {
        if (!eventList.contains(eventID)) {
            eventList.add(eventID);
        }
    }

    public synchronized void removeEvent(String eventID) {
        if (eventList.contains(eventID)) {
            eventList.remove(eventID);
            eventList.trimToSize();

            Timber.d("current event size %s and subscription %s ", eventList.size(), subscriptionNotifier);
        }

        // Checked even when the id was not in the list, so removing any id from an empty list
        // still notifies.
        if (eventList.size() == 0) {
            if (subscriptionNotifier != null) {
                subscriptionNotifier.onVoidEventsList();
            }

        }
    }

    /**
     * Returns the live list, not a copy; read it under the instance lock, as buildInitialPayload
     * does, so add and remove cannot change it mid-read.
     */
    public ArrayList<String> getEventList() {
        return eventList;
    }


    /**
     * One notifier at a time: a new one replaces the old, and null stops notifications.
     */
    public void setCallBack(SubscriptionNotifier subscriptionNotifier) {
        this.subscriptionNotifier = subscriptionNotifier;
    }

    /**
     * Always notifies, even when the list was already empty. This method is synchronized.
     */
    public synchronized void clear() {
        this.eventList.clear();
        if (this.subscriptionNotifier != null) {
            this.subscriptionNotifier.onVoidEventsList();
        }

    }

    public static SubscriptionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM runs this class's initializer once, on the first getInstance call, so every caller
     * gets the same instance.
     */
    static class SingletonHolder {
        static final SubscriptionManager INSTANCE = new SubscriptionManager();
    }

    public interface SubscriptionNotifier {
        void onEventAdded(String id);

        void onVoidEventsList();
    }

}
