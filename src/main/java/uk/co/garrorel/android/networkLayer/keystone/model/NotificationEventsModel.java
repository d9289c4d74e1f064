/*
 * Models a notifications payload parsed by Gson. The top-level "notificationEvents" key holds a
 * single object, not a list. That object carries a list of sports under "sports" and a list of
 * subscriptions under "events". Subscription defines value equality on all three of its fields, so
 * subscriptions from different responses can be compared or kept in hash-based sets without
 * duplicates. Sport compares by identity, and each class has toString for logging its contents.
 */
package uk.co.garrorel.android.networkLayer.keystone.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationEventsModel {

    @SerializedName("notificationEvents")
    private NotificationEvent mNotificationEvent;

    public NotificationEvent getNotificationEvent() {
        return mNotificationEvent;
    }

    public void setNotificationEvent(NotificationEvent notificationEvent) {
        mNotificationEvent = notificationEvent;
    }

    public static class NotificationEvent {

        @SerializedName("sports")
        private List<Sport> mSports;
        /**
         * The JSON key is "events", while the field and its accessors say subscriptions and
         * toString labels it mEvents.
         */
        @SerializedName("events")
        private List<Subscription> mSubscriptions;

        public List<Sport> getSports() {
            return mSports;
        }

        public void setSports(List<Sport> sports) {
            mSports = sports;
        }

        public List<Subscription> getSubscriptions() {
            return mSubscriptions;
        }

        public void setSubscriptions(List<Subscription> subscriptions) {
            mSubscriptions = subscriptions;
        }

        @Override
        public String toString() {
            return "NotificationEvent{" +
                    "mSports=" + mSports +
                    ", mEvents=" + mSubscriptions +
                    '}';
        }

        public static class Subscription {
            @SerializedName("title")
            private String mTitle;
            @SerializedName("categories")
            private String mCategories;
            /**
             * The JSON key is spelled "chanel" and must match the server exactly; a missing key
             * leaves the int at 0.
             */
            @SerializedName("chanel")
            private int mChanel;

            public String getTitle() {
                return mTitle;
            }

            public void setTitle(String title) {
                mTitle = title;
            }

            public String getCategories() {
                return mCategories;
            }

            public void setCategories(String categories) {
                mCategories = categories;
            }

            public int getChanel() {
                return mChanel;
            }

            public void setChanel(int chanel) {
                mChanel = chanel;
            }

            @Override
            public String toString() {
                return "Event{" +
                        "mTitle='" + mTitle + '\'' +
                        ", mCategories='" + mCategories + '\'' +
                        ", mChanel='" + mChanel + '\'' +
                        '}';
            }

            /**
             * Two subscriptions are equal when mChanel matches and the title and categories are
             * each equal or both null, e.g. title null, categories "a", mChanel 3 equals another
             * with the same three values.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Because getClass() is compared, a subclass instance is never equal to a plain
                // Subscription.
                if (o == null || getClass() != o.getClass()) return false;

                Subscription that = (Subscription) o;

                return mChanel == that.mChanel
                        && !(mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null)
                        && !(mCategories != null ? !mCategories.equals(that.mCategories) : that.mCategories != null);
            }

            /**
             * Mixes the same three fields that equals uses, so equal subscriptions always hash
             * alike; e.g. null title, null categories and mChanel 5 give 31*(31*0+0)+5 = 5.
             * Overflow simply wraps in int arithmetic.
             */
            @Override
            public int hashCode() {
                int result = mTitle != null ? mTitle.hashCode() : 0;
                result = 31 * result + (mCategories != null ? mCategories.hashCode() : 0);
                result = 31 * result + mChanel;
                return result;
            }
        }

        /**
         * Sport has no equals or hashCode, so two Sport objects with the same category and url
         * count as different in lists and sets.
         */
        public static class Sport {

            @SerializedName("category")
            private String mCategory;
            @SerializedName("url")
            private String mUrl;

            public String getCategory() {
                return mCategory;
            }

            public void setCategory(String category) {
                mCategory = category;
            }

            public String getUrl() {
                return mUrl;
            }

            public void setUrl(String url) {
                mUrl = url;
            }

            @Override
            public String toString() {
                return "Sport{" +
                        "mCategory='" + mCategory + '\'' +
                        ", mUrl='" + mUrl + '\'' +
                        '}';
            }
        }
    }
}
