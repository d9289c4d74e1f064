/*
 * Sends retail account, verification, promotion, balance and shop requests over Retrofit and
 * routes each reply to a caller's listener. Setters store the endpoints, storage and logout
 * listener; build() turns the endpoints into one or two RetailApi instances sharing one
 * OkHttpClient. Most public calls wrap their arguments in a body object and pass the JsonObject
 * call to enqueue, where ConvertCallback parses it into the model class the caller named.
 * getBothBalances and getSAllShops bypass that path and write their results into storage instead.
 * phoneVerificationSetup records the API it used in mSmsCodeApi, which phoneVerificationCheck then
 * reads.
 */
package uk.co.garrorel.android.networkLayer.retail;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.data.DbStorage;
import uk.co.garrorel.android.networkLayer.data.IStorage;
import uk.co.garrorel.android.networkLayer.retail.models.AccountObject;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.CardInformationResult;
import uk.co.garrorel.android.networkLayer.retail.models.DeviceAuthResult;
import uk.co.garrorel.android.networkLayer.retail.models.GetBalanceResults;
import uk.co.garrorel.android.networkLayer.retail.models.GetFOBTPromotions;
import uk.co.garrorel.android.networkLayer.retail.models.GetOTCPromos;
import uk.co.garrorel.android.networkLayer.retail.models.GetUsernameResults;
import uk.co.garrorel.android.networkLayer.retail.models.IsEligibleForUpgradeResult;
import uk.co.garrorel.android.networkLayer.retail.models.LoginWithCardResultData;
import uk.co.garrorel.android.networkLayer.retail.models.PhoneVerificationCheckData;
import uk.co.garrorel.android.networkLayer.retail.models.RequestPlayerDetailsResults;
import uk.co.garrorel.android.networkLayer.retail.models.ResetPinResult;
import uk.co.garrorel.android.networkLayer.retail.models.SearchDupResult;
import uk.co.garrorel.android.networkLayer.retail.models.ShopsResult;
import uk.co.garrorel.android.networkLayer.retail.models.UpgradeToMultiResult;
import uk.co.garrorel.android.networkLayer.retail.models.VrcodeGeneratedData;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.AuthenticateBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.CreateAccountBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.DurationBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.GenerateVrCodeBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.GetUsernameBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.MobileBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.PhoneAuthorizationBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.SetPlayerInfoBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.SetPlayerPromoBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.UpgradeAccountBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.UsernameBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.VrCheckBody;

/**
 * Client of the retail API. Configure it with the setters, then call build() once before any
 * request. Every reply is wrapped as {id, errorCode, errorMessage, data}: a reply whose errorCode
 * is one of ApiErrorCode.ERRORS (0 included) is converted to its model and passed to onSuccess,
 * where callers read the code themselves; any other code goes to onApiError; a failed call or a
 * non-2xx status goes to onServerError. Listeners are called on the main thread.
 */
public class RetailApiProvider {

    /**
     * Each value is in seconds, applied through TimeUnit.SECONDS in createClient; a connect, write
     * or read that stalls for 30 seconds fails the call and reaches the callback's onFailure.
     */
    private static final long CONNECT_TIME_OUT = 30L;
    private static final long WRITE_TIME_OUT = 30L;
    private static final long READ_TIME_OUT = 30L;

    /**
     * getallshops returns the shops changed within this many days; 0 asks for all of them.
     */
    private static final String ALL_SHOPS_DURATION = "0";

    /**
     * Read only by build(); changing an endpoint afterwards has no effect until build() runs
     * again.
     */
    private String mMainEndpoint;
    private String mGenerateSmsCodeEndpoint;
    /**
     * Must be set before any call that reads the device id or the username, or getDevice and
     * getBothBalances throw NullPointerException.
     */
    private IStorage mStorage;
    private OnLogoutListener mOnLogoutListener;

    /**
     * Reassigned by each build(), so calls enqueued earlier keep the old instance while later
     * calls use the new one.
     */
    private RetailApi mRetailApi;
    /**
     * Null unless a second endpoint was set; the SMS-code calls then go there.
     */
    private RetailApi mGenerateSmsCodeApi;
    /**
     * The client that sent the last SMS code; null until one is requested.
     */
    private RetailApi mSmsCodeApi;

    /**
     * Both endpoints become Retrofit base URLs, so each must end with "/".
     */
    public RetailApiProvider setMainEndpoint(final String mainEndpoint) {
        // Returns this so the setters and build() can be chained.
        mMainEndpoint = mainEndpoint;
        return this;
    }

