/*
 * Wraps a Retrofit Layer8Service so callers can fetch bet history and build, place and read bets
 * without handling URLs or headers. The constructor builds one RestAdapter against the endpoint
 * held by the NetworkLayer singleton. It attaches a Layer8RequestInterceptor that adds JSON and
 * session headers to every call, then creates the service proxy. Each public method forwards to
 * the matching service method with the caller's callback. Arguments are reshaped only for the date
 * range, the bet id list and the authentication body.
 */
package uk.co.garrorel.android.networkLayer.layer8;

import java.text.SimpleDateFormat;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RestAdapter;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.layer8.models.requests.AuthenticationRequest;
import uk.co.garrorel.android.networkLayer.layer8.models.requests.BuildBetRequest;
import uk.co.garrorel.android.networkLayer.layer8.models.requests.PlaceBetRequest;
import uk.co.garrorel.android.networkLayer.layer8.models.requests.ReadbetRequest;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.AuthenticationResponse;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.BuildBetResponse;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.GetBetDetailsResponse;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.GetBetResponse;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.GetBetsResponse;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.PlaceBetResponse;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.ReadBetResponse;

public class Layer8Provider {

    /**
     * Kept for the provider's lifetime; the interceptor reads session values from the data model
     * on each request, so token changes made after construction still reach the headers.
     */
    private Layer8RequestInterceptor mRequestInterceptor = new Layer8RequestInterceptor();

    private Layer8Service mService;

    private SimpleDateFormat mFormatter;

    /**
     * Construct our REST adapter for appropriate service.
     */
    public Layer8Provider() {
        // BASIC keeps auth tokens and user headers out of the log
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(NetworkLayer.getInstance().getLayer8Endpoint())
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setRequestInterceptor(mRequestInterceptor).build();

        mService = restAdapter.create(Layer8Service.class);
        // Uses the device's default locale and time zone, so history query dates are sent as local
        // wall clock time.
        mFormatter = new SimpleDateFormat(Layer8Const.BET_TIME_PATTERN, Locale.getDefault());
    }

    /**
     * Username and temporary token are read from the data model when this is called, not when the
     * provider was built.
     */
    public void authenticationWithTocken(Callback<AuthenticationResponse> callback) {
        mService.authorize(new AuthenticationRequest(NetworkLayer.getInstance().getDataModel().getUserData().getUserSession().getUsername(),
                NetworkLayer.getInstance().getDataModel().getUserData().getTemporaryAuthToken()), callback);
    }

    public void getBets(long fromDate, long toDate, Callback<GetBetsResponse> callback) {
        // format(Object) accepts the boxed long as epoch milliseconds and renders it with
        // BET_TIME_PATTERN, giving a day and a time joined by a literal plus.
        mService.getBets(mFormatter.format(fromDate), mFormatter.format(toDate), callback);
    }

    public void getBets(String pagingToken, Callback<GetBetsResponse> callback) {
        mService.getBets(pagingToken, callback);
    }

    public void getBet(int id, Callback<GetBetResponse> callback) {
        mService.getBet(id, callback);
    }

    public void buildBet(BuildBetRequest request, Callback<BuildBetResponse> callback) {
        mService.buildBet(request, callback);
    }

    public void placeBet(PlaceBetRequest request, Callback<PlaceBetResponse> callback) {
        mService.placeBet(request, callback);
    }

    /**
     * Builds the raw query suffix that fills the betIds path slot, so {12, 34} gives
     * ?betId=12&betId=34.
     */
    public void getBetDetails(int[] values, Callback<GetBetDetailsResponse> callback) {
        StringBuilder builder = new StringBuilder();

        builder.append("?");

        for (int value : values) {
            builder.append("betId=");
            builder.append(value);
            builder.append("&");
        }

        // drop the trailing separator
        builder.delete(builder.length() - 1, builder.length());

        // An empty array leaves an empty string, because the delete removes the lone question
        // mark, so the request goes to /getBetDetail with no query at all.
        mService.getBetDetails(builder.toString(), callback);
    }

    public void getCashOutBetDetails(Callback<GetBetDetailsResponse> callback) {
        mService.getCashOutBetDetails(callback);
    }

    public void readBet(ReadbetRequest request, Callback<ReadBetResponse> callback) {
        mService.readBet(request, callback);
    }
}
