/*
 * Starts the configuration requests and tells registered listeners once every tracked request has
 * reported. Each outcome is kept in a status map: loader callbacks write SUCCESS or FAIlED, news
 * status arrives instead through an OnNewsLoadedEvent on the EventBus, and each write is followed
 * by onLoadFinished, which notifies listeners when no entry is still NULL. Success clears the map
 * for the next round; after an error the failed entries stay, and reloadConfiguration reissues
 * only those. The news result is received only while at least one listener is registered, because
 * the bus subscription follows the listener list.
 */
package com.fennerel.connect.helpers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.fennerel.connect.R;
import com.fennerel.connect.events.OnNewsLoadedEvent;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.services.CoralTaskService;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.keystone.model.FooterMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.StaticBlockItem;
import uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.CrossSellLink;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.RightMenuItemModel;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.UserMenuItem;

/**
 * Helper class, that loads all mandatory data, that should be downloaded from server
 */
public class ConfigurationManager {

    private KeyStoneProvider mKeyStoneProvider;
    private List<OnConfigurationLoadListener> mListeners;
    /**
     * One entry per tracked request; NULL means no result yet. Shop loading has no entry, so it
     * never holds up completion.
     */
    private Map<ConfigurationRequest, LoadingStatus> mLoadingStatuses;
    private Context mContext;
    private DataModel mDataModel;

    /**
     * The status map is filled with NULL entries here, so completion checks work from the first
     * callback.
     */
    public ConfigurationManager(Context context, DataModel dataModel, KeyStoneProvider keyStoneProvider){
        mContext = context;
        mDataModel = dataModel;
        mKeyStoneProvider = keyStoneProvider;
        mListeners = new LinkedList<>();
        initLoadingStatus();
    }

    /**
     * The bus is registered only when the first listener arrives, so it stays registered once
     * however many listeners are added.
     */
    public void addListener(OnConfigurationLoadListener listener){
        if (mListeners.size() == 0){
            EventBus.getDefault().register(this);
        }
        mListeners.add(listener);
    }

