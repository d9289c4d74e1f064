/*
 * Maps one country entry from JSON through Gson, keeping each of its three values as a string
 * exactly as received.
 */
package uk.co.garrorel.android.networkLayer.keystone.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    /**
     * Gson matches the JSON key "val" exactly, so renaming the field leaves parsing unchanged,
     * while changing the annotation value breaks the match.
     */
    @SerializedName("val")
    @Expose
    private String val;
    /**
     * Kept as text, so characters a number would lose, such as a leading plus sign or leading
     * zeros, stay as sent, e.g. "+12" or "007".
     */
    @SerializedName("phoneAreaCode")
    @Expose
    private String phoneAreaCode;
    @SerializedName("label")
    @Expose
    private String label;

    /**
     * 
     * @return
     *     The val
     */
    public String getVal() {
        return val;
    }

    /**
     * 
     * @param val
     *     The val
     */
    public void setVal(String val) {
        this.val = val;
    }

    /**
     * 
     * @return
     *     The phoneAreaCode
     */
    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    /**
     * 
     * @param phoneAreaCode
     *     The phoneAreaCode
     */
    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    /**
     * 
     * @return
     *     The label
     */
    public String getLabel() {
        return label;
    }

    /**
     * 
     * @param label
     *     The label
     */
    public void setLabel(String label) {
        this.label = label;
    }

}
