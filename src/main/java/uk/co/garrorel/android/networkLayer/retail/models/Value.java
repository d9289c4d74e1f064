/*
 * Gson holder for an amount in pence, kept as the string the JSON sent, with no numeric parsing.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    @SerializedName("pence")
    @Expose
    private String pence;

    public String getPence() {
        return pence;
    }

    public void setPence(String pence) {
        this.pence = pence;
    }

}
