/*
 * Loads brand-specific content from the content service and, for most calls, caches each good
 * result in the configuration model before handing it to the caller. The constructor appends the
 * API path to the endpoint and builds one OkHttp client and Retrofit adapter. For https endpoints,
 * the client gets an SSL context built from the NetworkLayer key store. Each loader enqueues a
 * request for mBrand and returns the Call so the caller can cancel it. Listener-based loaders
 * treat a failed status, a null body and, for lists, an empty list as errors, and leave the model
 * unchanged in those cases. Promotion loaders pass the caller's Retrofit Callback through
 * untouched, with no caching.
 */
package uk.co.garrorel.android.networkLayer.keystone;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.model.FooterMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.PromotionsContainer;
import uk.co.garrorel.android.networkLayer.keystone.model.StaticBlockItem;
import uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.CrossSellLink;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.RightMenuItemModel;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.UserMenuItem;
import uk.co.garrorel.android.networkLayer.network.NetworkUtils;

public class KeyStoneProvider {

    /**
     * One of these two methods is called per request. The error method carries no cause; the cause
     * is only logged, and only for some requests.
     */
    public interface ICallbackResponseListener<T> {
        void onCompleteLoading(@NonNull T data);

        void onErrorLoading();
    }

    /**
     * Connecting may take up to 25 s; writing and reading may each take up to 30 s.
     */
    private static final long CONNECT_TIME_OUT = 25L;
    private static final long WRITE_TIME_OUT = 30L;
    private static final long READ_TIME_OUT = 30L;

    private OkHttpClient mClient;
    private KeystoneAPI mKeystoneAPI;

    /**
     * The empty default is always replaced in the constructor.
     */
    private String mEndpoint = "";
    private String mBrand;

    private IConfigurationModel mConfigurationModel;

    public KeyStoneProvider(@NonNull Context context,
                            @NonNull IConfigurationModel configurationModel,
                            String endPoint,
                            String brand) {
        this.mConfigurationModel = configurationModel;
        // mEndpoint must be set before buildKeystoneAdapter runs, because that method reads it for
        // both the https check and the base URL.
        this.mEndpoint = endPoint + KeyStoneConst.API;
        this.mBrand = brand;
        this.mKeystoneAPI = buildKeystoneAdapter(context.getApplicationContext());
        Timber.d("initialize key stone provider ");
    }

    @NonNull
    private KeystoneAPI buildKeystoneAdapter(final Context context) {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(logging);

        if (mEndpoint.contains("https:")) {
            builder.sslSocketFactory(buildSslContext().getSocketFactory());
        }
        mClient = builder.build();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mEndpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(mClient)
                .build();
        return retrofit.create(KeystoneAPI.class);
    }

    private SSLContext buildSslContext() {
        // Relies on the NetworkLayer singleton already holding a key store whenever the endpoint
        // uses https.
        return NetworkUtils.buildSSLContextWithCertificate(NetworkLayer.getInstance().getKeyStore());
    }

    public Call<StaticBlockItem> loadHomeFeatureList(final ICallbackResponseListener<StaticBlockItem> listener) {
        final Call<StaticBlockItem> call = mKeystoneAPI.getStaticBlock(mBrand, KeyStoneConst.STATIC_BLOCK_HOME_FEATURE_LIST);
        call.enqueue(new Callback<StaticBlockItem>() {
            @Override
            public void onResponse(@NonNull Call<StaticBlockItem> call,
                                   @NonNull Response<StaticBlockItem> response) {
                // The model is updated before the listener runs, so the listener can already read
                // the new feature list from it.
                if (response.isSuccessful() && response.body() != null) {
                    mConfigurationModel.setHomeFeatureList(response.body());
                    listener.onCompleteLoading(response.body());
                    Timber.d("success get %s: {%s}", KeyStoneConst.STATIC_BLOCK_HOME_FEATURE_LIST, response.body());
                } else {
                    listener.onErrorLoading();
                }
            }

            @Override
            public void onFailure(@NonNull Call<StaticBlockItem> call, @NonNull Throwable t) {
                listener.onErrorLoading();
                Timber.e(t, "failure get {%s}: {%s}", KeyStoneConst.STATIC_BLOCK_HOME_FEATURE_LIST, t.getMessage());
            }
        });
        return call;
    }

    @CheckResult
    public Call<PromotionsContainer> loadPromotions(final Callback<PromotionsContainer> listCallback) {
        Call<PromotionsContainer> call = mKeystoneAPI.getPromotions(mBrand);
        call.enqueue(listCallback);
        return call;
    }

    /**
     * Private overload that adds a category filter; the three public methods below pick the
     * category.
     */
    @CheckResult
    private Call<PromotionsContainer> loadPromotions(final String category, final Callback<PromotionsContainer> listCallback) {
        Call<PromotionsContainer> call = mKeystoneAPI.getPromotions(mBrand, category);
        call.enqueue(listCallback);
        return call;
    }

    public Call<PromotionsContainer> loadSportPromotions(final Callback<PromotionsContainer> listCallback) {
        return loadPromotions(KeyStoneConst.CATEGORY_SPORTS, listCallback);
    }

    public Call<PromotionsContainer> loadGamesPromotions(final Callback<PromotionsContainer> listCallback) {
        return loadPromotions(KeyStoneConst.CATEGORY_GAMES, listCallback);
    }

