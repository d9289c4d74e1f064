package uk.co.garrorel.android.networkLayer.keystone.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cross sell links model
 */
public class CrossSellLink {
    @Expose
    @SerializedName("title")
    private String mTitle;

    @Expose
    @SerializedName("target")
    private String mTarget;

    @Expose
    @SerializedName("uriMedium")
    private String mUriMedium;

    /**
     * openLink is held as a String, not a boolean, so checks on it compare string values.
     */
    @Expose
    @SerializedName("openLink")
    private String mOpenLink;

    //Constructor
    /**
     * Creates a cross selling link with the given title and target
     *
     * @param title  link title
     * @param target link target
     */
    public CrossSellLink(String title, String target) {
        // Only title and target are set here. uriMedium and openLink stay null until their setters
        // run or deserialization fills them.
        mTitle = title;
        mTarget = target;
    }

    // Getters and setters
    /**
     * Get title
     *
     * @return title
     */
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Get target
     *
     * @return target
     */
    public String getTarget() {
        return mTarget;
    }

    public void setTarget(String target) {
        mTarget = target;
    }

    public String getUriMedium() {
        return mUriMedium;
    }

    public void setUriMedium(String uriMedium) {
        mUriMedium = uriMedium;
    }

    public String getOpenLink() {
        return mOpenLink;
    }

    public void setOpenLink(String openLink) {
        mOpenLink = openLink;
    }
}
