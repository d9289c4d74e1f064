/*
 * Builds the two halves of the WebView bridge for one CoralWebView and keeps them together. The
 * ToWebCommunication is created first and passed into FromWebCommunication, so replies to
 * JavaScript calls go out through the same instance the getter exposes.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;

public class WebCommunicationHelper {

  private FromWebCommunication mFromWebCommunication;
  private ToWebCommunication mToWebCommunication;

  public WebCommunicationHelper(
      IUser user,
      DBUtils dbUtils,
      CoralWebView webView,
      INavigationProvider iNavigationProvider) {
    this.mToWebCommunication = new ToWebCommunication(webView);
    this.mFromWebCommunication =
        new FromWebCommunication(
            user, dbUtils, webView, mToWebCommunication, iNavigationProvider);
  }

  public ToWebCommunication getToWebCommunication() {
    return mToWebCommunication;
  }

  public FromWebCommunication getFromWebCommunication() {
    return mFromWebCommunication;
  }
}
