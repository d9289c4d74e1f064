/*
 * Extends the base subscription with a list of notification type names. It is sent in the PUT
 * request and parsed from every successful reply. The TYPE constants give the strings used in that
 * list. The Parcel layout is the base fields first, followed by the string list.
 */
package uk.co.garrorel.android.networkLayer.footballNotifications.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullSubscription extends BaseSubscription {

    /**
     * Serialized as the JSON "types" array. The list may be null: writeStringList writes -1 for
     * null and createStringArrayList reads that back as null, so null survives a parcel round
     * trip.
     */
    @SerializedName("types")
    private List<String> mTypes;

    public FullSubscription() {
        super();
    }

    public static final String TYPE_KICK_OFF = "kick_off";
    public static final String TYPE_CARDS = "cards";
    public static final String TYPE_GOALS = "goals";
    public static final String TYPE_PERIODS = "periods";

    /**
     * Gets types.
     *
     * @return the types
     */
    public List<String> getTypes() {
        return mTypes;
    }

    /**
     * Sets types.
     *
     * @param types the types
     */
    public void setTypes(final List<String> types) {
        this.mTypes = types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.mTypes);
    }

    protected FullSubscription(final Parcel in) {
        super(in);
        this.mTypes = in.createStringArrayList();
    }

    /**
     * Hides the base CREATOR so that unparceling yields a FullSubscription with its types, not a
     * BaseSubscription.
     */
    public static final Parcelable.Creator<FullSubscription> CREATOR = new Parcelable.Creator<FullSubscription>() {
        @Override
        public FullSubscription createFromParcel(final Parcel source) {
            return new FullSubscription(source);
        }

        @Override
        public FullSubscription[] newArray(final int size) {
            return new FullSubscription[size];
        }
    };
}
