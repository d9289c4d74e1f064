/*
 * Holds a logged-in user's name and token plus an expiration instant that is parsed once, at
 * construction, from a timestamp string, and turns them into a JSON string under the three public
 * keys. A timestamp that fails to parse is logged and leaves the expiration null, which isExpired
 * treats as expired. Login time is separate mutable state that callers set through setLoginTime;
 * it is not written to the JSON.
 */
package com.fennerel.connect.models;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.data.IUserSession;
import uk.co.garrorel.android.networkLayer.openapi.Const;

public class UserSession implements IUserSession {

	public static final String USERNAME_KEY = "username";
	public static final String TOKEN_KEY = "token";
	public static final String EXPIRATION_DATE_KEY = "expiration_date";

	private final String username;
	private final String token;
	/**
	 * Null when the constructor's timestamp could not be parsed.
	 */
	private Date expirationDate;
	/**
	 * Stays 0 until setLoginTime is called.
	 */
	private long loginTime;

	public UserSession(String username, String token, String expDate) {
		this.username = username;
		this.token = token;
		this.expirationDate = parseDate(expDate);
	}

	@Override
	public String toJsonString() throws JSONException {
		JSONObject sessionJson = new JSONObject();
		sessionJson.put(USERNAME_KEY, this.username);
		sessionJson.put(TOKEN_KEY, this.token);
		// The expiration goes in as a Date object, not as a string in the session timestamp
		// pattern.
		sessionJson.put(EXPIRATION_DATE_KEY, this.expirationDate);
		return sessionJson.toString();
	}

	@Override
	public boolean isExpired() {
		Date today = new Date();
		// A session without a parsed expiration date counts as expired; otherwise it counts as
		// expired only strictly after the expiration instant, not at it.
		return this.expirationDate == null || today.after(this.expirationDate);
	}

	@Override
	public String getUsername() {
		return this.username;
	}

	@Override
	public String getToken() {
		return this.token;
	}

	@Override
	public long getLoginTime() {
		return loginTime;
	}

	@Override
	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	@Nullable
	private Date parseDate(String str) {
		Date date = null;
		try {
			date = getSessionExpirationDate(str);
		} catch (ParseException e) {
			Timber.e(e.toString());
		}
		return date;
	}

	private Date getSessionExpirationDate(String timeStamp) throws ParseException {

		// A new formatter on each call avoids sharing one SimpleDateFormat, which is not
		// thread-safe. Locale.ENGLISH keeps any month or day names in the pattern parseable
		// whatever the device locale is.
		@SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat =
				new SimpleDateFormat(Const.SESSION_TIME_STAMP_PATTERN, Locale.ENGLISH);
		return simpleDateFormat.parse(timeStamp);
	}
}
