/*
 * Fills the title and description of the home app-features block from the configuration model, but
 * only for a user who is not logged in. It loads once at construction and again on refresh. It
 * also reloads whenever the configuration manager reports a load or an error while the view
 * exists. Data binding reads the two observable fields.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.fennerel.connect.helpers.ConfigurationManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;
import com.fennerel.connect.utils.HtmlUtils;

import javax.inject.Inject;

import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.keystone.model.StaticBlockItem;

public class HomeAppFeaturesViewModel extends FragmentViewModel<HomeFragment> {
  @Inject ConfigurationManager mConfigurationManager;
  @Inject KeyStoneProvider mKeyStoneProvider;
  @Inject DataModel mDataModel;
  @Inject User mUser;

  /**
   * Reloads on error as well, because loadAppFeatures reads whatever configuration the data model
   * holds at that moment.
   */
  private ConfigurationManager.OnConfigurationLoadListener mConfigurationLoadListener =
      new ConfigurationManager.OnConfigurationLoadListener() {
        @Override
        public void onConfigurationLoaded() {
          loadAppFeatures();
        }

        @Override
        public void onError(String message) {
          loadAppFeatures();
        }
      };

  private ObservableField<String> mTitle = new ObservableField<>();

  private ObservableField<String> mDescription = new ObservableField<>();

  HomeAppFeaturesViewModel(HomeFragment fragment) {
    super(fragment);
    // Injection must come before loadAppFeatures, which dereferences mDataModel and mUser.
    getApp().getComponent().inject(this);
    loadAppFeatures();
  }

  @Override
  public void onViewCreated() {
    super.onViewCreated();
    // Registered here and removed in onDestroyView, so callbacks stop once the view is gone.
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
    loadAppFeatures();
  }

  private void loadAppFeatures() {
    IConfigurationModel iConfigModel = mDataModel.getConfigurationModel();

    if (!mUser.isUserLogged()
        && iConfigModel != null
        && iConfigModel.getHomeFeatureList() != null) {
      StaticBlockItem staticBlockItem = iConfigModel.getHomeFeatureList();
      // getEnabled returns a Boolean, and null counts as disabled. When any check fails, the
      // fields keep their earlier values rather than being cleared.
      if (staticBlockItem.getEnabled() != null
          && staticBlockItem.getEnabled()
          && !TextUtils.isEmpty(staticBlockItem.getHtmlMarkup())
          && !TextUtils.isEmpty(staticBlockItem.getTitle())) {
        mTitle.set(staticBlockItem.getTitle());
        mDescription.set(
            provideProcessedWhyUseConnectAppDescription(staticBlockItem.getHtmlMarkup()));
      }
    }
  }

  private String provideProcessedWhyUseConnectAppDescription(String source) {
    // Non-breaking spaces are swapped before HTML parsing. The resulting plain text then goes
    // through replaceDoubleNewStringIfNeed.
    return HtmlUtils.replaceDoubleNewStringIfNeed(
        HtmlUtils.fromHtml(HtmlUtils.replaceNonBreakingHtmlSpaceBySpaceSymbol(source)).toString());
  }

  public ObservableField<String> getTitle() {
    return mTitle;
  }

  public ObservableField<String> getDescription() {
    return mDescription;
  }
}
