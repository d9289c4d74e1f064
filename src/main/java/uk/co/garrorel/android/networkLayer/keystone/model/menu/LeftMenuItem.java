/*
 * Holds one left-menu entry: a title, a target, medium and small image URIs and display flags. It
 * is filled by the constructor and changed through the setters. The class itself runs no checks,
 * so any field can be null.
 */
package uk.co.garrorel.android.networkLayer.keystone.model.menu;

public class LeftMenuItem {
    private String targetUri;
    private String linkTitle;
    private String uriMedium;
    private String uriSmall;
    /**
     * Boxed, so it can be null when unset, and callers must handle that before unboxing.
     */
    private Boolean inApp;
    private String showItemFor;
    private String iconAligment;
    private Boolean disabled;

    /**
     * Static and not final, so it is one value shared by every instance; it is a string form of an
     * iconAligment value, though this class never compares against it.
     */
    public static String LEFT_ALIGNMENT = "left";

    /**
     * The title comes first and the target second, which is the reverse of the field order, so
     * swapping the two strings still compiles and silently mixes them up.
     */
    public LeftMenuItem(String linkTitle, String targetUri, String uriMedium, String uriSmall, Boolean inApp, String showItemFor, String iconAligment, Boolean disabled) {
        this.targetUri = targetUri;
        this.linkTitle = linkTitle;
        this.uriMedium = uriMedium;
        this.uriSmall = uriSmall;
        this.inApp = inApp;
        this.showItemFor = showItemFor;
        this.iconAligment = iconAligment;
        this.disabled = disabled;
    }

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


    public Boolean getInApp() {
        return inApp;
    }

    public void setInApp(Boolean inApp) {
        this.inApp = inApp;
    }

    /**
     * Get show item for
     *
     * @return show item for
     */
    public String getShowItemFor() {
        return showItemFor;
    }

    public void setShowItemFor(String showItemFor) {
        this.showItemFor = showItemFor;
    }

    /**
     * Get icon alignment
     *
     * @return icon alignment
     */
    public String getIconAligment() {
        // Returns the stored string as it is; the class does not check that it is one of the
        // alignment values such as LEFT_ALIGNMENT.
        return iconAligment;
    }

    public void setIconAligment(String iconAligment) {
        this.iconAligment = iconAligment;
    }


    /**
     * May return null as well as true or false, because nothing sets a default.
     */
    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }


}
