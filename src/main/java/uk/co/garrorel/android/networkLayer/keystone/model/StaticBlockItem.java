package uk.co.garrorel.android.networkLayer.keystone.model;

import com.google.gson.annotations.SerializedName;

/**
 * A CMS static block, such as the home feature list.
 */
public class StaticBlockItem {
    /**
     * Boxed, so a missing key stays null; callers check it before unboxing.
     */
    @SerializedName("enabled")
    private Boolean mEnabled;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("htmlMarkup")
    private String mHtmlMarkup;

    public Boolean getEnabled() {
        return mEnabled;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getHtmlMarkup() {
        return mHtmlMarkup;
    }
}
