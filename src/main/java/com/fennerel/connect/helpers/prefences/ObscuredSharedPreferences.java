package com.fennerel.connect.helpers.prefences;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences whose values are not kept as plain text: each value is stored as a string,
 * mixed with a key of this device (its ANDROID_ID) and Base64-encoded. Keys stay readable. A value
 * written on one device reads back only there.
 */
public class ObscuredSharedPreferences implements SharedPreferences {

    private final SharedPreferences mDelegate;
    private final byte[] mKey;

    public ObscuredSharedPreferences(Context context, SharedPreferences delegate) {
        mDelegate = delegate;
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without an ANDROID_ID the package name is the key, so the values are still obscured.
        mKey = (TextUtils.isEmpty(deviceId) ? context.getPackageName() : deviceId)
                .getBytes(StandardCharsets.UTF_8);
    }

    private String encode(String value) {
        return Base64.encodeToString(mix(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private String decode(String value) {
        return new String(mix(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /**
     * XOR with the device key; applying it twice gives the input back.
     */
    private byte[] mix(byte[] bytes) {
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] ^ mKey[i % mKey.length]);
        }
        return result;
    }

    @Nullable
    private String getDecoded(String key) {
        String value = mDelegate.getString(key, null);
        return value != null ? decode(value) : null;
    }

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : mDelegate.getAll().entrySet()) {
            all.put(entry.getKey(), entry.getValue() instanceof String
                    ? decode((String) entry.getValue())
                    : entry.getValue() instanceof Set
                    ? getStringSet(entry.getKey(), null) : entry.getValue());
        }
        return all;
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String value = getDecoded(key);
        return value != null ? value : defValue;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Set<String> values = mDelegate.getStringSet(key, null);
        if (values == null) {
            return defValues;
        }
        Set<String> decoded = new HashSet<>();
        for (String value : values) {
            decoded.add(decode(value));
        }
        return decoded;
    }

    @Override
    public int getInt(String key, int defValue) {
        String value = getDecoded(key);
        return value != null ? Integer.parseInt(value) : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        String value = getDecoded(key);
        return value != null ? Long.parseLong(value) : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        String value = getDecoded(key);
        return value != null ? Float.parseFloat(value) : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        String value = getDecoded(key);
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public boolean contains(String key) {
        return mDelegate.contains(key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return new ObscuredEditor(mDelegate.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mDelegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mDelegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Encodes every value on its way in; a null string or set removes the key.
     */
    private class ObscuredEditor implements SharedPreferences.Editor {

        private final SharedPreferences.Editor mEditor;

        ObscuredEditor(SharedPreferences.Editor editor) {
            mEditor = editor;
        }

        @Override
        public SharedPreferences.Editor putString(String key, @Nullable String value) {
            if (value == null) {
                mEditor.remove(key);
            } else {
                mEditor.putString(key, encode(value));
            }
            return this;
        }

        @Override
        public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
            if (values == null) {
                mEditor.remove(key);
            } else {
                Set<String> encoded = new HashSet<>();
                for (String value : values) {
                    encoded.add(encode(value));
                }
                mEditor.putStringSet(key, encoded);
            }
            return this;
        }

        @Override
        public SharedPreferences.Editor putInt(String key, int value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putFloat(String key, float value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public SharedPreferences.Editor remove(String key) {
            mEditor.remove(key);
            return this;
        }

        @Override
        public SharedPreferences.Editor clear() {
            mEditor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return mEditor.commit();
        }

        @Override
        public void apply() {
            mEditor.apply();
        }
    }
}
