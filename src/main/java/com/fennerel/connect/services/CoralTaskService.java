/*
 * Refreshes locally cached retail data (balances, promotions, benefits, news and shops) on a
 * background IntentService, which handles one request intent at a time. Callers go through
 * callTaskService, which packs an action code and a force flag. onHandleIntent then dispatches to
 * a get method that compares a saved PreferencesStorage timestamp against that kind's interval and
 * returns early unless forced or stale. Promotions combine a retail API list with CMS descriptions
 * from KeyStoneProvider, matched by campaign name, and are written through DBUtils; news comes
 * from an RSS reader that calls back into this class. Outcomes reach the UI as events posted on
 * the default EventBus.
 */
package com.fennerel.connect.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fennerel.connect.RetailApplication;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.events.OnBenefitsLoadedEvent;
import com.fennerel.connect.events.OnNewsLoadedEvent;
import com.fennerel.connect.events.OnPromotionsLoaded;
import com.fennerel.connect.events.OnShopsLoadedEvent;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.rssmanager.OnRssLoadListener;
import com.fennerel.connect.helpers.rssmanager.RssItem;
import com.fennerel.connect.helpers.rssmanager.RssReader;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.ui.components.afterLogin.promotions.PromotionsUtils;
import com.fennerel.connect.utils.NetworkUtils;
import com.fennerel.connect.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.data.DbStorage;
import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.keystone.model.PromotionsContainer;
import uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.FOBTData;
import uk.co.garrorel.android.networkLayer.retail.models.GetFOBTPromotions;
import uk.co.garrorel.android.networkLayer.retail.models.GetOTCPromos;
import uk.co.garrorel.android.networkLayer.retail.models.Promotion;

/**
 * Service which loads different info: balances, promotions,benefits,news,shops
 */
public class CoralTaskService extends IntentService implements OnRssLoadListener {
    /**
     * Refresh intervals in milliseconds: 60 * 30 * 1000 = 1,800,000, i.e. 30 minutes, for the
     * first four; shops use 30 days, 2,592,000,000. A get method skips its work while now minus
     * its saved timestamp is below its interval.
     */
    public static final long UPDATE_BALANCES = 60 * 30 * 1000;
    public static final long UPDATE_PROMOTIONS = 60 * 30 * 1000;
    public static final long UPDATE_BENEFITS = 60 * 30 * 1000;
    public static final long UPDATE_NEWS = 60 * 30 * 1000;
    public static final long UPDATE_SHOPS = TimeUnit.DAYS.toMillis(30);

    /**
     * Action codes read by onHandleIntent; any other value, including the -1 default used when the
     * extra is missing, falls through the switch and does nothing.
     */
    public static final int ACTION_GET_BALANCES = 0;
    public static final int ACTION_GET_BENEFITS = 1;
    public static final int ACTION_GET_PROMOTIONS = 2;
    public static final int ACTION_GET_NEWS = 3;
    public static final int ACTION_GET_SHOPS = 4;

    /**
     * Injected fields are filled from the application's component in onCreate and are null until
     * then.
     */
    @Inject
    PreferencesStorage mPreferencesStorage;
    @Inject
    Endpoints mEndpoints;
    @Inject
    IConfigurationModel mIConfigurationModel;
    @Inject
    RetailApiProvider mRetailApiProvider;
    @Inject
    KeyStoneProvider mKeyStoneProvider;
    @Inject
    IUser mUser;
    @Inject
    DBUtils mDBUtils;
    @Inject
    DbStorage mDbStorage;

    /**
     * Intent extra keys written by callTaskService and read by onHandleIntent; both sides must use
     * these same constants.
     */
    private static final String SERVICE_ACTION_KEY = "SERVICE_ACTION_KEY";
    private static final String SERVICE_FORCE_KEY = "SERVICE_FORCE_KEY";

    public CoralTaskService(String name) {
        super(name);
    }

    public CoralTaskService() {
        super("CoralTaskService");
    }

