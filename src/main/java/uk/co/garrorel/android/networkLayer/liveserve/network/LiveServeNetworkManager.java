/*
 * Polls one HTTP endpoint on a schedule. Each run posts the current payload from the
 * LiveRequestBuilder. When the reply succeeds and has a non-empty body, the body text goes back to
 * that builder's refreshPayload along with the JsonMessageCallback. initialize must run before
 * connect, because it sets the builder and callback and creates the executor that connect
 * schedules on. disconnect shuts that executor down and sets it to null, so another connect needs
 * a fresh initialize first. Every run reuses the single responseString buffer.
 */
package uk.co.garrorel.android.networkLayer.liveserve.network;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.liveserve.callbacks.JsonMessageCallback;
import uk.co.garrorel.android.networkLayer.liveserve.message.LiveRequestBuilder;

public class LiveServeNetworkManager {


    public static final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");
    /**
     * Read once when the class loads, this gives the executor one core thread per available
     * processor.
     */
    private static int NUMBER_OF_CORES =
            Runtime.getRuntime().availableProcessors();
    private ScheduledThreadPoolExecutor executor;
    private String endPoint;
    private OkHttpClient client;
    private StringBuilder responseString = new StringBuilder();
    /**
     * Seconds between the end of one request run and the start of the next.
     */
    private long period = 30;
    /**
     * Seconds allowed for each read and each write on the OkHttp client built in the constructor.
     */
    private long timeout = 60;

    private LiveRequestBuilder mLiveRequestBuilder = null;
    private JsonMessageCallback mJsonMessageCallback = null;

    public LiveServeNetworkManager(@NonNull String endPoint) {
        Timber.d("current end point %s", endPoint);
        this.endPoint = endPoint;
        // The client is built once and shared by every scheduled run, so the timeouts apply to
        // each poll.
        client = new OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }

    public void initialize(LiveRequestBuilder liveRequestBuilder, JsonMessageCallback jsonMessageCallback) {
        mLiveRequestBuilder = liveRequestBuilder;
        mJsonMessageCallback = jsonMessageCallback;
        // Each call creates a new executor, so initialize must run again after disconnect before
        // connect is used.
        executor = new ScheduledThreadPoolExecutor(NUMBER_OF_CORES);
    }

    private Request buildRequestProperties(String payload) {

        Request.Builder post = new Request.Builder()
                .url(endPoint)
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, payload));




        // The builder goes through the New Relic OkHttp instrumentation rather than calling
        // build() directly.
        return OkHttp3Instrumentation.build(post);
    }

    public void connect() {
        if (mLiveRequestBuilder == null && mJsonMessageCallback == null)
            throw new IllegalStateException("please initialize manager");
        // The initial delay of zero sends the first request at once. A fixed delay counts from the
        // end of each run, so runs never overlap: with a 30 s period, a request that takes 5 s
        // starts the next one about 35 s after the previous start. RequestTask is only used as a
        // Runnable here.
        executor.scheduleWithFixedDelay(new RequestTask(), 0, period, TimeUnit.SECONDS);

    }

    public void disconnect() {
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow cancels pending runs and interrupts a running one; the null lets the
            // guard above skip repeated calls.
            executor.shutdownNow();
            executor = null;
        }
    }

    @WorkerThread
    public void makeRequest() {
        Timber.d("current payload %s", mLiveRequestBuilder.getPayload());
        Response response = null;
        // Clears text left over from the previous run, because the buffer is shared across runs.
        responseString.setLength(0);
        Request request = buildRequestProperties(mLiveRequestBuilder.getPayload());
        try {
            // The call goes through New Relic instrumentation. An IOException is only logged,
            // which leaves response null and skips both branches below.
            response = OkHttp3Instrumentation.newCall(client, request).execute();
        } catch (IOException e) {
            Timber.e("response exception %s with message and localazed message", e.getMessage());
        }
        if (response != null && response.isSuccessful()) {
            try {
                responseString.append(response.body().string());
                Timber.d("response %s", responseString.toString());
            } catch (IOException e) {
                Timber.e(e, "makeRequest");
            }
            // An empty body does not trigger a payload refresh.
            if (responseString != null && responseString.length() > 0)
                mLiveRequestBuilder.refreshPayload(responseString.toString(), mJsonMessageCallback);
        } else if (response != null) {
            // A failed reply's body is closed here, while a successful one is consumed by string()
            // above.
            response.body().close();
        }
    }

    private class RequestTask extends Thread {
        @Override
        public void run() {
            makeRequest();
        }
    }
}
