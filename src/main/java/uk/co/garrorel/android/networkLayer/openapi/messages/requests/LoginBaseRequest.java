package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

/**
 * Login fields shared by the subclasses, each of which passes its own request id. The fields are
 * set here and read only when the object is serialized.
 */
public abstract class LoginBaseRequest extends AbstractRequest {

    /**
     * Version of the mobile client application.
     */
    private String clientVersion;
    /**
     *  The language of the Casino - eg. en, fr, de
    */
    private String languageCode; 
    /**
     * 1:for real mode;
     * 0:for fun mode;
     */
    private int realMode;
    /**
     * Name of the casino host.
     */
    private String casinoName;
    /**
     * Client type controls the client behavior and refers to the kind of client in use.
     */ 
    private String clientType;
    /**
     * Unique id representing a web-page. If you do not know it, you can pass empty("") value.
     */
    private String windowId;
    /** 
     * Token identifying the client device.
     */
    private String deviceId;
    /**
     * A constant that distinguishes between delivery platforms.
     */
    private String deliveryPlatform;
    /**
     * Operating System name
     */
    private String osName;
    /**
     * Operating System version
     */
    private String osVersion;

    private String userName;

    /**
     * Protected so that subclasses choose the id, for example 31001 for name and password and
     * 33036 for session token.
     */
    protected LoginBaseRequest(int id) {
        super(id);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * 1 selects real mode and 0 selects fun mode, per the field comment. Other values are stored
     * unchecked.
     */
    public void setRealMode(int realMode) {
        this.realMode = realMode;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setWindowId(String windowId) {
        this.windowId = windowId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeliveryPlatform(String deliveryPlatform) {
        this.deliveryPlatform = deliveryPlatform;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

}
