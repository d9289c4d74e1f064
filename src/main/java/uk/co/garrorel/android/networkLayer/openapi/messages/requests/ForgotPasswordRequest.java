/*
 * Carries the forgotten-password request, message 31058: four string fields filled by setters and
 * sent with the id passed up to AbstractRequest.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * Request id 31058. The fields have setters only; they are read by serializing the object.
 */
public class ForgotPasswordRequest extends AbstractRequest {

    /**
     * Any field left unset stays null.
     */
    private String casinoName;
    private String userName;
    private String email;
    /**
     * Kept as the caller's string; no date format is checked or applied here.
     */
    private String birthDate;

    public ForgotPasswordRequest() {
        super(31058);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }
}
