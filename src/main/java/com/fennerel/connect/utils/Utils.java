/*
 * Miscellaneous Android helpers: Google Play services checks, a case-insensitive lookup in a
 * bundled raw text list, runtime-permission checks, section-title lookup in the app's
 * configuration menus, soft-keyboard hiding and installed-app checks. The methods are static and
 * independent, sharing only the Play services request code; the two getSectionTitle overloads
 * chain, with the three-argument one falling back to a default.
 */
package com.fennerel.connect.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.fennerel.connect.R;
import com.fennerel.connect.models.DataModel;

import java.util.List;
import java.util.Scanner;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.keystone.model.FooterMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.RightMenuItemModel;

public class Utils {

  /**
   * Request code passed with the Play services error dialog, so the activity can recognise the
   * result of the user's resolution attempt.
   */
  public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

  public static boolean isGooglePlayServicesAvailable(Context context) {
    boolean isGooglePlayServicesEnabled = false;
    int playServicesAvailability = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    if (playServicesAvailability == ConnectionResult.SUCCESS) {
      isGooglePlayServicesEnabled = true;
      Timber.d("Google Play services is available.");
    } else {
      Timber.e("Google Play services is unavailable.");
    }
    return isGooglePlayServicesEnabled;
  }

  public static boolean checkPlayServices(AppCompatActivity context) {

    final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
    int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
    boolean isPlayServicesEnabled = true;

    // A resolvable error shows Google's fix-up dialog; otherwise a long toast tells the user.
    // Either way the method returns false.
    if (resultCode != ConnectionResult.SUCCESS) {
      isPlayServicesEnabled = false;
      if (apiAvailability.isUserResolvableError(resultCode)) {
        apiAvailability
            .getErrorDialog(context, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
            .show();
      } else {
        Timber.i("This device is not supported.");
        Toast.makeText(
                context,
                context.getString(R.string.play_services_missing),
                Toast.LENGTH_LONG)
            .show();
      }
    }
    return isPlayServicesEnabled;
  }

  public static boolean readFromFile(Context context, String isAllowed) {
    // Reads the raw allowed resource line by line and returns true on the first line that matches
    // isAllowed ignoring case; the finally block closes the scanner and its stream on both return
    // paths.
    Scanner sc = new Scanner(context.getResources().openRawResource(R.raw.allowed));
    sc.useDelimiter(System.getProperty("line.separator"));
    try {
      while (sc.hasNext()) {
        String temp = sc.nextLine();
        if (temp.equalsIgnoreCase(isAllowed.toLowerCase())) {
          return true;
        }
      }
      return false;
    } finally {
      sc.close();
    }
  }

  public static boolean checkGroupPermissions(Activity context, String... permissions) {
    boolean permissionGranted = true;
    // Stops at the first permission not granted; an empty permissions list returns true.
    for (String p : permissions) {
      boolean permission = ContextCompat.checkSelfPermission(context, p)
              == PackageManager.PERMISSION_GRANTED;
      if (!permission) {
        permissionGranted = false;
        break;
      }
    }
    return permissionGranted;
  }

  @Nullable
  public static String getSectionTitle(DataModel dataModel, String target) {
    List<FooterMenuItem> footerMenuItemList = dataModel.getConfigurationModel().getFooterMenuItems();
    // When the footer list is null, the right menu is not searched either and null is returned.
    if (footerMenuItemList != null) {
      for (FooterMenuItem item : footerMenuItemList) {
        if (item.target.equals(target)) {
          return item.title;
        }
      }

      // Right menu items are only searched when the footer menu has no match
      List<RightMenuItemModel> rightMenuItemModelList = dataModel.getConfigurationModel().getRightMenuItems();
      if (rightMenuItemModelList != null) {
        for (RightMenuItemModel item : rightMenuItemModelList) {
          if (item.getTargetUri().equals(target) ) {
            return item.getLinkTitle();
          }
        }
      }
    }

    return null;
  }

  /**
   * Falls back to defaultTitle when no title is found or the found title is empty.
   */
  public static String getSectionTitle(DataModel dataModel, String target, String defaultTitle) {
    String title = Utils.getSectionTitle(dataModel, target);
    return !TextUtils.isEmpty(title) ? title : defaultTitle;
  }

  public static void hideKeyboard(Context context) {
    try {
      InputMethodManager inputManager =
          (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // The context must be an Activity; any other context throws ClassCastException, which the
      // catch below logs instead of propagating.
      View currentFocusedView = ((Activity) context).getCurrentFocus();
      if (inputManager != null && currentFocusedView != null) {
        IBinder token = currentFocusedView.getWindowToken();
        if (token != null) {
          inputManager.hideSoftInputFromWindow(token, 0);
        }
      }
    } catch (Exception e) {
      Timber.e("Can't even hide keyboard %s", e.getMessage());
    }
  }

  public static boolean isAppInstalledAndEnabledOnDevice(
      @NonNull final PackageManager packageManager, @NonNull final String packageName) {
    try {
      // Returns the installed app's enabled flag, so a disabled app yields false just as a missing
      // package does.
      return packageManager.getApplicationInfo(packageName, 0).enabled;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Callback pair for reporting that connectivity has been gained or lost.
   */
  public  static interface InternetStatusListener {
    public void connected();
    public void disconnected();
  }

}
