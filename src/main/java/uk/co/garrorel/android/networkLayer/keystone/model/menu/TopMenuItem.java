/*
 * Holds a top-menu entry: a link title, a target URI and a disabled flag, set only through
 * setters.
 */
package uk.co.garrorel.android.networkLayer.keystone.model.menu;

public class TopMenuItem
{
    private String targetUri;

    private String linkTitle;

    /**
     * Boxed, so it stays null until set; unboxing it directly would throw.
     */
    private Boolean disabled;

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

    public String getTargetUri() {
        return targetUri;
    }

    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }
}
