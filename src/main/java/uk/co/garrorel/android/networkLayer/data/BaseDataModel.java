/*
 * Abstract root of the data model: subclasses expose the user, configuration, Layer8 and user-data
 * parts and broadcast changes through notifyChanges.
 */
package uk.co.garrorel.android.networkLayer.data;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.layer8.models.Layer8Model;

public abstract class BaseDataModel {

    public abstract void notifyChanges();

    public abstract IUserModel getUserModel();

    public abstract Layer8Model getLayer8Model();

    public abstract IConfigurationModel getConfigurationModel();

    public abstract IUserData getUserData();

    public static abstract class AbstractChangesHandler {

        /**
         * Reaches the data model through the NetworkLayer singleton, so that instance must already
         * hold a data model whenever a handler fires.
         */
        public void onChanged() {
            NetworkLayer.getInstance().getDataModel().notifyChanges();
        }
    }
}
