/*
 * Database storage contract; its one operation inserts a shops result.
 */
package uk.co.garrorel.android.networkLayer.data;

import uk.co.garrorel.android.networkLayer.retail.models.ShopsResult;

public interface DbStorage {

    // *** Shops ***

    void insertShops(ShopsResult shopsResult);
}
