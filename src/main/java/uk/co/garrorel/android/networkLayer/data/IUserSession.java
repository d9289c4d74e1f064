/*
 * Logged-in session holding username, token, login time and expiry, with a JSON form that may
 * throw JSONException.
 */
package uk.co.garrorel.android.networkLayer.data;

import org.json.JSONException;

public interface IUserSession {

    String getUsername();

    long getLoginTime();

    String getToken();

    boolean isExpired();

    String toJsonString() throws JSONException;

    public void setLoginTime(long loginTime);
}
