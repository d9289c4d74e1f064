/*
 * Serializable record of one player found by a search, holding contact, identity and account-state
 * fields read from JSON. toString builds a single readable line of every field, and
 * nullToNullString turns each missing string value into the text "null".
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FoundPlayers implements Serializable {

    /**
     * Fixed so that Java-serialized instances stay compatible as long as this value is unchanged.
     */
    private static final long serialVersionUID = 3268004856662618191L;

    @Expose
    @SerializedName("username")
    public String username;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("accountBusinessPhase")
    public String accountBusinessPhase;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("mobile")
    public String mobile;
    @Expose
    @SerializedName("address")
    public String address;
    /**
     * An int, unlike suspended and isCreditPlayer, so a missing key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("frozen")
    public int frozen;
    @Expose
    @SerializedName("suspended")
    public String suspended;
    @Expose
    @SerializedName("isCreditPlayer")
    public String isCreditPlayer;
    @Expose
    @SerializedName("firstName")
    public String firstName;
    @Expose
    @SerializedName("lastName")
    public String lastName;
    @Expose
    @SerializedName("dob")
    public String dob;
    @Expose
    @SerializedName("postcode")
    public String postcode;
    /**
     * The JSON key clearUsername maps onto a field spelled clearUserName.
     */
    @Expose
    @SerializedName("clearUsername")
    public String clearUserName;

    /**
     * Joins "label: value" pairs with " - " in declaration order; for example, username "u1" and a
     * null email start the text as "username: u1 - email: null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("username: ")
                .append(nullToNullString(username))
                .append(" - email: ").append(nullToNullString(email))
                .append(" - accountBusinessPhase: ").append(nullToNullString(accountBusinessPhase))
                .append(" - phone: ").append(nullToNullString(phone))
                .append(" - mobile: ").append(nullToNullString(mobile))
                .append(" - address: ").append(nullToNullString(address))
                .append(" - frozen: ").append(frozen)
                .append(" - suspended: ").append(nullToNullString(suspended))
                .append(" - isCreditPlayer: ").append(nullToNullString(isCreditPlayer))
                .append(" - firstName: ").append(nullToNullString(firstName))
                .append(" - lastName: ").append(nullToNullString(lastName))
                .append(" - dob: ").append(nullToNullString(dob))
                .append(" - postcode: ").append(nullToNullString(postcode))
                .append(" - clearUsername").append(nullToNullString(clearUserName));
        return sb.toString();
    }

    /**
     * Public and static, so any caller can use it; it returns the input unchanged unless it is
     * null.
     */
    public static String nullToNullString(String input) {
        return input == null ? "null" : input;
    }

}
