/*
 * Fills the fragment's injected DataModel field from a Provider, either through the
 * MembersInjector interface or through the static helper.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationServicesFragment_MembersInjector implements MembersInjector<LocationServicesFragment> {
	private final Provider<DataModel> mDataModelProvider;

	public LocationServicesFragment_MembersInjector(Provider<DataModel> mDataModelProvider) {
		// The check runs only when Java assertions are enabled; otherwise a null provider is
		// stored as is.
		assert mDataModelProvider != null;
		this.mDataModelProvider = mDataModelProvider;
	}

	public static MembersInjector<LocationServicesFragment> create(Provider<DataModel> mDataModelProvider) {
		return new LocationServicesFragment_MembersInjector(mDataModelProvider);
	}

	@Override
	public void injectMembers(LocationServicesFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			instance.mDataModel = mDataModelProvider.get();
		}
	}

	/**
	 * Unlike injectMembers, this does not check instance for null, so a null instance throws
	 * NullPointerException on the field write.
	 */
	public static void injectMDataModel(LocationServicesFragment instance, Provider<DataModel> mDataModelProvider) {
		instance.mDataModel = mDataModelProvider.get();
	}
}