    /**
     * May be null, in which case the SMS-code calls use the main endpoint.
     */
    public RetailApiProvider setGenerateSmsCodeEndpoint(@Nullable final String generateSmsCodeEndpoint) {
        // Null here makes build() leave mGenerateSmsCodeApi null, so phoneVerificationSetup then
        // ignores its debugSms flag.
        mGenerateSmsCodeEndpoint = generateSmsCodeEndpoint;
        return this;
    }

    /**
     * Supplies the device id and username for the requests, and receives the balances.
     */
    public RetailApiProvider setStorage(final IStorage storage) {
        mStorage = storage;
        return this;
    }

    public RetailApiProvider setLogOutListener(@Nullable final OnLogoutListener onLogoutListener) {
        mOnLogoutListener = onLogoutListener;
        return this;
    }

    /**
     * Creates the Retrofit clients from the endpoints set so far.
     */
    public RetailApiProvider build() {
        // One client serves both APIs, so they share timeouts, interceptors and OkHttp's
        // connection pool.
        final OkHttpClient client = createClient();
        // Retrofit's baseUrl throws NullPointerException for a null endpoint and
        // IllegalArgumentException for an invalid one, so a bad endpoint makes build() fail here
        // rather than at the first request.
        mRetailApi = createApi(mMainEndpoint, client);
        // Checked only for null: an empty string still reaches baseUrl, which rejects it.
        mGenerateSmsCodeApi = (mGenerateSmsCodeEndpoint != null)
                ? createApi(mGenerateSmsCodeEndpoint, client) : null;
        return this;
    }

