/*
 * Keeps one process-wide object that carries connection settings (endpoints, key store, build
 * type, client identity) and the optional service providers built from them. Callers chain the set
 * and add methods, each of which returns the same instance, and end with build. setDataModel has
 * to come before addKeystoneProvider, because that method reads the data model and throws when it
 * is missing. Any provider whose add method was never called stays null, so its getter returns
 * null.
 */
package uk.co.garrorel.android.networkLayer;

import android.content.Context;

import java.security.KeyStore;

import uk.co.garrorel.android.networkLayer.data.BaseDataModel;
import uk.co.garrorel.android.networkLayer.data.IStorage;
import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.layer8.Layer8Provider;
import uk.co.garrorel.android.networkLayer.postcodeanywhere.PostCodeProvider;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.siteserve.SiteServeProvider;

public class NetworkLayer {
    private KeyStore mKeyStore;
    private String mKeystoneEndpoint;
    private String mOpenApiEndpoint;
    private String mBuildType;
    private boolean mFillDebugData;
    private String mLayer8Endpoint;
    private BaseDataModel mDataModel;
    private String mCasinoName;
    private String mClientType;
    private int mSystemId;
    private String mSiteServEndpoint;

    /**
     * The one shared instance, created on first use by getInstance; anything set on it is seen by
     * every caller that fetches it later.
     */
    private static NetworkLayer INSTANCE;

    /**
     * Each provider field stays null until its add method runs, and calling that method again
     * replaces the earlier provider.
     */
    private SiteServeProvider mSiteServeProvider;
    private KeyStoneProvider mKeyStoneProvider;
    private Layer8Provider mLayer8Provider;
    private PostCodeProvider mPostCodeProvider;
    private RetailApiProvider mRetailApiProvider;
    private FootballNotificationsProvider mFootballNotificationsProvider;

    /**
     * Creates the instance on the first call only; later calls return that same object, so
     * settings from earlier chains carry over.
     */
    public static NetworkLayer getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NetworkLayer();
        }
        return INSTANCE;
    }

    /**
     * Returns this unchanged and validates nothing, so a chain that skipped an add method still
     * succeeds and leaves that provider null.
     */
    public NetworkLayer build() {
        return this;
    }

    /**
     * Takes its endpoint as an argument, independent of mKeystoneEndpoint, which this method
     * neither reads nor sets.
     */
    public  NetworkLayer addKeystoneProvider(Context context, String keystoneEndPoint, String brandName){
        // Checked first because the provider is built from the data model's configuration model,
        // so setDataModel must already have been called.
        if(getDataModel() == null){
            throw new IllegalStateException("DataModel cannot be null");
        }

        mKeyStoneProvider = new KeyStoneProvider(context, getDataModel().getConfigurationModel(), keystoneEndPoint,  brandName);
        return this;
    }

    public NetworkLayer addFootballNotificationProvider(String endpoint) {
        mFootballNotificationsProvider = new FootballNotificationsProvider(endpoint);
        return this;
    }

    public NetworkLayer addLayer8Provider(){
        mLayer8Provider = new Layer8Provider();
        return this;
    }

    public NetworkLayer addSiteservProvider() {
        mSiteServeProvider = new SiteServeProvider();
        return this;
    }

    public NetworkLayer addPostcodeProvider() {
        mPostCodeProvider = new PostCodeProvider();
        return this;
    }

    /**
     * Builds the retail provider in two steps: it is created empty, then given both endpoints, the
     * storage and the logout listener before its own build is called.
     */
    public NetworkLayer addRetailApiProvider(final String mainEndpoint,
                                             final String generateSmsCodeEndpoint,
                                             final RetailApiProvider.OnLogoutListener onLogoutListener,
                                             final IStorage storage) {
        mRetailApiProvider = new RetailApiProvider();
        mRetailApiProvider.setMainEndpoint(mainEndpoint)
                .setGenerateSmsCodeEndpoint(generateSmsCodeEndpoint)
                .setStorage(storage)
                .setLogOutListener(onLogoutListener)
                .build();
        return this;
    }

    /**
     * Returns null until setDataModel is called; addKeystoneProvider relies on this being set.
     */
    public BaseDataModel getDataModel() {
        return mDataModel;
    }

    /**
     * Replacing the data model later does not rebuild a keystone provider that was already made
     * from the old one.
     */
    public NetworkLayer setDataModel(BaseDataModel dataModel) {
        this.mDataModel = dataModel;
        return this;
    }

    public String getKeystoneEndpoint() {
        return mKeystoneEndpoint;
    }

    public NetworkLayer setKeystoneEndpoint(String keystoneEndpoint) {
        this.mKeystoneEndpoint = keystoneEndpoint;
        return this;
    }

    public String getLayer8Endpoint() {
        return mLayer8Endpoint;
    }

    public NetworkLayer setLayer8Endpoint(String layer8Endpoint) {
        this.mLayer8Endpoint = layer8Endpoint;
        return this;
    }

    public KeyStore getKeyStore() {
        return mKeyStore;
    }

    public NetworkLayer setKeyStore(KeyStore keyStore) {
        this.mKeyStore = keyStore;
        return this;
    }

    public boolean isFillDebugData() {
        return mFillDebugData;
    }

    public NetworkLayer setFillDebugData(boolean fillDebugData) {
        this.mFillDebugData = fillDebugData;
        return this;
    }

    public String getBuildType() {
        return mBuildType;
    }

    public NetworkLayer setBuildType(String buildType) {
        this.mBuildType = buildType;
        return this;
    }

    public String getOpenApiEndpoint() {
        return mOpenApiEndpoint;
    }

    public NetworkLayer setOpenApiEndpoint(String openApiEndpoint) {
        this.mOpenApiEndpoint = openApiEndpoint;
        return this;
    }

    public String getCasinoName() {
        return mCasinoName;
    }

    public NetworkLayer setCasinoName(String casinoName) {
        this.mCasinoName = casinoName;
        return this;
    }

    public String getClientType() {
        return mClientType;
    }

    public NetworkLayer setClientType(String clientType) {
        this.mClientType = clientType;
        return this;
    }

    public int getSystemId() {
        return mSystemId;
    }

    public NetworkLayer setSystemId(int systemId) {
        this.mSystemId = systemId;
        return this;
    }

    public String getSiteServEndpoint() {
        return mSiteServEndpoint;
    }

    public NetworkLayer setSiteServEndpoint(String siteServEndpoint) {
        this.mSiteServEndpoint = siteServEndpoint;
        return this;
    }

    /**
     * Returns null unless addKeystoneProvider was called.
     */
    public KeyStoneProvider getKeyStoneProvider() {
        return mKeyStoneProvider;
    }

    public SiteServeProvider getSiteServeProvider() {
        return mSiteServeProvider;
    }

    public Layer8Provider getLayer8Provider() {
        return mLayer8Provider;
    }

    public PostCodeProvider getPostCodeProvider() {
        return mPostCodeProvider;
    }

    public RetailApiProvider getRetailApiProvider() {
        return mRetailApiProvider;
    }

    /**
     * Returns null unless addFootballNotificationProvider was called.
     */
    public FootballNotificationsProvider getFootballNotificationsProvider() {
        return mFootballNotificationsProvider;
    }
}