    /**
     * Starts the service with an action code and a force flag; a true flag makes the chosen get
     * method ignore its saved timestamp and refetch.
     */
    public static void callTaskService(Context context, int action, boolean isForce) {
        Intent service = new Intent(context, CoralTaskService.class);
        service.putExtra(SERVICE_ACTION_KEY, action);
        service.putExtra(SERVICE_FORCE_KEY, isForce);
        context.startService(service);
    }

    @Override
    public void onCreate() {
        // Injection runs after super.onCreate and before any intent is handled, so every injected
        // field is set when onHandleIntent reaches a get method.
        super.onCreate();
        ((RetailApplication) getApplication()).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A null intent is ignored; a missing force extra reads as false, so the timestamp check
        // applies.
        if (intent != null) {
            boolean force = intent.getBooleanExtra(SERVICE_FORCE_KEY, false);
            switch (intent.getIntExtra(SERVICE_ACTION_KEY, -1)) {
                case ACTION_GET_BALANCES:
                    getBalances(force);
                    break;
                case ACTION_GET_PROMOTIONS:
                    getPromotions(force);
                    break;
                case ACTION_GET_BENEFITS:
                    getBenefits(force);
                    break;
                case ACTION_GET_NEWS:
                    getNews(force);
                    break;
                case ACTION_GET_SHOPS:
                    getShops(force);
                    break;
            }
        }
    }

    private void getPromotions(boolean isForced) {
        final String promotions_time = mPreferencesStorage.getPromotionsTimestamp();
        // Skips when not forced and the saved timestamp is younger than UPDATE_PROMOTIONS: with a
        // stored 1,000,000 and now at 2,000,000 the gap of 1,000,000 is below 1,800,000, so
        // nothing is loaded and no event is posted. No timestamp is written here;
        // saveOtcPromotionToDb sets it after OTC results are stored.
        if (!isForced && !TextUtils.isEmpty(promotions_time)
                && System.currentTimeMillis() - Long.parseLong(promotions_time) < UPDATE_PROMOTIONS) {
            return;
        }

        // Loading goes ahead only when NetworkUtils reports a connection; otherwise an ERROR event
        // with count 0 tells listeners nothing was loaded.
        NetworkUtils.isInternetConnected(this, new Utils.InternetStatusListener() {
            @Override
            public void connected() {
                loadPromotions();
            }

            @Override
            public void disconnected() {
                EventBus.getDefault().post(new OnPromotionsLoaded(OnPromotionsLoaded.PromotionType.ERROR, 0));
            }
        });

    }

    private void loadPromotions() {
        final @Nullable
        SystemConfiguration.ConnectApp connectAppConfig = providePromotionsConfiguration();

        if (connectAppConfig != null) {
            // "gaming" deletes stored sport rows and fetches FOBT only, "sport" deletes stored
            // gaming rows and fetches OTC only, "both" fetches both; any other value matches no
            // case and loads nothing.
            switch (connectAppConfig.getShowPromotion()) {
                case "gaming":
                    mDBUtils.clearPromotionsSports();
                    loadFobtPromotion();
                    break;

                case "sport":
                    mDBUtils.clearPromotionsGaming();
                    loadOtcPromotion();
                    break;

                case "both":
                    loadAllPromotions();
                    break;
            }
        } else {
            // no configuration available: load both kinds
            loadAllPromotions();
        }

    }

    @Nullable
    private SystemConfiguration.ConnectApp providePromotionsConfiguration() {
        // Yields null when there is no system configuration at all, which loadPromotions treats
        // like "both".
        return (mIConfigurationModel.getSystemConfiguration() != null) ? mIConfigurationModel.getSystemConfiguration().getConnectApp() : null;
    }

    private void loadAllPromotions() {
        loadOtcPromotion();
        loadFobtPromotion();
    }

