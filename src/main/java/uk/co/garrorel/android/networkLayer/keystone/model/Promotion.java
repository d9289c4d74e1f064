/*
 * Data holder with a getter and a setter for each field. Gson fills the fields from JSON by their
 * @SerializedName keys. The Parcelable code writes all eight strings to a Parcel, and CREATOR
 * rebuilds an instance by reading them back in the same order. Any field may be null, after
 * parsing and after unparcelling alike, because writeString and readString carry nulls.
 */
package uk.co.garrorel.android.networkLayer.keystone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * CMS promotion or benefit. The app matches it to retail promotions by promoKey, stores it in the
 * database and passes it between screens as a Parcelable.
 */
public class Promotion implements Parcelable {
    @SerializedName("promoKey")
    private String mPromoKey;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("shortDescription")
    private String mShortDescription;
    @SerializedName("description")
    private String mDescription;
    /**
     * Validity dates stay as the raw strings from the JSON.
     */
    @SerializedName("validityPeriodStart")
    private String mValidityPeriodStart;
    @SerializedName("validityPeriodEnd")
    private String mValidityPeriodEnd;
    @SerializedName("uriMedium")
    private String mUriMedium;
    @SerializedName("htmlMarkup")
    private String mHtmlMarkup;

    /**
     * Lets callers build an empty instance and fill it through the setters; every field starts as
     * null.
     */
    public Promotion() {
    }

    public String getPromoKey() {
        return mPromoKey;
    }

    public void setPromoKey(String promoKey) {
        mPromoKey = promoKey;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        mShortDescription = shortDescription;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getValidityPeriodStart() {
        return mValidityPeriodStart;
    }

    public void setValidityPeriodStart(String validityPeriodStart) {
        mValidityPeriodStart = validityPeriodStart;
    }

    public String getValidityPeriodEnd() {
        return mValidityPeriodEnd;
    }

    public void setValidityPeriodEnd(String validityPeriodEnd) {
        mValidityPeriodEnd = validityPeriodEnd;
    }

    public String getUriMedium() {
        return mUriMedium;
    }

    public void setUriMedium(String uriMedium) {
        mUriMedium = uriMedium;
    }

    public String getHtmlMarkup() {
        return mHtmlMarkup;
    }

    public void setHtmlMarkup(String htmlMarkup) {
        mHtmlMarkup = htmlMarkup;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The write order must match the read order in Promotion(Parcel) exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPromoKey);
        dest.writeString(this.mTitle);
        dest.writeString(this.mShortDescription);
        dest.writeString(this.mDescription);
        dest.writeString(this.mValidityPeriodStart);
        dest.writeString(this.mValidityPeriodEnd);
        dest.writeString(this.mUriMedium);
        // Adding a field means adding a write here and a read at the same position in the Parcel
        // constructor; otherwise every later field is read shifted by one.
        dest.writeString(this.mHtmlMarkup);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected Promotion(Parcel in) {
        this.mPromoKey = in.readString();
        this.mTitle = in.readString();
        this.mShortDescription = in.readString();
        this.mDescription = in.readString();
        this.mValidityPeriodStart = in.readString();
        this.mValidityPeriodEnd = in.readString();
        this.mUriMedium = in.readString();
        this.mHtmlMarkup = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must stay public,
     * static and final under that name.
     */
    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new Promotion[size];
        }
    };
}
