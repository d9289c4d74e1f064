/*
 * Builds a deposit request. Callers set a method code, account code, integer amount, uuid,
 * confirmation flag and optional SpecificParams, and Gson serializes the @Expose fields.
 * SpecificParams is a non-static inner class, so it must be created through an existing request,
 * as in request.new SpecificParams(...), before it is passed to setSpecificParams.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

public class DepositRequest extends AbstractRequest {

    /**
     * These constants hold the same literals that the instance URL fields below start with, but
     * the two are not linked, so editing one set leaves the other unchanged.
     */
    public static final String CANCEL_URL = "https://www.operator.example/cancel";
    public static final String ERROR_URL = "https://error.operator.example";
    public static final String METHOD_CODE_PAYPAL = "PayPal";
    public static final String SUCCESS_URL = "https://success.operator.example";

    @Expose
    private String methodCode;

    @Expose
    private String accountCode;

    @Expose
    private SpecificParams specificParams;

    @Expose
    private int amount;

    @Expose
    private String uuid;

    @Expose
    private boolean depositConfirmed;

    private String successUrl = "https://success.operator.example";
    private String errorUrl = "https://error.operator.example";
    private String cancelUrl = "https://www.operator.example/cancel";

    public DepositRequest() {
        super(33016);
    }

    public String getMethodCode() {
        return methodCode;
    }

    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public SpecificParams getSpecificParams() {
        return specificParams;
    }

    public void setSpecificParams(SpecificParams specificParams) {
        this.specificParams = specificParams;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isDepositConfirmed() {
        return depositConfirmed;
    }

    public void setDepositConfirmed(boolean isDepositConfirmed) {
        this.depositConfirmed = isDepositConfirmed;
    }

    public class SpecificParams {
        @Expose
        private String cvv2;

        @Expose
        private String accountId;

        @Expose
        private String accountPwd;

        @Expose
        private String expirationDate;

        /**
         * Each constructor fills only its own pair of fields and leaves the other pair null. The
         * card form stores cvv2 and expirationDate; since Gson omits nulls by default, only the
         * filled pair is sent.
         */
        public SpecificParams(String cvv2, String expirationDate, Boolean isCard) {
            this.cvv2 = cvv2;
            this.expirationDate = expirationDate;
        }

        public SpecificParams(String accountId, String accountPwd) {
            this.accountId = accountId;
            this.accountPwd = accountPwd;

        }
    }
}