    /**
     * Requests OTC promotions for the current user; only a result code of 0 moves on to the CMS
     * sport request. Both error paths log and save the promotions timestamp as null.
     */
    private void loadOtcPromotion() {
        mRetailApiProvider.getOTCPromotions(mUser.getUsername(), new RetailApiProvider.OnServerResponseListener<GetOTCPromos>() {
            @Override
            public void onSuccess(GetOTCPromos res) {
                if (res.getData().getResultCode() == 0) {
                    performLoadingSportPromotionsCall(res);
                }
            }

            @Override
            public void onApiError(ApiError apiError) {
                Timber.e("get OTC promotion problem");
                mPreferencesStorage.savePromotionTimestamp(null);
            }

            @Override
            public void onServerError(Throwable t) {
                Timber.e(t, "get OTC promotion problem");
                mPreferencesStorage.savePromotionTimestamp(null);
            }
        });
    }

    private void performLoadingSportPromotionsCall(@NonNull final GetOTCPromos res) {
        mKeyStoneProvider.loadSportPromotions(new Callback<PromotionsContainer>() {
            @Override
            public void onResponse(@NonNull Call<PromotionsContainer> call, @NonNull Response<PromotionsContainer> cmsResponse) {
                // Stored sport rows are cleared only after the CMS call succeeds with a promotion
                // list, so a failed response or one without a list leaves earlier rows in place.
                // The posted OTC event carries the number of rows actually stored; onFailure posts
                // nothing.
                if (cmsResponse.isSuccessful() && cmsResponse.body() != null && cmsResponse.body().getPromotions() != null) {
                    mDBUtils.clearPromotionsSports();
                    int savedOtcPromotionCount = saveOtcPromotionToDb(res.getData().getPromotions(), cmsResponse.body().getPromotions());
                    EventBus.getDefault().post(new OnPromotionsLoaded(OnPromotionsLoaded.PromotionType.OTC, savedOtcPromotionCount));
                }
            }

            @Override
            public void onFailure(Call<PromotionsContainer> call, Throwable t) {
                Timber.e(t, "Error loading promotion from CMS");
            }
        });

    }

    /**
     * Builds one database Promotion per retail entry and counts only those
     * insertReceivedPromotionToDb stores. For example, three entries where one has an unparsable
     * date and one has no matching CMS promotion give a count of 1.
     */
    private int saveOtcPromotionToDb(List<Promotion> retailPromotion,
                                     List<uk.co.garrorel.android.networkLayer.keystone.model.Promotion> cmsPromotions) {
        int savedOtcPromotionCount = 0;
        for (Promotion promotion : retailPromotion) {
            com.fennerel.connect.database.db_models.Promotion tbdPromo = new com.fennerel.connect.database.db_models.Promotion();
            tbdPromo.setPromoCode(promotion.getPromotionCode());
            tbdPromo.setConnectUsername(mUser.getUsername());

            try {
                tbdPromo.setStartDate(PromotionsUtils.parseOtcDate(promotion.getStartDate()).getTime());
                tbdPromo.setExpiryDate(PromotionsUtils.parseOtcDate(promotion.getExpiryDate()).getTime());
            } catch (ParseException e) {
                Timber.e(e, "saveOtcPromotionToDb, item date parsing exception.");
                continue;
            }
            tbdPromo.setPromoValue(promotion.getValue());
            tbdPromo.setCampaign("OTC");
            tbdPromo.setCampaignId(promotion.getCampaignId());
            tbdPromo.setCampaignName(promotion.getCampaignName());
            tbdPromo.setCampaignCreationDate(promotion.getCampaignCreationDate());
            tbdPromo.setIsRedeemed(promotion.getStatus().equals("NOT_PRINTED"));


            // The CMS match uses the campaign name; without a match the entry is not stored.
            uk.co.garrorel.android.networkLayer.keystone.model.Promotion promotionCms = findCmsPromotion(cmsPromotions, promotion.getCampaignName());
            boolean isPromoSavedToDb = insertReceivedPromotionToDb(promotionCms, tbdPromo);
            if (isPromoSavedToDb) {
                savedOtcPromotionCount++;
            }
        }

        // This method and saveFobtPromotionToDb only raise the availability flag: they save its
        // current value ORed with whether this run stored anything. The timestamp check repeats
        // the same OR, so the promotions timestamp is refreshed whenever promotions are flagged as
        // available, even if this run stored none.
        mPreferencesStorage.saveUserPromosAvailable(mPreferencesStorage.isUserPromosAvailable() || savedOtcPromotionCount > 0);
        if (mPreferencesStorage.isUserPromosAvailable() || savedOtcPromotionCount > 0) {
            mPreferencesStorage.savePromotionTimestamp("" + System.currentTimeMillis());
        }

        return savedOtcPromotionCount;
    }

