/*
 * Signals news loading with one flag; ConfigurationManager marks news loaded on receipt whatever
 * the flag holds.
 */
package com.fennerel.connect.events;

public class OnNewsLoadedEvent {

    private boolean mNewsLoaded;

    public OnNewsLoadedEvent(boolean newsLoaded){
        this.mNewsLoaded = newsLoaded;
    }

    public boolean isNewsLoaded() {
        return mNewsLoaded;
    }
}
