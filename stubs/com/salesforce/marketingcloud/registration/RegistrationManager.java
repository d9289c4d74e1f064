// Stand-in for the Marketing Cloud SDK's registration manager: keeps the contact key and a stable system token.
package com.salesforce.marketingcloud.registration;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RegistrationManager {

    private static final String PREFS = "marketing_cloud_stand_in";
    private static final String KEY_CONTACT_KEY = "contact_key";
    private static final String KEY_SYSTEM_TOKEN = "system_token";

    private final SharedPreferences mPreferences;
    private final List<RegistrationEventListener> mListeners = new CopyOnWriteArrayList<>();

    public interface RegistrationEventListener {
        void onRegistrationReceived(Registration registration);
    }

    public final class Editor {
        private String mContactKey;

        private Editor() {
        }

        public Editor setContactKey(String contactKey) {
            mContactKey = contactKey;
            return this;
        }

        /**
         * Stores the key and tells the registration listeners.
         */
        public boolean commit() {
            boolean saved = mPreferences.edit().putString(KEY_CONTACT_KEY, mContactKey).commit();
            // Listeners are told at once, even when the save failed, while the SDK tells them
            // after the server answers the registration.
            for (RegistrationEventListener listener : mListeners) {
                listener.onRegistrationReceived(new Registration());
            }
            return saved;
        }
    }

    public RegistrationManager(Context context) {
        mPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void registerForRegistrationEvents(RegistrationEventListener listener) {
        mListeners.add(listener);
    }

    public Editor edit() {
        return new Editor();
    }

    /**
     * The device's push token: made once, then kept.
     */
    public synchronized String getSystemToken() {
        String token = mPreferences.getString(KEY_SYSTEM_TOKEN, null);
        if (token == null) {
            // This is a random UUID here, while the SDK returns the token it got from the push
            // messaging service.
            token = UUID.randomUUID().toString();
            mPreferences.edit().putString(KEY_SYSTEM_TOKEN, token).apply();
        }
        return token;
    }
}
