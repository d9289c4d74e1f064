/*
 * Keeps the active set of endpoints, tokens and debug flags. A caller builds an
 * EndpointConfiguration subclass for the chosen environment and passes it to setConfiguration,
 * which copies each value into this object's own fields; the getters then read those copies. Until
 * setConfiguration runs, every string getter returns null and both flags return false, so it has
 * to be called before any endpoint is read.
 */
package com.fennerel.connect.endpoint;

import timber.log.Timber;

public final class Endpoints {

    private String mEnvironment;
    private String mETAccessToken;
    private String mETAppId;
    private String mETGCMID;
    private String mEndpointRetailApiSms;
    private String mEndpointRetailApiWithVr;
    private String mEndpointOpenapi;
    private String mEndpointCms;
    private String mEndpointCmsImages;
    private String mEndpointCmsBrand;
    private String mEndpointWeb;
    private String mEndpointNews;
    private String mEndpointRcomb;
    private String mEndpointFootballNotification;
    private String mCasinoName;
    private String mClientType;
    private boolean mDebugSms;
    private boolean mDebugLocation;

    /**
     * Starts empty and holds no values until setConfiguration is called.
     */
    public Endpoints() {
    }

    /**
     * The values are copied rather than the configuration reference being kept, so a later call
     * with another environment replaces all sixteen strings and both flags. A null configuration
     * throws on the first getter call, before any field is assigned, so the previous values
     * remain.
     */
    public void setConfiguration(final EndpointConfiguration configurations, final boolean debugSms, final boolean debugLocation) {
        this.mEnvironment = configurations.getEnvironment();
        this.mETAccessToken = configurations.getETAccessToken();
        this.mETAppId = configurations.getETAppId();
        this.mETGCMID = configurations.getETGCMID();
        this.mEndpointRetailApiSms = configurations.getEndpointRetailApiSms();
        this.mEndpointRetailApiWithVr = configurations.getEndpointRetailApiWithVr();
        this.mEndpointOpenapi = configurations.getEndpointOpenapi();
        this.mEndpointCms = configurations.getEndpointCms();
        this.mEndpointCmsImages = configurations.getEndpointCmsImages();
        this.mEndpointCmsBrand = configurations.getEndpointCmsBrand();
        this.mEndpointWeb = configurations.getEndpointWeb();
        this.mEndpointRcomb = configurations.getEndpointRcomb();
        this.mEndpointNews = configurations.getEndpointNews();
        this.mEndpointFootballNotification = configurations.getEndpointFootballNotification();
        this.mCasinoName = configurations.getCasinoName();
        this.mClientType = configurations.getClientType();

        // The flags come from the caller, not from the configuration. The same environment can
        // therefore be set with or without them.
        this.mDebugSms = debugSms;
        this.mDebugLocation = debugLocation;

        // Only the environment name and the two flags are logged, at debug level; the token, app
        // id and endpoints are not written.
        Timber.d("Setted configuration. Environment: {%s}, debugSms: {%s}, debugLocation: {%s}", mEnvironment, String.valueOf(mDebugSms), String.valueOf(mDebugLocation));
    }

    public String getEnvironment() {
        return mEnvironment;
    }

    public String getETAccessToken() {
        return mETAccessToken;
    }

    public String getETAppId() {
        return mETAppId;
    }

    public String getETGCMID() {
        return mETGCMID;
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

    public String getEndpointNews() {
        return mEndpointNews;
    }

    public String getEndpointRcomb() {
        return mEndpointRcomb;
    }

    public String getEndpointFootballNotification() {
        return mEndpointFootballNotification;
    }

    public String getCasinoName() {
        return mCasinoName;
    }

    public String getClientType() {
        return mClientType;
    }

    /**
     * False until setConfiguration has stored the caller's value.
     */
    public boolean isDebugSms() {
        return mDebugSms;
    }

    public boolean isDebugLocation() {
        return mDebugLocation;
    }
}
