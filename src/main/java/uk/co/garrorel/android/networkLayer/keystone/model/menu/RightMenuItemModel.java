package uk.co.garrorel.android.networkLayer.keystone.model.menu;

public class RightMenuItemModel
{
    /**
     * Separate copy of LeftMenuItem.LEFT_ALIGNMENT; the two are independent, so changing one does
     * not change the other.
     */
    public static String LEFT_ALIGNMENT = "left";

    private String targetUri;

    private String linkTitle;

    private String uriMedium;

    private String uriSmall;

    private String section;

    /**
     * inApp and disabled are boxed Booleans and stay null when null is passed. Unboxing null in a
     * condition throws NullPointerException.
     */
    private Boolean inApp;

    private String type;

    private String showItemFor;

    private String iconAligment;

    private Boolean disabled;

    //Constructor
    /**
     * Creates a menu item with the given data
     *
     * @param linkTitle    item name
     * @param targetUri    item targetUri
     * @param uriMedium    item medium image uri
     * @param uriSmall     item small image uri
     * @param section      item section
     * @param inApp        true if item is opened in app
     * @param type         item type
     * @param showItemFor  item show item for
     * @param iconAligment item icon alignment
     * @param disabled     true if item is disabled
     */


    public RightMenuItemModel(String linkTitle, String targetUri, String uriMedium, String uriSmall, String section, Boolean inApp, String type, String showItemFor, String iconAligment, Boolean disabled) {
        // Eight of the ten parameters are Strings, so a call that transposes any two of them, such
        // as section and type, still compiles and fills the wrong fields. Callers must follow the
        // declared order exactly.
        this.targetUri = targetUri;
        this.linkTitle = linkTitle;
        this.uriMedium = uriMedium;
        this.uriSmall = uriSmall;
        this.section = section;
        this.inApp = inApp;
        this.type = type;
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
     * Get uri small
     *
     * @return uri small
     */
    public String getUriSmall() {
        return uriSmall;
    }

    public void setUriSmall(String uriSmall) {
        this.uriSmall = uriSmall;
    }

    /**
     * Get section
     *
     * @return section
     */
    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Is in app
     *
     * @return true if menu item is in app and false if not
     */
    public Boolean getInApp() {
        return inApp;
    }

    public void setInApp(Boolean inApp) {
        this.inApp = inApp;
    }

    /**
     * Get type
     *
     * @return type
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Get show item for value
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
     * Get icon aligment
     *
     * @return icon aligment
     */
    public String getIconAligment() {
        return iconAligment;
    }

    public void setIconAligment(String iconAligment) {
        this.iconAligment = iconAligment;
    }

    /**
     * Returns null, not false, when no value was given.
     */
    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }
}