    /**
     * Requests FOBT promotions; only errorCode 0 moves on to the CMS games request. Errors are
     * only logged: no timestamp is changed and no event is posted.
     */
    private void loadFobtPromotion() {
        mRetailApiProvider.getFOBTPromotions(mUser.getUsername(), new RetailApiProvider.OnServerResponseListener<GetFOBTPromotions>() {
            @Override
            public void onSuccess(GetFOBTPromotions res) {
                if (res.errorCode == 0) {
                    performLoadingGamesPromotionsCall(res);
                }
            }

            @Override
            public void onApiError(ApiError apiError) {
                Timber.e("get FOBT promotion problem - {%s}", apiError.getErrorMessage());
            }

            @Override
            public void onServerError(Throwable t) {
                Timber.e(t, "get FOBT promotion problem");
            }
        });
    }

    /**
     * FOBT results are matched against gaming CMS promotions, as OTC results are against sport
     * ones in performLoadingSportPromotionsCall.
     */
    private void performLoadingGamesPromotionsCall(@NonNull final GetFOBTPromotions res) {
        mKeyStoneProvider.loadGamesPromotions(new Callback<PromotionsContainer>() {
            @Override
            public void onResponse(@NonNull Call<PromotionsContainer> call, @NonNull Response<PromotionsContainer> cmsResponse) {
                // As on the sport path, gaming rows are cleared only once a successful CMS
                // response with a list arrives, then the stored count is posted as a FOBT event.
                if (cmsResponse.isSuccessful() && cmsResponse.body() != null && cmsResponse.body().getPromotions() != null) {
                    mDBUtils.clearPromotionsGaming();
                    int savedFobtPromotionCount = saveFobtPromotionToDb(res.getPromotions(), cmsResponse.body().getPromotions());
                    EventBus.getDefault().post(new OnPromotionsLoaded(OnPromotionsLoaded.PromotionType.FOBT, savedFobtPromotionCount));
                }
            }

            @Override
            public void onFailure(@NonNull Call<PromotionsContainer> call, Throwable t) {
                Timber.e(t, "Error loading promotion from CMS");
            }
        });
    }

