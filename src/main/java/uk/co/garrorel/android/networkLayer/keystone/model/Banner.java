/*
 * Carries one banner, filled by Gson through the names in @SerializedName and passed between
 * Android components through Parcel. writeToParcel and the Parcel constructor must list the fields
 * in the same order with matching write and read calls, because a Parcel stores no field names. A
 * new field therefore has to go in at the same position in both. Numbers and flags are boxed, so a
 * key missing from the JSON stays null, and that null survives the parcel round trip.
 */
package uk.co.garrorel.android.networkLayer.keystone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Banner
 */
public class Banner implements Parcelable {
    @SerializedName("id")
    private String mId;
    @SerializedName("alt")
    private String mAlt;
    @SerializedName("imageTitle")
    private String mImageTitle;
    @SerializedName("targetUri")
    private String mTargetUri;
    @SerializedName("filename")
    private String mFilename;
    @SerializedName("validityPeriodStart")
    private String mValidityPeriodStart;
    @SerializedName("validityPeriodEnd")
    private String mValidityPeriodEnd;
    @SerializedName("uriMedium")
    private String mUriMedium;
    /**
     * Integer rather than int, so a missing width reads back as null, not 0; unboxing that null
     * into an int throws NullPointerException.
     */
    @SerializedName("widthMedium")
    private Integer mWidthMedium;
    @SerializedName("heightMedium")
    private Integer mHeightMedium;
    @SerializedName("uriSmall")
    private String mUriSmall;
    @SerializedName("widthSmall")
    private Integer mWidthSmall;
    @SerializedName("heightSmall")
    private Integer mHeightSmall;
    /**
     * Boolean gives three states: true, false, and null when the key is absent.
     */
    @SerializedName("disabled")
    private Boolean mDisabled;
    @SerializedName("showToCustomer")
    private String[] mShowToCustomer;
    @SerializedName("inApp")
    private Boolean mInApp;
    /**
     * Declared as Object[], so Gson picks each element's type from the JSON itself: numbers become
     * Double and objects become maps, e.g. [1, 2] is read as 1.0 and 2.0.
     */
    @SerializedName("vipLevels")
    private Object[] mVipLevels;

    /**
     * @return The id
     */
    public String getId() {
        return mId;
    }

    /**
     * @return The alt
     */
    public String getAlt() {
        return mAlt;
    }

    /**
     * @return The imageTitle
     */
    public String getImageTitle() {
        return mImageTitle;
    }

    /**
     * @return The targetUri
     */
    public String getTargetUri() {
        return mTargetUri;
    }

    /**
     * @return The filename
     */
    public String getFilename() {
        return mFilename;
    }

    /**
     * @return The validityPeriodStart
     */
    public String getValidityPeriodStart() {
        return mValidityPeriodStart;
    }

    /**
     * @return The validityPeriodEnd
     */
    public String getValidityPeriodEnd() {
        return mValidityPeriodEnd;
    }

    /**
     * @return The uriMedium
     */
    public String getUriMedium() {
        return mUriMedium;
    }

    /**
     * @return The widthMedium
     */
    public Integer getWidthMedium() {
        return mWidthMedium;
    }

    /**
     * @return The heightMedium
     */
    public Integer getHeightMedium() {
        return mHeightMedium;
    }

    /**
     * @return The uriSmall
     */
    public String getUriSmall() {
        return mUriSmall;
    }

    /**
     * @return The widthSmall
     */
    public Integer getWidthSmall() {
        return mWidthSmall;
    }

    /**
     * @return The heightSmall
     */
    public Integer getHeightSmall() {
        return mHeightSmall;
    }

    /**
     * @return The disabled
     */
    public Boolean getDisabled() {
        return mDisabled;
    }

    /**
     * @return The showToCustomer
     */
    public String[] getShowToCustomer() {
        // Returns the array the banner holds, so changes to its elements show up in this banner.
        return mShowToCustomer;
    }

    /**
     * @return The inApp
     */
    public Boolean getInApp() {
        return mInApp;
    }

