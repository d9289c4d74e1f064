/*
 * Root data holder that creates one UserData, one UserModel and one ConfigurationModel, exposes
 * them through the BaseDataModel accessors, and passes change notifications to its own listeners.
 * UserModel receives this instance so that it can reach the user data when it builds a session.
 */
package com.fennerel.connect.models;

import android.text.TextUtils;

import com.fennerel.connect.helpers.prefences.PreferencesStorage;

import java.util.HashSet;
import java.util.Set;

import uk.co.garrorel.android.networkLayer.data.BaseDataModel;
import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.data.IUserData;
import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.layer8.models.Layer8Model;
import uk.co.garrorel.android.networkLayer.openapi.models.GetPlayerInfoModel;

public class DataModel extends BaseDataModel {

    private IConfigurationModel mConfigurationModel;
    private IUserModel mUserModel;
    private IUserData mUserData;
    /**
     * A HashSet, so adding the same listener twice registers it only once, and the notification
     * order is not fixed.
     */
    private Set<DataChangeListener> mListeners = new HashSet<>();

    public DataModel() {
        mUserData = new UserData();
        mUserModel = new UserModel(this);
        mConfigurationModel = new ConfigurationModel();
    }

    public void addListener(DataChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(DataChangeListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public IConfigurationModel getConfigurationModel() {
        return mConfigurationModel;
    }

    @Override
    public IUserModel getUserModel() {
        return mUserModel;
    }

    @Override
    public Layer8Model getLayer8Model() {
        return null;
    }

    @Override
    public IUserData getUserData() {
        return mUserData;
    }

    @Override
    public void notifyChanges() {
        if (mListeners != null) {
            // A listener must not add or remove listeners inside onDataChange, because changing
            // the HashSet while this loop iterates over it throws ConcurrentModificationException.
            for (DataChangeListener listener : mListeners) {
                listener.onDataChange(this);
            }
        }
    }

    public void resetData() {
        mUserData.clear();
        // Clears the session and codes in UserData, then resets the request models; the
        // authorization model is cleared in place, so listeners added to it survive the reset.
        mUserModel.resetModels();
    }

    public void setupListeners(PreferencesStorage preferencesStorage) {
        mUserModel.getAuthorizationModel().addListener(event -> { });

        mUserModel.addListener(userModel -> {
            // The email is saved only when player info reports status 2 and the email is
            // non-empty. Each call of this method registers one more pair of listeners.
            if (userModel.getPlayerInfoModel().getResponseStatus() == 2) {
                GetPlayerInfoModel playerInfoModel = userModel.getPlayerInfoModel();
                if (!TextUtils.isEmpty(playerInfoModel.getEmail())) {
                    preferencesStorage.saveEmail(playerInfoModel.getEmail());
                }
            }
        });
    }

    public interface DataChangeListener {
        void onDataChange(final DataModel dataModel);
    }
}
