/*
 * Holds app configuration: notification events, sport categories, footer and cross-sell links,
 * countries, system settings, static blocks and several menus. Setters and getters come in pairs
 * by name, so callers fill the model before reading it back. Left and right menus come in log-in
 * and log-out variants, letting the caller pick the list that matches the user's session state.
 * Nothing here loads data; each value arrives through its setter.
 */
package uk.co.garrorel.android.networkLayer.data;

import android.support.annotation.Nullable;

import java.util.List;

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

public interface IConfigurationModel {

    NotificationEventsModel getNotificationEventsConfiguration();

    void setNotificationEventsConfiguration(NotificationEventsModel notificationEventsModel);

    void setSportCategoryItems(List<SportCategoryItem> sportCategoryItems);

    void setFooterMenuItems(List<FooterMenuItem> footerMenuItems);

    /**
     * Separate from the log-in and log-out right-menu lists set below; getRightMenuItems is its
     * named counterpart.
     */
    void setRightMenuItems(List<RightMenuItemModel> rightMenuItemListItems);

    void setUserMenuListItems(List<UserMenuItem> userMenuListItems);

    void setSystemConfiguration(SystemConfiguration systemConfiguration);

    void setCountriesSettings(List<Country> countries);

    void setRightMenuItemsLogIn(List<RightMenuItemModel> rightMenuItemsLogIn);

    void setRightMenuItemsLogOut(List<RightMenuItemModel> rightMenuItemsLogOut);

    void setLeftMenuItemsLogIn(List<LeftMenuItem> leftMenuItemsLogIn);

    void setLeftMenuItemsLogOut(List<LeftMenuItem> leftMenuItemsLogOut);

    void setCrossSellLinksItems(List<CrossSellLink> crossSellLinksItems);

    void setHomeFeatureList(StaticBlockItem homeFeatureList);

    void setFooter(StaticBlockItem footer);

    List<UserMenuItem> getUserMenuListItems();

    List<RightMenuItemModel> getRightMenuItemsLogIn();

    List<RightMenuItemModel> getRightMenuItemsLogOut();

    public List<RightMenuItemModel> getRightMenuItems();

    List<LeftMenuItem> getLeftMenuItemsLogIn();

    List<LeftMenuItem> getLeftMenuItemsLogOut();

    List<Country> getCountriesSettings();

    /**
     * May return null, so callers must check before using the home feature block.
     */
    @Nullable
    StaticBlockItem getHomeFeatureList();

    StaticBlockItem getFooter();

    SystemConfiguration getSystemConfiguration();

    List<SportCategoryItem> getSportCategoryItems();

    List<FooterMenuItem> getFooterMenuItems();

    List<CrossSellLink> getCrossSellLinksItems();

    /**
     * Static block for the registration success content, set and read like the footer and home
     * feature blocks.
     */
    public StaticBlockItem getSuccessRegistration();

    public void setSuccessRegistration(StaticBlockItem successRegistration);
}
