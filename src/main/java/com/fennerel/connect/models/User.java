/*
 * Player profile backed by PreferencesStorage: every setter writes its value to storage, and the
 * getters read it back, so values survive a process restart. Card number, phone and balances are
 * read from storage on every call. Names, username, email, PIN, promo opt-in, user type and
 * verification state are cached in fields and read from storage only while the field is empty or
 * null. User type and verification state are stored as enum ordinals. clearUserData resets the
 * profile details and clearStatus resets the login status, each independently of the other.
 */
package com.fennerel.connect.models;

import android.text.TextUtils;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;

public class User implements IUser {

    private UserType mUserType;
    private VerificationState mVerificationState;
    private String mCurrency = "GBP";
    private String mPhone;
    private String mUsername;
    private String mEmail;
    private Boolean mUserPromosOptIn;
    private String mPin;
    private String mCardNumber;
    private String mFirstName;
    private String mLastName;
    private String mProfileId;
    private String mVipLevel;
    private PreferencesStorage mPreferencesStorage;

    public User(PreferencesStorage preferencesStorage) {
        mPreferencesStorage = preferencesStorage;
    }

    public void setUserData(String cardNumber, String pin, String username, UserType userType, String phone) {
        setCardNumber(cardNumber);
        setPin(pin);
        setUsername(username);
        setPhone(phone);
        setUserType(userType);
    }

    public void setPlayerDetails(String email, String cellPhone, String firstName, String lastName) {
        setEmail(email);
        setPhone(cellPhone);
        setFirstName(firstName);
        setLastName(lastName);
    }

    public void clearUserData() {
        mCardNumber = null;
        mPhone = null;
        mUsername = null;
        mFirstName = null;
        mLastName = null;
        mProfileId = null;
        mVipLevel = null;
        // Balances have no field here, so they are cleared by saving null to storage; their
        // getters then report "0.00" whenever storage returns an empty value.
        setTotalBalances(null);
        setWithdrawBalance(null);
        setMachineBalance(null);
        setBettingBalance(null);
    }

    public void clearStatus() {
        // Resets the user to ANONYMOUS, which makes isUserLogged false and isAnonymousUser true,
        // and to NOT_VERIFIED, storing both ordinals.
        setUserType(UserType.ANONYMOUS);
        setVerificationState(VerificationState.NOT_VERIFIED);
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
        mPreferencesStorage.saveCardNumber(cardNumber);
    }

    @Override
    public String getCardNumber() {
        // Reads from storage on every call and overwrites the field, so callers always see the
        // stored value rather than the field.
        mCardNumber = mPreferencesStorage.getCardNumber();
        return mCardNumber;
    }

    @Override
    public boolean isOnlineUser() {
        return getUserType() == UserType.ONLINE_USER;
    }

    @Override
    public boolean isMultiChanelUser() {
        return getUserType() == UserType.MULTI_CHANEL;
    }

    @Override
    public boolean isUserLogged() {
        return getUserType() != UserType.ANONYMOUS;
    }

    @Override
    public String getCurrency() {
        // Maps the ISO code to its symbol, for example "GBP" gives "£"; a code that matches no
        // case leaves the sign as an empty string. mCurrency starts as "GBP", and no method in
        // this class changes it.
        String sign = "";
        switch (mCurrency) {
            case "GBP":
                sign = "£";
                break;
            case "USD":
                sign = "$";
                break;
            case "EUR":
                sign = "€";
                break;
            case "SEK":
                sign = "?";
                break;
        }
        return sign;
    }

    @Override
    public String getCurrencyCode() {
        return mCurrency;
    }

    public void setUserType(UserType userType) {
        // Storage holds the ordinal, for example ONLINE_USER is saved as 1, so reordering or
        // inserting UserType constants would change what values already saved mean. A null
        // argument throws before anything is written.
        mPreferencesStorage.saveLoginType(userType.ordinal());
        mUserType = userType;
    }

    private UserType getUserType() {
        if (mUserType == null) {
            int loginType = mPreferencesStorage.getLoginType();
            // Rebuilds the type from the stored ordinal, so a stored ordinal outside 0..3 throws
            // ArrayIndexOutOfBoundsException.
            mUserType = UserType.values()[loginType];
        }
        return mUserType;
    }

    public void setPhone(String phone) {
        mPreferencesStorage.savePhone(phone);
        mPhone = phone;
    }

    @Override
    public String getPhone() {
        mPhone = mPreferencesStorage.getPhone();
        return mPhone;
    }

