/*
 * Describes the username availability check, message 31003: the id goes to AbstractRequest's
 * constructor, and six strings, each filled by its own setter, travel as the object's fields.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * Request id 31003. The fields have setters only; they are read by serializing the object.
 */
public class CheckUsernameAvailabilityRequest extends AbstractRequest {

    /**
     * A field whose setter is never called stays null when the object is serialized.
     */
    private String userName;
    private String firstName;
    private String lastName;
    private String email;
    private String country;
    private String casinoName;

    /**
     * Every instance carries 31003, so the id is fixed per class, not chosen per call.
     */
    public CheckUsernameAvailabilityRequest() {
        super(31003);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }
}
