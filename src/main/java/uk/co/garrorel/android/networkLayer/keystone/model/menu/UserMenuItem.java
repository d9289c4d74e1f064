package uk.co.garrorel.android.networkLayer.keystone.model.menu;

public class UserMenuItem {
    private String targetUri;

    private String linkTitle;

    private String uriMedium;

    private String uriSmall;

    /**
     * activeIfLogout and disabled are boxed, so null is a third state beside true and false.
     * Unboxing null in a condition throws NullPointerException.
     */
    private Boolean activeIfLogout;

    private Boolean disabled;

    //Constructor
    /**
     * Creates a menu item with the given data
     *
     * @param linkTitle      item name
     * @param targetUri      item targetUri
     * @param uriMedium      item medium image uri
     * @param uriSmall       item small image uri
     * @param activeIfLogout true if item active if logout
     * @param disabled       true if item disabled
     */
    public UserMenuItem(String linkTitle, String targetUri, String uriMedium, String uriSmall, Boolean activeIfLogout, Boolean disabled) {
        // Argument order is linkTitle, targetUri, uriMedium, uriSmall. All four are Strings, so
        // swapping any pair compiles and fills the wrong field.
        this.targetUri = targetUri;
        this.linkTitle = linkTitle;
        this.uriMedium = uriMedium;
        this.uriSmall = uriSmall;
        this.activeIfLogout = activeIfLogout;
        this.disabled = disabled;
    }

    //Getters and Setters

    /**
     * Get link target
     *
     * @return link target
     */
    public String getTargetUri() {
        return targetUri;
    }

    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    /**
     * Get link title
     *
     * @return link title
     */
    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    /**
     * Get uri medium image
     *
     * @return uri medium image
     */
    public String getUriMedium() {
        return uriMedium;
    }

    public void setUriMedium(String uriMedium) {
        this.uriMedium = uriMedium;
    }

    /**
     * Get uri small image
     *
     * @return uri small image
     */
    public String getUriSmall() {
        return uriSmall;
    }

    public void setUriSmall(String uriSmall) {
        this.uriSmall = uriSmall;
    }

    /**
     * Get is item active if logout value
     *
     * @return is item active if logout value
     */
    public Boolean getActiveIfLogout() {
        return activeIfLogout;
    }

    public void setActiveIfLogout(Boolean activeIfLogout) {
        this.activeIfLogout = activeIfLogout;
    }

    /**
     * Null when the constructor or setter received null.
     */
    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }


}
