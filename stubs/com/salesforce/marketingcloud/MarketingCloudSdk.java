// Stand-in for the Marketing Cloud SDK: init, the registration manager and push messages handed to the notification builder.
package com.salesforce.marketingcloud;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

public final class MarketingCloudSdk {

    private static final String TAG = "MarketingCloudSdk";

    private static int sLogLevel = Log.WARN;
    private static MCLogListener sLogListener;
    private static MarketingCloudSdk sInstance;
    private static final List<WhenReadyListener> sWaiting = new ArrayList<>();

    private final Context mContext;
    private final MarketingCloudConfig mConfig;
    private final RegistrationManager mRegistrationManager;
    private int mNotificationId;

    public interface InitializationListener {
        void complete(InitializationStatus status);
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    public static final class InitializationStatus {
        /**
         * Only SUCCESS exists here, while the SDK's status can also report degraded functionality
         * or failure.
         */
        public enum Status {
            SUCCESS
        }

        private final Status mStatus;

        InitializationStatus(Status status) {
            mStatus = status;
        }

        public Status status() {
            return mStatus;
        }
    }

    private MarketingCloudSdk(Context context, MarketingCloudConfig config) {
        mContext = context.getApplicationContext();
        mConfig = config;
        mRegistrationManager = new RegistrationManager(mContext);
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void setLogListener(MCLogListener listener) {
        sLogListener = listener;
    }

    /**
     * Initialises at once, then answers the listener and every waiting requestSdk.
     */
    public static void init(Context context, MarketingCloudConfig config,
                            InitializationListener listener) {
        List<WhenReadyListener> waiting;
        synchronized (MarketingCloudSdk.class) {
            sInstance = new MarketingCloudSdk(context, config);
            waiting = new ArrayList<>(sWaiting);
            sWaiting.clear();
        }
        if (sLogListener != null && sLogLevel <= Log.INFO) {
            sLogListener.out(Log.INFO, TAG, "initialised", null);
        }
        if (listener != null) {
            listener.complete(new InitializationStatus(InitializationStatus.Status.SUCCESS));
        }
        for (WhenReadyListener ready : waiting) {
            ready.ready(sInstance);
        }
    }

    /**
     * Answers at once when initialised, otherwise when init runs.
     */
    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk instance;
        synchronized (MarketingCloudSdk.class) {
            instance = sInstance;
            if (instance == null) {
                sWaiting.add(listener);
                return;
            }
        }
        listener.ready(instance);
    }

    /**
     * Null before init.
     */
    public static MarketingCloudSdk getInstance() {
        return sInstance;
    }

    public RegistrationManager getRegistrationManager() {
        return mRegistrationManager;
    }

    /**
     * A push message arrives: it goes to the configured notification builder, and a builder it
     * hands back is posted.
     */
    public void handleMessage(NotificationMessage message) {
        if (mConfig.mNotificationBuilder == null) {
            return;
        }
        NotificationCompat.Builder builder =
                mConfig.mNotificationBuilder.setupNotificationBuilder(mContext, message);
        if (builder != null) {
            android.app.NotificationManager manager = (android.app.NotificationManager)
                    mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(TAG, ++mNotificationId, builder.build());
        }
    }
}
