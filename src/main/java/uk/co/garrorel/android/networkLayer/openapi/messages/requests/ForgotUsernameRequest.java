/*
 * Collects the casino name, email and birth date used to recover a username; it has setters but no
 * getters, and Gson's default reflection writes each field under its own name.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

public class ForgotUsernameRequest extends AbstractRequest {

    private String casinoName;
    private String email;
    private String verificationBirthDate;

    public ForgotUsernameRequest() {
        super(35520);
    }

    public void setVerificationBirthDate(String birthdate) {
        this.verificationBirthDate = birthdate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }
}
