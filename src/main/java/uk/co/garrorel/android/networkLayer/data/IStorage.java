/*
 * Persists device identity, user profile, credentials, session token, balances, refresh timestamps
 * and one-time UI flags. Each value is written through a save or set method and read back through
 * the matching get or is method. clearPrefsOnSignOut is the hook called on sign-out.
 */
package uk.co.garrorel.android.networkLayer.data;

import java.util.UUID;

public interface IStorage {

    UUID getDeviceUuid();

    int getVerificationState();

    void saveCountryCode(String countryCode);

    String getCountryCode();

    boolean isUserPromosAvailable();

    boolean isUserPromosOptIn();

    int getLoginType();

    void saveEmail(String email);

    void savePhone(String phoneNo);

    void saveUserFirstName(String firstName);

    void saveUserLastName(String lastName);

    void saveUserPromosAvailable(boolean availablePromos);

    void saveUserPromosOptIn(boolean optIn);

    void saveCardNumber(String cardNumber);

    void savePinNumber(String pinNumber);

    /**
     * Balances are kept as strings, so no numeric parsing or rounding happens here.
     * saveAllBalances takes the total, withdrawable, betting and machine values in that argument
     * order.
     */
    void saveTotalBalances(String totalBalances);

    void saveWithdrawableBalances(String withdrawableBalances);

    void saveBettingBalances(String bettingBalances);

    void saveMachneBalances(String machneBalances);

    void saveAllBalances(String total, String withdrawable, String betting, String machine);

    void saveUsername(String username);

    String getUsername();

    String getPassword();

    void saveSessionToken(String sessionToken);

    String getSessionToken();

    void savePassword(String password);

    void saveLoginType(int type);

    void saveVerificationState(int verificationState);

    String getTotalBalances();

    String getWithdrawableBalances();

    String getBettingBalances();

    String getMachneBalances();

    String getUserFirstName();

    String getUserLastName();

    String getPhone();

    String getEmail();

    String getCardNumber();

    String getPinNumber();

    boolean isAppVerifyProcess();

    void saveAppVerifyProgress(boolean verifyProcess);

    /**
     * Each content type (benefits, balances, news, shops, promotions) keeps its own string
     * timestamp with its own save and get.
     */
    void saveBenefitsTimestamp(String timestamp);

    void saveBalancesTimestamp(String timestamp);

    void saveNewsTimestamp(String timestamp);

    void saveShopTimestamp(String timestamp);

    void savePromotionTimestamp(String timestamp);

    String getBenefitsTimestamp();

    String getBalancesTimestamp();

    String getNewsTimestamp();

    String getShopTimestamp();

    String getPromotionsTimestamp();

    void savePromotionsCount(int count);

    boolean getAskedForLocationPermission();

    void saveAskedForLocationPermission(boolean isAsked);

    void saveApplyBg(boolean isApply);

    boolean isApplyBg();

    boolean isWelcomeScreenViewed();

    void setWelcomeScreenViewed(boolean isViewed);

    /**
     * Called on sign-out; which stored values it removes is left to the implementation.
     */
    void clearPrefsOnSignOut();
}
