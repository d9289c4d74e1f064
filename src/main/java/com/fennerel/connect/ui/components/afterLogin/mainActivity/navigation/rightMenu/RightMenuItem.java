/*
 * Holds one server-style menu link: its target URI, title, image paths and several descriptive
 * flags. It also holds the adapter's integer view type. Instances can only be created through
 * newBuilder, whose Builder writes into a hidden scratch instance and copies its fields into a
 * fresh RightMenuItem on build. NavigationMenuAdapter reads getLinkTitle, getUriSmall and
 * getTargetUri when the item's type is ITEM_MENU_TYPE.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu;

public class RightMenuItem implements IRightMenuItem{

    private String targetUri;

    private String linkTitle;

    private String uriMedium;

    private String uriSmall;

    private String section;

    private Boolean inApp;

    private String type;

    private String showItemFor;

    private String iconAligment;

    private Boolean disabled;
    /**
     * The adapter's view type, separate from the String field type. The Builder does not copy it,
     * so it is 0 until setMenuItemType is called, and the adapter needs 1 to bind the item as a
     * menu link.
     */
    private int mType;

    @Override
    public void setMenuItemType(int type) {
        mType = type;

    }

    @Override
    public int getMenuItemType() {
        return mType;
    }

    /**
     * Private, so outside code can only get instances through newBuilder and build.
     */
    private RightMenuItem() {

    }

    /**
     * The new RightMenuItem here serves only as the outer instance that holds the Builder's
     * values. It is never returned by the builder.
     */
    public static Builder newBuilder() {
        return new RightMenuItem().new Builder();
    }

    public String getTargetUri() {
        return targetUri;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getUriMedium() {
        return uriMedium;
    }

    public String getUriSmall() {
        return uriSmall;
    }

    public String getSection() {
        return section;
    }

    public Boolean getInApp() {
        return inApp;
    }

    public String getType() {
        return type;
    }

    public String getShowItemFor() {
        return showItemFor;
    }

    public String getIconAligment() {
        return iconAligment;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    /**
     * Being an inner class, each setter writes straight into the outer scratch instance through
     * RightMenuItem.this and returns the builder for chaining.
     */
    public class Builder {

        private Builder() {}

        public Builder setTargetUri(String targetUri) {
            RightMenuItem.this.targetUri = targetUri;
            return this;
        }

        public Builder setLinkTitle(String linkTitle) {
            RightMenuItem.this.linkTitle = linkTitle;
            return this;
        }

        public Builder setUriMedium(String uriMedium) {
            RightMenuItem.this.uriMedium = uriMedium;
            return this;
        }

        public Builder setUriSmall(String uriSmall) {
            RightMenuItem.this.uriSmall = uriSmall;
            return this;
        }

        public Builder setSection(String section) {
            RightMenuItem.this.section = section;
            return this;
        }

        public Builder setInApp(Boolean inApp) {
            RightMenuItem.this.inApp = inApp;
            return this;
        }

        public Builder setType(String type) {
            RightMenuItem.this.type = type;
            return this;
        }

        public Builder setShowItemFor(String showItemFor) {
            RightMenuItem.this.showItemFor = showItemFor;
            return this;
        }

        public Builder setIconAligment(String iconAligment) {
            RightMenuItem.this.iconAligment = iconAligment;
            return this;
        }

        public Builder setDisabled(Boolean disabled) {
            RightMenuItem.this.disabled = disabled;
            return this;
        }

        /**
         * Each call copies the ten link fields into a new object, so repeated builds give
         * independent items. Setters called after a build do not change items already built. mType
         * is not copied and starts at 0.
         */
        public RightMenuItem build() {
            RightMenuItem footerItem = new RightMenuItem();

            footerItem.targetUri = RightMenuItem.this.targetUri;
            footerItem.linkTitle = RightMenuItem.this.linkTitle;
            footerItem.uriMedium = RightMenuItem.this.uriMedium;
            footerItem.uriSmall = RightMenuItem.this.uriSmall;
            footerItem.section = RightMenuItem.this.section;
            footerItem.inApp = RightMenuItem.this.inApp;
            footerItem.type = RightMenuItem.this.type;
            footerItem.showItemFor = RightMenuItem.this.showItemFor;
            footerItem.iconAligment = RightMenuItem.this.iconAligment;
            footerItem.disabled = RightMenuItem.this.disabled;

            return footerItem;
        }
    }
}
