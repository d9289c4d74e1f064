/*
 * Carries the user fields that ToWebCommunication.sendUser sends to the page as JSON. Gson
 * serialises the fields themselves, so sportBalance and isAnonymous reach the page even though
 * they have no getters.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models;

import android.text.TextUtils;

public class User {

    private String cardNumber;
    private String username;
    private boolean isTemporaryCard;
    private String sportBalance;
    private boolean isAnonymous;

    public User(String cardNumber, String username, String sportBalance, boolean isAnonymous) {
        this.cardNumber = cardNumber;
        this.username = username;
        this.sportBalance = sportBalance;
        // Derived only here: "5123" gives true, "4123" gives false, and null or "" gives false.
        // setCardNumber does not recompute it.
        this.isTemporaryCard = !TextUtils.isEmpty(cardNumber) && cardNumber.startsWith("5");
        this.isAnonymous = isAnonymous;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isTemporaryCard() {
        return isTemporaryCard;
    }

    public void setTemporaryCard(boolean temporaryCard) {
        isTemporaryCard = temporaryCard;
    }
}
