/*
 * Creates in-shop accounts and upgrades an existing online account through the retail API, writing
 * the card number, PIN, username, user type and phone onto the shared User on success. Each
 * request ends in exactly one notifyListeners call, which turns a RegistrationState into a
 * listener callback. CREATED and UPGRADED report success, while EMPTY carries a
 * RegistrationErrorType plus a localized message from Resources. Result codes inside a successful
 * response decide between success and the error variants, so a response that arrives fine can
 * still be reported as an error. Listeners live in a HashSet, so duplicates are dropped and order
 * is unspecified.
 */
package com.fennerel.connect.helpers.userManagers.registration;

import android.content.res.Resources;

import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.User;

import java.util.HashSet;
import java.util.Set;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.AccountObject;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.UpgradeToMultiResult;

public class UserRegistrationManager {

    public enum RegistrationState {
        CREATED,
        EMPTY,
        UPGRADED
    }

    public enum RegistrationErrorType {
        SERVER_ERROR,
        REQUEST_ERROR,
        CREATION_ERROR,
        UPGRADE_ERROR;
    }

    /**
     * Result code in AccountObject meaning the in-shop account was created. Any other code except
     * the wrong-country one is treated as a generic creation failure.
     */
    private static final int CREATE_IN_SHOP_ACCOUNT_SUCCESSFUL = 50;
    /**
     * Result code for a region the server refuses; it gets its own country-specific message.
     */
    private static final int CREATE_IN_SHOP_WRONG_COUNTRY = 34;
    /**
     * errorCode value that UpgradeToMultiResult uses for success. It must also come with non-null
     * data to count as an upgrade.
     */
    private static final int SUCCESS_ERROR_CODE = 0;

    private User mUser;
    private RetailApiProvider mRetailApiProvider;
    private Set<IRegistrationListener> mRegistrationListeners;
    private Resources mResources;
    private PreferencesStorage mPreferencesStorage;
    private Endpoints mEndpoints;


    public UserRegistrationManager(User user, RetailApiProvider retailApiProvider,
                                   Resources resources, PreferencesStorage preferencesStorage,
                                   Endpoints endpoints) {
        mUser = user;
        mRetailApiProvider = retailApiProvider;
        mResources = resources;
        mPreferencesStorage = preferencesStorage;
        mEndpoints = endpoints;
        mRegistrationListeners = new HashSet<>();
    }

    public void addListener(IRegistrationListener listener) {
        mRegistrationListeners.add(listener);
    }

    public void removeListener(IRegistrationListener listener) {
        mRegistrationListeners.remove(listener);
    }

    public void createInShopAccount(final String phone, final String pin) {

        // When the endpoints report a debug location, the region is forced to GB; otherwise the
        // country code stored in preferences is sent.
        String regionCode = mEndpoints.isDebugLocation() ? "GB" : mPreferencesStorage.getCountryCode();

        mRetailApiProvider.createInshopAccount(phone, pin, regionCode,
                new RetailApiProvider.OnServerResponseListener<AccountObject>() {
                    @Override
                    public void onSuccess(AccountObject response) {
                        if (CREATE_IN_SHOP_ACCOUNT_SUCCESSFUL == response.getResultCode()) {
                            // The card number fills both the first and third setUserData
                            // arguments, while upgradeOnlineAccount passes the existing username
                            // in the third slot instead.
                            mUser.setUserData(response.getCardNo(), pin, response.getCardNo(),
                                    User.UserType.IN_SHOP, phone);
                            notifyListeners(RegistrationState.CREATED);
                        } else if (response.getResultCode() == CREATE_IN_SHOP_WRONG_COUNTRY) {
                            // Code 34 gets the country error text. Code 50 takes the branch above,
                            // and any other code, say 12, falls to the generic failure below.
                            notifyListeners(RegistrationState.EMPTY, RegistrationErrorType.CREATION_ERROR,
                                    mResources.getString(R.string.country_registration_error));
                        } else {
                            notifyListeners(RegistrationState.EMPTY, RegistrationErrorType.CREATION_ERROR,
                                    mResources.getString(R.string.account_creation_failed));
                        }
                    }

                    @Override
                    public void onApiError(ApiError apiError) {
                        notifyListeners(RegistrationState.EMPTY, RegistrationErrorType.CREATION_ERROR,
                                mResources.getString(R.string.account_creation_failed));
                    }

                    @Override
                    public void onServerError(Throwable throwable) {
                        // Transport failures are typed SERVER_ERROR while API errors above are
                        // CREATION_ERROR; both show the same generic text.
                        notifyListeners(RegistrationState.EMPTY, RegistrationErrorType.SERVER_ERROR,
                                mResources.getString(R.string.account_creation_failed));
                    }
                });
    }

    /**
     * Upgrades the account named by the current User's username, sending the given pin and phone
     * in the order username, pin, phone.
     */
    public void upgradeOnlineAccount(final String phone, final String pinCode) {

        mRetailApiProvider.upgradeAccount(mUser.getUsername(), pinCode, phone,
                new RetailApiProvider.OnServerResponseListener<UpgradeToMultiResult>() {
                    @Override
                    public void onSuccess(UpgradeToMultiResult response) {

                        // Both conditions are required, so an errorCode of 0 with null data is
                        // still reported as UPGRADE_ERROR with the server error text.
                        if (response.errorCode == SUCCESS_ERROR_CODE && response.data != null) {

                            mUser.setUserData(response.getCardNo(), pinCode, mUser.getUsername(),
                                    User.UserType.MULTI_CHANEL, phone);
                            notifyListeners(RegistrationState.UPGRADED);
                        } else {
                            notifyListeners(RegistrationState.EMPTY, RegistrationErrorType.UPGRADE_ERROR,
                                    mResources.getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onApiError(ApiError apiError) {
                        // API errors are typed UPGRADE_ERROR but show the account creation failure
                        // text.
                        notifyListeners(RegistrationState.EMPTY, RegistrationErrorType.UPGRADE_ERROR,
                                mResources.getString(R.string.account_creation_failed));
                    }

                    @Override
                    public void onServerError(Throwable throwable) {
                        notifyListeners(RegistrationState.EMPTY, RegistrationErrorType.SERVER_ERROR,
                                mResources.getString(R.string.account_creation_failed));
                    }
                });
    }

    /**
     * Sends one callback per listener based on registrationState; errorType and errorMessage are
     * only read in the EMPTY case. EMPTY falls through into default, which only breaks, so no
     * extra callback fires.
     */
    private void notifyListeners(RegistrationState registrationState, RegistrationErrorType errorType,
                                 String errorMessage) {
        for (IRegistrationListener listener : mRegistrationListeners) {
            switch (registrationState) {
                case CREATED:
                    listener.onUserRegistered();
                    break;
                case UPGRADED:
                    listener.onUserUpgraded();
                    break;
                case EMPTY:
                    listener.onError(errorType, errorMessage);
                default:
                    break;
            }
        }
    }

    /**
     * Success shorthand: CREATED and UPGRADED need no error details, so both are null.
     */
    private void notifyListeners(RegistrationState registrationState) {
        notifyListeners(registrationState, null, null);
    }
}
