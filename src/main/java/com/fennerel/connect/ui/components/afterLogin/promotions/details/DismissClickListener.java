/*
 * Dismisses the PromotionTcDialog passed to its constructor whenever the view it is attached to is
 * clicked.
 */
package com.fennerel.connect.ui.components.afterLogin.promotions.details;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

  final PromotionTcDialog dialog;

  DismissClickListener(PromotionTcDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
