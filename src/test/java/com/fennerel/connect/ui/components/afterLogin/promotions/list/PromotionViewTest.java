/*
 * Binds one Promotion to a PromotionView and checks the card's expiry text and the progress bar
 * that shows how much of the offer's period has gone. The offer started one day ago and expires in
 * three days, so 1 of its 4 days has passed and the bar should read 25.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions.list;

import android.app.Application;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fennerel.connect.R;
import com.fennerel.connect.database.db_models.Promotion;
import com.fennerel.connect.endpoint.Endpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * A plain Application replaces the app's own class, so the app's start-up and injected parts do
 * not run for this view test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromotionViewTest {

    @Test
    public void offerCardShowsItsExpiryDateAndTheShareOfItsPeriodGone() {
        long day = TimeUnit.DAYS.toMillis(1);
        long now = System.currentTimeMillis();
        PromotionView card = new PromotionView(RuntimeEnvironment.getApplication());
        card.setPromotion(new Promotion().setStartDate(now - day).setExpiryDate(now + 3 * day)
                .setPromoDesc("Double winnings").setImageUrl("offers/double.png"), new Endpoints());

        // The expiry date is formatted with the default locale's date format after the fixed
        // prefix.
        assertEquals("Offer expires " + DateFormat.getDateInstance().format(new Date(now + 3 * day)),
                ((TextView) card.findViewById(R.id.promotion_expiration_text)).getText().toString());
        // (now − start) / (expiry − start) = 1 day / 4 days = 25 percent. The 0.5 tolerance
        // absorbs the milliseconds between reading now and binding the card.
        assertEquals(25f, ((RoundCornerProgressBar) card.findViewById(R.id.exparation_progress_bar)).getProgress(), 0.5f);
    }
}
