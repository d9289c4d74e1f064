/*
 * Shows a prompt asking the user to turn location services on before the shop locator opens. A
 * factory stores a near-me flag in the arguments; onCreate injects the data model, and
 * onViewCreated reads the flag, builds the section title and wires the buttons. Each onResume
 * checks that both GPS and location are enabled and, if so, hands off to the host's navigation
 * controller, so coming back from the system settings screen moves the user on by itself.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.utils.MapsUtils;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

public class LocationServicesFragment extends BaseFragment {
	/**
	 * Bundle key for the near-me flag, written by provideArguments and read back by
	 * checkArguments.
	 */
	private static final String ARG_GO_TO_NEAR_ME = "location.services.go.to.near.me";
	@Inject
	DataModel mDataModel;
	private boolean mGoToNearMe;
	private String mTitle;

	public LocationServicesFragment() {
	}

	public static LocationServicesFragment newInstance(boolean goToNearMe) {
		LocationServicesFragment fragment = new LocationServicesFragment();
		fragment.setArguments(provideArguments(goToNearMe));
		return fragment;
	}

	/**
	 * Builds the only argument this fragment reads; a fragment created without it behaves as if
	 * the flag were false.
	 */
	@CheckResult
	@NonNull
	public static Bundle provideArguments(boolean goToNearMe) {
		Bundle arg = new Bundle();
		arg.putBoolean(ARG_GO_TO_NEAR_ME, goToNearMe);
		return arg;
	}

	@Override
	public String getTagName() {
		return LocationServicesFragment.class.getSimpleName();
	}

	@Override
	public int getLayoutId() {
		return R.layout.turn_location_service_on;
	}

	@Override
	public boolean isSection() {
		return false;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// DataModel must be injected here, before onViewCreated uses it in checkTitle.
		getApp().getComponent().inject(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		checkArguments();
		checkTitle();
		initView(view);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The host activity must implement INavigationProvider or the cast below throws
		// ClassCastException.
		if (MapsUtils.isGPSEnabled(getActivity()) && MapsUtils.isLocationEnabled(getActivity()) && getActivity() != null) {
			INavigationProvider iNavigationProvider = (INavigationProvider) getActivity();

			// The flag comes from the arguments. It picks the near-me view over the plain
			// shop-locator section. Posted: it replaces this fragment, which can't be done while it resumes.
			if (mGoToNearMe) {
				getView().post(() -> iNavigationProvider.provideNavigationController().showShopLocatorNearMe());
			} else {
				getView().post(() -> iNavigationProvider.provideNavigationController().show("shop-locator"));
			}
		}
	}

	/**
	 * Missing arguments, or a Bundle without the key, leave mGoToNearMe at false, which leads to
	 * the plain shop-locator section.
	 */
	private void checkArguments() {
		if (getArguments() != null) {
			mGoToNearMe = getArguments().getBoolean(ARG_GO_TO_NEAR_ME);
		}
	}

	private void checkTitle() {
		mTitle = Utils.getSectionTitle(mDataModel, "shop-locator");
		// A title made only of digits is replaced by the shop_locator string resource.
		mTitle = TextUtils.isDigitsOnly(mTitle) ? getString(R.string.shop_locator) : mTitle;
	}

	private void initView(View view) {
		view.findViewById(R.id.title_buttons_container).setVisibility(View.GONE);

		TextView titleTxt = view.findViewById(R.id.title_txt);
		titleTxt.setAllCaps(true);
		titleTxt.setText(mTitle);

		view.findViewById(R.id.back_section_title).setOnClickListener((v) -> getActivity().onBackPressed());

		// Opens the system location settings; when the user comes back, onResume runs the check
		// again.
		view.findViewById(R.id.yes_please_btn).setOnClickListener((v) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));

		// Declining closes the whole host activity, not just this fragment.
		view.findViewById(R.id.no_thanks_txt).setOnClickListener((v) -> getActivity().finish());
	}
}
