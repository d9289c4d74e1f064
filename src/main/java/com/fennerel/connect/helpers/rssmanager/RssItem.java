package com.fennerel.connect.helpers.rssmanager;

/**
 * One item of an RSS feed, as read by RssReader. Fields missing from the item stay null.
 */
public class RssItem {

    private String mTitle;
    private String mDescription;
    private String mContentEncoded;
    private String mAuthor;
    private String mCategory;
    private String mPubDate;
    private String mImageUrl;

    public String getTitle() {
        return mTitle;
    }

    void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    void setDescription(String description) {
        mDescription = description;
    }

    /**
     * The HTML body from the item's content:encoded element.
     */
    public String getContentEncoded() {
        return mContentEncoded;
    }

    void setContentEncoded(String contentEncoded) {
        mContentEncoded = contentEncoded;
    }

    public String getAuthor() {
        return mAuthor;
    }

    void setAuthor(String author) {
        mAuthor = author;
    }

    public String getCategory() {
        return mCategory;
    }

    void setCategory(String category) {
        mCategory = category;
    }

    /**
     * The pubDate text as the feed gives it (RFC 822, e.g. "Mon, 02 Jan 2017 10:00:00 +0000").
     */
    public String getPubDate() {
        return mPubDate;
    }

    void setPubDate(String pubDate) {
        mPubDate = pubDate;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }
}
