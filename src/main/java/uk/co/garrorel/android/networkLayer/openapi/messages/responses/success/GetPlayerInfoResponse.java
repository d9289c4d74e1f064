/*
 * Maps reply 31083: getID reports the fixed id, and getData exposes one Data object whose eight
 * string fields are read from the reply's "data" object. Each getter hands back the stored value;
 * a field absent from the reply reads as null.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * Player info reply 31083, the answer to GetPlayerInfoRequest.
 */
public class GetPlayerInfoResponse extends AbstractResponse
{

    /**
     * Stays null when the reply has no "data" object.
     */
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public int getID() {
        // Fixed; it does not depend on the reply's content.
        return 31083;
    }

    /**
     * Every value is kept as the string sent.
     */
    public class Data
    {
        /**
         * Any of these keys missing from the reply leaves its field null rather than an empty
         * string.
         */
        @Expose private String cellphone;
        @Expose private String email;
        @Expose private String currency;
        @Expose private String firstName;
        @Expose private String lastName;
        @Expose private String accountBusinessPhase;
        @Expose private String profileId;
        /**
         * A string, so a numeric level such as "3" must be parsed by whoever reads it.
         */
        @Expose private String vipLevel;

        public String getCellphone() {
            return cellphone;
        }

        public String getEmail() {
            return email;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getAccountBusinessPhase() {
            return accountBusinessPhase;
        }

        public String getProfileId() {
            return profileId;
        }

        public String getVipLevel() {
            return vipLevel;
        }
    }
}
