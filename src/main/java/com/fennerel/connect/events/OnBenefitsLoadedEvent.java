/*
 * Reports the outcome of a benefits load through two independent flags that receivers read after
 * the event arrives.
 */
package com.fennerel.connect.events;

/**
 * Event, that makes known that whether loading completed successfully, or not
 */

public class OnBenefitsLoadedEvent {

    private boolean mBenefitsLoaded;
    private boolean mLoadingFailed;

    /**
     * Leaves mLoadingFailed at its default false, so isLoadingFailed reports false for events
     * built this way.
     */
    public OnBenefitsLoadedEvent(boolean benefitsLoaded)
    {
        this.mBenefitsLoaded = benefitsLoaded;
    }

    public OnBenefitsLoadedEvent(boolean benefitsLoaded, boolean loadingFailed)
    {
        this.mBenefitsLoaded = benefitsLoaded;
        this.mLoadingFailed = loadingFailed;
    }

    public boolean areBenefitsLoaded() {
        return mBenefitsLoaded;
    }

    public boolean isLoadingFailed() {
        return mLoadingFailed;
    }
}
