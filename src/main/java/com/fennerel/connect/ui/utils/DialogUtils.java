/*
 * Builds MaterialDialog instances with fixed titles, texts and buttons from string resources, for
 * progress, error, confirmation and customer-care prompts. Methods named show display the dialog
 * before returning it. getSimpleProgressDialog only builds it, leaving the caller to call show.
 * Each returned dialog lets the caller dismiss it later.
 */
package com.fennerel.connect.ui.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.utils.NetworkUtils;

public final class DialogUtils {

    public static MaterialDialog showSimpleProgressDialog(Context ctx) {
        // progress(true, 0) gives an indeterminate spinner with no maximum.
        return new MaterialDialog.Builder(ctx)
                .content(R.string.please_wait)
                .progress(true, 0)
                .show();
    }

    /**
     * Builds the same dialog as showSimpleProgressDialog, but without showing it.
     */
    public static MaterialDialog getSimpleProgressDialog(Context ctx) {
        return new MaterialDialog.Builder(ctx)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
    }

    /**
     * With autoDismiss off, the dialog is left for the caller to close; the given listener runs
     * when it is dismissed.
     */
    public static MaterialDialog showSimpleIndismissableProgressDialog(Context ctx, DialogInterface.OnDismissListener dismissListener) {
        return new MaterialDialog.Builder(ctx)
                .content(R.string.please_wait)
                .autoDismiss(false)
                .dismissListener(dismissListener)
                .progress(true, 0)
                .show();
    }

    /**
     * The four showSimpleErrorDialog overloads differ only in taking the message as a resource id
     * or a String, and in an optional dismiss listener.
     */
    public static MaterialDialog showSimpleErrorDialog(Context ctx, int msg_string_resource) {
        return new MaterialDialog.Builder(ctx)
                .title(R.string.error)
                .content(msg_string_resource)
                .positiveText(R.string.ok)
                .show();
    }

    public static MaterialDialog showSimpleErrorDialog(Context ctx, String err_msg, DialogInterface.OnDismissListener listener) {
        return new MaterialDialog.Builder(ctx)
                .title(R.string.error)
                .content(err_msg)
                .positiveText(R.string.ok)
                .dismissListener(listener)
                .show();
    }

    public static MaterialDialog showSimpleErrorDialog(Context ctx, int msg_string_resource, DialogInterface.OnDismissListener listener) {
        return new MaterialDialog.Builder(ctx)
                .title(R.string.error)
                .content(msg_string_resource)
                .positiveText(R.string.ok)
                .dismissListener(listener)
                .show();
    }

    public static MaterialDialog showSimpleErrorDialog(Context ctx, String err_msg) {
        return new MaterialDialog.Builder(ctx)
                .title(R.string.error)
                .content(err_msg)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * The listener runs only if the device is connected when the dialog closes. Pressing try again
     * while still offline just closes the dialog, and the caller hears nothing.
     */
    public static MaterialDialog showNoInternetDialog(Context ctx, DialogInterface.OnDismissListener listener) {
        return new MaterialDialog.Builder(ctx)
                .title(R.string.error)
                .content(R.string.network_is_unavailable)
                .positiveText(R.string.try_again)
                .dismissListener((dialog) -> {
                    if (NetworkUtils.isConnected(ctx)) {
                        listener.onDismiss(dialog);
                    }
                })
                .show();
    }

    /**
     * onAny sends every button press to one callback, which has to check which button was pressed.
     */
    public static MaterialDialog showDialogWithTwoButtons(Context ctx, int title, int msg_string_resource,
                                                          MaterialDialog.SingleButtonCallback callback, int negativeText, int positiveText) {
        return new MaterialDialog.Builder(ctx)
                .title(title)
                .content(msg_string_resource)
                .onAny(callback)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .show();
    }

    /**
     * Positive and negative presses go to separate callbacks; the text arguments are string
     * resource ids.
     */
    public static MaterialDialog showDialogWithTwoButtons(Context ctx, int title, int msg_string_resource,
                                                          MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative,
                                                          int negativeText, int positiveText) {
        return new MaterialDialog.Builder(ctx)
                .title(title)
                .content(msg_string_resource)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .show();
    }

    /**
     * In this String-based variant, the parameter named msg_string_resource holds the message text
     * itself.
     */
    public static MaterialDialog showDialogWithTwoButtons(Context ctx, String title, String msg_string_resource,
                                                          String negativeText, String positiveText, MaterialDialog.SingleButtonCallback onPositive,
                                                          MaterialDialog.SingleButtonCallback onNegative) {
        return new MaterialDialog.Builder(ctx)
                .title(title)
                .content(msg_string_resource)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .show();
    }

    /**
     * The same string resource serves as the dialog message and as the number dialled, so the two
     * always match.
     */
    public static MaterialDialog showCallCustomerCare(final Context context) {
        return new MaterialDialog.Builder(context)
                .title(R.string.call_customer_care)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .content(R.string.account_frozen_uk_phone)
                .onPositive((dialog, which) -> {
                    // ACTION_DIAL with a tel: URI opens the dialer prefilled with the number,
                    // without placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", context.getString(R.string.account_frozen_uk_phone), null));
                    // If no installed app handles dialling, an error dialog is shown instead of
                    // letting startActivity throw.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        showSimpleErrorDialog(context, R.string.no_dial_app);
                    }
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

}
