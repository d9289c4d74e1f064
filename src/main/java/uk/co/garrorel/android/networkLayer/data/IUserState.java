/*
 * One user state; its doAction runs that state's behaviour using the given Context.
 */
package uk.co.garrorel.android.networkLayer.data;

import android.content.Context;

public interface IUserState {

    void doAction(Context context);
}
