/*
 * Receives calls from JavaScript running in the CoralWebView and turns them into native actions or
 * replies. Each @JavascriptInterface method runs on the WebView's background bridge thread, so
 * every method uses mWebView.post to move to the UI thread before it touches navigation, views or
 * ToWebCommunication. getFirstNews first reads the database on a new worker thread and posts only
 * the reply. Replies go back through the shared ToWebCommunication. Navigation goes to the
 * controller from INavigationProvider when one is set, and code results are broadcast on the
 * default EventBus.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.News;
import com.fennerel.connect.models.IUser;
import com.fennerel.connect.services.CoralTaskService;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.CoralWebView;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models.CodeResult;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models.User;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FromWebCommunication {

  private IUser mUser;
  private DBUtils mDBUtils;
  private CoralWebView mWebView;
  /**
   * May be null; every navigation method checks it inside the posted block and does nothing when
   * it is absent.
   */
  private INavigationProvider mINavigationProvider;
  /**
   * The same instance that WebCommunicationHelper hands out, so replies reach the page that made
   * the call.
   */
  private ToWebCommunication mToWebCommunication;

  public FromWebCommunication(
      IUser user,
      DBUtils dbUtils,
      CoralWebView webView,
      ToWebCommunication toWebCommunication,
      INavigationProvider iNavigationProvider) {
    this.mUser = user;
    this.mDBUtils = dbUtils;
    this.mWebView = webView;
    this.mToWebCommunication = toWebCommunication;
    this.mINavigationProvider = iNavigationProvider;
  }

  @JavascriptInterface
  @SuppressWarnings("unused")
  public void getUser() {
    Timber.d("From Web: Get user");
    mWebView.post(
        () -> {
          String cardNumber = mUser.getCardNumber();
          // Anonymous users are sent an empty card number, which also makes User report
          // isTemporaryCard as false.
          if (mUser.isAnonymousUser()) {
            cardNumber = "";
          }
          mToWebCommunication.sendUser(
              new User(
                  cardNumber,
                  mUser.getUsername(),
                  mUser.getTotalBalances(),
                  mUser.isAnonymousUser()));
        });
  }

  @JavascriptInterface
  @SuppressWarnings("unused")
  public void getFirstNews() {
    Timber.d("From Web: Get First news");
    new Thread(
            () -> {
              // The database read runs on this worker thread; only the reply to the page is posted
              // back to the UI thread.
              News firstNewsFromDB = mDBUtils.loadFirstNews();
              // A null title means no news is stored yet. In that case the page gets no reply from
              // this call, and CoralTaskService is asked to run ACTION_GET_NEWS instead.
              if (firstNewsFromDB.getNewsTitle() != null) {
                mWebView.post(
                    () ->
                        mToWebCommunication.sendNews(
                            new com.fennerel.connect.ui.components.afterLogin.mainActivity.web
                                .communication.models.News(
                                String.valueOf(firstNewsFromDB.getId()),
                                firstNewsFromDB.getNewsTitle(),
                                firstNewsFromDB.getMediaContent())));
              } else {
                CoralTaskService.callTaskService(mWebView.getContext(), CoralTaskService.ACTION_GET_NEWS, false);
              }
            })
        .start();
  }

  @JavascriptInterface
  @SuppressWarnings("unused")
  public void openNews(String newsId) {
    Timber.d("From Web: Open news with id %s", newsId);
    mWebView.post(
        () -> {
          if (mINavigationProvider != null) {
            mINavigationProvider.provideNavigationController().showNews(newsId);
          }
        });
  }

  @JavascriptInterface
  @SuppressWarnings("unused")
  public void goToShopLocator() {

    mWebView.post(
        () -> {
          if (mINavigationProvider != null) {
            mINavigationProvider.provideNavigationController().showShopLocatorNearMe();
          }
        });
  }

  @JavascriptInterface
  @SuppressWarnings("unused")
  public void goToLink(String link) {
    // Only logs the link on the UI thread; no navigation happens here.
    mWebView.post(() -> Timber.d("WebView change external link {%s}", link));
  }

  @JavascriptInterface
  public void yankeeGoHome() {
    mWebView.post(
        () -> {
          Timber.d("From web: WebView call 'yankeeGoHome' method");
          if (mINavigationProvider != null) {
            // Navigates to the screen keyed "home".
            mINavigationProvider
                .provideNavigationController()
                .show("home");
          }
        });
  }

  @JavascriptInterface
  public void startScan() {

    mWebView.post(
        () -> {
          if (mINavigationProvider != null) {
            mINavigationProvider.provideNavigationController().startBarcodeScan();
          }
        });
  }

  @JavascriptInterface
  public void showFootballAlerts() {

    mWebView.post(
        () -> {
          if (mINavigationProvider != null) {
            mINavigationProvider.provideNavigationController().showFootballNotifications();
          }
        });
  }

  @JavascriptInterface
  @SuppressWarnings("unused")
  public void onCodeResult(String jsonResult) {
    mWebView.post(
        () -> {
          Gson gson = new Gson();
          // gson is always a Gson, so the instrumented fromJson branch is the one that runs. Keys
          // missing from the JSON keep CodeResult's defaults.
          CodeResult info =
              !(gson instanceof Gson)
                  ? gson.fromJson(jsonResult, CodeResult.class)
                  : GsonInstrumentation.fromJson(gson, jsonResult, CodeResult.class);
          // Delivered to any EventBus subscriber for CodeResult. Malformed JSON makes fromJson
          // throw here, on the UI thread.
          EventBus.getDefault().post(info);
        });
  }
}
