/*
 * Declares the layer8 HTTP endpoints for Retrofit's RestAdapter, which turns each method into an
 * asynchronous call that reports back through the trailing Callback. Request bodies and responses
 * are converted as JSON by the adapter's converter. Query strings for the history and cash out
 * calls are built from the String constants at compile time. Those constants must therefore stay
 * constant expressions so they remain legal inside annotations. Layer8Provider formats dates and
 * bet id lists before they reach these methods.
 */
package uk.co.garrorel.android.networkLayer.layer8;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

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

public interface Layer8Service {

    /**
     * Key names for the fixed cash out query below.
     */
    String STATUS = "status";
    String FILTER = "filter";
    String CASH_OUT_BETS = "cashoutBets";

    @POST("/auth/user")
    void authorize(@Body AuthenticationRequest authenticationRequest, Callback<AuthenticationResponse> callback);

    String ACCOUNT_DETAIL_LEVEL_SUMMARY = "SUMMARY";
    String ACCOUNT_DETAIL_LEVEL_DETAILED = "DETAILED";

    String ACCOUNT_GROUP_TRANSFER = "TRANSFER";
    String ACCOUNT_GROUP_PAYMENT = "PAYMENT";
    String ACCOUNT_GROUP_BET = "BET";
    String ACCOUNT_GROUP_GAME = "GAME";
    String ACCOUNT_GROUP_WAGERREQT = "WAGERREQT";
    String ACCOUNT_GROUP_MANUAL_ADJUSTMENT = "MANUALADJUSTMENT";
    String ACCOUNT_GROUP_FOOTBALL_POOLBET = "FOOTBALLPOOLBET";
    String ACCOUNT_GROUP_POOLBET = "POOLBET";
    String ACCOUNT_GROUP_LOTTERY_BET = "LOTTERYBET";
    String ACCOUNT_GROUP_TRANSACTION = "TRANSACTION";

    /**
     * Query keys; group, pagingBlockSize, fromDate, toDate and pagingToken appear in the
     * annotations below.
     */
    String ACCOUNT_DETAIL_QUERY_GROUP = "group";
    String ACCOUNT_DETAIL_QUERY_DETAIL_LEVEL = "detailLevel";
    String ACCOUNT_DETAIL_QUERY_PAGING_TOKEN = "pagingToken";
    String ACCOUNT_DETAIL_QUERY_FROM_DATE = "fromDate";
    String ACCOUNT_DETAIL_QUERY_TO_DATE = "toDate";
    String ACCOUNT_DETAIL_QUERY_PAGING_BLOCK_SIZE = "pagingBlockSize";


    /**
     * Every call carries group=BET&pagingBlockSize=20; the dates are appended unencoded, so the
     * literal plus and colons produced by BET_TIME_PATTERN reach the server as written.
     */
    @GET("/accountHistory?" +
            ACCOUNT_DETAIL_QUERY_GROUP + '=' + ACCOUNT_GROUP_BET + '&' +
            ACCOUNT_DETAIL_QUERY_PAGING_BLOCK_SIZE + "=20")
    void getBets(
            @Query(value = ACCOUNT_DETAIL_QUERY_FROM_DATE, encodeValue = false) String from,
            @Query(value = ACCOUNT_DETAIL_QUERY_TO_DATE, encodeValue = false) String to,
            Callback<GetBetsResponse> callback);

    /**
     * Fetches a further page of the same history listing: same fixed query, with the pagingToken
     * passed through unencoded instead of a date range.
     */
    @GET("/accountHistory?" +
            ACCOUNT_DETAIL_QUERY_GROUP + '=' + ACCOUNT_GROUP_BET + '&' +
            ACCOUNT_DETAIL_QUERY_PAGING_BLOCK_SIZE + "=20")
    void getBets(
            @Query(value = ACCOUNT_DETAIL_QUERY_PAGING_TOKEN, encodeValue = false) String pagingToken,
            Callback<GetBetsResponse> callback);

    /**
     * Asks the history endpoint for one bet by id, without the group or paging block size used by
     * the listing calls.
     */
    @GET("/accountHistory")
    void getBet(@Query(value = "betId", encodeValue = false) int id, Callback<GetBetResponse> callback);

    /**
     * The betIds value is pasted into the path unencoded, so the caller supplies the whole query
     * suffix including its leading question mark.
     */
    @GET("/getBetDetail{betIds}")
    void getBetDetails(@Path(value = "betIds", encode = false) String betIds,
                       Callback<GetBetDetailsResponse> callback);

    /**
     * Fixed query cashoutBets=Y&filter=Y&status=A with no parameters from the caller.
     */
    @GET("/getBetDetails?" + CASH_OUT_BETS + '=' + "Y&" + FILTER + '=' + "Y&" + STATUS + '=' + "A")
    void getCashOutBetDetails(Callback<GetBetDetailsResponse> callback);

    @POST("/buildBet")
    void buildBet(@Body BuildBetRequest request, Callback<BuildBetResponse> callback);

    @POST("/placeBet")
    void placeBet(@Body PlaceBetRequest request, Callback<PlaceBetResponse> callback);

    @POST("/readBet")
    void readBet(@Body ReadbetRequest request, Callback<ReadBetResponse> callback);
}
