/*
 * Supplies the shop locator fragment's three injected fields, TrackingManager, DBUtils and
 * DataModel, from Providers. injectMembers rejects a null instance and then sets all three in a
 * fixed order, while the static helpers each set one field on their own.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopLocatorFragment_MembersInjector implements MembersInjector<ShopLocatorFragment> {
	private final Provider<TrackingManager> mTrackingManagerProvider;

	private final Provider<DBUtils> mDBUtilsProvider;

	private final Provider<DataModel> mDataModelProvider;

	public ShopLocatorFragment_MembersInjector(
			Provider<TrackingManager> mTrackingManagerProvider,
			Provider<DBUtils> mDBUtilsProvider,
			Provider<DataModel> mDataModelProvider) {
		// These checks run only when Java assertions are enabled; otherwise a null provider is
		// stored as is.
		assert mTrackingManagerProvider != null;
		this.mTrackingManagerProvider = mTrackingManagerProvider;
		assert mDBUtilsProvider != null;
		this.mDBUtilsProvider = mDBUtilsProvider;
		assert mDataModelProvider != null;
		this.mDataModelProvider = mDataModelProvider;
	}

	public static MembersInjector<ShopLocatorFragment> create(
			Provider<TrackingManager> mTrackingManagerProvider,
			Provider<DBUtils> mDBUtilsProvider,
			Provider<DataModel> mDataModelProvider) {
		return new ShopLocatorFragment_MembersInjector(mTrackingManagerProvider, mDBUtilsProvider, mDataModelProvider);
	}

	@Override
	public void injectMembers(ShopLocatorFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// get() is called once per field on each injection, so what the fragment receives
			// depends on each provider's own binding.
			instance.mTrackingManager = mTrackingManagerProvider.get();
			instance.mDBUtils = mDBUtilsProvider.get();
			instance.mDataModel = mDataModelProvider.get();
		}
	}

	/**
	 * The static setters skip the null check on instance that injectMembers makes, so a null
	 * instance throws NullPointerException on the field write.
	 */
	public static void injectMTrackingManager(ShopLocatorFragment instance,
											  Provider<TrackingManager> mTrackingManagerProvider) {
		instance.mTrackingManager = mTrackingManagerProvider.get();
	}

	public static void injectMDBUtils(ShopLocatorFragment instance, Provider<DBUtils> mDBUtilsProvider) {
		instance.mDBUtils = mDBUtilsProvider.get();
	}

	public static void injectMDataModel(ShopLocatorFragment instance, Provider<DataModel> mDataModelProvider) {
		instance.mDataModel = mDataModelProvider.get();
	}
}