    /**
     * @return The vipLevels
     */
    public Object[] getVipLevels() {
        return mVipLevels;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * @param alt The alt
     */
    public void setAlt(String alt) {
        this.mAlt = alt;
    }

    /**
     * @param imageTitle The imageTitle
     */
    public void setImageTitle(String imageTitle) {
        this.mImageTitle = imageTitle;
    }

    /**
     * @param targetUri The targetUri
     */
    public void setTargetUri(String targetUri) {
        this.mTargetUri = targetUri;
    }

    /**
     * @param filename The filename
     */
    public void setFilename(String filename) {
        this.mFilename = filename;
    }

    /**
     * @param validityPeriodStart The validityPeriodStart
     */
    public void setValidityPeriodStart(String validityPeriodStart) {
        this.mValidityPeriodStart = validityPeriodStart;
    }

    /**
     * @param validityPeriodEnd The validityPeriodEnd
     */
    public void setValidityPeriodEnd(String validityPeriodEnd) {
        this.mValidityPeriodEnd = validityPeriodEnd;
    }

    /**
     * @param uriMedium The uriMedium
     */
    public void setUriMedium(String uriMedium) {
        this.mUriMedium = uriMedium;
    }

    /**
     * @param widthMedium The widthMedium
     */
    public void setWidthMedium(Integer widthMedium) {
        this.mWidthMedium = widthMedium;
    }

    /**
     * @param heightMedium The heightMedium
     */
    public void setHeightMedium(Integer heightMedium) {
        this.mHeightMedium = heightMedium;
    }

    /**
     * @param uriSmall The uriSmall
     */
    public void setUriSmall(String uriSmall) {
        this.mUriSmall = uriSmall;
    }

    /**
     * @param widthSmall The widthSmall
     */
    public void setWidthSmall(Integer widthSmall) {
        this.mWidthSmall = widthSmall;
    }

    /**
     * @param heightSmall The heightSmall
     */
    public void setHeightSmall(Integer heightSmall) {
        this.mHeightSmall = heightSmall;
    }

    /**
     * @param disabled The disabled
     */
    public void setDisabled(Boolean disabled) {
        this.mDisabled = disabled;
    }

    /**
     * @param showToCustomer The showToCustomer
     */
    public void setShowToCustomer(String[] showToCustomer) {
        this.mShowToCustomer = showToCustomer;
    }

    /**
     * @param inApp The inApp
     */
    public void setInApp(Boolean inApp) {
        this.mInApp = inApp;
    }

    /**
     * @param vipLevels The vipLevels
     */
    public void setVipLevels(Object[] vipLevels) {
        this.mVipLevels = vipLevels;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the layout that Banner(Parcel) reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mAlt);
        dest.writeString(this.mImageTitle);
        dest.writeString(this.mTargetUri);
        dest.writeString(this.mFilename);
        dest.writeString(this.mValidityPeriodStart);
        dest.writeString(this.mValidityPeriodEnd);
        dest.writeString(this.mUriMedium);
        // writeValue stores a type tag before the value, which is how a null Integer or Boolean
        // comes back as null rather than 0 or false.
        dest.writeValue(this.mWidthMedium);
        dest.writeValue(this.mHeightMedium);
        dest.writeString(this.mUriSmall);
        dest.writeValue(this.mWidthSmall);
        dest.writeValue(this.mHeightSmall);
        dest.writeValue(this.mDisabled);
        // writeStringArray records the length first, and createStringArray turns a written null
        // back into null.
        dest.writeStringArray(this.mShowToCustomer);
        dest.writeValue(this.mInApp);
        // writeArray writes each element with writeValue, so every vipLevels element must be a
        // type Parcel can marshal, or writing throws RuntimeException.
        dest.writeArray(this.mVipLevels);
    }

    /**
     * No-argument constructor that Gson can use to create instances before it sets fields; all
     * fields start null.
     */
    public Banner() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; one mismatch shifts every
     * later value.
     */
    protected Banner(Parcel in) {
        this.mId = in.readString();
        this.mAlt = in.readString();
        this.mImageTitle = in.readString();
        this.mTargetUri = in.readString();
        this.mFilename = in.readString();
        this.mValidityPeriodStart = in.readString();
        this.mValidityPeriodEnd = in.readString();
        this.mUriMedium = in.readString();
        // readValue returns Object, so each result is cast back to the field's boxed type.
        this.mWidthMedium = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHeightMedium = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mUriSmall = in.readString();
        this.mWidthSmall = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHeightSmall = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mDisabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mShowToCustomer = in.createStringArray();
        this.mInApp = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readArray returns a new Object[] of the unparcelled elements, or null if null was
        // written.
        this.mVipLevels = in.readArray(Object.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR field; Android calls it to rebuild a Banner from a
     * Parcel.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            // Allocates an empty array of the requested size for Parcel to fill with banners.
            return new Banner[size];
        }
    };
}