    /**
     * Unregisters from the bus when the last listener leaves; after that the news result is no
     * longer received.
     */
    public void removeListener(OnConfigurationLoadListener listener){
        mListeners.remove(listener);

        if (mListeners.size() == 0){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Issues all requests at once without waiting; results come back through the callbacks and the
     * news event in any order.
     */
    public void loadConfiguration(){
        loadSystemConfiguration();
        loadFooterMenu();
        loadNews();
        loadRightMenu();
        loadShops();
        loadHomeAppFeatures();
        loadUserMenu();
        loadCrossSellLinks();
    }

    /**
     * Example: FOOTER_MENU failed and the rest succeeded; resetRequestsState turns FOOTER_MENU
     * back to NULL, this loop reissues only loadFooterMenu, and when that succeeds onLoadFinished
     * finds no NULL entry and notifies listeners of success.
     */
    public void reloadConfiguration() {
        resetRequestsState();
        for (Map.Entry<ConfigurationRequest, LoadingStatus> entry : mLoadingStatuses.entrySet()){
            if (entry.getValue() == LoadingStatus.NULL){
                reloadRequest(entry.getKey());
            }
        }
    }

    private void initLoadingStatus() {
        // A ConcurrentHashMap lets the loops here read the map while callbacks and
        // resetRequestsState write to it, without a ConcurrentModificationException.
        mLoadingStatuses = new ConcurrentHashMap<>();
        setCleanStates();
    }

    /**
     * Only FAIlED entries become NULL; SUCCESS entries keep their value, so their requests are not
     * sent again.
     */
    private void resetRequestsState() {
        for (Map.Entry<ConfigurationRequest, LoadingStatus> entry : mLoadingStatuses.entrySet()){
            if (entry.getValue() == LoadingStatus.FAIlED){
                mLoadingStatuses.put(entry.getKey(), LoadingStatus.NULL);
            }
        }
    }

    /**
     * Each case calls the same loader that loadConfiguration uses, so the status update and
     * completion check follow the usual callback path.
     */
    private void reloadRequest(ConfigurationRequest key) {
        switch (key){
            case FOOTER_MENU:
                loadFooterMenu();
                break;
            case RIGHT_MENU:
                loadRightMenu();
                break;
            case NEWS:
                loadNews();
                break;
            case SYSTEM_CONFIGURATION:
                loadSystemConfiguration();
                break;
            case HOME_APP_FEATURES:
                loadHomeAppFeatures();
                break;
            case USER_MENU:
                loadUserMenu();
                break;
            case SSO_ITEMS:
                loadCrossSellLinks();
                break;
        }
    }

    /**
     * FAIlED counts as finished here; only NULL means a request is still outstanding, so a round
     * with failures still completes and reaches the success check.
     */
    private boolean areAllItemsLoaded() {
        for (Map.Entry<ConfigurationRequest, LoadingStatus> entry : mLoadingStatuses.entrySet()){
            if (entry.getValue() == LoadingStatus.NULL) return false;
        }

        return true;
    }

    /**
     * Failures of these three requests are tolerated by areAllItemsLoadedSuccessfully, so on their
     * own they cannot make a round report an error.
     */
    private boolean isNotMandatoryConfiguration(ConfigurationRequest configurationRequest) {
        return configurationRequest == ConfigurationRequest.HOME_APP_FEATURES
                || configurationRequest == ConfigurationRequest.NEWS
                || configurationRequest == ConfigurationRequest.SSO_ITEMS;
    }

    /**
     * Records only the result under SYSTEM_CONFIGURATION; the loaded object itself is not kept
     * here, and the other loaders follow the same pattern.
     */
    private void loadSystemConfiguration() {
        mKeyStoneProvider.loadSystemConfiguration(new KeyStoneProvider.ICallbackResponseListener<SystemConfiguration>() {
            @Override
            public void onCompleteLoading(@NonNull SystemConfiguration systemConfiguration) {
                mLoadingStatuses.put(ConfigurationRequest.SYSTEM_CONFIGURATION, LoadingStatus.SUCCESS);
                onLoadFinished();
            }

            @Override
            public void onErrorLoading() {
                mLoadingStatuses.put(ConfigurationRequest.SYSTEM_CONFIGURATION, LoadingStatus.FAIlED);
                onLoadFinished();
            }
        });
    }

    private void loadFooterMenu() {
        mKeyStoneProvider.getFooterMenuItems(new KeyStoneProvider.ICallbackResponseListener<List<FooterMenuItem>>() {
            @Override
            public void onCompleteLoading(@NonNull List<FooterMenuItem> footerMenuItems) {
                mLoadingStatuses.put(ConfigurationRequest.FOOTER_MENU, LoadingStatus.SUCCESS);
                onLoadFinished();
            }

            @Override
            public void onErrorLoading() {
                mLoadingStatuses.put(ConfigurationRequest.FOOTER_MENU, LoadingStatus.FAIlED);
                onLoadFinished();
            }
        });
    }


    private void loadRightMenu() {
        mKeyStoneProvider.getRightMenuItems(new KeyStoneProvider.ICallbackResponseListener<List<RightMenuItemModel>>() {
            @Override
            public void onCompleteLoading(@NonNull List<RightMenuItemModel> rightMenuItemModels) {
                mLoadingStatuses.put(ConfigurationRequest.RIGHT_MENU, LoadingStatus.SUCCESS);
                onLoadFinished();
            }

            @Override
            public void onErrorLoading() {
                mLoadingStatuses.put(ConfigurationRequest.RIGHT_MENU, LoadingStatus.FAIlED);
                onLoadFinished();
            }
        });
    }

    /**
     * A HOME_APP_FEATURES failure is recorded but is one of the non-mandatory ones, so it does not
     * turn the round into an error.
     */
    private void loadHomeAppFeatures(){
        mKeyStoneProvider.loadHomeFeatureList(new KeyStoneProvider.ICallbackResponseListener<StaticBlockItem>() {
            @Override
            public void onCompleteLoading(@NonNull StaticBlockItem staticBlockItem) {
                mLoadingStatuses.put(ConfigurationRequest.HOME_APP_FEATURES, LoadingStatus.SUCCESS);
                onLoadFinished();
            }

            @Override
            public void onErrorLoading() {
                mLoadingStatuses.put(ConfigurationRequest.HOME_APP_FEATURES, LoadingStatus.FAIlED);
                onLoadFinished();
            }
        });
    }

    private void loadCrossSellLinks(){
        mKeyStoneProvider.getSsoItems(new KeyStoneProvider.ICallbackResponseListener<List<CrossSellLink>>() {
            @Override
            public void onCompleteLoading(@NonNull List<CrossSellLink> crossSellLinks) {
                mLoadingStatuses.put(ConfigurationRequest.SSO_ITEMS, LoadingStatus.SUCCESS);
                onLoadFinished();
            }

            @Override
            public void onErrorLoading() {
                mLoadingStatuses.put(ConfigurationRequest.SSO_ITEMS, LoadingStatus.SUCCESS);
                onLoadFinished();
            }
        });
    }

    private void loadUserMenu(){
        mKeyStoneProvider.getUserMenu(new KeyStoneProvider.ICallbackResponseListener<List<UserMenuItem>>() {
            @Override
            public void onCompleteLoading(@NonNull List<UserMenuItem> userMenuItems) {
                mLoadingStatuses.put(ConfigurationRequest.USER_MENU, LoadingStatus.SUCCESS);
                onLoadFinished();
            }

            @Override
            public void onErrorLoading() {
                mLoadingStatuses.put(ConfigurationRequest.USER_MENU, LoadingStatus.SUCCESS);
                onLoadFinished();
            }
        });
    }

    /**
     * Shop loading is started here but writes no status, so the completion check does not wait for
     * it.
     */
    private void loadShops() {
        // task id 4 loads shops
        CoralTaskService.callTaskService(mContext, CoralTaskService.ACTION_GET_SHOPS, false);
    }

    /**
     * No callback is passed; NEWS leaves NULL only when onEvent receives an OnNewsLoadedEvent.
     */
    private void loadNews() {
        // task id 3 loads news
        CoralTaskService.callTaskService(mContext, CoralTaskService.ACTION_GET_NEWS, true);
    }

    /**
     * Synchronized so one completion check runs at a time; on success setCleanStates runs inside
     * the same lock, so a later caller sees NULL entries again and does not notify twice.
     */
    private synchronized void onLoadFinished(){
        if (areAllItemsLoaded()){
            if (areAllItemsLoadedSuccessfully()){
                onConfigurationLoaded();
            }else{
                // The error text comes from resources; statuses are not reset here, so
                // reloadConfiguration can still find the FAIlED entries.
                onError(mContext.getString(R.string.error_configuration_load));
            }
        }
    }

    private void onError(String errorMessage) {
        for (OnConfigurationLoadListener listener : mListeners){
            listener.onError(errorMessage);
        }
    }

    /**
     * Listeners are told before the reset, and the reset sets six requests back to NULL so the
     * next loadConfiguration starts a new round.
     */
    private void onConfigurationLoaded() {
        for (OnConfigurationLoadListener listener : mListeners){
            listener.onConfigurationLoaded();
        }
        setCleanStates();
    }

    private void setCleanStates() {
        mLoadingStatuses.put(ConfigurationRequest.FOOTER_MENU, LoadingStatus.NULL);
        mLoadingStatuses.put(ConfigurationRequest.RIGHT_MENU, LoadingStatus.NULL);
        mLoadingStatuses.put(ConfigurationRequest.NEWS, LoadingStatus.NULL);
        mLoadingStatuses.put(ConfigurationRequest.SYSTEM_CONFIGURATION, LoadingStatus.NULL);
        mLoadingStatuses.put(ConfigurationRequest.HOME_APP_FEATURES, LoadingStatus.NULL);
        mLoadingStatuses.put(ConfigurationRequest.SSO_ITEMS, LoadingStatus.NULL);
    }

    /**
     * Returns false at the first FAIlED entry outside the three optional requests, logging its
     * key. Example: NEWS and SSO_ITEMS FAIlED with the rest SUCCESS gives true; RIGHT_MENU FAIlED
     * gives false.
     */
    private boolean areAllItemsLoadedSuccessfully() {
        for (Map.Entry<ConfigurationRequest, LoadingStatus> entry : mLoadingStatuses.entrySet()){
            if (entry.getValue() == LoadingStatus.FAIlED){
                if (!isNotMandatoryConfiguration(entry.getKey())){
                    Timber.d("Configuration manager failed loading %s", entry.getKey());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Delivered on the main thread by EventBus; sets NEWS to SUCCESS whatever the event's flag
     * says, then runs the completion check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnNewsLoadedEvent event){
        mLoadingStatuses.put(ConfigurationRequest.NEWS, LoadingStatus.SUCCESS);
        onLoadFinished();
    }

    private enum ConfigurationRequest{
        FOOTER_MENU,
        RIGHT_MENU,
        NEWS,
        SYSTEM_CONFIGURATION,
        SSO_ITEMS,
        HOME_APP_FEATURES,
        USER_MENU
    }

    /**
     * NULL marks a request with no result yet in the current round.
     */
    private enum LoadingStatus{
        NULL,
        SUCCESS,
        FAIlED
    }

    /**
     * Called from onLoadFinished on whichever thread delivered the final result.
     */
    public interface OnConfigurationLoadListener{
        void onConfigurationLoaded();
        void onError(String errorMessage);
    }
}
