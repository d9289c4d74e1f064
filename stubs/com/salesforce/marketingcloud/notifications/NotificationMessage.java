// Stand-in for the Marketing Cloud SDK's push message: the fields the app reads.
package com.salesforce.marketingcloud.notifications;

import android.os.Bundle;

public final class NotificationMessage {

    private final String mTitle;
    private final String mSubTitle;
    private final String mAlert;
    private final String mUrl;
    private final Bundle mPayload;

    public NotificationMessage(String title, String subTitle, String alert, String url,
                               Bundle payload) {
        mTitle = title;
        mSubTitle = subTitle;
        mAlert = alert;
        mUrl = url;
        mPayload = payload;
    }

    public String title() {
        return mTitle;
    }

    public String subTitle() {
        return mSubTitle;
    }

    public String alert() {
        return mAlert;
    }

    public String url() {
        return mUrl;
    }

    public Bundle payload() {
        return mPayload;
    }
}
