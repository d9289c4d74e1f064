/*
 * Schedules a single wall-clock alarm that broadcasts the session-limit intent after a given
 * delay, replacing any earlier alarm, and can cancel it. The minute-to-millisecond constant is
 * shortened when debug data is filled.
 */
package uk.co.garrorel.android.networkLayer.openapi.controllers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import uk.co.garrorel.android.networkLayer.NetworkLayer;

public class SessionLimitController {

    /**
     * Appending the build type gives each build its own broadcast action string.
     */
    public static final String SESSION_LIMIT_INTENT = "session_limit_intent" + NetworkLayer.getInstance().getBuildType();
    private final int mRequestCode = 123;
    private AlarmManager mAlarmManager;
    private PendingIntent mPendingIntent;
    private Context mContext;
    /**
     * 60,000 ms per minute normally; with debug data filled the static block makes it 6,000.
     */
    public static int TIME_CONST_CONVERTOR = 1000 * 60;

    static {
        // Runs once at class load, so the NetworkLayer instance must be ready before this class is
        // first used.
        if (NetworkLayer.getInstance().isFillDebugData()) {
            TIME_CONST_CONVERTOR = TIME_CONST_CONVERTOR / 10;
        }
    }

    public SessionLimitController(Context context) {
        mContext = context;
        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    public void startNewTimer(long time) {
        if (mPendingIntent != null) {
            mAlarmManager.cancel(mPendingIntent);
        }

        Intent intentAlarm = new Intent(SESSION_LIMIT_INTENT);
        // The fixed request code with FLAG_UPDATE_CURRENT reuses the same PendingIntent, so cancel
        // and set act on one alarm.
        mPendingIntent = PendingIntent.getBroadcast(mContext.getApplicationContext(), mRequestCode, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
        // A negative delay is clamped to 0, so the alarm is due at once.
        if (time < 0) {
            time = 0;
        }
        // RTC counts wall-clock time, e.g. time 60,000 targets one minute from now.
        mAlarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + time, mPendingIntent);

    }

    public void stopTimer() {
        if (mPendingIntent != null) {
            mAlarmManager.cancel(mPendingIntent);
        }
    }


}
