/*
 * Holds system configuration read from JSON with Gson, mapping the top-level keys ConnectApp,
 * Banners and SportsBookUrl onto three inner classes. Each inner class maps its own keys through
 * @SerializedName. After parsing, callers read the sections through getters. Only the connect-app
 * section can be replaced through a setter here, so the other two sections come only from parsing.
 */
package uk.co.garrorel.android.networkLayer.keystone.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemConfiguration {
    @Expose
    @SerializedName("ConnectApp")
    private ConnectApp mConnectApp;

    @SerializedName("Banners")
    private Banners mBanners;

    @SerializedName("SportsBookUrl")
    private SportsBookUrl mSportsBookUrl;

    /**
     * Get connect app
     *
     * @return connect app
     */
    public ConnectApp getConnectApp() {
        // Returns null when the parsed JSON had no ConnectApp key.
        return mConnectApp;
    }

    /**
     * Get banners
     *
     * @return banners
     */
    public Banners getBanners() {
        return mBanners;
    }

    /**
     * Get sports book url
     *
     * @return sports book url
     */
    public SportsBookUrl getSportsBookUrl() {
        return mSportsBookUrl;
    }

    /**
     * Lets callers swap in a ConnectApp built in code instead of the parsed one.
     */
    public void setConnectApp(ConnectApp connectApp) {
        mConnectApp = connectApp;
    }

    /**
     * Groups a banner image with separate Android, iOS and general targets; each field stays null
     * when its key is missing.
     */
    public class SportsBookUrl {
        @SerializedName("bannerImage")
        private String mBannerImage;

        @SerializedName("targetAndroid")
        private String mTargetAndroid;

        @SerializedName("targetiOS")
        private String mTargetiOS;

        @SerializedName("targetUri")
        private String mTargetUri;

        //Getters and Setters
        public String getBannerImage() {
            return mBannerImage;
        }

        public void setBannerImage(String bannerImage) {
            mBannerImage = bannerImage;
        }

        public String getTargetAndroid() {
            return mTargetAndroid;
        }

        public void setTargetAndroid(String targetAndroid) {
            mTargetAndroid = targetAndroid;
        }

        public String getTargetiOS() {
            return mTargetiOS;
        }

        public void setTargetiOS(String targetiOS) {
            mTargetiOS = targetiOS;
        }

        public String getTargetUri() {
            return mTargetUri;
        }

        public void setTargetUri(String targetUri) {
            mTargetUri = targetUri;
        }
    }

    public class Banners {
        @SerializedName("transitionDelay")
        private int mTransitionDelay;

        /**
         * Get transition delay
         *
         * @return transition delay
         */
        public int getTransitionDelay() {
            return mTransitionDelay;
        }
    }

    public class ConnectApp {
        /**
         * Named values for showPromotion; nothing in this class checks the stored string against
         * them.
         */
        public static final String SHOW_PROMOTIONS_BOTH = "both";
        public static final String SHOW_PROMOTIONS_SPORT = "sport";
        public static final String SHOW_PROMOTIONS_GAMING = "gaming";

        @Expose
        @SerializedName("showCrossSellLinks")
        private boolean mAreCrossSellLinksEnabled;

        @Expose
        @SerializedName("showPromotion")
        private String mShowPromotion;

        /**
         * Get show promotion
         *
         * @return show promotion
         */
        public String getShowPromotion() {
            return mShowPromotion;
        }

        public void setShowPromotion(String showPromotion) {
            mShowPromotion = showPromotion;
        }

        /**
         * Are cross sell links enabled
         *
         * @return true if are cross sell links enabled and false if are not
         */
        public boolean areCrossSellLinksEnabled() {
            return mAreCrossSellLinksEnabled;
        }

        public void setAreCrossSellLinksEnabled(boolean areCrossSellLinksEnabled) {
            mAreCrossSellLinksEnabled = areCrossSellLinksEnabled;
        }
    }
}
