/*
 * Maps a login reply into a read-only Data object whose fields are filled from the JSON keys of
 * the same names and exposed through getters only; getID returns the fixed value 31002.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

@SuppressWarnings("unused")
public class LoginResponse extends AbstractResponse
{

    @Expose
    private Data data;

    public LoginResponse() {
    }

    /**
     * Returns null when the reply has no "data" key.
     */
    public Data getData() {
        return data;
    }

    @Override
    public int getID() {
        return 31002;
    }

    @SuppressWarnings("unused")
	public class Data
    {

        @Expose private String  sessionToken;
        @Expose private String  sessionTokenExpirationTime;
        /**
         * A primitive boolean, unlike the String fields: if the reply omits the key it stays false
         * rather than null, so getRealMode cannot tell a missing value from false.
         */
        @Expose private boolean realMode;
        @Expose private String  previousLoginTime;
        @Expose private String  username;
        @Expose private String  playerCode;
        @Expose private String  currencyCode;


        public Data() {
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public String getSessionTokenExpirationTime() {
            return sessionTokenExpirationTime;
        }

        public String getPreviousLoginTime() {
            return previousLoginTime;
        }

        public String getUsername() {
            return username;
        }

        public String getPlayerCode() {
            return playerCode;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public boolean getRealMode() {
            return realMode;
        }

    }

}
