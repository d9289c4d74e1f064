/*
 * Builds a withdrawal request from a method code, account code, amount and loseBonus flag, each
 * marked @Expose for Gson. Unlike DepositRequest's int amount, the amount here is a double, and
 * any string that is not set stays null.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * WithdrawRequest is the request object for withdrawal payment method
 *
 */
public class WithdrawRequest extends AbstractRequest {

    @Expose
    private String methodCode;

    @Expose
    private String accountCode;

    @Expose
    private double amount;

    @Expose
    private boolean loseBonus;

    public WithdrawRequest() {
        super(33017);
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setLoseBonus(boolean loseBonus) {
        this.loseBonus = loseBonus;
    }
}
