/*
 * Handles a broadcast by bringing the app to the front. If MainActivity is the top activity of the
 * most recent task, MainActivity is started again. Otherwise SplashActivity is started and the
 * existing task is cleared. Either way, an optional URL extra is passed on, and the intent's
 * action marks it as an open-URL request.
 */
package com.fennerel.connect.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennerel.connect.ui.components.SplashActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;

import java.util.List;

public class RunAppReceiver extends BroadcastReceiver {

	public static final String ACTION_RUN_APP = "com.fennerel.connect.RUN_APP";

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent openAppIntent;
		if (isForeground(context, MainActivity.class.getCanonicalName())) {
			openAppIntent = new Intent(context, MainActivity.class);
			// NEW_TASK is needed because the activity is started from a receiver's context rather
			// than from an activity.
			openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			openAppIntent = new Intent(context, SplashActivity.class);
			// With NEW_TASK, CLEAR_TASK empties the existing task, so the splash screen becomes
			// its root.
			openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}

		String url = intent.getStringExtra("key_open_url");
		// A missing or empty URL is not forwarded, but the open-URL action is still set below.
		if (!TextUtils.isEmpty(url)) {
			openAppIntent.putExtra("key_open_url", url);
		}

		openAppIntent.setAction("action_open_url");
		context.startActivity(openAppIntent);
	}

	public boolean isForeground(Context context, String activityName) {
		ActivityManager activityManager =
				(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// With no ActivityManager, the method reports false, so the splash path is taken.
		if (null == activityManager) {
			return false;
		}
		// Only the single most recent task is requested, so the loop runs at most once. The
		// comparison is by fully qualified class name.
		List<ActivityManager.RunningTaskInfo> procInfos = activityManager.getRunningTasks(1);
		for (ActivityManager.RunningTaskInfo runningTaskInfo : procInfos) {
			if (runningTaskInfo.topActivity.getClassName().equals(activityName)) {
				return true;
			}
		}
		return false;
	}
}
