/*
 * Adds JSON Accept and Content-Type headers to every request from the adapter it is attached to,
 * then copies token, user and cookie values from the layer8 data model into headers.
 */
package uk.co.garrorel.android.networkLayer.layer8;

import android.text.TextUtils;

import retrofit.RequestInterceptor;

import uk.co.garrorel.android.networkLayer.NetworkLayer;

public class Layer8RequestInterceptor implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("Accept", "application/json");
        request.addHeader("Content-Type", "application/json");

        addUserInfo(request);
    }

    /**
     * Each value is looked up on every request and skipped when TextUtils.isEmpty reports null or
     * empty, so a missing token sends no token header rather than a blank one.
     */
    private void addUserInfo(RequestFacade request) {
        String token = NetworkLayer.getInstance().getDataModel().getLayer8Model().getToken();
        if (!TextUtils.isEmpty(token)) {
            request.addHeader("token", token);
        }

        String user = NetworkLayer.getInstance().getDataModel().getLayer8Model().getUsername();
        if (!TextUtils.isEmpty(user)) {
            request.addHeader("user", user);
        }

        String cookie = NetworkLayer.getInstance().getDataModel().getLayer8Model().getCookie();
        if (!TextUtils.isEmpty(cookie)) {
            request.addHeader("Set-Cookie", cookie);
        }
    }
}
