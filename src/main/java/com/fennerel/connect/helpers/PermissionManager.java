package com.fennerel.connect.helpers;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for runtime permissions and reports the answer to a listener. The request goes through a
 * headless platform fragment, which gets the result itself: the platform hands a fragment's
 * permission result straight to that fragment, so the activity's onRequestPermissionsResult
 * neither needs to nor can forward it.
 */
public class PermissionManager {

    private static final String FRAGMENT_TAG = "PermissionManager.RequestFragment";
    private static final int REQUEST_CODE = 1;

    /**
     * Calls onAllow at once when every permission is already granted; otherwise asks for them all
     * and calls onAllow when all are granted, onDeny when any is not. showRequestPermissionRationale
     * is called first when the user has already refused one of them.
     */
    public static void requestPermission(Activity activity, PermissionsListener listener,
                                         String... permissions) {
        if (areGranted(activity, permissions)) {
            listener.onAllow();
            return;
        }

        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                listener.showRequestPermissionRationale();
                break;
            }
        }

        RequestFragment fragment = new RequestFragment();
        fragment.mListener = listener;
        fragment.mPermissions = permissions;
        activity.getFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    private static boolean areGranted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface PermissionsListener {
        void onDeny();

        void onAllow();

        void showRequestPermissionRationale();
    }

    /**
     * Asks once when created and removes itself when answered. One restored after the activity
     * was recreated has lost its listener, so it only removes itself.
     */
    public static class RequestFragment extends Fragment {

        private PermissionsListener mListener;
        private String[] mPermissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mListener == null) {
                remove();
            } else {
                requestPermissions(mPermissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean allowed = grantResults.length > 0;
            for (int result : grantResults) {
                allowed &= result == PackageManager.PERMISSION_GRANTED;
            }
            PermissionsListener listener = mListener;
            remove();
            if (listener != null) {
                if (allowed) {
                    listener.onAllow();
                } else {
                    listener.onDeny();
                }
            }
        }

        private void remove() {
            mListener = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
