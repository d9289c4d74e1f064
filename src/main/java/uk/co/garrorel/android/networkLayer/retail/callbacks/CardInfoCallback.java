/*
 * Callback for a card-information request, which receives either the parsed result or an error
 * message.
 */
package uk.co.garrorel.android.networkLayer.retail.callbacks;

import uk.co.garrorel.android.networkLayer.retail.models.CardInformationResult;

public interface CardInfoCallback {

    public void onSuccess(CardInformationResult cardInformationResult);

    public void onError(String errorMessage);
}
