/*
 * Declares a single callback for recording that a promotion was viewed.
 */
package com.fennerel.connect.ui.components.afterLogin.benefits;

import com.fennerel.connect.database.db_models.Promotion;

public interface IViewedUserPromotionsManager {
    void saveViewedPromotions(Promotion promotion);
}
