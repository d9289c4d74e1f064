/*
 * Logs the message of each Retrofit 1 RetrofitError at error level through Timber and returns the
 * same error, so callers still receive the original failure.
 */
package uk.co.garrorel.android.networkLayer.keystone;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

import timber.log.Timber;

/**
 * Class to log errors from retrofit
 */
public class KeystoneErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {
        Timber.e(cause.getMessage());
        return cause;
    }
}
