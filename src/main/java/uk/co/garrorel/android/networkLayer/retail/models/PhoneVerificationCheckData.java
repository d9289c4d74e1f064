/*
 * Wraps the phone-verification check reply: errorCode, errorMessage and id, plus a data payload
 * kept as a raw Gson JsonObject rather than a typed class. getData builds a fresh Data on every
 * call by reparsing that payload's text with org.json and copying its return and Error values, so
 * changes to the returned Data never reach the stored payload. isSuccess looks only at errorCode.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneVerificationCheckData {

    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("data")
    private JsonObject data;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public Data getData() {
        // With no payload the result has return 0 and a null error; with a payload, optInt gives 0
        // and optString gives an empty string for a missing key.
        Data mData = new Data();
        if (data != null) {
            // Gson fills a JsonObject; the org.json copy keeps optInt's and optString's defaults.
            try {
                JSONObject json = new JSONObject(data.toString());
                mData.setReturn(json.optInt("return"));
                mData.set_error(json.optString("Error"));
            } catch (JSONException e) {
                // Not reached: data was read from JSON, so its text always parses.
            }
        }
        return mData;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public PhoneVerificationCheckData withData(JsonObject data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        // Prints the raw payload text, or the word null when there is none.
        return data == null ? "null" : data.toString();
    }

    /**
     * In this file instances come only from getData, which fills them by hand rather than through
     * Gson.
     */
    public class Data {
        @Expose
        @SerializedName("return")
        public int _return;
        @Expose
        @SerializedName("Error")
        public String _error;

        public int getReturn() {
            return _return;
        }

        public void setReturn(int _return) {
            this._return = _return;
        }

        public String get_error() {
            return _error;
        }

        public void set_error(String _error) {
            this._error = _error;
        }

        public Data withReturn(int _return) {
            this._return = _return;
            return this;
        }

        @Override
        public String toString() {
            // Shows only the return value, wrapped as {"data":{"return":N}}; the error text is
            // left out.
            String res = "{\"data\":{\"return\":%s}}";
            return String.format(res, _return);
        }
    }
}
