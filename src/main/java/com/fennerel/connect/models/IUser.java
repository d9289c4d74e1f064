/*
 * Read-only view of the player: login and account-type checks, contact and name details, card
 * number, currency, and balances returned as strings.
 */
package com.fennerel.connect.models;

public interface IUser {
    boolean isUserLogged();

    String getCurrency();

    String getCurrencyCode();

    String getPhone();

    String getUsername();

    String getEmail();

    boolean isUserPromosOptIn();

    boolean isMultiChanelUser();

    boolean isAnonymousUser();

    boolean isVerifiedUser();

    boolean isOnlineUser();

    String getCardNumber();

    String getTotalBalances();

    String getWithdrawBalance();

    String getBettingBalance();

    String getMachineBalance();

    String getFirstName();

    String getLastName();
}
