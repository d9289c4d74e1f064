/*
 * Converts network and database models into UI models, and maintains the list of viewed promotions
 * kept in preferences storage. The promotion methods each read the stored list and compare
 * entries, either with PromotionsUtils.arePromotionsEquals or by expiry time. The two cleanup
 * methods write the pruned list back.
 */
package com.fennerel.connect.ui.utils;

import android.support.annotation.NonNull;

import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.NewsUIData;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu.RightMenuItem;
import com.fennerel.connect.ui.components.afterLogin.promotions.PromotionsUtils;
import com.fennerel.connect.utils.HtmlUtils;

import java.util.List;

import uk.co.garrorel.android.networkLayer.keystone.model.menu.RightMenuItemModel;

public class DataModelUtils {

    /**
     * Copies each field of the network menu model one to one onto a new menu item through its
     * builder; nothing is converted or defaulted.
     */
    public static RightMenuItem convertRightMenuItemModel(RightMenuItemModel rightMenuItemModel) {
        return RightMenuItem.newBuilder()
                .setTargetUri(rightMenuItemModel.getTargetUri())
                .setLinkTitle(rightMenuItemModel.getLinkTitle())
                .setUriMedium(rightMenuItemModel.getUriMedium())
                .setUriSmall(rightMenuItemModel.getUriSmall())
                .setSection(rightMenuItemModel.getSection())
                .setInApp(rightMenuItemModel.getInApp())
                .setType(rightMenuItemModel.getType())
                .setShowItemFor(rightMenuItemModel.getShowItemFor())
                .setIconAligment(rightMenuItemModel.getIconAligment())
                .setDisabled(rightMenuItemModel.getDisabled())
                .build();
    }

    public static NewsUIData convertNewsToNewsUIData(News news) {
        NewsUIData newsUIData = new NewsUIData();
        newsUIData.setNewsTitle(news.getNewsTitle());
        // The stored title is the HTML-rendered text of the news title, so markup and entities do
        // not reach the UI.
        newsUIData.setNewsTitle(HtmlUtils.fromHtml(news.getNewsTitle()).toString());
        newsUIData.setNewsContentEncoded(news.getNewsContentEncoded());
        newsUIData.setMediaContent(news.getMediaContent());
        newsUIData.setGuid(news.getGuid());
        newsUIData.setPubdate(news.getPubdate());
        newsUIData.setDescription(news.getDescription());
        newsUIData.setNewsContent(news.getNewsContent());
        newsUIData.setNewsComments(news.getNewsComments());
        // A missing comment count becomes 0, so the UI model always holds a number.
        Integer commentsNum = news.getCommentsNum();
        newsUIData.setCommentsNum(commentsNum != null ? commentsNum : 0);
        newsUIData.setAuthor(news.getAuthor());
        return newsUIData;
    }

    public static boolean isPromotionViewed(
            @NonNull PreferencesStorage preferencesStorage,
            @NonNull Promotion promotionToCheck
    ) {
        // Linear scan that returns true at the first stored promotion that matches.
        List<Promotion> viewedPromotions = preferencesStorage.getViewedPromotions();
        if (!viewedPromotions.isEmpty()) {
            for (Promotion viewedPromotionItem : viewedPromotions) {
                if (PromotionsUtils.arePromotionsEquals(viewedPromotionItem, promotionToCheck)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void clearOldPromotions(@NonNull PreferencesStorage preferencesStorage) {
        List<Promotion> viewedPromotions = preferencesStorage.getViewedPromotions();
        if (!viewedPromotions.isEmpty()) {
            // Decrementing i after a removal keeps the next entry from being skipped. With
            // [expired A, expired B, C], removing A at i=0 shifts B to index 0, and i returns to 0
            // to check it.
            for (int i = 0; i < viewedPromotions.size(); i++) {
                // An entry whose expiry time is at or before now is dropped; the list must be
                // modifiable for remove to work.
                if (System.currentTimeMillis() >= viewedPromotions.get(i).getExpiryDate()) {
                    viewedPromotions.remove(i);
                    i--;
                }
            }
            // The list is saved only when the stored list was non-empty, so an empty list causes
            // no write.
            preferencesStorage.saveViewedPromotions(viewedPromotions);
        }
    }

    public static void removeOutdatedPromotionIdsFromPreferences(
            @NonNull PreferencesStorage preferencesStorage,
            @NonNull List<Promotion> promotionsToCheckList
    ) {
        List<Promotion> viewedPromotions = preferencesStorage.getViewedPromotions();
        if (!viewedPromotions.isEmpty()) {
            for (int i = 0; i < viewedPromotions.size(); i++) {
                // A viewed promotion survives only if it matches some promotion in the given list;
                // with an empty list, every viewed entry is removed.
                boolean isPromotionOutdated = true;
                for (Promotion promotionToCheckItem : promotionsToCheckList) {
                    if (PromotionsUtils.arePromotionsEquals(promotionToCheckItem, viewedPromotions.get(i))) {
                        isPromotionOutdated = false;
                        break;
                    }
                }
                if (isPromotionOutdated) {
                    viewedPromotions.remove(i);
                    i--;
                }
            }
            preferencesStorage.saveViewedPromotions(viewedPromotions);
        }
    }

}
