/*
 * Fluent builder that fills one Android Bundle with string tracking fields. Each setter stores its
 * value under a key constant from TrackingManager and returns the same builder, so calls can
 * chain. provideBundle returns the live Bundle, not a copy, so setters called after it still
 * change what the caller holds.
 */
package com.fennerel.connect.helpers.trackingManager;

import android.os.Bundle;
import android.support.annotation.NonNull;

class TrackingBundleBuilder {
    /**
     * Created once in the constructor and reused by every setter, so each bundle needs its own
     * builder.
     */
    private Bundle mBundle;

    TrackingBundleBuilder() {
        mBundle = new Bundle();
    }

    @NonNull
    Bundle provideBundle() {
        return mBundle;
    }

    /**
     * Setters overwrite any earlier value under the same key, so a repeated call keeps only the
     * last one. A null value is stored as given.
     */
    TrackingBundleBuilder setScreenName(String screenName) {
        mBundle.putString(TrackingManager.KEY_SCREEN_NAME, screenName);
        return this;
    }

    TrackingBundleBuilder setCurrency(String value) {
        mBundle.putString(TrackingManager.KEY_CURRENCY, value);
        return this;
    }

    TrackingBundleBuilder setBrand(String value) {
        mBundle.putString(TrackingManager.KEY_BRAND, value);
        return this;
    }

    TrackingBundleBuilder setUserType(String value) {
        mBundle.putString(TrackingManager.KEY_USER_TYPE, value);
        return this;
    }

    TrackingBundleBuilder setUserInterface(String value) {
        mBundle.putString(TrackingManager.KEY_USER_INTERFACE, value);
        return this;
    }

    TrackingBundleBuilder setUserInterfaceName(String value) {
        mBundle.putString(TrackingManager.KEY_USER_INTERFACE_NAME, value);
        return this;
    }

    TrackingBundleBuilder setProfileId(String value) {
        mBundle.putString(TrackingManager.KEY_PROFILE_ID, value);
        return this;
    }

    TrackingBundleBuilder setCustomerId(String value) {
        mBundle.putString(TrackingManager.KEY_CUSTOMER_ID, value);
        return this;
    }

    TrackingBundleBuilder setLoginId(String value) {
        mBundle.putString(TrackingManager.KEY_LOGIN_ID, value);
        return this;
    }

    TrackingBundleBuilder setVipLevel(String value) {
        mBundle.putString(TrackingManager.KEY_VIP_LEVEL, value);
        return this;
    }
}
