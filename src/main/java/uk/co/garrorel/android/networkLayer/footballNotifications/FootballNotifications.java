/*
 * Retrofit interface for the subscription service. Both calls send a subscription to /subscribe
 * and return the raw JSON reply, so the caller must convert it.
 */
package uk.co.garrorel.android.networkLayer.footballNotifications;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import uk.co.garrorel.android.networkLayer.footballNotifications.models.BaseSubscription;
import uk.co.garrorel.android.networkLayer.footballNotifications.models.FullSubscription;

public interface FootballNotifications {
    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL.
     */
    @POST("/subscribe")
    Call<JsonObject> getUserEventSubscriptions(@Body BaseSubscription body);

    @PUT("/subscribe")
    Call<JsonObject> setUserEventSubscriptions(@Body FullSubscription body);
}
