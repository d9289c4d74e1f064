/*
 * Holds one record parsed by Gson with the same image, link, size, validity and flag fields as
 * Banner. It has no id, showToCustomer or vipLevels fields and no Parcelable support. Every field
 * has @Expose, so each one is included whether or not the Gson instance is built to exclude fields
 * without that annotation. The boxed Integer and Boolean fields stay null when their key is
 * missing from the JSON.
 */
package uk.co.garrorel.android.networkLayer.keystone.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsResult {

    @SerializedName("alt")
    @Expose
    private String alt;
    @SerializedName("imageTitle")
    @Expose
    private String imageTitle;
    /**
     * targetUri is kept as the raw string from the JSON; nothing here parses or checks it.
     */
    @SerializedName("targetUri")
    @Expose
    private String targetUri;
    @SerializedName("filename")
    @Expose
    private String filename;
    /**
     * The validity start and end are plain strings; nothing in this class parses or compares them
     * as dates.
     */
    @SerializedName("validityPeriodStart")
    @Expose
    private String validityPeriodStart;
    @SerializedName("validityPeriodEnd")
    @Expose
    private String validityPeriodEnd;
    @SerializedName("uriMedium")
    @Expose
    private String uriMedium;
    /**
     * A missing widthMedium stays null, and unboxing it into an int then throws
     * NullPointerException; the same applies to the other Integer fields.
     */
    @SerializedName("widthMedium")
    @Expose
    private Integer widthMedium;
    @SerializedName("heightMedium")
    @Expose
    private Integer heightMedium;
    @SerializedName("uriSmall")
    @Expose
    private String uriSmall;
    @SerializedName("widthSmall")
    @Expose
    private Integer widthSmall;
    @SerializedName("heightSmall")
    @Expose
    private Integer heightSmall;
    /**
     * disabled can be null as well as true or false. A bare if (getDisabled()) throws
     * NullPointerException when the key was absent, while Boolean.TRUE.equals(getDisabled())
     * treats null as false.
     */
    @SerializedName("disabled")
    @Expose
    private Boolean disabled;
    @SerializedName("inApp")
    @Expose
    private Boolean inApp;

    /**
     * 
     * @return
     *     The alt
     */
    public String getAlt() {
        return alt;
    }

    /**
     * 
     * @param alt
     *     The alt
     */
    public void setAlt(String alt) {
        // Setters store the given value as is, including null, with no validation.
        this.alt = alt;
    }

    /**
     * 
     * @return
     *     The imageTitle
     */
    public String getImageTitle() {
        return imageTitle;
    }

    /**
     * 
     * @param imageTitle
     *     The imageTitle
     */
    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    /**
     * 
     * @return
     *     The targetUri
     */
    public String getTargetUri() {
        return targetUri;
    }

    /**
     * 
     * @param targetUri
     *     The targetUri
     */
    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    /**
     * 
     * @return
     *     The filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * 
     * @param filename
     *     The filename
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * 
     * @return
     *     The validityPeriodStart
     */
    public String getValidityPeriodStart() {
        return validityPeriodStart;
    }

    /**
     * 
     * @param validityPeriodStart
     *     The validityPeriodStart
     */
    public void setValidityPeriodStart(String validityPeriodStart) {
        this.validityPeriodStart = validityPeriodStart;
    }

    /**
     * 
     * @return
     *     The validityPeriodEnd
     */
    public String getValidityPeriodEnd() {
        return validityPeriodEnd;
    }

    /**
     * 
     * @param validityPeriodEnd
     *     The validityPeriodEnd
     */
    public void setValidityPeriodEnd(String validityPeriodEnd) {
        this.validityPeriodEnd = validityPeriodEnd;
    }

    /**
     * 
     * @return
     *     The uriMedium
     */
    public String getUriMedium() {
        return uriMedium;
    }

    /**
     * 
     * @param uriMedium
     *     The uriMedium
     */
    public void setUriMedium(String uriMedium) {
        this.uriMedium = uriMedium;
    }

    /**
     * 
     * @return
     *     The widthMedium
     */
    public Integer getWidthMedium() {
        return widthMedium;
    }

    /**
     * 
     * @param widthMedium
     *     The widthMedium
     */
    public void setWidthMedium(Integer widthMedium) {
        this.widthMedium = widthMedium;
    }

    /**
     * 
     * @return
     *     The heightMedium
     */
    public Integer getHeightMedium() {
        return heightMedium;
    }

    /**
     * 
     * @param heightMedium
     *     The heightMedium
     */
    public void setHeightMedium(Integer heightMedium) {
        this.heightMedium = heightMedium;
    }

    /**
     * 
     * @return
     *     The uriSmall
     */
    public String getUriSmall() {
        return uriSmall;
    }

    /**
     * 
     * @param uriSmall
     *     The uriSmall
     */
    public void setUriSmall(String uriSmall) {
        this.uriSmall = uriSmall;
    }

    /**
     * 
     * @return
     *     The widthSmall
     */
    public Integer getWidthSmall() {
        return widthSmall;
    }

    /**
     * 
     * @param widthSmall
     *     The widthSmall
     */
    public void setWidthSmall(Integer widthSmall) {
        this.widthSmall = widthSmall;
    }

    /**
     * 
     * @return
     *     The heightSmall
     */
    public Integer getHeightSmall() {
        return heightSmall;
    }

    /**
     * 
     * @param heightSmall
     *     The heightSmall
     */
    public void setHeightSmall(Integer heightSmall) {
        this.heightSmall = heightSmall;
    }

    /**
     * 
     * @return
     *     The disabled
     */
    public Boolean getDisabled() {
        return disabled;
    }

    /**
     * 
     * @param disabled
     *     The disabled
     */
    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * 
     * @return
     *     The inApp
     */
    public Boolean getInApp() {
        return inApp;
    }

    /**
     * 
     * @param inApp
     *     The inApp
     */
    public void setInApp(Boolean inApp) {
        this.inApp = inApp;
    }

}
