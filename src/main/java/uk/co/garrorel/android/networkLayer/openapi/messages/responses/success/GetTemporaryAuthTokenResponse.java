/*
 * Wraps a JSON reply whose Data carries token fields, and reports the fixed ID 30002 from getID.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class GetTemporaryAuthTokenResponse extends AbstractResponse {
    @Expose
    Data data;

    public GetTemporaryAuthTokenResponse() {
    }

    public Data getData() {
        return data;
    }

    @Override
    public int getID() {
        return 30002;
    }

    public class Data {
        /**
         * Only token and expirationTime have getters; creationTime and issuerSystemId are filled
         * from JSON but no code outside this class can read them.
         */
        @Expose private String token;
        @Expose private String expirationTime;
        @Expose private String creationTime;
        @Expose private String issuerSystemId;

        public Data() {
        }

        public String getToken() {
            return token;
        }

        public String getExpirationTime() {
            return expirationTime;
        }
    }
}
