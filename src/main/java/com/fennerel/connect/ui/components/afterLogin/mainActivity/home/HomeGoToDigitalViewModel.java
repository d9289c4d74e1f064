/*
 * Drives the home banner that links out to the sports-book address in the system configuration.
 * The address object is taken only when both its banner image and target are non-empty. The banner
 * URL is the CMS images endpoint joined with the banner path. Both are computed at construction,
 * on refresh and on each successful configuration load while the view exists, and a click opens
 * the target in a browser activity.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fennerel.connect.R;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;
import com.fennerel.connect.ui.utils.DialogUtils;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration;

public class HomeGoToDigitalViewModel extends FragmentViewModel<HomeFragment> {
  @Inject KeyStoneProvider mKeyStoneProvider;
  @Inject ConfigurationManager mConfigurationManager;
  @Inject Endpoints mEndpoints;
  @Inject DataModel mDataModel;
  private ObservableField<SystemConfiguration.SportsBookUrl> mSportsBookUrl =
      new ObservableField<>();
  private ObservableField<String> mBannerImageUrl = new ObservableField<>();
  private ConfigurationManager.OnConfigurationLoadListener mConfigurationLoadListener =
      new ConfigurationManager.OnConfigurationLoadListener() {
        @Override
        public void onConfigurationLoaded() {
          updateSportsBookUrl();
        }

        // Errors are ignored, so the values from the last successful update stay in place.
        @Override
        public void onError(String message) {}
      };

  HomeGoToDigitalViewModel(HomeFragment fragment) {
    super(fragment);
    // Injection must come first, because updateSportsBookUrl reads mDataModel and mEndpoints.
    getApp().getComponent().inject(this);
    updateSportsBookUrl();
  }

  @Override
  public void onViewCreated() {
    super.onViewCreated();
    // Paired with the removal in onDestroyView so that callbacks stop with the view.
    mConfigurationManager.addListener(mConfigurationLoadListener);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mConfigurationManager.removeListener(mConfigurationLoadListener);
  }

  @Override
  public void refresh() {
    super.refresh();
    updateSportsBookUrl();
  }

  public ObservableField<SystemConfiguration.SportsBookUrl> getSportsBookUrl() {
    return mSportsBookUrl;
  }

  public ObservableField<String> getBannerImageUrl() {
    return mBannerImageUrl;
  }

  public void onClick() {
    // Does nothing when no address is set or its target is empty.
    if (mSportsBookUrl.get() != null
        && !TextUtils.isEmpty(mSportsBookUrl.get().getTargetUri()))
      showWebPage(mSportsBookUrl.get().getTargetUri());
  }

  private void showWebPage(@NonNull String address) {
    // Uses contains rather than startsWith. A target holding either scheme text anywhere passes,
    // and one holding neither is dropped with no message.
    if (address.contains("https://") || address.contains("http://")) {
      try {
        getActivity()
            .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
      } catch (ActivityNotFoundException ignore) {
        // Shown when no installed activity handles ACTION_VIEW for the URI.
        DialogUtils.showSimpleErrorDialog(
            getActivity(),
            getActivity().getString(R.string.can_not_find_browser_application));
      }
    }
  }

  @Nullable
  private SystemConfiguration.SportsBookUrl provideSportsBookUrl() {
    IConfigurationModel iConfigModel = mDataModel.getConfigurationModel();

    // Stays null unless every link is present and both strings are non-empty, so callers get
    // either a complete object or null.
    SystemConfiguration.SportsBookUrl sportsBookUrl = null;
    if (iConfigModel != null
        && iConfigModel.getSystemConfiguration() != null
        && iConfigModel.getSystemConfiguration().getSportsBookUrl() != null
        && !TextUtils.isEmpty(iConfigModel.getSystemConfiguration().getSportsBookUrl().getBannerImage())
        && !TextUtils.isEmpty(iConfigModel.getSystemConfiguration().getSportsBookUrl().getTargetUri())) {
      sportsBookUrl = iConfigModel.getSystemConfiguration().getSportsBookUrl();
    }
    return sportsBookUrl;
  }

  private void updateSportsBookUrl() {
    mSportsBookUrl.set(provideSportsBookUrl());
    if (mSportsBookUrl.get() != null
        && !TextUtils.isEmpty(mSportsBookUrl.get().getBannerImage())) {
      // Plain string concatenation with no separator added. Only the address field is reset on
      // each update, so when the address is null mBannerImageUrl keeps its previous value.
      mBannerImageUrl.set(
          mEndpoints.getEndpointCmsImages() + mSportsBookUrl.get().getBannerImage());
    }
  }
}
