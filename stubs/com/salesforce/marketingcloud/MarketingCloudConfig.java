// Stand-in for the Marketing Cloud SDK's configuration: keeps the notification builder, the one setting the stand-in uses.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.notifications.NotificationManager;

public final class MarketingCloudConfig {

    final NotificationManager.NotificationBuilder mNotificationBuilder;

    private MarketingCloudConfig(Builder builder) {
        mNotificationBuilder = builder.mNotificationBuilder;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Ids, token and feature switches are for the cloud service, which is not here; they are
     * accepted and dropped.
     */
    public static final class Builder {
        private NotificationManager.NotificationBuilder mNotificationBuilder;

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            return this;
        }

        public Builder setGcmSenderId(String senderId) {
            return this;
        }

        public Builder setAnalyticsEnabled(boolean enabled) {
            return this;
        }

        public Builder setPiAnalyticsEnabled(boolean enabled) {
            return this;
        }

        public Builder setGeofencingEnabled(boolean enabled) {
            return this;
        }

        public Builder setCloudPagesEnabled(boolean enabled) {
            return this;
        }

        public Builder setProximityEnabled(boolean enabled) {
            return this;
        }

        public Builder setNotificationBuilder(NotificationManager.NotificationBuilder builder) {
            mNotificationBuilder = builder;
            return this;
        }

        public Builder setNotificationChannelName(String channelName) {
            return this;
        }

        public MarketingCloudConfig build() {
            return new MarketingCloudConfig(this);
        }
    }
}
