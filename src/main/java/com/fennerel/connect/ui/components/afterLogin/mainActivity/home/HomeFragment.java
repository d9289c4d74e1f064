/*
 * Home section screen that binds fragment_home to a HomeViewModel and hands that model the hosting
 * activity as its navigation provider.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home;

import android.content.Context;

import com.fennerel.connect.R;
import com.fennerel.connect.databinding.FragmentHomeBinding;
import com.fennerel.connect.ui.base.binding.BaseBindingFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;

import timber.log.Timber;

/**
 * Home fragment\screen
 */
public class HomeFragment extends BaseBindingFragment<HomeViewModel, FragmentHomeBinding> {

  private INavigationProvider mINavigationProvider;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public boolean isSection() {
    return true;
  }

  @Override
  public String getTagName() {
    return HomeFragment.class.getSimpleName();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host without the interface is only logged. mINavigationProvider then stays null and is
    // passed on as null.
    if (context instanceof INavigationProvider) {
      mINavigationProvider = (INavigationProvider) context;
    } else {
      Timber.e("Context instance doesn't implement %s interface", INavigationProvider.class.getSimpleName());
    }
  }

  @Override
  protected HomeViewModel onCreateViewModel() {
    // Receives whatever onAttach stored, so the model gets null when the host lacks the interface.
    return new HomeViewModel(this, mINavigationProvider);
  }

  @Override
  public int getVariable() {
    return 9;
  }
}
