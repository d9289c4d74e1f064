package com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.rightMenu;

/**
 * Data for the first row of the right menu. Its menu item type chooses between the logged and
 * non-logged header layouts.
 */
public class HeaderItem implements IRightMenuItem {

    private String userName;
    private String cardNumber;
    /**
     * <b>NULLABLE</b><br>
     */
    private String accountBalance;
    /**
     * <b>NULLABLE</b><br>
     */
    private String withdrawableBalance;
    /**
     * <b>NULLABLE</b><br>
     */
    private String availableMachineFunds;
    /**
     * Defaults to 0, which NavigationMenuAdapter treats as HEADER_LOGGED_USER_MENU_TYPE.
     */
    private int mType;

    @Override
    public void setMenuItemType(int type) {
        mType = type;
    }

    @Override
    public int getMenuItemType() {
        return mType;
    }

    public HeaderItem(String userName, String cardNumber, String accountBalance, String withdrawableBalance, String availableMachineFunds) {
        this.userName = userName;
        this.cardNumber = cardNumber;
        this.accountBalance = accountBalance;
        this.withdrawableBalance = withdrawableBalance;
        this.availableMachineFunds = availableMachineFunds;
    }

    /**
     * Has no default and may be null. The adapter hides the name row when this is null or empty.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * @return not null String, if nullable String accountBalance is null default value "0.00" will be set.
     */
    public String getAccountBalance() {
        // The default is written back into the field, so after the first read the field holds
        // "0.00". A later setAccountBalance(null) makes the next read return "0.00" again.
        if (accountBalance == null) accountBalance = "0.00";

        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * @return not null String, if nullable String withdrawableBalance is null default value "0.00" will be set.
     */
    public String getWithdrawableBalance() {

        // Same write-back default as getAccountBalance.
        if (withdrawableBalance == null) withdrawableBalance = "0.00";

        return withdrawableBalance;
    }

    public void setWithdrawableBalance(String withdrawableBalance) {
        this.withdrawableBalance = withdrawableBalance;
    }

    /**
     * @return not null String, if nullable String availableMachineFunds is null default value "0.00" will be set.
     */
    public String getAvailableMachineFunds() {

        // Same write-back default as getAccountBalance.
        if (availableMachineFunds == null) availableMachineFunds = "0.00";

        return availableMachineFunds;
    }

    public void setAvailableMachineFunds(String availableMachineFunds) {
        this.availableMachineFunds = availableMachineFunds;
    }
}
