/*
 * Single-method callback that receives an error message and has no success method.
 */
package uk.co.garrorel.android.networkLayer.retail.callbacks;

public interface SetPlayerPromoCallback {
    void onError(String errorMessage);
}
