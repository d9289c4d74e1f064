/*
 * Sends promo opt-in and player info changes for one user to the retail API, and copies the new
 * values onto the User given at construction only once the server accepts them. Each response
 * callback goes through notifyListeners, which maps an OptionState to the matching listener
 * method. Errors carry the message from the ApiError or the Throwable. Listeners are kept in a
 * HashSet, so adding the same listener twice registers it once, and the order in which listeners
 * are notified is not fixed.
 */
package com.fennerel.connect.helpers.userManagers.options;

import com.google.gson.JsonObject;
import com.fennerel.connect.models.User;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;

public class UserOptionsManager {

    public enum OptionState {
        SET_PLAYER_PROMO,
        SET_PLAYER_INFO,
        ERROR
    }

    private RetailApiProvider mRetailApiProvider;
    private User mUser;
    private Set<IOptionsListener> mUserOptionsListeners;

    public UserOptionsManager(RetailApiProvider retailApiProvider, User user){
        mRetailApiProvider = retailApiProvider;
        mUser = user;
        mUserOptionsListeners = new HashSet<>();
    }

    public void addListener(IOptionsListener listener){
        mUserOptionsListeners.add(listener);
    }

    public void removeListener(IOptionsListener listener){
        mUserOptionsListeners.remove(listener);
    }

    /**
     * The same subscribe flag is passed for both boolean arguments of setPlayerPromo. The local
     * User is updated only in onSuccess, so after any error its opt-in value stays as it was.
     */
    public void setUserPromo(boolean subscribe){
        mRetailApiProvider.setPlayerPromo(mUser.getUsername(), subscribe, subscribe,
                new RetailApiProvider.OnServerResponseListener<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        mUser.setUserPromosOptIn(subscribe);
                        notifyListeners(OptionState.SET_PLAYER_PROMO);
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        Timber.e("Error setting user promo error: %s", error.getErrorMessage());
                        notifyListeners(OptionState.ERROR, error.getErrorMessage());
                    }

                    @Override
                    public void onServerError(Throwable throwable) {
                        Timber.e(throwable, "Error setting user promo error");
                        notifyListeners(OptionState.ERROR, throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the given username, email and phone rather than the values already on the User. All
     * three are copied onto the User only after success, so a failed call leaves the old values in
     * place.
     */
    public void setPlayerInfo(final String username, final String email, final String phoneNumber) {
        mRetailApiProvider.setPlayerInfo(username, email, phoneNumber,
                new RetailApiProvider.OnServerResponseListener<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        mUser.setUsername(username);
                        mUser.setEmail(email);
                        mUser.setPhone(phoneNumber);
                        notifyListeners(OptionState.SET_PLAYER_INFO);
                    }

                    @Override
                    public void onApiError(ApiError apiError) {
                        notifyListeners(OptionState.ERROR, apiError.getErrorMessage());
                    }

                    @Override
                    public void onServerError(Throwable throwable) {
                        Timber.e(throwable, throwable.getMessage());
                        notifyListeners(OptionState.ERROR, throwable.getMessage());
                    }
                });
    }

    /**
     * Calls exactly one listener method per listener, chosen by optionState. errorMessage is only
     * read for ERROR and is ignored otherwise; it can be null when the Throwable carried no
     * message.
     */
    private void notifyListeners(OptionState optionState, String errorMessage){
        for(IOptionsListener listener : mUserOptionsListeners){
            switch (optionState){
                case SET_PLAYER_PROMO:
                    listener.onSetUserPromo();
                    break;
                case SET_PLAYER_INFO:
                    listener.onSetUserInfo();
                    break;
                case ERROR:
                    listener.onError(errorMessage);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Success shorthand: no message is needed, so null is passed.
     */
    private void notifyListeners(OptionState optionState){
        notifyListeners(optionState, null);
    }
}
