/*
 * Lets a signed-in user choose a new PIN by typing it twice and sending it to the retail API.
 * Focus moves from the first PIN field to the second when the first is complete or its Next key is
 * pressed. The Done key or the confirm button runs pinsConfirmAction, which checks length and
 * equality before upgradePin calls resetPin with the user's card number. A successful reply stores
 * the new PIN on the injected User and opens the PIN-changed screen, while failure replies show an
 * error dialog. The onOpen and onClose callbacks resize the content view as in
 * AuthorisationFragment.
 */
package com.fennerel.connect.ui.components.afterLogin.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fennerel.connect.R;
import com.fennerel.connect.helpers.KeyboardOpenHelper;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.utils.DialogUtils;
import com.fennerel.connect.ui.utils.StringUtils;
import com.fennerel.connect.ui.widget.pin.VisiblePinTextView;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.ResetPinResult;

public class ChangePinFragment extends BaseFragment implements KeyboardOpenHelper.KeyboardOpenListener{

    /**
     * Extra margin applied in onOpen while the keyboard helper reports open; onClose resets it to
     * 0.
     */
    private static final int EXPAND_KEYBOARD_MARGIN = 350;

    @Inject
    TrackingManager mTrackingManager;
    /**
     * Supplies the card number for resetPin and receives the new PIN after a successful reply.
     */
    @Inject
    User mUser;
    /**
     * Network client; upgradePin hands the call it returns to addCall.
     */
    @Inject
    RetailApiProvider mRetailApiProvider;

    private VisiblePinTextView pinTxt;
    private VisiblePinTextView reEnterPinTxt;
    private View mContentView;
    private ScrollView mScrollView;
    private KeyboardOpenHelper mKeyboardOpenHelper;

    @Override
    public String getTagName() {
        return ChangePinFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_pin;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inject before onViewCreated, which uses mTrackingManager right away.
        getApp().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTrackingManager.trackScreen("Change PIN");
        initView(view);
        initTitleView(view);
        initBackButton(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mKeyboardOpenHelper is created in initView, so onViewCreated must run before this.
        mKeyboardOpenHelper.enable();
    }

    @Override
    public void onPause() {
        super.onPause();
        mKeyboardOpenHelper.disable();
    }

    @Override
    public void onOpen() {
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        setLayoutParams(EXPAND_KEYBOARD_MARGIN, lp);
        mContentView.setLayoutParams(lp);
        scrollToBottom(mContentView, mScrollView);
    }

    @Override
    public void onClose() {
        isNeedsScrolling = true;
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        setLayoutParams(0, lp);
        mContentView.setLayoutParams(lp);
    }

    private void initView(View view) {
        mContentView = view.findViewById(R.id.content_view);
        mScrollView = (ScrollView) view.findViewById(R.id.container_view);

        pinTxt = (VisiblePinTextView) view.findViewById(R.id.pin_txt);
        reEnterPinTxt = (VisiblePinTextView) view.findViewById(R.id.re_enter_pin_txt);
        // Done on the second field hides the keyboard and submits; returning true consumes the
        // action.
        reEnterPinTxt.setEditTextActionDone((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideKeyboard(getActivity());
                pinsConfirmAction();
                handled = true;
            }
            return handled;
        });

        // Once the first PIN is fully entered, focus moves to the confirmation field without a key
        // press.
        pinTxt.setOnPinEnteredListener((completed, pin) -> {
            if (completed) {
                reEnterPinTxt.requestFocus();
            }
        });

        pinTxt.setEditTextActionNext((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                reEnterPinTxt.requestFocus();
                handled = true;
            }
            return handled;
        });

