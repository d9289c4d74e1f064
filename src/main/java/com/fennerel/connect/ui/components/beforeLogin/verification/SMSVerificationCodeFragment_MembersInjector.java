/*
 * Fills the dependency fields of an SMS verification code fragment from five providers, acting as
 * a Dagger members injector. create or the constructor stores the providers once. Each
 * injectMembers call then asks every provider for a value and writes it straight into the
 * fragment's fields, so the fragment must expose those fields to this package. Each static
 * injectM… method sets a single field from a provider passed in, for callers that inject one
 * dependency at a time.
 */
package com.fennerel.connect.ui.components.beforeLogin.verification;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.helpers.userManagers.UserManager;
import com.fennerel.connect.models.IUser;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

public final class SMSVerificationCodeFragment_MembersInjector implements MembersInjector<SMSVerificationCodeFragment> {

    /**
     * The injector keeps providers rather than values, so each injection gets whatever the
     * provider yields at that moment, whether a shared instance or a fresh one.
     */
    private final Provider<TrackingManager> mTrackingManagerProvider;
    private final Provider<IUser> mUserProvider;
    private final Provider<Endpoints> mEndpointsProvider;
    private final Provider<RetailApiProvider> mRetailApiProvider;
    private final Provider<UserManager> mUserManagerProvider;

    public SMSVerificationCodeFragment_MembersInjector(
            Provider<TrackingManager> mTrackingManagerProvider,
            Provider<IUser> mUserProvider,
            Provider<Endpoints> mEndpointsProvider,
            Provider<RetailApiProvider> mRetailApiProvider,
            Provider<UserManager> mUserManagerProvider
    ) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored and fails later at get().
        assert mTrackingManagerProvider != null;
        this.mTrackingManagerProvider = mTrackingManagerProvider;
        assert mUserProvider != null;
        this.mUserProvider = mUserProvider;
        assert mEndpointsProvider != null;
        this.mEndpointsProvider = mEndpointsProvider;
        assert mRetailApiProvider != null;
        this.mRetailApiProvider = mRetailApiProvider;
        assert mUserManagerProvider != null;
        this.mUserManagerProvider = mUserManagerProvider;
    }

    public static MembersInjector<SMSVerificationCodeFragment> create(
            Provider<TrackingManager> mTrackingManagerProvider,
            Provider<IUser> mUserProvider,
            Provider<Endpoints> mEndpointsProvider,
            Provider<RetailApiProvider> mRetailApiProvider,
            Provider<UserManager> mUserManagerProvider
    ) {
        return new SMSVerificationCodeFragment_MembersInjector(
                mTrackingManagerProvider,
                mUserProvider,
                mEndpointsProvider,
                mRetailApiProvider,
                mUserManagerProvider
        );
    }

    @Override
    public void injectMembers(SMSVerificationCodeFragment instance) {
        // A null fragment is rejected up front with a clear message instead of a bare
        // NullPointerException at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in declaration order, so a provider that throws leaves the fields after
        // it unset.
        instance.mTrackingManager = mTrackingManagerProvider.get();
        instance.mUser = mUserProvider.get();
        instance.mEndpoints = mEndpointsProvider.get();
        instance.mRetailApiProvider = mRetailApiProvider.get();
        instance.mUserManager = mUserManagerProvider.get();
    }

    /**
     * Unlike injectMembers, these helpers do not check the instance for null.
     */
    public static void injectMTrackingManager(
            SMSVerificationCodeFragment instance,
            Provider<TrackingManager> mTrackingManagerProvider
    ) {
        instance.mTrackingManager = mTrackingManagerProvider.get();
    }

    public static void injectMUser(SMSVerificationCodeFragment instance, Provider<IUser> mUserProvider) {
        instance.mUser = mUserProvider.get();
    }

    public static void injectMEndpoints(
            SMSVerificationCodeFragment instance,
            Provider<Endpoints> mEndpointsProvider
    ) {
        instance.mEndpoints = mEndpointsProvider.get();
    }

    public static void injectMRetailApiProvider(
            SMSVerificationCodeFragment instance,
            Provider<RetailApiProvider> mRetailApiProvider
    ) {
        instance.mRetailApiProvider = mRetailApiProvider.get();
    }

    public static void injectMUserManager(
            SMSVerificationCodeFragment instance,
            Provider<UserManager> mUserManagerProvider
    ) {
        instance.mUserManager = mUserManagerProvider.get();
    }
}
