/*
 * Builds the stg endpoint set. The constructor fills each inherited EndpointConfiguration field
 * from string resources and stores "stg" as the environment, ready for Endpoints.setConfiguration.
 */
package com.fennerel.connect.endpoint;

import android.content.res.Resources;

import com.fennerel.connect.R;

public class StgConfiguration extends EndpointConfiguration {

    /**
     * This is the string getEnvironment returns for every instance of this class.
     */
    public static final String ENVIRONMENT = "stg";

    /**
     * Every environment-specific endpoint and the casino name come from stg keys that no other
     * configuration here reads. Editing them affects only this environment.
     */
    public StgConfiguration(Resources res) {
        mEnvironment = ENVIRONMENT;

        // The ET token and app id use the debug keys shared with dev, tst1 and tst2.
        mETAccessToken = res.getString(R.string.configurations_debug_et_access_token);
        mETAppId = res.getString(R.string.configurations_debug_et_app_id);
        // GCM id, CMS brand, news, football notifications and client type come from the "all" keys
        // that every configuration reads.
        mEtGcmId = res.getString(R.string.configurations_all_et_gcm_id);

        mEndpointRetailApiSms = res.getString(R.string.configurations_stg_endpoint_retail_api_sms);
        mEndpointRetailApiWithVr = res.getString(R.string.configurations_stg_endpoint_retail_api_with_vr);
        mEndpointOpenapi = res.getString(R.string.configurations_stg_endpoint_openapi);
        mEndpointCms = res.getString(R.string.configurations_stg_endpoint_cms);
        mEndpointCmsImages = res.getString(R.string.configurations_stg_endpoint_images);
        mEndpointCmsBrand = res.getString(R.string.configurations_all_cms_brand);
        mEndpointWeb = res.getString(R.string.configurations_stg_endpoint_web);
        mEndpointRcomb = res.getString(R.string.configurations_stg_endpoint_rcomb);
        mEndpointNews = res.getString(R.string.configurations_all_endpoint_news);
        mEndpointFootballNotification = res.getString(R.string.configurations_all_endpoint_football_notifications);

        mCasinoName = res.getString(R.string.configurations_stg_casino_name);
        mClientType = res.getString(R.string.configurations_all_client_type);

    }
}
