/*
 * Models the reply carrying a generated vrCode: envelope fields plus data with a return value,
 * card number, card UID and the code. Success depends on data's return value rather than on
 * errorCode, and the outer getReturn, isSuccess and toString handle a missing data object instead
 * of throwing.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VrcodeGeneratedData {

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
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Returns -1 when no data arrived, which callers can tell apart from a missing return key,
     * since that reads as 0.
     */
    public int getReturn() {
        return data == null ? -1 : data.getReturn();
    }

    public boolean isSuccess() {
        // Only a return of exactly 1 counts as success, e.g. 0 or -1 is failure; errorCode is not
        // consulted.
        return data != null && data.getReturn() == 1;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public VrcodeGeneratedData withData(Data data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        // String concatenation prints data as null when it is absent and otherwise uses
        // Data.toString.
        return "VrcodeGeneratedData{" +
                "data=" + data +
                '}';
    }

    public class Data {
        @Expose
        @SerializedName("return")
        public int _return;
        @Expose
        @SerializedName("cardUid")
        public String cardUid;
        @Expose
        @SerializedName("cardNo")
        public String cardNo;
        @Expose
        @SerializedName("vrCode")
        public String vrcode;

        /**
         * Package-private, unlike the other accessors, so code outside this package reads the
         * value through the outer getReturn or the public field.
         */
        int getReturn() {
            return _return;
        }

        public void setReturn(int _return) {
            this._return = _return;
        }

        public Data withReturn(int _return) {
            this._return = _return;
            return this;
        }

        public String getVrcode() {
            return vrcode;
        }

        public void setVrcode(String vrcode) {
            this.vrcode = vrcode;
        }

        public Data withVrcode(String vrcode) {
            this.vrcode = vrcode;
            return this;
        }

        @Override
        public String toString() {
            // Quotes the numeric return value as text and leaves out cardNo and cardUid.
            String res = "{\"return\":\"%s\",\"vrcode\":\"%s\"}";
            return String.format(res, _return, vrcode);
        }
    }
}
