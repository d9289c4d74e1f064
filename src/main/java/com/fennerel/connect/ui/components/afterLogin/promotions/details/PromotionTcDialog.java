package com.fennerel.connect.ui.components.afterLogin.promotions.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fennerel.connect.R;
import com.fennerel.connect.utils.HtmlUtils;

/**
 * Shows a promotion's terms and conditions (HTML) in a dialog. Links open outside the app and
 * the close button dismisses the dialog.
 */
public class PromotionTcDialog extends DialogFragment {

  private static final String ARG_TC_HTML = "arg_tc_html";

  public static PromotionTcDialog getInstance(String tcHtml) {
    PromotionTcDialog dialog = new PromotionTcDialog();
    Bundle args = new Bundle();
    args.putString(ARG_TC_HTML, tcHtml);
    dialog.setArguments(args);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_promotion_tc, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    WebView webView = view.findViewById(R.id.tc_web_view);
    String tcHtml = getArguments() != null ? getArguments().getString(ARG_TC_HTML) : null;
    HtmlUtils.loadSourcePage(webView, tcHtml != null ? tcHtml : "");
    // Set after loadSourcePage, which installs its own client, so the dialog's link handling wins.
    webView.setWebViewClient(new TcWebViewClient(this));

    view.findViewById(R.id.tc_close_btn).setOnClickListener(new DismissClickListener(this));
  }
}
