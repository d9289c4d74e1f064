/*
 * Builds a payment-account registration request that carries only its id and three fixed return
 * URLs, since it has no setters.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * RegisterPaymentMethodAccountRequest is the request object for register payment method account
 *
 */
public class RegisterPaymentMethodAccountRequest extends AbstractRequest{

    public static final String ERROR_URL = "http://registerpaymentmethodsaccount.error";
    public static final String SUCCESS_URL = "http://registerpaymentmethodsaccount.success";
    public static final String CANCEL_URL = "http://registerpaymentmethodsaccount.cancel";


    @SuppressWarnings("unused")
    private static final String REGISTER_PAYMENT_METHOD_ACCOUNT_REQUEST = "{\"ID\":33008, \"successUrl\":\"http://payments.example\"," +
            "\"errorUrl\":\"http://payments.example\"," +
            "\"cancelUrl\":\"http://payments.example\"}";

    /**
     * Each instance copies the three public constants, so the fields always match them; changing a
     * constant changes what every new request carries, and no request can change its own URLs.
     */
    private String successUrl = SUCCESS_URL;
    private String errorUrl = ERROR_URL;
    private String cancelUrl = CANCEL_URL;

    public RegisterPaymentMethodAccountRequest() {
        super(33008);
    }
}
