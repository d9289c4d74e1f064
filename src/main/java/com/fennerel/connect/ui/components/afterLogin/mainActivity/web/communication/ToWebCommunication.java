/*
 * Pushes data into the page by serialising a model to JSON and running
 * window.NativeBridge.trigger(event, payload) in the WebView. Each public method picks an event
 * name and builds a payload. All of them end in sendData, which formats the script, runs it with
 * evaluateJavascript and logs whatever value the script returns. evaluateJavascript must be called
 * on the UI thread, which is why FromWebCommunication posts before calling here.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models.Code;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models.News;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models.User;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import timber.log.Timber;

public class ToWebCommunication {

  public static final int JS_LOADING_DELAY = 1000;
  private static final String ON_NEWS_RECEIVED = "onNewsReceived";
  private static final String ON_USER_RECEIVED = "onUserReceived";
  private static final String ON_CODE_RECEIVED = "onCodeReceived";
  private static final String SWITCHED_TO_NATIVE = "switchedToNative";
  private static final String FOOTBALL_NOTIFICATION_BUTTON_STATE =
      "currentFootballAlertsStateChanged";
  /**
   * The payload is inserted unquoted, so it must be a valid JS expression. For example, sendUser
   * with card "5001", name "ann", balance "10" and not anonymous produces
   * trigger('onUserReceived',
   * {"cardNumber":"5001","username":"ann","isTemporaryCard":true,"sportBalance":"10","isAnonymous":false}).
   */
  private static final String TRIGGER_FUNCTION = "javascript:window.NativeBridge.trigger('%s', %s);";
  private WebView mWebView;

  public ToWebCommunication(WebView webView) {
    this.mWebView = webView;
  }

  public void sendNews(News news) {
    Gson gson = new Gson();
    String jsonNews =
        !(gson instanceof Gson) ? gson.toJson(news) : GsonInstrumentation.toJson(gson, news);
    sendData(ON_NEWS_RECEIVED, jsonNews);
  }

  public void sendUser(User user) {
    Gson gson = new Gson();
    String jsonUser =
        !(gson instanceof Gson) ? gson.toJson(user) : GsonInstrumentation.toJson(gson, user);
    sendData(ON_USER_RECEIVED, jsonUser);
  }

  public void sendCode(String codeStatus) {
    Gson gson = new Gson();
    // The second Code argument is always an empty string here.
    Code code = new Code(codeStatus, "");
    String jsonCode =
        !(gson instanceof Gson) ? gson.toJson(code) : GsonInstrumentation.toJson(gson, code);
    sendData(ON_CODE_RECEIVED, jsonCode);
  }

  public void switchedToNative() {
    Gson gson = new Gson();
    // toJson("") yields the two-character text "", so the page receives an empty string as the
    // payload.
    String switchedToNativeJson =
        !(gson instanceof Gson)
            ? gson.toJson("")
            : GsonInstrumentation.toJson(gson, "");
    sendData(SWITCHED_TO_NATIVE, switchedToNativeJson);
  }

  public void changeFootballButtonState(boolean footballNotificationState) {
    // Builds a JS object literal with unquoted keys rather than strict JSON. This works because
    // the text is evaluated as script: true gives {detail: {settingValue: true}}.
    String footballAlertState =
        "{detail: {settingValue: " + String.valueOf(footballNotificationState) + "}}";
    sendData(FOOTBALL_NOTIFICATION_BUTTON_STATE, footballAlertState);
  }

  private void sendData(String method, String value) {
    Timber.d("Send data to web call %s, with data - %s", method, value);
    String className = String.format(TRIGGER_FUNCTION, method, value);
    // The callback runs after the script finishes, and its return value is only logged.
    mWebView.evaluateJavascript(
        className,
        returnValue ->
            Timber.d(
                "Receive value from web after call %s, with data - %s, value - %s",
                method, value, returnValue));
  }
}
