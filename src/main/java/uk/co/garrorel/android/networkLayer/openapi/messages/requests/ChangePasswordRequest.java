package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * Request id 31028. The fields have setters only; they are read by serializing the object.
 */
public class ChangePasswordRequest extends AbstractRequest {

    private String oldPassword;
    private String newPassword;

    public ChangePasswordRequest() {
        super(31028);
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
