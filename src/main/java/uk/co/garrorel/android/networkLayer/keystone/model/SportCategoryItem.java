package uk.co.garrorel.android.networkLayer.keystone.model;

/**
 * Plain holder with only the implicit no-argument constructor, so every field stays null until its
 * setter runs. Nothing here links values: uriSmall can be set without widthSmall or heightSmall,
 * and no sizes are checked.
 */
public class SportCategoryItem {

    private Integer categoryId;
    private String ssCategoryCode;
    private String targetUri;
    private String filename;
    private String alt;
    private String imageTitle;
    private String uriMedium;
    /**
     * Sizes are boxed Integer, so an unset width or height is null. Unboxing it to int, as in
     * arithmetic or an int assignment, throws NullPointerException.
     */
    private Integer widthMedium;
    private Integer heightMedium;
    private String uriSmall;
    private Integer widthSmall;
    private Integer heightSmall;
    /**
     * Boxed Boolean with three states: null when never set, then true or false. Testing
     * getDisabled() directly in an if throws NullPointerException while it is null;
     * Boolean.TRUE.equals(getDisabled()) treats null as not disabled.
     */
    private Boolean disabled;
    private String showItemOn;

    /**
     * @return The alt
     */
    public String getAlt() {
        return alt;
    }

    /**
     * @param alt The alt
     */
    public void setAlt(String alt) {
        this.alt = alt;
    }

    /**
     * @return The imageTitle
     */
    public String getImageTitle() {
        return imageTitle;
    }

    /**
     * @param imageTitle The imageTitle
     */
    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    /**
     * @return The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     * @param categoryId The categoryId
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * @return The ssCategoryCode
     */
    public String getSsCategoryCode() {
        return ssCategoryCode;
    }

    /**
     * @param ssCategoryCode The ssCategoryCode
     */
    public void setSsCategoryCode(String ssCategoryCode) {
        this.ssCategoryCode = ssCategoryCode;
    }

    /**
     * @return The targetUri
     */
    public String getTargetUri() {
        return targetUri;
    }

    /**
     * @param targetUri The targetUri
     */
    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    /**
     * @return The filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * @param filename The filename
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * @return The uriMedium
     */
    public String getUriMedium() {
        return uriMedium;
    }

    /**
     * @param uriMedium The uriMedium
     */
    public void setUriMedium(String uriMedium) {
        this.uriMedium = uriMedium;
    }

    /**
     * @return The widthMedium
     */
    public Integer getWidthMedium() {
        return widthMedium;
    }

    /**
     * @param widthMedium The widthMedium
     */
    public void setWidthMedium(Integer widthMedium) {
        this.widthMedium = widthMedium;
    }

    /**
     * @return The heightMedium
     */
    public Integer getHeightMedium() {
        return heightMedium;
    }

    /**
     * @param heightMedium The heightMedium
     */
    public void setHeightMedium(Integer heightMedium) {
        this.heightMedium = heightMedium;
    }

    /**
     * @return The uriSmall
     */
    public String getUriSmall() {
        return uriSmall;
    }

    /**
     * @param uriSmall The uriSmall
     */
    public void setUriSmall(String uriSmall) {
        this.uriSmall = uriSmall;
    }

    /**
     * @return The widthSmall
     */
    public Integer getWidthSmall() {
        return widthSmall;
    }

    /**
     * @param widthSmall The widthSmall
     */
    public void setWidthSmall(Integer widthSmall) {
        this.widthSmall = widthSmall;
    }

    /**
     * @return The heightSmall
     */
    public Integer getHeightSmall() {
        return heightSmall;
    }

    /**
     * @param heightSmall The heightSmall
     */
    public void setHeightSmall(Integer heightSmall) {
        this.heightSmall = heightSmall;
    }

    /**
     * @return The disabled
     */
    public Boolean getDisabled() {
        return disabled;
    }

    /**
     * @param disabled The disabled
     */
    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * @return The showItemOn
     */
    public String getShowItemOn() {
        return showItemOn;
    }

    /**
     * @param showItemOn The showItemOn
     */
    public void setShowItemOn(String showItemOn) {
        this.showItemOn = showItemOn;
    }


}
