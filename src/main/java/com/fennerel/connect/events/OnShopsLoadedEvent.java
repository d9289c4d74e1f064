/*
 * Signals the end of a shop load; the single flag tells receivers whether the shops loaded.
 */
package com.fennerel.connect.events;

public class OnShopsLoadedEvent {

    private boolean mShopsLoaded;

    public OnShopsLoadedEvent(boolean shopsLoaded){
        this.mShopsLoaded = shopsLoaded;
    }

    public boolean isShopsLoaded() {
        return mShopsLoaded;
    }
}
