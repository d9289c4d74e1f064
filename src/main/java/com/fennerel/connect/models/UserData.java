/*
 * Session data for the network layer: it keeps the current IUserSession, the currency code and the
 * player code, which UserModel and DataModel write and clear. The state, login, token, password,
 * username and session-duration accessors hold nothing: their getters return null, false or 0, and
 * their setters and the login methods do nothing. clear() drops every kept value, and
 * DataModel.resetData calls it on reset.
 */
package com.fennerel.connect.models;

import android.content.Context;

import uk.co.garrorel.android.networkLayer.data.IUserData;
import uk.co.garrorel.android.networkLayer.data.IUserSession;
import uk.co.garrorel.android.networkLayer.data.IUserState;

public class UserData implements IUserData {

    private IUserSession mUserSession;
    private String mUsername;
    private String mCurrencyCode;
    private String mPlayerCode;

    @Override
    public IUserState getState() {
        return null;
    }

    @Override
    public void setState(IUserState state) {

    }

    @Override
    public boolean isLoggedIn() {
        // Always false; the stored session does not affect this result.
        return false;
    }

    @Override
    public IUserSession getUserSession() {
        return mUserSession;
    }

    @Override
    public void setUserSession(IUserSession userSession) {
        // UserModel.buildUserSessionFromResponse sets this, after reading the previous session's
        // login time.
        this.mUserSession = userSession;
    }

    @Override
    public int getSessionDuration() {
        return 0;
    }

    @Override
    public void setSessionDuration(int sessionDuration) {
    }

    @Override
    public String getTemporaryAuthToken() {
        return null;
    }

    @Override
    public void setTemporaryAuthToken(String temporaryAuthToken) {

    }

    @Override
    public String getUsername() {
        return null;
    }

    @Override
    public void setUsername(String username) {

    }

    @Override
    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    @Override
    public void setCurrencyCode(String currency) {
        this.mCurrencyCode = currency;
    }

    @Override
    public String getPlayerCode() {
        return mPlayerCode;
    }

    @Override
    public void setPlayerCode(String playerCode) {
        this.mPlayerCode = playerCode;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public void setPassword(String password) {

    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void setToken(String token) {

    }

    @Override
    public boolean isValidSession() {
        return false;
    }

    @Override
    public void login(String username, String password, Context context) {

    }

    @Override
    public void loginWithToken(String username, String token, Context context) {

    }

    @Override
    public void clear() {
        // After this, getUserSession returns null, so the next session that UserModel builds takes
        // a fresh login time.
        mUserSession = null;
        mCurrencyCode = null;
        mPlayerCode = null;
        mUsername = null;
    }
}
