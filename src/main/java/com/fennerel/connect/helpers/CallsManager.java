/*
 * Tracks Retrofit calls so they can be cancelled together: calls are added as they start, and
 * cancelAllCalls cancels each one and then empties the list.
 */
package com.fennerel.connect.helpers;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;

public class CallsManager {

    private List<Call> mActiveCalls;

    public CallsManager(){
        mActiveCalls = new LinkedList<>();
    }

    public void addCall(Call call){
        mActiveCalls.add(call);
    }

    public void cancelAllCalls(){
        for (Call call : mActiveCalls){
            // addCall accepts null entries, and they are skipped here.
            if (call != null)
                call.cancel();
        }
        mActiveCalls.clear();
    }
}
