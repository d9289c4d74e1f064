/*
 * Exercises DataModelUtils against plain Robolectric: news titles are turned into plain text while
 * bodies are passed through as they are. A single PreferencesStorage holds a list of viewed
 * offers, and the test checks lookup, clearing of expired offers, and removal of offers that are
 * no longer in the current list.
 */
package com.fennerel.connect.ui.utils;

import android.app.Application;

import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.NewsUIData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataModelUtilsTest {

    @Test
    public void newsTitleIsShownAsPlainTextWhileTheBodyKeepsItsMarkup() {
        NewsUIData news = DataModelUtils.convertNewsToNewsUIData(
                new News().setNewsTitle("Fish &amp; chips <b>Friday</b>").setNewsContentEncoded("<p>body</p>"));
        // The entity is decoded and the tags are dropped, so "Fish &amp; chips <b>Friday</b>"
        // becomes "Fish & chips Friday".
        assertEquals("Fish & chips Friday", news.getNewsTitle());
        // The encoded body keeps its markup unchanged.
        assertEquals("<p>body</p>", news.getNewsContentEncoded());
    }

    @Test
    public void viewedOffersAreKnownByTheirPeriodAndForgottenOnceExpiredOrNoLongerOffered() {
        PreferencesStorage preferences = new PreferencesStorage(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        Promotion current = offer(now - 1000, now + 100000);
        Promotion withdrawn = offer(now - 1000, now + 200000);
        // Three offers are saved: one that ended 1 second ago, plus two that are still running and
        // differ only in expiry (now+100000 and now+200000).
        preferences.saveViewedPromotions(new ArrayList<>(Arrays.asList(offer(now - 2000, now - 1000), current, withdrawn)));

        // A new Promotion with the same start and expiry counts as viewed, so matching goes by the
        // two dates and not by object identity. Changing only the expiry to now+300000 gives no
        // match.
        assertTrue(DataModelUtils.isPromotionViewed(preferences, offer(now - 1000, now + 100000)));
        assertFalse(DataModelUtils.isPromotionViewed(preferences, offer(now - 1000, now + 300000)));
        DataModelUtils.clearOldPromotions(preferences);
        // The offer that ended at now-1000 is dropped: 3 saved become 2.
        assertEquals(2, preferences.getViewedPromotions().size());
        // Only current is still offered, so withdrawn is removed from the saved list while current
        // stays.
        DataModelUtils.removeOutdatedPromotionIdsFromPreferences(preferences, Collections.singletonList(current));
        assertFalse(DataModelUtils.isPromotionViewed(preferences, withdrawn));
        assertTrue(DataModelUtils.isPromotionViewed(preferences, current));
    }

    /**
     * Sets only the two dates, because they are all that the lookups above compare.
     */
    private static Promotion offer(long start, long expiry) {
        return new Promotion().setStartDate(start).setExpiryDate(expiry);
    }
}
