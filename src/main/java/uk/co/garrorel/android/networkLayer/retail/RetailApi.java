/*
 * Declares the retail backend's HTTP endpoints as a Retrofit interface, where each method sends
 * its body object as a JSON POST to a relative path. The paths resolve against the base URL of
 * whichever Retrofit instance creates the implementation, and each returned Call does nothing
 * until it is executed or enqueued. Most endpoints return a raw Gson JsonObject that the caller
 * must parse itself; getAllShops, getBalance and getWebToken are the only ones that Retrofit maps
 * straight onto model classes.
 */
package uk.co.garrorel.android.networkLayer.retail;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import uk.co.garrorel.android.networkLayer.retail.models.GetBalanceResults;
import uk.co.garrorel.android.networkLayer.retail.models.ShopsResult;
import uk.co.garrorel.android.networkLayer.retail.models.TokenBearer;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.AuthenticateBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.CreateAccountBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.DurationBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.GenerateVrCodeBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.GetUsernameBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.GetWebTokenBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.MobileBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.PhoneAuthorizationBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.ReplacePhysicalCardBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.SetPlayerInfoBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.SetPlayerPromoBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.UpgradeAccountBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.UsernameBody;
import uk.co.garrorel.android.networkLayer.retail.models.bodies.VrCheckBody;

public interface RetailApi {
    /**
     * The path is sent exactly as written, so a change to any string here changes which backend
     * endpoint is hit.
     */
    @POST("authenticate")
    Call<JsonObject> loginWithCard(@Body AuthenticateBody body);

    @POST("getallshops")
    Call<ShopsResult> getAllShops(@Body DurationBody body);

    @POST("createinshopaccount")
    Call<JsonObject> createAccount(@Body CreateAccountBody body);

    @POST("deviceauthenticationcheck")
    Call<JsonObject> vrCheck(@Body VrCheckBody body);

    @POST("deviceauthorise")
    Call<JsonObject> phoneAuthorization(@Body PhoneAuthorizationBody body);

    @POST("requestplayerdetails")
    Call<JsonObject> requestPlayerDetails(@Body UsernameBody body);

    /**
     * Uses the same AuthenticateBody type as loginWithCard, so any field added to that body is
     * sent to both endpoints.
     */
    @POST("resetpin")
    Call<JsonObject> resetPin(@Body AuthenticateBody body);

    @POST("searchdup")
    Call<JsonObject> searchDupNumber(@Body MobileBody body);

    @POST("setplayerinfo")
    Call<JsonObject> setPlayerInfo(@Body SetPlayerInfoBody body);

    @POST("upgradeonlinetomc")
    Call<JsonObject> upgradeAccount(@Body UpgradeAccountBody body);

    @POST("replacecard")
    Call<JsonObject> replacePhysicalCard(@Body ReplacePhysicalCardBody body);

    @POST("generatevrcode")
    Call<JsonObject> generateVrCode(@Body GenerateVrCodeBody body);

    /**
     * UsernameBody is shared by several endpoints below, each of which receives only the
     * username-based payload.
     */
    @POST("iseligibleforupgrade")
    Call<JsonObject> isEligableForUpgrade(@Body UsernameBody body);

    /**
     * Returns a typed result; GetBalanceResults.getBalances needs its data member to be present in
     * the response.
     */
    @POST("getbalance")
    Call<GetBalanceResults> getBalance(@Body UsernameBody body);

    @POST("newcampaigns")
    Call<JsonObject> newCampaigns(@Body UsernameBody body);

    @POST("getidtokeninfofromusername")
    Call<JsonObject> getidtokeninfofromusername(@Body UsernameBody body);

    @POST("getpromotionfobt")
    Call<JsonObject> getFOBTPromos(@Body UsernameBody body);

    @POST("getpromotionotc")
    Call<JsonObject> getOTCPromos(@Body UsernameBody body);

    @POST("getusername")
    Call<JsonObject> getUsername(@Body GetUsernameBody body);

    /**
     * Unlike the other paths, this one is in mixed case; it is sent as written.
     */
    @POST("getWebToken")
    Call<TokenBearer> getWebToken(@Body GetWebTokenBody body);

    @POST("setplayerpromo")
    Call<JsonObject> setPlayerPromo(@Body SetPlayerPromoBody body);
}
