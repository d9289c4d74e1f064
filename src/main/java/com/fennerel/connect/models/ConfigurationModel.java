/*
 * Holds the configuration data that the network layer's IConfigurationModel interface asks for,
 * but keeps real state for only six values: the user, right and footer menu lists, the home
 * feature block, the system configuration and the cross-sell links. For those six values the
 * setter stores the given reference and the getter returns it unchanged. Every other getter
 * returns null and its setter ignores its argument, so callers of those getters must cope with
 * null. Only the cross-sell getter substitutes a default.
 */
package com.fennerel.connect.models;

import java.util.ArrayList;
import java.util.List;

import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.model.Country;
import uk.co.garrorel.android.networkLayer.keystone.model.FooterMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.NotificationEventsModel;
import uk.co.garrorel.android.networkLayer.keystone.model.SportCategoryItem;
import uk.co.garrorel.android.networkLayer.keystone.model.StaticBlockItem;
import uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.CrossSellLink;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.LeftMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.RightMenuItemModel;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.UserMenuItem;

public class ConfigurationModel implements IConfigurationModel {

    /**
     * Fields start as null and stay null until their setter runs; each setter keeps the caller's
     * list or object itself, not a copy, so later changes the caller makes to that list show up
     * here.
     */
    private List<UserMenuItem> mUserMenuListItems;
    private List<RightMenuItemModel> mRightMenuItems;
    private List<FooterMenuItem> mFooterMenuItems;
    private StaticBlockItem mHomeFeatureList;
    private SystemConfiguration mSystemConfiguration;
    private List<CrossSellLink> mCrossSellLinks;

    @Override
    public NotificationEventsModel getNotificationEventsConfiguration() {
        // Returns null whatever setNotificationEventsConfiguration received, because that setter
        // stores nothing.
        return null;
    }

    @Override
    public void setNotificationEventsConfiguration(NotificationEventsModel notificationEventsConfiguration) {

    }

    @Override
    public List<SportCategoryItem> getSportCategoryItems() {
        return null;
    }

    @Override
    public void setSportCategoryItems(List<SportCategoryItem> sportCategoryItems) {

    }

    @Override
    public List<RightMenuItemModel> getRightMenuItemsLogOut() {
        return null;
    }

    @Override
    public void setRightMenuItemsLogOut(List<RightMenuItemModel> rightMenuItemsLogOutModel) {

    }

    @Override
    public List<LeftMenuItem> getLeftMenuItemsLogOut() {
        return null;
    }

    @Override
    public void setLeftMenuItemsLogOut(List<LeftMenuItem> leftMenuItemsLogOut) {

    }

    @Override
    public List<UserMenuItem> getUserMenuListItems() {
        return mUserMenuListItems;
    }

    @Override
    public void setUserMenuListItems(List<UserMenuItem> userMenuListItems) {
        mUserMenuListItems = userMenuListItems;
    }

    @Override
    public List<LeftMenuItem> getLeftMenuItemsLogIn() {
        return null;
    }

    @Override
    public void setLeftMenuItemsLogIn(List<LeftMenuItem> leftMenuItemsLogIn) {

    }

    @Override
    public List<RightMenuItemModel> getRightMenuItemsLogIn() {
        return null;
    }

    @Override
    public void setRightMenuItemsLogIn(List<RightMenuItemModel> rightMenuItemsLogInModel) {

    }

    @Override
    public List<Country> getCountriesSettings() {
        return null;
    }

    @Override
    public void setCountriesSettings(List<Country> countriesSettings) {

    }

    @Override
    public StaticBlockItem getFooter() {
        return null;
    }

    @Override
    public void setFooter(StaticBlockItem footer) {

    }

    @Override
    public StaticBlockItem getSuccessRegistration() {
        // The success-registration block is not kept: setSuccessRegistration below discards its
        // value, so this getter always returns null.
        return null;
    }

    @Override
    public StaticBlockItem getHomeFeatureList() {
        // Returns whatever setHomeFeatureList last stored, or null before the first call.
        return mHomeFeatureList;
    }

    @Override
    public void setHomeFeatureList(StaticBlockItem homeFeatureList) {
        mHomeFeatureList = homeFeatureList;
    }

    @Override
    public void setSuccessRegistration(StaticBlockItem successRegistration) {

    }

    @Override
    public SystemConfiguration getSystemConfiguration() {
        return mSystemConfiguration;
    }

    @Override
    public void setSystemConfiguration(SystemConfiguration systemConfiguration) {
        mSystemConfiguration = systemConfiguration;
    }

    @Override
    public void setFooterMenuItems(List<FooterMenuItem> footerMenuItems) {
        mFooterMenuItems = footerMenuItems;
    }

    @Override
    public List<FooterMenuItem> getFooterMenuItems() {
        return mFooterMenuItems;
    }

    @Override
    public void setRightMenuItems(List<RightMenuItemModel> rightMenuItems) {
        mRightMenuItems = rightMenuItems;
    }

    @Override
    public List<RightMenuItemModel> getRightMenuItems() {
        return mRightMenuItems;
    }

    @Override
    public void setCrossSellLinksItems(List<CrossSellLink> body) {
        mCrossSellLinks = body;
    }

    @Override
    public List<CrossSellLink> getCrossSellLinksItems() {
        // Never returns null: when no links were set, or null was set, it returns a fresh empty
        // ArrayList on each call, so items added to that list are not kept by this model.
        return mCrossSellLinks != null ? mCrossSellLinks : new ArrayList<CrossSellLink>();
    }
}
