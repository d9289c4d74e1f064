/*
 * Keeps the app's per-user and per-device settings in one private preferences file by wrapping it
 * in an ObscuredSharedPreferences and exposing typed getters and setters for the IStorage
 * contract. Strings, booleans and ints stored as decimal strings all pass through a small set of
 * private helpers, and the getters fall back to null, false or 0 when nothing has been stored. A
 * device UUID is resolved once in the constructor and persisted, so later instances reuse the same
 * value. Viewed promotions are kept as a Gson JSON list, and previously logged usernames as one
 * comma-joined string. Two clear methods reset different groups of keys for sign-out and for a
 * full reset, and saving balances posts an EventBus notification.
 */
package com.fennerel.connect.helpers.prefences;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.events.OnBalancesLoadedEvent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import uk.co.garrorel.android.networkLayer.data.IStorage;

/**
 * Each public getter and setter reads or writes exactly one key, or a fixed group of keys, through
 * the shared wrapper, so two methods interoperate only when they use the same key constant.
 */
public class PreferencesStorage implements IStorage {
    private static final String EMAIL_KEY = "EMAIL_KEY";
    private static final String CARD_NUMBER_KEY = "cardNo";
    private static final String PIN_NUMBER_KEY = "pinNo";
    private static final String PHONE_KEY = "PHONE_KEY";
    private static final String DEVICE_ID_KEY = "device_id";
    private static final String USER_FIRST_NAME = "user_first_name";
    private static final String USER_LAST_NAME = "user_last_name";
    private static final String PASSWORD = "password";
    private static final String USERNAME = "username";
    private static final String ASKED_LOCATION_PERMISSION = "location_permission_asked";
    private static final String APPLY_BG = "APPLY_BG";
    /**
     * The single wrapper through which every read and write goes; it is built around the private
     * SharedPreferences file named by SHARED_PREFS_NAME.
     */
    private ObscuredSharedPreferences mObscuredSharedPreferences;
    /**
     * Set once during construction and never cleared; volatile so the double-checked read in
     * initDeviceUuidFactory sees a fully assigned value.
     */
    private volatile UUID mUuid;
    private static final String SHARED_PREFS_NAME = "preferences";
    private static final String SESSION_TOKEN_KEY = "sessionToken";
    private static final String BALANCES_TIMESTAMP = "BALANCES_TIMESTAMP";
    private static final String PROMOTIONS_TIMESTAMP = "PROMOTIONS_TIMESTAMP";
    private static final String NEWS_TIMESTAMP = "NEWS_TIMESTAMP";
    private static final String SHOP_TIMESTAMP = "SHOP_TIMESTAMP";
    private static final String BENEFITS_TIMESTAMP = "BENEFITS_TIMESTAMP";
    private static final String APP_VERIFY_PROCESS_KEY = "APP_VERIFY_PROCESS";
    private static final String NOT_FIRST_START = "not_first_start";

    /**
     * Holds usernames joined by commas, for example "alice,bob", rather than a JSON list.
     */
    private static final String PRECIOUSLY_LOGGED_USERS = "previously_logged_users";

    private static final String USER_PROMOS_AVAILABLE = "USER_PROMOS_AVAILABLE";
    private static final String USER_PROMOS_OPT_IN = "USER_PROMOS_OPT_IN";

    private static final String VERIFICATION_STATE = "verification_state";
    private static final String LOGIN_TYPE = "login_type";
    private static final String PROMOTIONS_COUNT = "promotions_count";
    private static final String PROMOTIONS_VIEWED = "promotions_viewed_id";

    private static final String USER_TOTAL_BALANCES = "user_balances_total_count";
    private static final String USER_BETTING_BALANCES = "user_betting_balances";
    private static final String USER_MACHINE_BALANCES = "user_machine_balances";
    private static final String USER_WITHDRAWABLE_BALANCES = "user_balances_withdrawable_count";

    private static final String COUNTRY_CODE = "country_code";

    private static final String ENV = "env";
    private static final String DEBUG_SMS = "debug_sms";
    private static final String DEBUG_LOCATION = "debug_location";