    /**
     * Follows saveOtcPromotionToDb for FOBT data: entries with unparsable start or end dates are
     * skipped and only stored rows are counted. A row counts as redeemed exactly when it has a
     * redeem date, which is also kept in string form. The availability flag is updated, but the
     * promotions timestamp is not.
     */
    private int saveFobtPromotionToDb(List<FOBTData> retailPromotion,
                                      List<uk.co.garrorel.android.networkLayer.keystone.model.Promotion> cmsPromotions) {
        int savedFobtPromotionCount = 0;
        for (FOBTData promotion : retailPromotion) {
            com.fennerel.connect.database.db_models.Promotion tbdPromo = new com.fennerel.connect.database.db_models.Promotion();
            tbdPromo.setPromoCode(promotion.getBonusCode());
            tbdPromo.setPromoTitle(promotion.getBonusTitle());
            tbdPromo.setConnectUsername(mUser.getUsername());

            try {
                tbdPromo.setStartDate(PromotionsUtils.parseFobtDate(promotion.getStartDate()).getTime());
                tbdPromo.setExpiryDate(PromotionsUtils.parseFobtDate(promotion.getEndDate()).getTime());
            } catch (ParseException e) {
                Timber.e(e, "saveFobtPromotionToDb, item date parsing exception.");
                continue;
            }
            tbdPromo.setPromoValue(promotion.getBonusValue());
            tbdPromo.setRedeemDate(promotion.getRedeemDate() != null ? promotion.getRedeemDate().toString() : null);
            tbdPromo.setCampaign(promotion.getCampaign());
            tbdPromo.setIsRedeemed(promotion.getRedeemDate() != null);
            tbdPromo.setImsPlayerCode(promotion.getImsPlayerCode());
            tbdPromo.setVoucherType(promotion.getVoucherType());


            // Matching uses the FOBT campaign field, where the OTC path uses the campaign name.
            uk.co.garrorel.android.networkLayer.keystone.model.Promotion promotionCms = findCmsPromotion(cmsPromotions, promotion.campaign);
            boolean isPromoSavedToDb = insertReceivedPromotionToDb(promotionCms, tbdPromo);
            if (isPromoSavedToDb) {
                savedFobtPromotionCount++;
            }
        }
        mPreferencesStorage.saveUserPromosAvailable(mPreferencesStorage.isUserPromosAvailable() || savedFobtPromotionCount > 0);
        return savedFobtPromotionCount;
    }

    /**
     * Fills the retail promotion with the description data from the cms and stores it.
     */
    private boolean insertReceivedPromotionToDb(@Nullable uk.co.garrorel.android.networkLayer.keystone.model.Promotion promotionCms,
                                                @Nullable com.fennerel.connect.database.db_models.Promotion tbdPromo) {
        // Returns false without touching the database when there is no CMS match, no row, or any
        // required CMS text is empty; otherwise DBUtils.insertUpdatePromotion decides the result.
        boolean insertUpdatePromotion;
        if (promotionCms != null && tbdPromo != null && !isAnyOfCmsPromotionMandatoryDescriptionDataEmpty(promotionCms)) {
            tbdPromo.setDescription(promotionCms.getDescription());
            tbdPromo.setPromoDesc(promotionCms.getShortDescription());
            tbdPromo.setHtmlMarkup(promotionCms.getHtmlMarkup());
            tbdPromo.setImageUrl(promotionCms.getUriMedium());
            insertUpdatePromotion = mDBUtils.insertUpdatePromotion(tbdPromo);
        } else {
            insertUpdatePromotion = false;
        }
        return insertUpdatePromotion;
    }

    private boolean isAnyOfCmsPromotionMandatoryDescriptionDataEmpty(@NonNull uk.co.garrorel.android.networkLayer.keystone.model.Promotion promotionCms) {
        // Description, short description, HTML markup and medium image URI are all required;
        // TextUtils.isEmpty treats null as empty.
        return TextUtils.isEmpty(promotionCms.getDescription())
                || TextUtils.isEmpty(promotionCms.getShortDescription())
                || TextUtils.isEmpty(promotionCms.getHtmlMarkup())
                || TextUtils.isEmpty(promotionCms.getUriMedium())
        ;
    }

    /**
     * Finds the cms promotion whose key matches the campaign name (spaces replaced by underscores, case ignored).
     */
    @Nullable
    private uk.co.garrorel.android.networkLayer.keystone.model.Promotion findCmsPromotion(
            List<uk.co.garrorel.android.networkLayer.keystone.model.Promotion> cmsPromotions, String campaign) {
        // Example: campaign "Summer Cup" becomes key "Summer_Cup" and matches a CMS key
        // "SUMMER_CUP". The first match in list order wins; a null campaign or no match returns
        // null.
        if (campaign != null) {
            final String keyPromo = campaign.replace(" ", "_");
            for (uk.co.garrorel.android.networkLayer.keystone.model.Promotion promotion : cmsPromotions) {
                if (promotion.getPromoKey().equalsIgnoreCase(keyPromo)) {
                    return promotion;
                }
            }
        }

        return null;
    }

