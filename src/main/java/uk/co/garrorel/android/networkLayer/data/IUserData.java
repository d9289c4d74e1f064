/*
 * Holds the current user's credentials, token, session, currency and player codes, and exposes the
 * login entry points. Both logins take a Context, and the current IUserState carries the follow-up
 * action through its doAction.
 */
package uk.co.garrorel.android.networkLayer.data;

import android.content.Context;

public interface IUserData {

    void login(String username, String password, final Context context);

    /**
     * Token login also takes a currency code, which the username and password login does not.
     */
    void loginWithToken(String token, String currencyCode, final Context context);

    boolean isLoggedIn();

    IUserState getState();

    String getToken();

    String getUsername();

    String getPassword();

    IUserSession getUserSession();

    void setUserSession(IUserSession userSession);

    int getSessionDuration();

    String getCurrencyCode();

    String getPlayerCode();

    void clear();

    public void setToken(String token);

    public void setUsername(String username);

    public void setPassword(String password);

    public void setSessionDuration(int sessionDuration);

    public void setCurrencyCode(String currencyCode);

    public void setPlayerCode(String playerCode);

    public void setState(IUserState state);

    boolean isValidSession();

    /**
     * A temporary auth token kept apart from the main token, with its own getter and setter.
     */
    public String getTemporaryAuthToken();

    public void setTemporaryAuthToken(String temporaryAuthToken);

}