    /**
     * The wrapper must exist before initDeviceUuidFactory runs, because that method reads and
     * writes the stored device id through it.
     */
    public PreferencesStorage(Context context) {
        mObscuredSharedPreferences = new ObscuredSharedPreferences(context,
            context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE));

        initDeviceUuidFactory(context);
    }

    /**
     * Resolves the device UUID in this order: a previously stored id, then a name-based UUID from
     * ANDROID_ID, then one from the telephony device id, and finally a random UUID. The lock is
     * class-wide, so concurrent constructions on different instances are serialised while the id
     * is first computed.
     */
    private void initDeviceUuidFactory(Context context) {
        if (mUuid == null) {
            synchronized (PreferencesStorage.class) {
                if (mUuid == null) {
                    // A stored id takes priority, so the fallback chain below runs only on the
                    // first construction after install or after the key is cleared; neither clear
                    // method in this class removes it.
                    String id = mObscuredSharedPreferences.getString(DEVICE_ID_KEY, null);
                    if (!TextUtils.isEmpty(id)) {
                        mUuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        try {
                            // This ANDROID_ID is shared by many devices, so fall back to the device id or a random UUID
                            if (!"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes is deterministic: the same ANDROID_ID bytes
                                // always produce the same UUID, so a value recomputed after the
                                // stored id is lost still matches the earlier one.
                                mUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                // If the telephony id is unavailable, a random UUID is used
                                // instead; it stays stable only because it is persisted just
                                // below.
                                mUuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 support is guaranteed on every Java platform, so this checked
                            // exception is only rethrown as unchecked to satisfy the compiler.
                            throw new RuntimeException(e);
                        }
                        // commit is used here instead of the apply used by the other setters; per
                        // the Editor contract it writes synchronously, so the id is saved before
                        // the constructor returns.
                        mObscuredSharedPreferences.edit().putString(DEVICE_ID_KEY, mUuid.toString()).commit();
                    }
                }
            }
        }
    }

    /**
     * apply queues the write without blocking the caller; other setters reuse this helper,
     * including the clear methods, which pass null.
     */
    private void putString(String key, String value) {
        mObscuredSharedPreferences.edit()
                .putString(key, value)
                .apply();
    }

    /**
     * Returns null for a missing key, which the int getters and getViewedPromotions below treat as
     * "nothing stored".
     */
    @Nullable
    private String getString(String key) {
        return mObscuredSharedPreferences.getString(key, null);
    }

    /**
     * Unlike putString, a null value is turned into an explicit remove of the key.
     */
    private void setValue(String tag, @Nullable String value) {
        SharedPreferences.Editor editor = mObscuredSharedPreferences.edit();
        if (value == null) {
            editor.remove(tag);
        } else {
            editor.putString(tag, value);
        }
        editor.apply();
    }

    private String getStrValue(String tag) {
        return mObscuredSharedPreferences.getString(tag, null);
    }

    private void putBoolean(String key, boolean value) {
        mObscuredSharedPreferences.edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * A missing key reads as false, so each flag is off until it is explicitly saved as true.
     */
    private boolean getBoolean(String key) {
        return mObscuredSharedPreferences.getBoolean(key, false);
    }

    /**
     * Never null once the constructor has returned normally, because every branch of
     * initDeviceUuidFactory assigns it.
     */
    @Override
    public UUID getDeviceUuid() {
        return mUuid;
    }

    @Override
    public String getPinNumber() {
        return getString(PIN_NUMBER_KEY);
    }

    @Override
    public void savePinNumber(String pin) {
        putString(PIN_NUMBER_KEY, pin);
    }

    @Override
    public String getCardNumber() {
        return getString(CARD_NUMBER_KEY);
    }

    @Override
    public void saveCardNumber(String cardNumberKey) {
        putString(CARD_NUMBER_KEY, cardNumberKey);
    }

    @Override
    public String getPhone() {
        return getString(PHONE_KEY);
    }

    @Override
    public void savePhone(String number) {
        putString(PHONE_KEY, number);
    }

    @Override
    public String getSessionToken() {
        return getString(SESSION_TOKEN_KEY);
    }

    @Override
    public void saveSessionToken(String sessionToken) {
        putString(SESSION_TOKEN_KEY, sessionToken);
    }

    @Override
    public String getEmail() {
        return getString(EMAIL_KEY);
    }

    @Override
    public void saveEmail(String email) {
        putString(EMAIL_KEY, email);
    }

    @Override
    public String getUsername() {
        return getString(USERNAME);
    }

    @Override
    public void saveUsername(String username) {
        putString(USERNAME, username);
    }

    @Override
    public void saveUserFirstName(String userFirstName) {
        putString(USER_FIRST_NAME, userFirstName);
    }

    @Override
    public String getUserFirstName() {
        return getString(USER_FIRST_NAME);
    }

    @Override
    public void saveUserLastName(String userLastName) {
        putString(USER_LAST_NAME, userLastName);
    }

    @Override
    public String getUserLastName() {
        return getString(USER_LAST_NAME);
    }

    @Override
    public String getPassword() {
        return getString(PASSWORD);
    }

    @Override
    public void savePassword(String password) {
        putString(PASSWORD, password);
    }

    @Override
    public boolean isApplyBg() {
        return getBoolean(APPLY_BG);
    }

    @Override
    public void saveApplyBg(boolean applyBg) {
        putBoolean(APPLY_BG, applyBg);
    }

    @Override
    public String getBalancesTimestamp() {
        return getString(BALANCES_TIMESTAMP);
    }

    @Override
    public void saveBalancesTimestamp(String balancesTimeStamp) {
        putString(BALANCES_TIMESTAMP, balancesTimeStamp);
    }

    @Override
    public String getPromotionsTimestamp() {
        return getString(PROMOTIONS_TIMESTAMP);
    }

    @Override
    public void savePromotionTimestamp(String promotionTimestamp) {
        putString(PROMOTIONS_TIMESTAMP, promotionTimestamp);
    }

    @Override
    public String getNewsTimestamp() {
        return getString(NEWS_TIMESTAMP);
    }

    @Override
    public void saveNewsTimestamp(String newsTimestamp) {
        putString(NEWS_TIMESTAMP, newsTimestamp);
    }

    @Override
    public String getShopTimestamp() {
        return getString(SHOP_TIMESTAMP);
    }

    @Override
    public void saveShopTimestamp(String shopTimestamp) {
        putString(SHOP_TIMESTAMP, shopTimestamp);
    }

    @Override
    public String getBenefitsTimestamp() {
        return getString(BENEFITS_TIMESTAMP);
    }

    @Override
    public void saveBenefitsTimestamp(String benefitsTimestamp) {
        putString(BENEFITS_TIMESTAMP, benefitsTimestamp);
    }

    @Override
    public boolean isAppVerifyProcess() {
        return getBoolean(APP_VERIFY_PROCESS_KEY);
    }

    @Override
    public void saveAppVerifyProgress(boolean appVerifyProgress) {
        putBoolean(APP_VERIFY_PROCESS_KEY, appVerifyProgress);
    }

    @Override
    public boolean isUserPromosAvailable() {
        return getBoolean(USER_PROMOS_AVAILABLE);
    }
    @Override
    public void saveUserPromosAvailable(boolean userPromosAvailable) {
        putBoolean(USER_PROMOS_AVAILABLE, userPromosAvailable);
    }

    @Override
    public boolean isUserPromosOptIn() {
        return getBoolean(USER_PROMOS_OPT_IN);
    }
    @Override
    public void saveUserPromosOptIn(boolean userPromosOptIn) {
        putBoolean(USER_PROMOS_OPT_IN, userPromosOptIn);
    }

    /**
     * Drops the credentials, phone and cached content timestamps on sign-out, but keeps the card
     * number, session token, email, username and other flags; clearAllPrefs resets those.
     */
    @Override
    public void clearPrefsOnSignOut(){
        putString(PIN_NUMBER_KEY, null);
        putString(PHONE_KEY,null);
        putString(PASSWORD,null);
        putString(BALANCES_TIMESTAMP,null);
        putString(PROMOTIONS_TIMESTAMP,null);
        putString(NEWS_TIMESTAMP,null);
        putString(SHOP_TIMESTAMP,null);
        putString(BENEFITS_TIMESTAMP,null);
    }

    /**
     * A wider reset than clearPrefsOnSignOut, although it leaves the PIN, phone, password and
     * non-shop timestamps to that method. Device id, country code, location-permission flag and
     * environment settings are not touched by either method.
     */
    public void clearAllPrefs() {
        putString(CARD_NUMBER_KEY, null);
        putString(SESSION_TOKEN_KEY, null);
        putString(EMAIL_KEY, null);
        putString(USERNAME, null);
        putBoolean(APPLY_BG, false);
        putString(SHOP_TIMESTAMP,null);
        putString(PRECIOUSLY_LOGGED_USERS, null);
        putBoolean(APP_VERIFY_PROCESS_KEY, false);
        putBoolean(USER_PROMOS_AVAILABLE, false);
        putBoolean(USER_PROMOS_OPT_IN, false);
        putString(VERIFICATION_STATE, null);
        putString(LOGIN_TYPE, null);
        putString(PROMOTIONS_COUNT, null);
        putString(PROMOTIONS_VIEWED, null);

        putString(USER_TOTAL_BALANCES, null);
        putString(USER_WITHDRAWABLE_BALANCES, null);
        putString(USER_BETTING_BALANCES, null);
        putString(USER_MACHINE_BALANCES, null);

        // Resetting this flag makes isWelcomeScreenViewed return false again.
        putBoolean(NOT_FIRST_START, false);
    }

    @Override
    public void saveVerificationState(int verificationState) {
        // Stored as a decimal string, for example 2 becomes "2", so getVerificationState must
        // parse it back.
        putString(VERIFICATION_STATE, String.valueOf(verificationState));
    }

    @Override
    public int getVerificationState() {
        String loginState = getString(VERIFICATION_STATE);
        // An unset or empty value maps to 0, so callers cannot tell "never saved" from a saved 0;
        // "3" parses to 3.
        return !TextUtils.isEmpty(loginState) ? Integer.parseInt(loginState) : 0;
    }

    @Override
    public void saveLoginType(int loginType) {
        putString(LOGIN_TYPE, String.valueOf(loginType));
    }

    @Override
    public int getLoginType() {
        String loginType = getString(LOGIN_TYPE);
        return !TextUtils.isEmpty(loginType) ? Integer.parseInt(loginType) : 0;
    }

    @Override
    public void savePromotionsCount(int count) {
        putString(PROMOTIONS_COUNT, String.valueOf(count));
    }

    /**
     * Serialises the whole list each time; the TypeToken keeps the element type so the list can be
     * deserialised back into Promotion objects.
     */
    public void saveViewedPromotions(@Nullable List<Promotion> promotionList) {
        if (promotionList != null && !promotionList.isEmpty()) {
            Type listType = new TypeToken<List<Promotion>>(){}.getType();
            Gson gson = new Gson();
            String json = gson.toJson(promotionList, listType);
            putString(PROMOTIONS_VIEWED, json);
        } else {
            // A null or empty list is stored as an empty string, which getViewedPromotions reads
            // back as an empty list.
            putString(PROMOTIONS_VIEWED, "");
        }
    }

    /**
     * A read-modify-write of the entire stored JSON list: load, append in memory, then reserialize
     * all entries. Equal promotions are not merged.
     */
    public void addNewViewedPromotion(@NonNull Promotion promotion) {
        List<Promotion> viewedPromotionList = getViewedPromotions();
        viewedPromotionList.add(promotion);
        saveViewedPromotions(viewedPromotionList);
    }

    @NonNull
    public List<Promotion> getViewedPromotions(){
        Type listType = new TypeToken<List<Promotion>>(){}.getType();
        Gson gson = new Gson();
        String json = getString(PROMOTIONS_VIEWED);
        // Gson returns null for null or empty input, which covers both the unset key and the empty
        // string written by saveViewedPromotions.
        List<Promotion> promotions = gson.fromJson(json, listType);
        return promotions == null ? new ArrayList<>() : promotions;
    }

    /**
     * Merges the name into the stored set, so a duplicate username leaves the stored string
     * unchanged apart from possible reordering, since HashSet order is not preserved.
     */
    public void saveUserAsLogged(String username) {
        Set<String> users = getUsersPreviouslyLogged();
        users.add(username);

        StringBuilder sb = new StringBuilder();
        for (String user: users) {
            sb.append(user).append(",");
        }
        // Removes the trailing comma, for example "alice,bob," becomes "alice,bob". The set always
        // contains at least the name just added, so the builder is never empty here.
        sb.deleteCharAt(sb.length() - 1);
        putString(PRECIOUSLY_LOGGED_USERS, sb.toString());
    }

    public Set<String> getUsersPreviouslyLogged() {
        String usersString = getString(PRECIOUSLY_LOGGED_USERS);
        Set<String> users;
        if (!TextUtils.isEmpty(usersString)) {
            // The reverse of the join in saveUserAsLogged. A new mutable HashSet is returned, so
            // callers can add to it without affecting storage until they save.
            users = new HashSet<>(Arrays.asList(usersString.split(",")));
        } else {
            users = new HashSet<>();
        }
        return users;
    }

    @Override
    public void saveTotalBalances(String balances) {
        putString(USER_TOTAL_BALANCES, balances);
    }

    @Override
    public String getTotalBalances() {
        return getString(USER_TOTAL_BALANCES);
    }

    @Override
    public void saveMachneBalances(String balances) {
        putString(USER_MACHINE_BALANCES, balances);
    }

    @Override
    public String getMachneBalances() {
        return getString(USER_MACHINE_BALANCES);
    }

    @Override
    public void saveBettingBalances(String balances) {
        putString(USER_BETTING_BALANCES, balances);
    }

    @Override
    public String getBettingBalances() {
        return getString(USER_BETTING_BALANCES);
    }

    @Override
    public void saveWithdrawableBalances(String balances) {
        putString(USER_WITHDRAWABLE_BALANCES, balances);
    }

    @Override
    public String getWithdrawableBalances() {
        return getString(USER_WITHDRAWABLE_BALANCES);
    }

    /**
     * The parameter order (total, withdrawable, betting, machine) differs from the order of the
     * saves below; each value still goes to its own key.
     */
    @Override
    public void saveAllBalances(String totalBalance, String withdrawableBalance, String bettingBalance,
                                String machineBalance) {
        saveTotalBalances(totalBalance);
        saveBettingBalances(bettingBalance);
        saveMachneBalances(machineBalance);
        saveWithdrawableBalances(withdrawableBalance);
        // Posted only after all four saves have been issued, so a subscriber that reads the
        // getters while handling the event gets the new balances rather than a mix of old and new
        // values.
        EventBus.getDefault().post(new OnBalancesLoadedEvent());
    }

    @Override
    public void saveCountryCode(String countryCode) {
        putString(COUNTRY_CODE, countryCode);
    }

    @Override
    public String getCountryCode() {
        return getString(COUNTRY_CODE);
    }

    @Override
    public void saveAskedForLocationPermission(boolean isPermissionAsked) {
        putBoolean(ASKED_LOCATION_PERMISSION, isPermissionAsked);
    }

    @Override
    public boolean getAskedForLocationPermission() {
        return getBoolean(ASKED_LOCATION_PERMISSION);
    }

    /**
     * Shares the NOT_FIRST_START key with clearAllPrefs, so a full reset also marks the welcome
     * screen as not viewed.
     */
    @Override
    public void setWelcomeScreenViewed(boolean isViewed) {
        putBoolean(NOT_FIRST_START, isViewed);
    }

    @Override
    public boolean isWelcomeScreenViewed() {
        return getBoolean(NOT_FIRST_START);
    }

    /**
     * Saves the three settings together as separate keys. clearAllPrefs does not reset them, so
     * they remain after a full reset.
     */
    public void saveEnv(String env, boolean debugSms, boolean debugLocation) {
        putString(ENV, env);
        putBoolean(DEBUG_SMS, debugSms);
        putBoolean(DEBUG_LOCATION, debugLocation);
    }

    public String getEnv() {
        return getString(ENV);
    }

    public boolean getDebugSms() {
        return getBoolean(DEBUG_SMS);
    }

    public boolean getDebugLocation() {
        return getBoolean(DEBUG_LOCATION);
    }
}
