/*
 * Translates between the three keys the data binding runtime passes around: a layout id becomes a
 * new binding through that binding's static bind, a root view tag becomes a layout id, and a
 * variable id becomes its name. getDataBinder and getLayoutId list the same eleven layouts, so the
 * two switches must be changed together. Unknown keys give null or 0 rather than an exception;
 * only the bind methods they call throw, when a view's tag does not match its layout.
 */
package android.databinding;

import com.fennerel.connect.R;
import com.fennerel.connect.databinding.ActivityFootballNotificationsBinding;
import com.fennerel.connect.databinding.ActivityWelcomeBinding;
import com.fennerel.connect.databinding.FootballNotificationItemBinding;
import com.fennerel.connect.databinding.FragmentHomeBinding;
import com.fennerel.connect.databinding.HomeAppFeaturesBlockBinding;
import com.fennerel.connect.databinding.HomeAppOxygenLinkBlockBinding;
import com.fennerel.connect.databinding.HomeBannerCaruselBinding;
import com.fennerel.connect.databinding.HomeBetTrackerBlockBinding;
import com.fennerel.connect.databinding.HomeBetTrackerSubmitBtnBinding;
import com.fennerel.connect.databinding.HomeUserMenuBlockBinding;
import com.fennerel.connect.databinding.LayoutHomeUserMenuListItemBinding;

/**
 * Maps each binding layout of the app to its binding class, for DataBindingUtil and for the
 * included layouts that ViewDataBinding.mapBindings binds.
 */
public class DataBinderMapper {
    /**
     * The manifest's minSdkVersion. From 14 on, the bindings keep themselves in a view tag id.
     */
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Each bind call checks the view's root tag again and throws if it belongs to another layout,
     * so a view passed with the wrong id fails instead of getting a mismatched binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_football_notifications:
                return ActivityFootballNotificationsBinding.bind(view, bindingComponent);
            case R.layout.activity_welcome:
                return ActivityWelcomeBinding.bind(view, bindingComponent);
            case R.layout.football_notification_item:
                return FootballNotificationItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.home_app_features_block:
                return HomeAppFeaturesBlockBinding.bind(view, bindingComponent);
            case R.layout.home_app_oxygen_link_block:
                return HomeAppOxygenLinkBlockBinding.bind(view, bindingComponent);
            case R.layout.home_banner_carusel:
                return HomeBannerCaruselBinding.bind(view, bindingComponent);
            case R.layout.home_bet_tracker_block:
                return HomeBetTrackerBlockBinding.bind(view, bindingComponent);
            case R.layout.home_bet_tracker_submit_btn:
                return HomeBetTrackerSubmitBtnBinding.bind(view, bindingComponent);
            case R.layout.home_user_menu_block:
                return HomeUserMenuBlockBinding.bind(view, bindingComponent);
            case R.layout.layout_home_user_menu_list_item:
                return LayoutHomeUserMenuListItemBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed, including the 0 that getLayoutId returns for an unknown
        // tag, since Android resource ids are never 0.
        return null;
    }

    /**
     * Only layouts whose root is a merge tag bind several root views; this app has none.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // Returns null whatever the views or id, so a multi-root request never yields a binding.
        return null;
    }

    /**
     * Turns a root tag ("layout/<name>_0") into its layout id, or 0 when it is no binding layout.
     */
    int getLayoutId(String tag) {
        // A view with no tag at all is not a binding root, so it maps to 0 just like an unknown
        // tag.
        if (tag == null) {
            return 0;
        }
        // The string switch compares with equals, so the tag must match exactly, suffix included:
        // "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home" or
        // "Layout/fragment_home_0" give 0.
        switch (tag) {
            case "layout/activity_football_notifications_0":
                return R.layout.activity_football_notifications;
            case "layout/activity_welcome_0":
                return R.layout.activity_welcome;
            case "layout/football_notification_item_0":
                return R.layout.football_notification_item;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/home_app_features_block_0":
                return R.layout.home_app_features_block;
            case "layout/home_app_oxygen_link_block_0":
                return R.layout.home_app_oxygen_link_block;
            case "layout/home_banner_carusel_0":
                return R.layout.home_banner_carusel;
            case "layout/home_bet_tracker_block_0":
                return R.layout.home_bet_tracker_block;
            case "layout/home_bet_tracker_submit_btn_0":
                return R.layout.home_bet_tracker_submit_btn;
            case "layout/home_user_menu_block_0":
                return R.layout.home_user_menu_block;
            case "layout/layout_home_user_menu_list_item_0":
                return R.layout.layout_home_user_menu_list_item;
        }
        return 0;
    }

    /**
     * The variable names by id, as the bindings use them (the app has no BR class).
     */
    String convertBrIdToString(int id) {
        // Valid ids run from 0 to 9, one per table entry; -1 or 10 return null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // For example id 9 gives "viewModel", the id both home block bindings accept in
        // setVariable.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * As a nested class the table is built only when convertBrIdToString first runs, not when the
     * mapper is created.
     */
    private static class InnerBrLookup {
        /**
         * The array index is the variable id, and the bindings compare against those numbers
         * directly, so entries must keep this order.
         */
        static String[] sKeys = new String[]{
                "_all",
                "checked",
                "clickListener",
                "endpointUrl",
                "model",
                "onItemClickListener",
                "subscriptionsList",
                "title",
                "userMenuItem",
                "viewModel"};
    }
}
