/*
 * Builds the prod endpoint set. The constructor fills each inherited EndpointConfiguration field
 * from string resources and stores "prod" as the environment.
 */
package com.fennerel.connect.endpoint;

import android.content.res.Resources;

import com.fennerel.connect.R;

public class ProdConfiguration extends EndpointConfiguration {

    /**
     * This is the string getEnvironment returns for every instance of this class.
     */
    public static final String ENVIRONMENT = "prod";

    /**
     * Among the configurations here, this is the only one that reads the production ET token and
     * app id; dev, stg, tst1 and tst2 use the debug keys. Retail, open API, CMS, images, web,
     * rcomb and casino name all use prod keys.
     */
    public ProdConfiguration(Resources res) {
        mEnvironment = ENVIRONMENT;

        mETAccessToken = res.getString(R.string.configurations_production_et_access_token);
        mETAppId = res.getString(R.string.configurations_production_et_app_id);
        // GCM id, CMS brand, news, football notifications and client type use the shared "all"
        // keys, which every configuration reads. Changing one of those resources changes all
        // environments.
        mEtGcmId = res.getString(R.string.configurations_all_et_gcm_id);

        mEndpointRetailApiSms = res.getString(R.string.configurations_prod_endpoint_retail_api_sms);
        mEndpointRetailApiWithVr = res.getString(R.string.configurations_prod_endpoint_retail_api_with_vr);
        mEndpointOpenapi = res.getString(R.string.configurations_prod_endpoint_openapi);
        mEndpointCms = res.getString(R.string.configurations_prod_endpoint_cms);
        mEndpointCmsImages = res.getString(R.string.configurations_prod_endpoint_images);
        mEndpointCmsBrand = res.getString(R.string.configurations_all_cms_brand);
        mEndpointWeb = res.getString(R.string.configurations_prod_endpoint_web);
        mEndpointRcomb = res.getString(R.string.configurations_prod_endpoint_rcomb);
        mEndpointNews = res.getString(R.string.configurations_all_endpoint_news);
        mEndpointFootballNotification = res.getString(R.string.configurations_all_endpoint_football_notifications);

        mCasinoName = res.getString(R.string.configurations_prod_casino_name);
        mClientType = res.getString(R.string.configurations_all_client_type);

    }
}
