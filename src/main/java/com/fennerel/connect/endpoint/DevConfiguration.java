/*
 * Builds the dev endpoint set. The constructor fills every field inherited from
 * EndpointConfiguration from string resources and stores "dev" as the environment, so the object
 * can be passed to Endpoints.setConfiguration.
 */
package com.fennerel.connect.endpoint;

import android.content.res.Resources;

import com.fennerel.connect.R;

public class DevConfiguration extends EndpointConfiguration {

    /**
     * This is the string getEnvironment returns for every instance of this class.
     */
    public static final String ENVIRONMENT = "dev";

    /**
     * Values are read once, here, and stored as strings. Retail SMS, retail with VR, open API and
     * casino name use the tst1 keys, while CMS, images, web and rcomb use dev keys, so editing one
     * of those tst1 resources changes both dev and tst1.
     */
    public DevConfiguration(Resources res) {
        mEnvironment = ENVIRONMENT;

        // The ET token and app id come from the debug keys, which stg, tst1 and tst2 also read.
        mETAccessToken = res.getString(R.string.configurations_debug_et_access_token);
        mETAppId = res.getString(R.string.configurations_debug_et_app_id);
        mEtGcmId = res.getString(R.string.configurations_all_et_gcm_id);

        mEndpointRetailApiSms = res.getString(R.string.configurations_tst1_endpoint_retail_api_sms);
        mEndpointRetailApiWithVr = res.getString(R.string.configurations_tst1_endpoint_retail_api_with_vr);
        mEndpointOpenapi = res.getString(R.string.configurations_tst1_endpoint_openapi);
        mEndpointCms = res.getString(R.string.configurations_dev_endpoint_cms);
        mEndpointCmsImages = res.getString(R.string.configurations_dev_endpoint_images);
        mEndpointCmsBrand = res.getString(R.string.configurations_all_cms_brand);
        mEndpointWeb = res.getString(R.string.configurations_dev_endpoint_web);
        mEndpointRcomb = res.getString(R.string.configurations_dev_endpoint_rcomb);
        mEndpointNews = res.getString(R.string.configurations_all_endpoint_news);
        mEndpointFootballNotification = res.getString(R.string.configurations_all_endpoint_football_notifications);

        mCasinoName = res.getString(R.string.configurations_tst1_casino_name);
        mClientType = res.getString(R.string.configurations_all_client_type);

    }
}
