/*
 * Keeps the latest wallet balances from server notifications, keyed by balance type, together with
 * the timestamp of the last update. The constructor registers a handler for message code 31021,
 * which merges balances in through saveBalance and sets SUCCESS, and one for 31025, which records
 * the error and sets ERROR. Both then call the inherited user message handler. The getters read
 * what the last successful update stored.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetDynamicBalancesNotificationResponse;

public class BalanceModel extends BaseModel {
    /** Balance wallet types */
    public static final String TYPE_CASINO_GAMING = "casino_gaming_balance";

    /**
     * Created on the first successful update, so it is null until then.
     */
    private Map<String, GetDynamicBalancesNotificationResponse.Balance> mBalances;

    private String mLastUpdateTimeStamp;

    public BalanceModel() {
        super();
        OpenApiMessageController.addToHandlerMap(31021,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        saveBalance((GetDynamicBalancesNotificationResponse) response);
                        setResponseStatus(SUCCESS);
                        super.handle(response);
                    }
                });
        OpenApiMessageController.addToHandlerMap(31025,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // An error leaves earlier balances and the timestamp in place.
                        fillErrorModel((AbstractErrorResponse) response);
                        setResponseStatus(ERROR);
                        super.handle(response);
                    }
                });
    }

    private void saveBalance(GetDynamicBalancesNotificationResponse response) {
        setBalances(response.getData().getBalances());
        setLastUpdateTimeStamp(response.getData().getResponseTimestamp());
    }

    /**
     * Gets balance of the given wallet type.
     * @param type the wallet type
     * @return the balance of the given wallet type.
     */
    public GetDynamicBalancesNotificationResponse.Balance getBalance(String type) {
        // Returns null both before any update and when the given type was never received.
        return mBalances != null ? mBalances.get(type) : null;
    }

    /**
     * Merges rather than replaces, so types missing from a later update keep their old value. For
     * example, a first update holding casino_gaming_balance=A and x=B followed by one holding only
     * x=C leaves casino_gaming_balance=A and x=C. A repeated type within one list keeps its last
     * entry, and a null list throws NullPointerException.
     */
    private void setBalances(List<GetDynamicBalancesNotificationResponse.BalanceItem> balances) {
        if (mBalances == null) {
            mBalances = new HashMap<String, GetDynamicBalancesNotificationResponse.Balance>();
        }
        for (GetDynamicBalancesNotificationResponse.BalanceItem balance : balances) {
            mBalances.put(balance.getBalanceType(), balance.getBalance());
        }
    }

    public String getLastUpdateTimeStamp() {
        return mLastUpdateTimeStamp;
    }

    private void setLastUpdateTimeStamp(String mLastUpdateTimeStamp) {
        this.mLastUpdateTimeStamp = mLastUpdateTimeStamp;
    }

}