    public Call<PromotionsContainer> loadBenefits(final Callback<PromotionsContainer> listCallback) {
        return loadPromotions(KeyStoneConst.CATEGORY_BENEFITS, listCallback);
    }

    /**
     * The system configuration is stored in the model only on a 2xx reply with a non-null body.
     * Failures are logged with their cause before the listener is told.
     */
    public Call<SystemConfiguration> loadSystemConfiguration(final ICallbackResponseListener<SystemConfiguration> listener) {
        final Call<SystemConfiguration> call = mKeystoneAPI.getSystemConfiguration(mBrand);
        call.enqueue(new Callback<SystemConfiguration>() {
            @Override
            public void onResponse(@NonNull Call<SystemConfiguration> call, @NonNull Response<SystemConfiguration> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mConfigurationModel.setSystemConfiguration(response.body());
                    listener.onCompleteLoading(response.body());
                } else {
                    listener.onErrorLoading();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SystemConfiguration> call, @NonNull Throwable t) {
                Timber.e(t, "loadSystemConfiguration error {%s}", t.getMessage());
                listener.onErrorLoading();
            }
        });
        return call;
    }

    /**
     * An empty footer list counts as an error, so the model keeps whatever footer items it held
     * before.
     */
    public Call<List<FooterMenuItem>> getFooterMenuItems(final ICallbackResponseListener<List<FooterMenuItem>> listener) {
        final Call<List<FooterMenuItem>> call = mKeystoneAPI.getFooterMenuItems(mBrand);
        call.enqueue(new Callback<List<FooterMenuItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<FooterMenuItem>> call, @NonNull Response<List<FooterMenuItem>> response) {
                if (response.isSuccessful()
                        && response.body() != null
                        && !response.body().isEmpty()) {
                    mConfigurationModel.setFooterMenuItems(response.body());
                    listener.onCompleteLoading(response.body());
                } else {
                    listener.onErrorLoading();
                    Timber.d("get footer menu items error");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<FooterMenuItem>> call, @NonNull Throwable t) {
                listener.onErrorLoading();
                Timber.d("get footer menu items error: {%s}", t.getMessage());
            }
        });

        return call;
    }

    /**
     * Same rule as the footer: an empty or missing list calls onErrorLoading and leaves the
     * model's right menu unchanged.
     */
    public Call<List<RightMenuItemModel>> getRightMenuItems(final ICallbackResponseListener<List<RightMenuItemModel>> listener) {
        Call<List<RightMenuItemModel>> call = mKeystoneAPI.getRightMenuItems(mBrand);
        call.enqueue(new Callback<List<RightMenuItemModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<RightMenuItemModel>> call, @NonNull Response<List<RightMenuItemModel>> response) {
                if (response.isSuccessful()
                        && response.body() != null
                        && !response.body().isEmpty()) {
                    mConfigurationModel.setRightMenuItems(response.body());
                    listener.onCompleteLoading(response.body());
                } else {
                    listener.onErrorLoading();
                    Timber.d("get right menu items error");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RightMenuItemModel>> call, Throwable t) {
                listener.onErrorLoading();
                Timber.d("get right menu items error");
            }
        });

        return call;
    }

    /**
     * Sends the brand together with the OS type "android". Results are stored as cross-sell links
     * only when the list is non-empty.
     */
    public Call<List<CrossSellLink>> getSsoItems(final ICallbackResponseListener<List<CrossSellLink>> listener) {
        final Call<List<CrossSellLink>> call = mKeystoneAPI.getSsoItems(mBrand, KeyStoneConst.OS_TYPE);
        call.enqueue(new Callback<List<CrossSellLink>>() {
            @Override
            public void onResponse(@NonNull Call<List<CrossSellLink>> call, @NonNull Response<List<CrossSellLink>> response) {
                if (response.isSuccessful()
                        && response.body() != null
                        && !response.body().isEmpty()) {
                    mConfigurationModel.setCrossSellLinksItems(response.body());
                    listener.onCompleteLoading(response.body());
                } else {
                    listener.onErrorLoading();
                    Timber.d("get sso menu items error");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<CrossSellLink>> call, @NonNull Throwable t) {
                listener.onErrorLoading();
                Timber.d("get sso menu items error");
            }
        });

        return call;
    }

    /**
     * An empty user menu is treated as an error, not as a valid empty menu, so the previous model
     * value stays in place.
     */
    public Call<List<UserMenuItem>> getUserMenu(final ICallbackResponseListener<List<UserMenuItem>> listener) {
        final Call<List<UserMenuItem>> call = mKeystoneAPI.getUserMenu(mBrand);
        call.enqueue(new Callback<List<UserMenuItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<UserMenuItem>> call, @NonNull Response<List<UserMenuItem>> response) {
                if (response.isSuccessful()
                        && response.body() != null
                        && !response.body().isEmpty()) {
                    mConfigurationModel.setUserMenuListItems(response.body());
                    listener.onCompleteLoading(response.body());
                }
                else {
                    listener.onErrorLoading();
                    Timber.d("get user menu items error");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<UserMenuItem>> call, @NonNull Throwable t) {
                listener.onErrorLoading();
                Timber.d("get user menu items error");
            }
        });

        return call;
    }

}