        View confirmBtn = view.findViewById(R.id.confirm_btn);
        View cancelBtn = view.findViewById(R.id.cancel_btn);
        confirmBtn.setOnClickListener(v -> pinsConfirmAction());
        // The layout may lack a cancel button, so it is wired only when found; when present it
        // acts as a back press.
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(v -> getActivity().onBackPressed());
        }

        mKeyboardOpenHelper = new KeyboardOpenHelper(getActivity(), mContentView, this);
    }

    /**
     * Any length failure, including an empty field, shows the "can not be blank" message. PINs are
     * compared only after both pass the length check: 1234 against 1243 then gives the "must be
     * the same" error, and 1234 against 1234 goes to upgradePin.
     */
    private void pinsConfirmAction() {
        if (pinTxt != null && reEnterPinTxt != null) {
            if (!StringUtils.isPinLengthCorrect(pinTxt.getText()) ||
                    !StringUtils.isPinLengthCorrect(reEnterPinTxt.getText())) {
                DialogUtils.showSimpleErrorDialog(getActivity(), R.string.pin_code_can_not_be_blank);
            } else if (!comparePinCodes(pinTxt.getText(), reEnterPinTxt.getText())) {
                DialogUtils.showSimpleErrorDialog(getActivity(), R.string.pin_code_must_be_the_same);
            } else {
                upgradePin(pinTxt.getText());
            }
        }
    }

    /**
     * Appends " / " and the change-PIN string to the title already in the layout, and underlines
     * only the original text. A title 8 characters long gets an UnderlineSpan over characters 0 to
     * 8, and the separator and suffix stay plain.
     */
    private void initTitleView(View view){
        TextView titleTxt = (TextView)view.findViewById(R.id.title_txt);
        String titleTabTxt = titleTxt.getText().toString();
        String tabTxt = titleTabTxt  + ( " / "+ getResources().getString(R.string.change_pin) );
        SpannableString spannableString = new SpannableString(tabTxt);
        spannableString.setSpan(new UnderlineSpan(), 0, titleTabTxt.length(), 0);
        titleTxt.setText(spannableString);
    }

    /**
     * progressDialog is final so the anonymous callbacks can dismiss it; the request object is
     * registered through the inherited addCall.
     */
    private void upgradePin(final String newPin) {
        final MaterialDialog progressDialog = DialogUtils.showSimpleProgressDialog(getActivity());
        addCall(mRetailApiProvider.resetPin(mUser.getCardNumber(), newPin, new RetailApiProvider.OnServerResponseListener<ResetPinResult>() {
            @Override
            public void onSuccess(ResetPinResult response) {
                progressDialog.dismiss();
                // A delivered reply can still report failure; only when isSuccess is true is the
                // stored PIN replaced, and otherwise the reply's errorMessage is shown.
                if (response.isSuccess()) {
                    mUser.setPin(newPin);
                    if (getActivity() != null) {
                        ((INavigationProvider) getActivity()).provideNavigationController().showPinChangedFragment();
                    }
                } else {
                    DialogUtils.showSimpleErrorDialog(getActivity(), response.errorMessage);
                }
            }

            @Override
            public void onApiError(ApiError apiError) {
                progressDialog.dismiss();
                DialogUtils.showSimpleErrorDialog(getActivity(), apiError.getErrorMessage());
            }

            @Override
            public void onServerError(Throwable t) {
                Timber.e(t, "reset pin error");
                // Network failures are always logged; the dialog is dismissed and the message
                // shown only while an activity is attached and the fragment is not detached.
                if (getActivity() == null || isDetached()) return;
                progressDialog.dismiss();
                DialogUtils.showSimpleErrorDialog(getActivity(), getString(R.string.account_upgrade_failed));
            }
        }));
    }

    private void initBackButton(final View view) {
        view.findViewById(R.id.back_section_title).setOnClickListener(view1 -> {
            Utils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        });
    }

    /**
     * Both strings must be non-empty and equal; TextUtils.isEmpty also treats null as empty, so
     * equals is never called on null.
     */
    private boolean comparePinCodes(String pin, String reEnterPin) {
        return !TextUtils.isEmpty(pin) && !TextUtils.isEmpty(reEnterPin) && pin.equals(reEnterPin);
    }
}
