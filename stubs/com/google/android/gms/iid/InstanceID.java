// Stand-in for Google Play services' instance id: a random id made once and kept in SharedPreferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class InstanceID {

    private static final String PREFS = "instance_id_stand_in";
    private static final String KEY_ID = "id";

    private final SharedPreferences mPreferences;

    private InstanceID(Context context) {
        mPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    public String getId() {
        synchronized (InstanceID.class) {
            String id = mPreferences.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                mPreferences.edit().putString(KEY_ID, id).apply();
            }
            return id;
        }
    }
}