    private OkHttpClient createClient() {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // With Level.NONE this interceptor writes nothing; it sits after the header interceptor,
        // so a higher level would show the rewritten request.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        final Request original = chain.request();
                        // header() replaces any Content-Type already set instead of adding a
                        // second one, and method and body are passed through unchanged, so only
                        // that header differs from the original.
                        final Request request = original.newBuilder()
                                .header("Content-Type", "application/json")
                                .method(original.method(), original.body())
                                .build();

                        // Hands the rewritten request to the next interceptor, the logger, and
                        // then to the network.
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging)
                .build();
    }

    /**
     * Called once per endpoint by build(); each resulting RetailApi gets its own callback executor
     * but the shared client.
     */
    private RetailApi createApi(final String endpoint, final OkHttpClient client) {
        // Callbacks are posted to the main looper, so listeners may touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(@NonNull Runnable command) {
                        // Every Retrofit callback, success or failure, becomes a message on the
                        // main looper, so listeners run on the main thread even though OkHttp
                        // completes calls on its own threads.
                        mainHandler.post(command);
                    }
                })
                .client(client)
                .build();
        // Retrofit generates the RetailApi implementation as a dynamic proxy over the interface's
        // annotated methods.
        return retrofit.create(RetailApi.class);
    }

    private String getDevice() {
        // Read from storage anew on each call, so a device id changed in storage goes out with the
        // next request.
        return mStorage.getDeviceUuid().toString();
    }

    // *** Login and account ***

    @MainThread
    public Call loginWithCard(final String cardNo, final String pin,
                              @NonNull final OnServerResponseListener<LoginWithCardResultData> callback) {
        // Card number and pin travel in one AuthenticateBody, the same body type resetPin sends.
        return enqueue(mRetailApi.loginWithCard(new AuthenticateBody(cardNo, pin)),
                LoginWithCardResultData.class, callback);
    }

    /**
     * Needs no stored state: only cardNo goes into the body.
     */
    @MainThread
    public Call getUsername(final String cardNo,
                            @NonNull final OnServerResponseListener<GetUsernameResults> callback) {
        return enqueue(mRetailApi.getUsername(new GetUsernameBody(cardNo)),
                GetUsernameResults.class, callback);
    }

    /**
     * Takes the username from the caller, unlike getBothBalances, which reads it from storage.
     */
    @MainThread
    public Call isEligableForUpgrade(final String username,
                                     @NonNull final OnServerResponseListener<IsEligibleForUpgradeResult> callback) {
        return enqueue(mRetailApi.isEligableForUpgrade(new UsernameBody(username)),
                IsEligibleForUpgradeResult.class, callback);
    }

    @MainThread
    public Call requestPlayerDetails(final String username,
                                     @NonNull final OnServerResponseListener<RequestPlayerDetailsResults> callback) {
        return enqueue(mRetailApi.requestPlayerDetails(new UsernameBody(username)),
                RequestPlayerDetailsResults.class, callback);
    }

    /**
     * Goes from a username to card details, the opposite direction of getUsername.
     */
    @MainThread
    public Call getIdTokenInfoFromUsername(final String username,
                                           @NonNull final OnServerResponseListener<CardInformationResult> callback) {
        return enqueue(mRetailApi.getidtokeninfofromusername(new UsernameBody(username)),
                CardInformationResult.class, callback);
    }

    /**
     * Registers this device for the mobile number.
     */
    @MainThread
    public Call phoneAuthorization(final String mobile,
                                   @NonNull final OnServerResponseListener<PhoneVerificationCheckData> callback) {
        // getDevice reads storage here, so setStorage must come first; the device id is paired
        // with the mobile in one body.
        return enqueue(mRetailApi.phoneAuthorization(new PhoneAuthorizationBody(mobile, getDevice())),
                PhoneVerificationCheckData.class, callback);
    }

    // *** Registration and verification ***

    @MainThread
    public Call createInshopAccount(final String mobile, final String pin, final String country,
                                    @NonNull final OnServerResponseListener<AccountObject> callback) {
        // No device id is sent, unlike the verification calls; the three arguments enter the body
        // in the order given.
        return enqueue(mRetailApi.createAccount(new CreateAccountBody(mobile, pin, country)),
                AccountObject.class, callback);
    }

    /**
     * The arguments come as username, pin, mobile; the body orders them username, mobile, pin.
     */
    @MainThread
    public Call upgradeAccount(final String username, final String pin, final String mobile,
                               @NonNull final OnServerResponseListener<UpgradeToMultiResult> callback) {
        return enqueue(mRetailApi.upgradeAccount(new UpgradeAccountBody(username, mobile, pin)),
                UpgradeToMultiResult.class, callback);
    }

    /**
     * Sends an SMS code to the mobile number. With debugSms and a second endpoint set, the request
     * goes to that endpoint instead.
     */
    @MainThread
    public Call phoneVerificationSetup(final String mobile, @Nullable final String username,
                                       final boolean debugSms,
                                       @NonNull final OnServerResponseListener<VrcodeGeneratedData> callback) {
        // debugSms alone is not enough: with no second endpoint, debugSms true still sends the
        // request to the main endpoint.
        final RetailApi api = (debugSms && mGenerateSmsCodeApi != null) ? mGenerateSmsCodeApi : mRetailApi;
        // Recorded before any reply arrives and whatever its outcome, so a later check targets
        // this API even if this request fails; a second setup call overwrites it.
        mSmsCodeApi = api;
        // username may be null and goes into the body as given.
        return enqueue(api.generateVrCode(new GenerateVrCodeBody(mobile, username, getDevice())),
                VrcodeGeneratedData.class, callback);
    }

    /**
     * Checks the SMS code with the endpoint that sent it.
     */
    @MainThread
    public Call phoneVerificationCheck(final String mobile, final String vrCode,
                                       @NonNull final OnServerResponseListener<DeviceAuthResult> callback) {
        // Falls back to the main API when no setup call has happened on this provider; a later
        // build() does not clear mSmsCodeApi, so it can still hold an API from an earlier build.
        final RetailApi api = (mSmsCodeApi != null) ? mSmsCodeApi : mRetailApi;
        return enqueue(api.vrCheck(new VrCheckBody(mobile, vrCode, getDevice())),
                DeviceAuthResult.class, callback);
    }

    @MainThread
    public Call findDupPhone(final String mobile,
                             @NonNull final OnServerResponseListener<SearchDupResult> callback) {
        // Only the mobile number is sent; whether a duplicate exists is read from SearchDupResult
        // by the listener.
        return enqueue(mRetailApi.searchDupNumber(new MobileBody(mobile)),
                SearchDupResult.class, callback);
    }

    // *** Settings ***

    @MainThread
    public Call setPlayerPromo(final String username, final boolean smsPromo, final boolean emailPromo,
                               @NonNull final OnServerResponseListener<JsonObject> callback) {
        // With JsonObject as the model, the listener receives the whole reply wrapper, errorCode
        // and data included, as a fresh tree parsed by ConvertCallback.
        return enqueue(mRetailApi.setPlayerPromo(new SetPlayerPromoBody(username, smsPromo, emailPromo)),
                JsonObject.class, callback);
    }

    @MainThread
    public Call setPlayerInfo(final String username, final String email, final String mobile,
                              @NonNull final OnServerResponseListener<JsonObject> callback) {
        // Like setPlayerPromo, the username comes from the caller and the listener receives the
        // raw reply wrapper.
        return enqueue(mRetailApi.setPlayerInfo(new SetPlayerInfoBody(username, email, mobile)),
                JsonObject.class, callback);
    }

    @MainThread
    public Call resetPin(final String cardNo, final String pin,
                         @NonNull final OnServerResponseListener<ResetPinResult> callback) {
        return enqueue(mRetailApi.resetPin(new AuthenticateBody(cardNo, pin)),
                ResetPinResult.class, callback);
    }

    // *** Background sync ***

    @MainThread
    public Call getOTCPromotions(final String username,
                                 @NonNull final OnServerResponseListener<GetOTCPromos> callback) {
        // Like every enqueue call, it returns the Call so the caller can cancel it.
        return enqueue(mRetailApi.getOTCPromos(new UsernameBody(username)),
                GetOTCPromos.class, callback);
    }

    @MainThread
    public Call getFOBTPromotions(final String username,
                                  @NonNull final OnServerResponseListener<GetFOBTPromotions> callback) {
        return enqueue(mRetailApi.getFOBTPromos(new UsernameBody(username)),
                GetFOBTPromotions.class, callback);
    }

    /**
     * Fetches the balances of the stored username and saves them through
     * IStorage.saveAllBalances: total from the running playable balance, withdrawable from the OTC
     * withdrawable balance, betting from the OTC gaming balance and machine from the videobet
     * gaming balance, each with two decimals, e.g. 12.5 as "12.50". Errors are only logged.
     */
    @MainThread
    public void getBothBalances() {
        // Unlike the enqueue path, this callback accepts only errorCode 0 and the method returns
        // nothing, so the caller can neither cancel it nor learn the outcome except through
        // storage; the username is read from storage when the call is made.
        mRetailApi.getBalance(new UsernameBody(mStorage.getUsername())).enqueue(new Callback<GetBalanceResults>() {
            @Override
            public void onResponse(@NonNull final Call<GetBalanceResults> call,
                                   @NonNull final retrofit2.Response<GetBalanceResults> response) {
                final GetBalanceResults result = response.body();
                // All four conditions must hold; a 200 reply with errorCode 0 but no data object
                // still goes to the error log, where the printed code is the HTTP status, not
                // errorCode.
                if (response.isSuccessful() && result != null && result.errorCode == 0 && result.data != null) {
                    // Each balance is formatted on its own, so one missing balance saves null
                    // while the others keep their values.
                    mStorage.saveAllBalances(formatBalance(result.data.runningPlayableBalance),
                            formatBalance(result.data.otcWithdrawableBalance),
                            formatBalance(result.data.otcGamingBalance),
                            formatBalance(result.data.videobetGamingBalance));
                } else {
                    Timber.e("Balances not received, code %d", response.code());
                }
            }

            @Override
            public void onFailure(@NonNull final Call<GetBalanceResults> call, @NonNull final Throwable t) {
                // Network failures and cancellations both land here and are only logged; storage
                // is not touched.
                Timber.e(t, "Balances problem");
            }
        });
    }

    /**
     * A balance missing from the reply is saved as null.
     */
    private static String formatBalance(@Nullable final GetBalanceResults.Data.Balance balance) {
        // Locale.UK fixes the decimal point as '.' whatever the device locale; %.2f rounds half up
        // and adds no grouping, e.g. 3.456 gives "3.46" and 1234.5 gives "1234.50".
        return (balance != null) ? String.format(Locale.UK, "%.2f", balance.amount) : null;
    }

    /**
     * Fetches every shop and hands the result to dbStorage.insertShops. A failed call or an error
     * reply hands over null, which the storage records as a failed load.
     */
    @MainThread
    public void getSAllShops(@NonNull final DbStorage dbStorage) {
        // Runs without ConvertCallback and returns nothing; dbStorage gets exactly one insertShops
        // call per request, carrying either the result or null.
        mRetailApi.getAllShops(new DurationBody(ALL_SHOPS_DURATION)).enqueue(new Callback<ShopsResult>() {
            @Override
            public void onResponse(@NonNull final Call<ShopsResult> call,
                                   @NonNull final retrofit2.Response<ShopsResult> response) {
                final ShopsResult result = response.body();
                // Only errorCode 0 passes; any other code, a non-2xx status or an empty body hands
                // null to storage.
                if (response.isSuccessful() && result != null && result.errorCode == 0) {
                    dbStorage.insertShops(result);
                } else {
                    Timber.e("Shops not received, code %d", response.code());
                    dbStorage.insertShops(null);
                }
            }

            @Override
            public void onFailure(@NonNull final Call<ShopsResult> call, @NonNull final Throwable t) {
                // A cancelled call also arrives here, so it too records a failed load.
                Timber.e(t, "Shops problem");
                dbStorage.insertShops(null);
            }
        });
    }

    /**
     * Every reply model comes from the same JsonObject call type; genericClass tells
     * ConvertCallback what to parse the body into, and the Call is returned so callers can cancel
     * it.
     */
    private <T> Call enqueue(final Call<JsonObject> call, final Class<T> genericClass,
                             final OnServerResponseListener<T> callback) {
        // enqueue runs the request on OkHttp's dispatcher and returns at once; a Retrofit Call can
        // be enqueued only once, so resending needs clone().
        call.enqueue(new ConvertCallback<>(genericClass, callback));
        return call;
    }

    public interface OnServerResponseListener<T> {

        void onSuccess(@NonNull T response);

        void onApiError(@NonNull ApiError apiError);

        /**
         * Receives an HttpException carrying the HTTP response, or the network or parsing
         * exception itself.
         */
        void onServerError(final Throwable t);
    }

    /**
     * Set through NetworkLayer.addRetailApiProvider; the provider keeps it but does not call it.
     */
    public interface OnLogoutListener {
    }

    /**
     * Maps one reply to exactly one listener call. Canceled calls produce no listener call.
     */
    private class ConvertCallback<T> implements Callback<JsonObject> {
        /**
         * Needed because generics are erased: Gson cannot learn T from the listener at runtime.
         */
        private Class<T> mGenericClass;
        private OnServerResponseListener<T> mOnServerResponseListener;

        public ConvertCallback(@NonNull final Class<T> genericClass,
                               @NonNull final OnServerResponseListener<T> onServerResponseListener) {
            mGenericClass = genericClass;
            mOnServerResponseListener = onServerResponseListener;
        }

        @Override
        public void onResponse(@NonNull final Call<JsonObject> call,
                               @NonNull final retrofit2.Response<JsonObject> response) {
            // A call cancelled after its response arrived is dropped here with only a log line.
            if (call.isCanceled()) {
                Timber.e("Request was canceled");
            } else if (!response.isSuccessful() || response.body() == null) {
                // A successful status with an empty body is treated like a 4xx or 5xx;
                // HttpException keeps the response so the listener can read its status code.
                mOnServerResponseListener.onServerError(new HttpException(response));
            } else {
                // For example, {"errorCode":10072,...} reaches onSuccess, since 10072 is a known
                // code, while {"errorCode":10050,...} reaches onApiError.
                final JsonObject body = response.body();
                // Read from the top level of the wrapper, not from inside data.
                final JsonElement errorCode = body.get("errorCode");
                // The model is parsed from the whole body, so each model class sees id, errorCode,
                // errorMessage and data as its top-level keys.
                final Gson gson = new GsonBuilder().create();
                final T result;
                final ApiError apiError;
                try {
                    // A missing or JSON-null errorCode counts as success, e.g. {"data":{}} reaches
                    // onSuccess. A fractional code is truncated, e.g. 0.5 becomes 0, and a
                    // non-numeric string such as "x" throws NumberFormatException, which is caught
                    // below.
                    if (errorCode == null || errorCode.isJsonNull()
                            || ApiErrorCode.ERRORS.contains(errorCode.getAsInt())) {
                        result = gson.fromJson(body, mGenericClass);
                        apiError = null;
                    } else {
                        result = null;
                        // The whole body, not only data, is parsed into ApiError.
                        apiError = gson.fromJson(body, ApiError.class);
                    }
                } catch (JsonParseException | NumberFormatException | IllegalStateException e) {
                    // A reply that does not fit its model counts as a server failure.
                    Timber.e(e, "Parsing problem.");
                    // The return keeps a failed parse from also reaching onApiError or onSuccess.
                    mOnServerResponseListener.onServerError(e);
                    return;
                }
                if (apiError != null) {
                    mOnServerResponseListener.onApiError(apiError);
                } else {
                    mOnServerResponseListener.onSuccess(result);
                }
            }
        }

        @Override
        public void onFailure(@NonNull final Call<JsonObject> call, @NonNull final Throwable t) {
            // Logged under the exception's class name before the cancel check, so a cancelled call
            // writes two log lines.
            Timber.e(t, t.getClass().getName());
            if (!call.isCanceled()) {
                // t is passed through unwrapped, e.g. a SocketTimeoutException once a 30-second
                // limit runs out.
                mOnServerResponseListener.onServerError(t);
            } else {
                Timber.e("Request was canceled");
            }
        }
    }
}
