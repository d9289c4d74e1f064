/*
 * Holds the temporary auth token request, message 30001: casino name, mode, username, session
 * token, service type and system id, each set by its own setter before the object is serialized.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * Request id 30001. The fields have setters only; they are read by serializing the object.
 */
public class GetTemporaryAuthTokenRequest extends AbstractRequest {

    private String casinoName;
    /**
     * 1:for real mode;
     * 0:for fun mode;
     */
    private int realMode;
    private String userName;
    private String sessionToken;
    private String serviceType;
    /**
     * As int primitives, realMode and systemId read 0 when never set, and 0 is also the fun-mode
     * value, so an unset mode goes out as fun mode.
     */
    private int systemId;

    public GetTemporaryAuthTokenRequest() {
        super(30001);
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    /**
     * The value is stored as given; only 1 and 0 have a meaning in the field's comment.
     */
    public void setRealMode(int realMode) {
        this.realMode = realMode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }
}
