/*
 * Lists the user's benefits, with an optional title and an optional jump straight to one promotion
 * given by its key. onViewCreated asks CoralTaskService to fetch benefits and shows a loading
 * indicator. The result arrives as an OnBenefitsLoadedEvent on the EventBus, received only between
 * onStart and onStop. A successful event restarts a SquidB cursor loader over the local benefits
 * query, and onLoadFinished converts the rows to Promotion objects for BenefitsAdapter. A fetch
 * with no benefits shows the empty view instead. Tapping a row, or a matching promotion key, opens
 * the details screen through the activity's navigation controller.
 */
package com.fennerel.connect.ui.components.afterLogin.benefits;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennerel.connect.R;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.Benefit;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.events.OnBenefitsLoadedEvent;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.support.SquidSupportCursorLoader;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.keystone.model.Promotion;

public class UserPromotionsFragment extends BaseFragment
    implements LoaderManager.LoaderCallbacks<SquidCursor<Benefit>> {
  private static final String ARG_USER_PROMOTION_ID = "arg_user_promotion_id";
  private static final String ARG_TITLE = "arg_title";
  private static final String ARG_IS_SECTION = "arg_is_section";
  private static final int LOADER_ID_PROMOTIONS = 1;
  @Inject DBUtils mDBUtils;

  private BenefitsAdapter mAdapter;
  /**
   * Uses the Looper of the thread that creates it, the main thread for a fragment, and is used
   * only to defer opening a promotion.
   */
  private Handler mHandler = new Handler();
  private View mEmptyViewContainer;

  /**
   * Key of a promotion to open automatically once benefits load; null or empty means none.
   */
  private String mUserPromotionId;
  @Inject TrackingManager mTrackingManager;
  @Inject Endpoints mEndpoints;

  @Inject KeyStoneProvider mKeyStoneProvider;

  @Inject PreferencesStorage mPreferencesStorage;

  /**
   * Sets no promotion to open, so isSection reports false.
   */
  public static UserPromotionsFragment newInstance(@Nullable String title) {
    UserPromotionsFragment userPromotionsFragment = new UserPromotionsFragment();
    userPromotionsFragment.setArguments(provideArguments(null, title, false));
    return userPromotionsFragment;
  }

  /**
   * Opens the promotion with this key once benefits are loaded, and isSection reports true.
   */
  public static UserPromotionsFragment newInstance(
      String userPromotionId, @Nullable String title) {
    UserPromotionsFragment userPromotionsFragment = new UserPromotionsFragment();
    userPromotionsFragment.setArguments(provideArguments(userPromotionId, title, true));
    return userPromotionsFragment;
  }

  @CheckResult
  @NonNull
  public static Bundle provideArguments(
      String userPromotionId, @Nullable String title, boolean isSection) {
    Bundle arg = new Bundle();
    arg.putString(ARG_USER_PROMOTION_ID, userPromotionId);
    arg.putString(ARG_TITLE, title);
    arg.putBoolean(ARG_IS_SECTION, isSection);
    return arg;
  }

  @Override
  public String getTagName() {
    return UserPromotionsFragment.class.getSimpleName();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_user_promotions;
  }

  @Override
  public boolean isSection() {
    // Reads the flag that whichever newInstance factory built this fragment stored in its
    // arguments.
    return getArguments().getBoolean(ARG_IS_SECTION);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection here comes before onViewCreated and the loader callbacks, which use the injected
    // fields.
    getApp().getComponent().inject(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    mTrackingManager.trackScreen("Benefits");

    // setupList must run before any benefits arrive, and initEmptyView before any event is
    // handled. Both hold because events are received only after onStart registers, and onStart
    // follows onViewCreated.
    checkArguments();
    setTitle(view);
    toggleTitleLayoutVisibility(view);
    getBenefits();
    setupList();
    initEmptyView(view);
    showLoading(true);
    initBackButton(view);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop means a fetch that finishes while the fragment
    // is stopped is not delivered to it.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public Loader<SquidCursor<Benefit>> onCreateLoader(int id, Bundle args) {
    // The query comes from DBUtils.getBenefits, and the loader reads Benefit rows from the
    // database DBUtils provides.
    Query query = mDBUtils.getBenefits();
    return new SquidSupportCursorLoader<>(getActivity(), mDBUtils.getDB(), Benefit.class, query);
  }

  @Override
  public void onLoadFinished(
      Loader<SquidCursor<Benefit>> loader, SquidCursor<Benefit> data) {
    // An empty result changes nothing here: the list stays as it was, and showing the empty view
    // is left to onEvent.
    List<Promotion> benefits = DBUtils.convertToBenefits(data);

    if (!benefits.isEmpty()) {
      showOffers(benefits);
      showEmptyListView(false);
    }
  }

  @Override
  public void onLoaderReset(Loader<SquidCursor<Benefit>> loader) {}

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OnBenefitsLoadedEvent event) {
    // The fetch reported no benefits, so the empty view replaces the list. The network error
    // dialog appears only if the fetch failed and the fragment is still attached.
    if (!event.areBenefitsLoaded()) {
      showEmptyListView(true);
      if (event.isLoadingFailed() && getActivity() != null && isAdded()) {
        DialogUtils.showSimpleErrorDialog(getActivity(), getString(R.string.network_error));
      }
      return;
    }
    // Restarting rather than initialising means every successful fetch reruns the query, even when
    // a loader already exists.
    if (getActivity() != null && isAdded()) {
      getLoaderManager().restartLoader(LOADER_ID_PROMOTIONS, null, this);
    }
  }

  private void checkArguments() {
    if (getArguments() != null) {
        mUserPromotionId = getArguments().getString(ARG_USER_PROMOTION_ID);
    }
  }

  private void toggleTitleLayoutVisibility(View view) {
    // The toolbar is shown only for a non-null, non-empty title.
    String titleKey = getArguments().getString(ARG_TITLE);
    view.findViewById(R.id.toolbar_container)
        .setVisibility(!TextUtils.isEmpty(titleKey) ? View.VISIBLE : View.GONE);
  }

  private void setTitle(View view) {
    TextView title = (TextView) view.findViewById(R.id.title_txt);
    String titleText = getArguments().getString(ARG_TITLE);

    // A given title is shown in capitals. With no title, the promotions_title string is set,
    // though the toolbar holding it is then hidden.
    if (!TextUtils.isEmpty(titleText)) {
      title.setAllCaps(true);
      title.setText(titleText);
    } else {
      title.setText(R.string.promotions_title);
    }
  }

  private void showLoading(boolean loading) {
    // Does nothing when there is no view or when the layout lacks the loading view.
    if (getView() != null) {
      View loadingView = getView().findViewById(R.id.loading);
      if (loadingView != null) {
        if (loading) {
          loadingView.setVisibility(View.VISIBLE);
        } else {
          loadingView.setVisibility(View.GONE);
        }
      }
    }
  }

  private void initBackButton(View view) {
    view.findViewById(R.id.back_section_title).setOnClickListener(v -> getActivity().onBackPressed());
  }

  private void getBenefits() {
    if (getActivity() != null) {
      showLoading(true);
        CoralTaskService.callTaskService(getActivity(), CoralTaskService.ACTION_GET_BENEFITS, true);
      }
    }

  private void initEmptyView(View view) {
    mEmptyViewContainer = view.findViewById(R.id.empty_view_container);
    mEmptyViewContainer.setVisibility(View.GONE);
    // Looks up the text view inside the empty_view_stub view and sets the empty benefits message
    // on it.
    TextView emptyListText =
        ((TextView) view.findViewById(R.id.empty_view_stub).findViewById(R.id.empty_list_text));
    emptyListText.setText(R.string.empty_benefits);
  }

  private void showEmptyListView(boolean show) {
    if (getView() != null) {
      // Showing the empty view hides the RecyclerView, and hiding it shows the list again; either
      // way the loading indicator is hidden.
      mEmptyViewContainer.setVisibility(show ? View.VISIBLE : View.GONE);
      getView().findViewById(R.id.rv).setVisibility(!show ? View.VISIBLE : View.GONE);
      showLoading(false);
    }
  }

  private void setupList() {
    if (getView() != null) {
      RecyclerView rv = (RecyclerView) getView().findViewById(R.id.rv);
      LinearLayoutManager llm = new LinearLayoutManager(getActivity());
      rv.setLayoutManager(llm);
      // Tapping a row asks the hosting activity, which must implement INavigationProvider, to open
      // that promotion's details.
      mAdapter =
          new BenefitsAdapter(
              (promotion) -> {
                ((INavigationProvider) getActivity())
                    .provideNavigationController()
                    .showUserPromotionDetails(promotion);
              },
              mEndpoints);
      rv.setAdapter(mAdapter);
    }
  }

  private void showOffers(List<Promotion> benefits) {
    // setBenefits copies the list without notifying the RecyclerView, hence the explicit
    // notifyDataSetChanged.
    mAdapter.setBenefits(benefits);
    mAdapter.notifyDataSetChanged();
    showUserPromotionById(benefits);
      showLoading(false);
  }

  // Opens the promotion requested through the arguments once, then forgets the id
  private void showUserPromotionById(List<Promotion> benefits) {
    // The key comparison ignores case, so a stored key of "ABC" matches an argument of "abc", and
    // only the first match is opened.
    if (!TextUtils.isEmpty(mUserPromotionId) ){
      for (Promotion benefit : benefits ) {
        if ( benefit.getPromoKey().equalsIgnoreCase(mUserPromotionId)) {
          // Posting defers navigation until after onLoadFinished returns. The activity check
          // covers the fragment being detached before the message runs.
          mHandler.post(
                  () -> {
                    if (getActivity() != null) {
                      ((INavigationProvider) getActivity())
                              .provideNavigationController()
                              .showUserPromotionDetails(benefit);
                    }
                  });
          break;
        }
      }
          // The id and its argument are cleared even when no promotion matched, so later reloads
          // never repeat the lookup.
          mUserPromotionId = null;
          clearStringArgument(ARG_USER_PROMOTION_ID);

    }
  }
}