    @Override
    public String getUsername() {
        // The cached field is used only when it is non-empty; while it is empty or null, each call
        // reads storage again.
        if (TextUtils.isEmpty(mUsername)) {
            mUsername = mPreferencesStorage.getUsername();
        }
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
        mPreferencesStorage.saveUsername(mUsername);
    }

    @Override
    public String getEmail() {
        if (TextUtils.isEmpty(mEmail)) {
            mEmail = mPreferencesStorage.getEmail();
        }
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
        mPreferencesStorage.saveEmail(mEmail);
    }

    @Override
    public boolean isUserPromosOptIn() {
        if (mUserPromosOptIn == null) {
            mUserPromosOptIn = mPreferencesStorage.isUserPromosOptIn();
        }
        // The value is unboxed here; the Boolean field is null only until the first read or set.
        return mUserPromosOptIn;
    }

    public void setUserPromosOptIn(boolean userPromosOptIn) {
        this.mUserPromosOptIn = userPromosOptIn;
        mPreferencesStorage.saveUserPromosOptIn(userPromosOptIn);
    }

    public String getPin() {
        // Unlike the name getters, this checks only for null, so an empty PIN is returned as it
        // is, without reading storage.
        if (mPin == null) {
            mPin = mPreferencesStorage.getPinNumber();
        }
        return mPin;
    }

    public void setPin(String pin) {
        mPin = pin;

        mPreferencesStorage.savePinNumber(pin);
    }

    @Override
    public String getTotalBalances() {
        String balance = mPreferencesStorage.getTotalBalances();
        if (TextUtils.isEmpty(balance)) {
            // A null or empty stored value is shown as "0.00"; each balance getter below applies
            // the same default.
            balance = "0.00";
        }
        return balance;
    }

    public void setTotalBalances(String totalBalances) {
        mPreferencesStorage.saveTotalBalances(totalBalances);
    }

    @Override
    public String getWithdrawBalance() {
        String balance = mPreferencesStorage.getWithdrawableBalances();
        if (TextUtils.isEmpty(balance)) {
            balance = "0.00";
        }
        return balance;
    }

    public void setWithdrawBalance(String withdrawBalance) {
        mPreferencesStorage.saveWithdrawableBalances(withdrawBalance);
    }

    @Override
    public String getMachineBalance() {
        String balance = mPreferencesStorage.getMachneBalances();
        if (TextUtils.isEmpty(balance)) {
            balance = "0.00";
        }
        return balance;
    }

    public void setMachineBalance(String machineBalance) {
        mPreferencesStorage.saveMachneBalances(machineBalance);
    }

    @Override
    public String getBettingBalance() {
        String balance = mPreferencesStorage.getBettingBalances();
        if (TextUtils.isEmpty(balance)) {
            balance = "0.00";
        }
        return balance;
    }

    public void setBettingBalance(String bettingBalance) {
        mPreferencesStorage.saveBettingBalances(bettingBalance);
    }

    @Override
    public String getFirstName() {
        if (TextUtils.isEmpty(mFirstName)) {
            mFirstName = mPreferencesStorage.getUserFirstName();
        }
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
        mPreferencesStorage.saveUserFirstName(mFirstName);
    }

    @Override
    public String getLastName() {
        if (TextUtils.isEmpty(mLastName)) {
            mLastName = mPreferencesStorage.getUserLastName();
        }
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
        mPreferencesStorage.saveUserLastName(mLastName);
    }

    @Override
    public boolean isAnonymousUser() {
        return getUserType() == UserType.ANONYMOUS;
    }

    @Override
    public boolean isVerifiedUser() {
        return getVerificationState() == VerificationState.VERIFIED;
    }

    public VerificationState getVerificationState() {
        if (mVerificationState == null) {
            int verificationState = mPreferencesStorage.getVerificationState();
            // Uses the same ordinal scheme as the user type: 0 decodes to NOT_VERIFIED and 1 to
            // VERIFIED.
            mVerificationState = VerificationState.values()[verificationState];
        }
        return mVerificationState;
    }

    public void setVerificationState(VerificationState verificationState) {
        mPreferencesStorage.saveVerificationState(verificationState.ordinal());
        mVerificationState = verificationState;
    }

    public String getProfileId() {
        return mProfileId;
    }

    public void setProfileId(String profileId) {
        this.mProfileId = profileId;
    }

    public String getVipLevel() {
        return mVipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.mVipLevel = vipLevel;
    }

    /**
     * Constant order is stored through ordinal(), so it must stay the same for saved values to
     * decode correctly.
     */
    public enum UserType {
        ANONYMOUS, ONLINE_USER, MULTI_CHANEL, IN_SHOP
    }

    public enum VerificationState {
        NOT_VERIFIED, VERIFIED
    }
}