    private void getBenefits(Boolean isForced) {
        final String benefits_time = mPreferencesStorage.getBenefitsTimestamp();
        // When the cache is fresh, a false benefits event is posted so listeners still get an
        // answer.
        if (!isForced && !TextUtils.isEmpty(benefits_time) && System.currentTimeMillis() - Long.parseLong(benefits_time) < UPDATE_BENEFITS) {
            EventBus.getDefault().post(new OnBenefitsLoadedEvent(false));
            return;
        }

        // The timestamp is saved before the request, so non-forced calls within 30 minutes skip
        // while it is in flight. onFailure resets it to null and posts the two-argument event; an
        // unsuccessful response keeps it.
        mPreferencesStorage.saveBenefitsTimestamp("" + System.currentTimeMillis());
        mKeyStoneProvider.loadBenefits(new Callback<PromotionsContainer>() {
            @Override
            public void onResponse(@NonNull Call<PromotionsContainer> call, @NonNull Response<PromotionsContainer> response) {
                // A usable response replaces all stored benefits: they are cleared first, then
                // each benefit with the required fields is inserted. The event flag is true when
                // at least one benefit was inserted; otherwise false is posted.
                if (response.isSuccessful() && response.body() != null && response.body().getPromotions() != null) {
                    mDBUtils.clearBenefits();
                    boolean isAnyPromotionSaved = false;
                    for (uk.co.garrorel.android.networkLayer.keystone.model.Promotion benefit : response.body().getPromotions()) {
                        if (!isAnyOfBenefitMandatoryDescriptionDataEmpty(benefit)) {
                            mDBUtils.insertNewBenefit(benefit);
                            isAnyPromotionSaved = true;
                        }

                    }

                    EventBus.getDefault().post(new OnBenefitsLoadedEvent(isAnyPromotionSaved));
                } else {
                    EventBus.getDefault().post(new OnBenefitsLoadedEvent(false));
                }
            }

            @Override
            public void onFailure(@NonNull Call<PromotionsContainer> call, @NonNull Throwable t) {
                Timber.e(t, "Error loading benefits message{%s}", t.getMessage());
                mPreferencesStorage.saveBenefitsTimestamp(null);
                EventBus.getDefault().post(new OnBenefitsLoadedEvent(false, true));
            }
        });
    }

    /**
     * Benefits need description, HTML markup and medium image URI, but unlike promotions no short
     * description. Being public and static, it needs no service instance.
     */
    public static boolean isAnyOfBenefitMandatoryDescriptionDataEmpty(@NonNull uk.co.garrorel.android.networkLayer.keystone.model.Promotion benefit) {
        return TextUtils.isEmpty(benefit.getDescription())
                || TextUtils.isEmpty(benefit.getHtmlMarkup())
                || TextUtils.isEmpty(benefit.getUriMedium());
    }

    private void getBalances(Boolean isForced) {
        String balances_time = mPreferencesStorage.getBalancesTimestamp();
        if (!isForced && !TextUtils.isEmpty(balances_time)
                && System.currentTimeMillis() - Long.parseLong(balances_time) < UPDATE_BALANCES) {
            return;
        }

        // The timestamp is saved before calling getBothBalances, and this method posts no event of
        // its own.
        mPreferencesStorage.saveBalancesTimestamp("" + System.currentTimeMillis());
        mRetailApiProvider.getBothBalances();

    }

