/*
 * Builds a Retrofit client for the subscription service and wraps its two calls so that replies
 * arrive as typed listener calls. Each public method enqueues its call with a ConvertCallback.
 * That callback maps the raw JSON reply to one of three outcomes: a FullSubscription on success,
 * an ApiError when the reply is rejected, or a Throwable on a transport failure. The Call is
 * returned so the caller can cancel it; once a call is canceled, no listener method runs.
 * mFootballNotifications is set once in the constructor and shared by both methods.
 */
package uk.co.garrorel.android.networkLayer.footballNotifications;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.footballNotifications.models.ApiError;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.BaseSubscription;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.FullSubscription;

public class FootballNotificationsProvider {

    /**
     * All three timeouts are in seconds, so connecting, writing and reading may each take up to 30
     * s.
     */
    private static final long CONNECT_TIME_OUT = 30L;
    private static final long WRITE_TIME_OUT = 30L;
    private static final long READ_TIME_OUT = 30L;

    private FootballNotifications mFootballNotifications;

    public FootballNotificationsProvider(final String endpoint) {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor writes nothing; raise the level to see the
        // traffic.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Rewrites every outgoing request so it carries Content-Type
                        // application/json. The method and body are left unchanged, and header()
                        // replaces any value already set.
                        final Request original = chain.request();
                        final Request request = original.newBuilder()
                                .header("Content-Type", "application/json")
                                .method(original.method(), original.body())
                                .build();

                        // This interceptor is added before the logging one, so the logger sees the
                        // rewritten header.
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(logging)
                .build();

        // Retrofit requires the base URL to end in "/" and throws IllegalArgumentException
        // otherwise, so the endpoint passed in must follow that form.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        mFootballNotifications = retrofit.create(FootballNotifications.class);
    }

    /**
     * Posts the base subscription, and the reply is converted into a full subscription that
     * includes the types. On Android, Retrofit delivers the callback on the main thread.
     */
    @MainThread
    public Call getUserEventSubscriptions(final BaseSubscription body,
                                                @NonNull final OnServerResponseListener<FullSubscription> callback) {
        final Call<JsonObject> call = mFootballNotifications.getUserEventSubscriptions(body);
        call.enqueue(new ConvertCallback<>(FullSubscription.class, callback));
        // Cancel the returned call to drop the reply; ConvertCallback then only logs the
        // cancellation.
        return call;
    }

    /**
     * Sends the full subscription with PUT and expects the updated subscription back, with the
     * same success test as the POST.
     */
    @MainThread
    public Call setUserEventSubscriptions(final FullSubscription body,
                                          @NonNull final OnServerResponseListener<FullSubscription> callback) {
        final Call<JsonObject> call = mFootballNotifications.setUserEventSubscriptions(body);
        call.enqueue(new ConvertCallback<>(FullSubscription.class, callback));
        return call;
    }

    /**
     * For each request, at most one of these three methods is called.
     */
    public interface OnServerResponseListener<T> {

        void onSuccess(@NonNull T response);

        void onApiError(@NonNull ApiError apiError);

        void onServerError(final Throwable t);
    }

    /**
     * Maps one reply to at most one listener call. Canceled calls and error bodies that fail to be
     * read produce no listener call at all; a body that is not JSON goes to onServerError.
     */
    private class ConvertCallback<T> implements Callback<JsonObject> {
        /**
         * The class token that Gson uses to build the success value.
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
            if (!call.isCanceled()) {
                if (response.isSuccessful()) {
                    // Success is judged by the body, not just the status. A body such as
                    // {"eventId":"42","types":["goals"]} has a primitive eventId and goes to
                    // onSuccess. A 200 reply without one, or with eventId as an object or array,
                    // is handled as an ApiError.
                    final JsonElement data = response.body().get("eventId");
                    if (data != null && data.isJsonPrimitive()) {
                        final Gson gson = new GsonBuilder().create();
                        // The JsonObject is written back to a string and parsed again into T, so
                        // fields are matched by their SerializedName keys.
                        final T t = (gson.fromJson(response.body().toString(), mGenericClass));
                        mOnServerResponseListener.onSuccess(t);
                    } else {
                        parseError(response.body().toString());
                    }
                } else {
                    try {
                        // For a non-2xx status, the error body text is read and parsed the same
                        // way as a rejected 200 body.
                        parseError(response.errorBody().string());
                    } catch (IOException e) {
                        Timber.e(e, "Parsing problem.");
                    }
                }
            } else {
                Timber.e("Request was canceled");
            }
        }

        /**
         * Three outcomes are possible. Malformed JSON goes to onServerError. A null result from
         * Gson, as for an empty body, becomes a blank ApiError. Anything else goes to onApiError.
         */
        private void parseError(final String errorBody) {
            // ApiError is not generic, so this type is the same as ApiError.class.
            final Type apiErrorType = new TypeToken<ApiError>() {
            }.getType();
            final Gson gson = new GsonBuilder().create();
            ApiError error;
            try {
                error = gson.fromJson(errorBody, apiErrorType);
            } catch (JsonParseException e) {
                Timber.e(e, "Parsing problem.");
                mOnServerResponseListener.onServerError(e);
                return;
            }
            if (error == null) {
                error = new ApiError();
            }
            mOnServerResponseListener.onApiError(error);
        }

        @Override
        public void onFailure(final Call<JsonObject> call, final Throwable t) {
            // Every failure is logged, including those caused by cancellation, before the canceled
            // case is filtered out.
            Timber.e(t, t.getClass().getName());
            if (!call.isCanceled()) {
                mOnServerResponseListener.onServerError(t);
            } else {
                Timber.e("Request was canceled");
            }
        }
    }
}
