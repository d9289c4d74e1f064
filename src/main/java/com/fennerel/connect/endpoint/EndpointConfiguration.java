/*
 * Holds one environment's settings as plain strings. Each concrete subclass assigns the protected
 * fields in its constructor, and the public getters return them unchanged. There are no setters,
 * so after construction the values are whatever the subclass wrote, and a field a subclass skips
 * stays null.
 */
package com.fennerel.connect.endpoint;

/**
 * The class is abstract but declares no abstract methods, so it cannot be created directly and
 * every instance comes from a subclass constructor.
 */
abstract public class EndpointConfiguration {

    /**
     * Protected access also lets any class in this package assign these fields, not only
     * subclasses.
     */
    protected String mEnvironment;
    protected String mETAccessToken;
    protected String mETAppId;
    protected String mEtGcmId;
    protected String mEndpointRetailApiSms;
    protected String mEndpointRetailApiWithVr;
    protected String mEndpointOpenapi;
    protected String mEndpointCms;
    protected String mEndpointCmsImages;
    protected String mEndpointCmsBrand;
    protected String mEndpointWeb;
    protected String mEndpointNews;
    protected String mEndpointRcomb;
    protected String mEndpointFootballNotification;
    protected String mCasinoName;
    protected String mClientType;

    public String getEnvironment() {
        return mEnvironment;
    }

    public String getETAccessToken() {
        return mETAccessToken;
    }

    public String getETAppId() {
        return mETAppId;
    }

    /**
     * Returns mEtGcmId; the getter's capitalisation differs from the field's name.
     */
    public String getETGCMID() {
        return mEtGcmId;
    }

    public String getEndpointRetailApiSms() {
        return mEndpointRetailApiSms;
    }

    public String getEndpointRetailApiWithVr() {
        return mEndpointRetailApiWithVr;
    }

    public String getEndpointOpenapi() {
        return mEndpointOpenapi;
    }

    public String getEndpointCms() {
        return mEndpointCms;
    }

    public String getEndpointCmsImages() {
        return mEndpointCmsImages;
    }

    public String getEndpointCmsBrand() {
        return mEndpointCmsBrand;
    }

    public String getEndpointWeb() {
        return mEndpointWeb;
    }

    public String getEndpointRcomb() {
        return mEndpointRcomb;
    }

    public String getEndpointNews() {
        return mEndpointNews;
    }

    public String getCasinoName() {
        return mCasinoName;
    }

    public String getClientType() {
        return mClientType;
    }

    public String getEndpointFootballNotification() {
        return mEndpointFootballNotification;
    }
}
