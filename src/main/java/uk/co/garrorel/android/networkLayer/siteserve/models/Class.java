/*
 * Holds one record that Gson fills from JSON. Each @SerializedName gives the JSON key for its
 * m-prefixed field. The getters and setters read and write those fields directly, with no checks,
 * conversions or copies.
 */
package uk.co.garrorel.android.networkLayer.siteserve.models;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one applies. A fresh instance starts
 * with null strings, 0 ints and false booleans until Gson or the setters assign them.
 */
public class Class {

    /**
     * The annotation value, not the field name, is the key matched in the JSON, and matching is
     * case-sensitive. A key spelled any other way is ignored, and the field keeps its default.
     */
    @SerializedName("categoryCode")
    private String mCategoryCode;
    @SerializedName("categoryDisplayOrder")
    private int mCategoryDisplayOrder;
    @SerializedName("categoryId")
    private int mCategoryId;
    @SerializedName("categoryName")
    private String mCategoryName;
    @SerializedName("classSortCode")
    private String mClassSortCode;
    @SerializedName("classStatusCode")
    private String mClassStatusCode;
    @SerializedName("displayOrder")
    private int mDisplayOrder;
    @SerializedName("hasOpenEvent")
    private boolean mHasOpenEvent;
    @SerializedName("id")
    private int mId;
    @SerializedName("isActive")
    private boolean mIsActive;
    @SerializedName("name")
    private String mName;
    /**
     * Kept as the one raw string from the JSON; nothing in this class splits or parses it.
     */
    @SerializedName("siteChannels")
    private String mSiteChannels;

    public String getCategoryCode() {
        return mCategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        mCategoryCode = categoryCode;
    }

    public int getCategoryDisplayOrder() {
        return mCategoryDisplayOrder;
    }

    public void setCategoryDisplayOrder(int categoryDisplayOrder) {
        mCategoryDisplayOrder = categoryDisplayOrder;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public String getClassSortCode() {
        return mClassSortCode;
    }

    public void setClassSortCode(String classSortCode) {
        mClassSortCode = classSortCode;
    }

    public String getClassStatusCode() {
        return mClassStatusCode;
    }

    public void setClassStatusCode(String classStatusCode) {
        mClassStatusCode = classStatusCode;
    }

    public int getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        mDisplayOrder = displayOrder;
    }

    public boolean isHasOpenEvent() {
        return mHasOpenEvent;
    }

    public void setHasOpenEvent(boolean hasOpenEvent) {
        mHasOpenEvent = hasOpenEvent;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * These bean-style accessors drop the Is prefix of mIsActive, and isHasOpenEvent above keeps
     * its Has. Gson finds the field through its annotation, so renaming these methods leaves the
     * JSON key unchanged.
     */
    public boolean isActive() {
        return mIsActive;
    }

    public void setActive(boolean active) {
        mIsActive = active;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSiteChannels() {
        return mSiteChannels;
    }

    public void setSiteChannels(String siteChannels) {
        mSiteChannels = siteChannels;
    }
}
