/*
 * Asks for balances of the listed types. setBalanceTypes stores the caller's array itself, not a
 * copy, and Gson writes it under balanceTypes; if it is never set, the field stays null and Gson
 * omits it by default.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import com.google.gson.annotations.SerializedName;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * Requests user dynamic balances data from OpenAPI
 *
 */
public class GetDynamicBalancesRequest extends AbstractRequest {

    @SerializedName("balanceTypes")
    private String[] mBalanceTypes;

    public GetDynamicBalancesRequest() {
        super(31020);
    }

    public void setBalanceTypes(String[] mBalanceTypes) {
        this.mBalanceTypes = mBalanceTypes;
    }
}