    private void getNews(Boolean isForced) {
        String news_time = mPreferencesStorage.getNewsTimestamp();
        // When the cache is fresh, a false news event is posted.
        if (!isForced && !TextUtils.isEmpty(news_time) && System.currentTimeMillis() - Long.parseLong(news_time) < UPDATE_NEWS) {
            EventBus.getDefault().post(new OnNewsLoadedEvent(false));
            return;
        }
        mPreferencesStorage.saveNewsTimestamp("" + System.currentTimeMillis());
        // The reader gets the single configured news URL and this service as listener, so
        // onSuccess or onFailure below finishes the load. An exception while setting it up resets
        // the timestamp and posts false.
        try {
            String[] urlArr = {mEndpoints.getEndpointNews()};
            new RssReader(this).showDialog(false).urls(urlArr).parse(this);
        } catch (Exception e) {
            Timber.e(e, "Get news problem");
            mPreferencesStorage.saveNewsTimestamp(null);
            EventBus.getDefault().post(new OnNewsLoadedEvent(false));
        }

    }

    /**
     * RSS failure posts false but keeps the saved news timestamp, so non-forced calls skip until
     * it ages out.
     */
    @Override
    public void onFailure(String message) {
        EventBus.getDefault().post(new OnNewsLoadedEvent(false));

    }

    /**
     * All stored news is cleared and replaced by the parsed items, then true is posted, even for
     * an empty list.
     */
    @Override
    public void onSuccess(List<RssItem> rssItems) {
        Timber.d("RSS onSuccess %d", rssItems.size());

        mDBUtils.clearNews();

        com.fennerel.connect.database.db_models.News newsItem;
        for (RssItem rssItem : rssItems) {
            newsItem = new com.fennerel.connect.database.db_models.News();

            newsItem.setDescription(rssItem.getDescription());
            newsItem.setMediaContent(rssItem.getImageUrl());
            newsItem.setNewsTitle(rssItem.getTitle());
            newsItem.setAuthor(rssItem.getAuthor());
            newsItem.setNewsContentEncoded(rssItem.getContentEncoded());

            String pubDate = rssItem.getPubDate();
            // An empty pubDate skips the date setter entirely.
            if (!TextUtils.isEmpty(pubDate)) {
                // Reduces a full RSS date with weekday, time and zone to day, short month and year
                // only. The English locale lets month and day names parse whatever the device
                // language is.
                final String datePatternFrom = "EEE, dd MMM yyyy HH:mm:ss ZZZ";
                final String datePatternTo = "dd MMM yyyy";
                String prettyDate = "";

                try {
                    DateFormat fromFormatter = new SimpleDateFormat(datePatternFrom, Locale.ENGLISH);
                    Date date = fromFormatter.parse(pubDate);
                    DateFormat toFormatter = new SimpleDateFormat(datePatternTo, Locale.ENGLISH);
                    prettyDate = toFormatter.format(date);
                } catch (ParseException e) {
                    // On a parse failure prettyDate stays empty, and the item is stored with a
                    // null date.
                    Timber.e(e, "RSS onSuccess, ParseException");
                }

                if (!TextUtils.isEmpty(prettyDate)) {
                    newsItem.setPubdate(prettyDate);
                } else {
                    newsItem.setPubdate(null);
                }
            }

            // The guid column receives the item's category.
            newsItem.setGuid(rssItem.getCategory());

            mDBUtils.insertNewNews(newsItem);
        }

        EventBus.getDefault().post(new OnNewsLoadedEvent(true));
    }

    private void getShops(Boolean isForced) {
        String shop_time = mPreferencesStorage.getShopTimestamp();
        // Fresh shop data posts true, treating cached shops as loaded, unlike news and benefits
        // which post false in that case.
        if (!isForced && !TextUtils.isEmpty(shop_time)
                && System.currentTimeMillis() - Long.parseLong(shop_time) < UPDATE_SHOPS) {
            EventBus.getDefault().post(new OnShopsLoadedEvent(true));
            return;
        }
        // The timestamp is saved before the request; getSAllShops is given mDbStorage and no event
        // is posted from here.
        mPreferencesStorage.saveShopTimestamp("" + System.currentTimeMillis());
        mRetailApiProvider.getSAllShops(mDbStorage);
    }

}
