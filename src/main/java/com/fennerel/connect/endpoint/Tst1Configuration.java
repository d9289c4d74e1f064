/*
 * Builds the tst1 endpoint set. The constructor fills each inherited EndpointConfiguration field
 * from string resources and stores "tst1" as the environment, ready for
 * Endpoints.setConfiguration.
 */
package com.fennerel.connect.endpoint;

import android.content.res.Resources;

import com.fennerel.connect.R;

public class Tst1Configuration extends EndpointConfiguration {

    /**
     * This is the string getEnvironment returns for every instance of this class.
     */
    public static final String ENVIRONMENT = "tst1";

    /**
     * Retail SMS, retail with VR, open API and casino name use tst1 keys, which DevConfiguration
     * also reads. Images, web and rcomb use tst1 keys as well.
     */
    public Tst1Configuration(Resources res) {
        mEnvironment = ENVIRONMENT;

        // The ET token and app id use the debug keys shared with dev, stg and tst2.
        mETAccessToken = res.getString(R.string.configurations_debug_et_access_token);
        mETAppId = res.getString(R.string.configurations_debug_et_app_id);
        mEtGcmId = res.getString(R.string.configurations_all_et_gcm_id);

        mEndpointRetailApiSms = res.getString(R.string.configurations_tst1_endpoint_retail_api_sms);
        mEndpointRetailApiWithVr = res.getString(R.string.configurations_tst1_endpoint_retail_api_with_vr);
        mEndpointOpenapi = res.getString(R.string.configurations_tst1_endpoint_openapi);
        // CMS is read from the dev key, the same one DevConfiguration uses, rather than a tst1
        // key.
        mEndpointCms = res.getString(R.string.configurations_dev_endpoint_cms);
        mEndpointCmsImages = res.getString(R.string.configurations_tst1_endpoint_images);
        mEndpointCmsBrand = res.getString(R.string.configurations_all_cms_brand);
        mEndpointWeb = res.getString(R.string.configurations_tst1_endpoint_web);
        mEndpointRcomb = res.getString(R.string.configurations_tst1_endpoint_rcomb);
        mEndpointNews = res.getString(R.string.configurations_all_endpoint_news);
        mEndpointFootballNotification = res.getString(R.string.configurations_all_endpoint_football_notifications);

        mCasinoName = res.getString(R.string.configurations_tst1_casino_name);
        mClientType = res.getString(R.string.configurations_all_client_type);

    }

}
