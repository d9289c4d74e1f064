package com.fennerel.connect.ui.components.afterLogin.promotions.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.benefits.UserPromotionsFragment;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

/**
 * Promotions section of a logged-in user: two tabs, the user's own offers (MyPromotionsFragment)
 * and the benefits everybody gets (UserPromotionsFragment). A promotion id from a link is handed
 * to the benefits list, which opens that promotion.
 */
public class AllUserPromotionsFragment extends BaseFragment {
  private static final String ARG_PROMOTION_ID = "arg_promotion_id";
  private static final int PAGE_MY_OFFERS = 0;
  private static final int PAGE_BENEFITS = 1;

  @Inject PreferencesStorage mPreferencesStorage;
  @Inject DataModel mDataModel;

  public static AllUserPromotionsFragment newInstance(@Nullable String promotionId) {
    AllUserPromotionsFragment fragment = new AllUserPromotionsFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PROMOTION_ID, promotionId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getTagName() {
    // PromotionView finds this fragment by its simple class name.
    return AllUserPromotionsFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_all_user_promotions;
  }

  @Override
  public boolean isSection() {
    return true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getApp().getComponent().inject(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String promotionId = getArguments() != null ? getArguments().getString(ARG_PROMOTION_ID) : null;

    TextView titleTxt = view.findViewById(R.id.title_txt);
    titleTxt.setText(
        Utils.getSectionTitle(mDataModel, "promotions", getString(R.string.promotions_title))
            .toUpperCase());
    view.findViewById(R.id.back_section_title).setOnClickListener(v -> getActivity().onBackPressed());

    ViewPager viewPager = view.findViewById(R.id.promotions_view_pager);
    viewPager.setAdapter(new PromotionsTabsAdapter());
    ((TabLayout) view.findViewById(R.id.promotions_tab_layout)).setupWithViewPager(viewPager);

    // A linked promotion is a benefit; otherwise the user's own offers come first when there are
    // any. A restored pager keeps the page the user left it on.
    if (savedInstanceState == null) {
      boolean showBenefits = promotionId != null || !mPreferencesStorage.isUserPromosAvailable();
      viewPager.setCurrentItem(showBenefits ? PAGE_BENEFITS : PAGE_MY_OFFERS, false);
    }
  }

  private class PromotionsTabsAdapter extends FragmentPagerAdapter {

    PromotionsTabsAdapter() {
      super(getChildFragmentManager());
    }

    @Override
    public Fragment getItem(int position) {
      if (position == PAGE_MY_OFFERS) {
        return MyPromotionsFragment.getInstance();
      }
      // Not a section and without a title, so the list shows no title bar of its own. The id is
      // handed over once.
      UserPromotionsFragment fragment = new UserPromotionsFragment();
      fragment.setArguments(
          UserPromotionsFragment.provideArguments(
              getArguments() != null ? getArguments().getString(ARG_PROMOTION_ID) : null,
              null,
              false));
      clearStringArgument(ARG_PROMOTION_ID);
      return fragment;
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return getString(
          position == PAGE_MY_OFFERS ? R.string.tab_title_my_offers_caps : R.string.tab_title_benefits_caps);
    }
  }
}
