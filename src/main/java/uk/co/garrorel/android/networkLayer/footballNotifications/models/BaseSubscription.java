/*
 * Request model that names one event subscription by event id, device token and platform. Gson
 * maps its fields through the SerializedName keys, and Parcelable lets it pass between Android
 * components. writeToParcel and the Parcel constructor must handle the three strings in the same
 * order: eventId, token, platform. FullSubscription extends this class and appends its own data
 * after these three.
 */
package uk.co.garrorel.android.networkLayer.footballNotifications.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseSubscription implements Parcelable {


    /**
     * A value for the platform field. Nothing in this class sets it, so callers must pass it to
     * setPlatform.
     */
    public static final String HELIUM_ANDROID_PLATFORM = "helium_android";


    @SerializedName("eventId")
    private String mEventId;

    @SerializedName("token")
    private String mToken;

    @SerializedName("platform")
    private String mPlatform;


    /**
     * Gets event id.
     *
     * @return the event id
     */
    public String getEventId() {
        return mEventId;
    }

    /**
     * Sets event id.
     *
     * @param eventId the event id
     */
    public void setEventId(String eventId) {
        this.mEventId = eventId;
    }

    /**
     * Gets token.
     *
     * @return the token
     */
    public String getToken() {
        return mToken;
    }

    /**
     * Sets token.
     *
     * @param token the token
     */
    public void setToken(final String token) {
        this.mToken = token;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(final String platform) {
        this.mPlatform = platform;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This order must match the reads in the Parcel constructor, or the fields will swap on
        // the receiving side.
        dest.writeString(this.mEventId);
        dest.writeString(this.mToken);
        dest.writeString(this.mPlatform);
    }

    /**
     * Instantiates a new Base subscription.
     */
    public BaseSubscription() {
    }

    /**
     * Protected so that FullSubscription can read the base fields first and then its own.
     */
    protected BaseSubscription(final Parcel in) {
        this.mEventId = in.readString();
        this.mToken = in.readString();
        this.mPlatform = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel, with the Parcel constructor
     * above.
     */
    public static final Parcelable.Creator<BaseSubscription> CREATOR = new Parcelable.Creator<BaseSubscription>() {
        @Override
        public BaseSubscription createFromParcel(final Parcel source) {
            return new BaseSubscription(source);
        }

        @Override
        public BaseSubscription[] newArray(final int size) {
            return new BaseSubscription[size];
        }
    };
}
