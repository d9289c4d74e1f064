/*
 * Backs a screen where the user types or scans a bet code: either 12 digits, or 7 letters shown
 * with a dash after the third. A property callback on mCoupon rewrites the text as it is typed and
 * sets or clears mError. onSubmit strips dashes, validates the code, puts the submit button into
 * LOADING and posts a CodeSubmittedEvent. The answer comes back as a CodeResult through EventBus
 * on the main thread, and it either navigates or shows the error. Events arrive only between
 * onViewCreated and onDestroyView, which register and unregister this object.
 */
package com.fennerel.connect.ui.components.afterLogin.mainActivity.home.betTracker;

import android.content.res.Resources;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.fennerel.connect.R;
import com.fennerel.connect.events.CodeSubmittedEvent;
import com.fennerel.connect.ui.base.mvvm.FragmentViewModel;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.HomeFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.home.OnScanningManualCodeEntryButtonPressedEvent;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models.CodeResult;
import com.fennerel.connect.utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBetTrackerViewModel extends FragmentViewModel<HomeFragment> {

    @Inject
    Resources mResources;
    /**
     * Used with String.matches, which needs the whole string to match: a code is exactly 12 digits
     * and a coupon exactly 7 ASCII letters.
     */
    private static String REGEXP_CODE = "\\d{12}";
    private static String REGEXP_COUPON = "[a-zA-Z]{7}";
    private static String REGEXP_NUMBER = "\\d+";
    /**
     * Strips runs of letters or dashes from numeric input, so "12-34ab" becomes "1234"; spaces and
     * other characters survive.
     */
    private static String REGEXP_CHARACTER = "[a-zA-Z]+|[-]+";
    private ObservableBoolean mBottomPartShown = new ObservableBoolean();
    private ErrorObservableField mError = new ErrorObservableField();
    private ObservableField<String> mCoupon = new ObservableField<>();
    private ObservableInt mCursorPosition = new ObservableInt();
    private INavigationProvider mNavigationProvider;
    private SubmitBtnViewModel mSubmitBtnViewModel;

    public HomeBetTrackerViewModel(HomeFragment fragment,
                                   INavigationProvider navigationProvider) {
        super(fragment);
        // Injection must come before the filter is installed, because the callback reads
        // mResources for its error text.
        getApp().getComponent().inject(this);
        mSubmitBtnViewModel = new SubmitBtnViewModel(fragment, this::onSubmit);
        addViewModel(mSubmitBtnViewModel);
        mNavigationProvider = navigationProvider;
        mBottomPartShown.set(false);
        // The flag is still false here, so this turns the initial null error into an empty string.
        mError.cleanError();
        initCouponInputValidator();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Clearing the text fires the filter, which treats empty input as valid and calls
        // cleanError. A delay error ignores that call and stays non-empty, so it keeps the bottom
        // part shown.
        mCoupon.set("");
        if (TextUtils.isEmpty(mError.get()))
            mBottomPartShown.set(false);
    }

    private void initCouponInputValidator() {
        mCoupon.addOnPropertyChangedCallback(new BetTrackerFieldFilter());
    }

    public void onShowBottomSection() {
        mBottomPartShown.set(!mBottomPartShown.get());
    }

    public void onScan() {
        mNavigationProvider.provideNavigationController().startBarcodeScan();
        mCoupon.set("");
    }

    public void onSubmit() {
        // Dashes added by the filter are removed, so "ABC-DEFG" is submitted as "ABCDEFG", which
        // the coupon pattern accepts.
        String code = !TextUtils.isEmpty(mCoupon.get())
                ? mCoupon.get().replace("-", "")
                : "";
        if (TextUtils.isEmpty(code)) {
            mError.setDefaultError(mResources.getString(R.string.error_enter_code_or_number));
        } else if (isValidCode(code)) {
            mError.cleanError();
            // The button stays LOADING until onCodeResult or its 10 s timeout. While the button is
            // not NORMAL, its presses do not reach this method.
            mSubmitBtnViewModel.setLoading();
            Utils.hideKeyboard(getActivity());
            EventBus.getDefault().post(new CodeSubmittedEvent(code));
        } else {
            mError.setDefaultError(mResources.getString(R.string.error_incorrect_coupon));
        }
    }

    /**
     * Only the Done action submits; returning true tells the editor that the action was consumed.
     */
    public boolean onEditorAction(int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmit();
            handled = true;
        }
        return handled;
    }

    private boolean isValidCode(String code) {
        return code != null && (code.matches(REGEXP_CODE) || code.matches(REGEXP_COUPON));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnScanningManualCodeEntryButtonPressedEvent event) {
        mBottomPartShown.set(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeResult(CodeResult codeResult) {
        mCoupon.set("");
        // A result that arrives while the fragment is hidden only clears the text, so the button
        // stays LOADING until its own timeout.
        if (getFragment().isVisible()) {
            if (codeResult.isSuccess()) {
                mSubmitBtnViewModel.setNormal();
                mNavigationProvider.provideNavigationController().show("bet-tracker");
            } else {
                mBottomPartShown.set(true);
                if (codeResult.getDelay() > 0) {
                    // The delay is in seconds: a delay of 3 disables the button, and holds an
                    // error that cleanError cannot clear, for 3000 ms.
                    mSubmitBtnViewModel.setDisabled(codeResult.getDelay() * 1000);
                    mError.setDelayError(codeResult.getErrorMessage(),
                            codeResult.getDelay() * 1000);
                } else {
                    mSubmitBtnViewModel.setNormal();
                    mError.setDefaultError(codeResult.getErrorMessage());
                }
            }
        }
    }

    // Reformats the coupon input while it is typed and shows an error for invalid input.
    class BetTrackerFieldFilter extends Observable.OnPropertyChangedCallback {
        /**
         * Last text processed; the callback ignores notifications that carry the same text.
         */
        private String mLastText;

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            String text = mCoupon.get();
            // Writing mCoupon inside isValidInput notifies this callback again before mLastText is
            // updated. The rewritten text is therefore checked in that nested call, and the outer
            // call then applies its own result.
            if (!text.equals(mLastText)) {
                if (isValidInput(new UserText(text))) {
                    mError.cleanError();
                } else {
                    mError.setDefaultError(mResources.getString(R.string.error_incorrect_coupon));
                }
                mLastText = mCoupon.get();
            }
        }

        // Returns false when the input had to be rewritten into the coupon field.
        private boolean isValidInput(UserText mUserText) {
            boolean isValid = true;

            // Empty input is valid and left untouched.
            if (!TextUtils.isEmpty(mUserText.getEnteredText())) {
                // The first character picks the mode: a digit means a numeric code, and anything
                // else means a letter coupon.
                if (isNumberFormatting(mUserText.getEnteredText())) {
                    formatCode(mUserText);
                } else {
                    formatCoupon(mUserText);
                }
                // Trimming changes the text without setting the reformatted flag, so "123 " counts
                // as invalid and is written back as "123".
                mUserText.setFormattedText(mUserText.getFormattedText().trim());
                isValid = mUserText.isAcceptable();
                if (isValid) {
                    formatToUpperCaseIfNeed(mUserText);
                } else {
                    isValid = false;
                    // Example: "ab1" loses its digit and becomes "ab" with no reformat flag, so it
                    // is invalid and the field becomes "AB".
                    mCoupon.set(mUserText.getFormattedText().toUpperCase());
                }
            }
            return isValid;
        }

        /**
         * Carries the typed text, the candidate rewrite and whether a dash or length rule produced
         * that rewrite.
         */
        private class UserText {
            private boolean mReformatted;
            private String mFormattedText;
            private String mEnteredText;

            public UserText(String userEnteredText) {
                this.mEnteredText = userEnteredText;
            }

            public boolean isReformatted() {
                return mReformatted;
            }

            public String getFormattedText() {
                return mFormattedText;
            }

            public String getEnteredText() {
                return mEnteredText;
            }

            public void setEnteredText(String mEnteredText) {
                this.mEnteredText = mEnteredText;
            }

            public void setReformatted(boolean mReformatted) {
                this.mReformatted = mReformatted;
            }

            public void setFormattedText(String mFormattedText) {
                this.mFormattedText = mFormattedText;
            }

            public boolean isAcceptable() {
                // mReformatted means a dash or length rule fired, which is treated like unchanged
                // text.
                return mFormattedText.equals(mEnteredText) || mReformatted;
            }
        }

        private boolean isNumberFormatting(String enteredText) {
            return String.valueOf(enteredText.charAt(0)).matches(REGEXP_NUMBER);
        }

        /**
         * Digits are removed first. With 4 to 7 characters and no dash at index 3, a dash is
         * inserted, so "abcd" becomes "abc-d". Text longer than 8 is cut to 8, so "ABC-DEFGH"
         * becomes "ABC-DEFG". Exactly 8 characters is left as is.
         */
        private void formatCoupon(UserText userText) {
            userText.setFormattedText(userText.getEnteredText()
                    .replaceAll(REGEXP_NUMBER, ""));

            if (userText.getFormattedText().length() > 3
                    && userText.getFormattedText().length() < 8
                    && userText.getFormattedText().charAt(3) != '-') {
                userText.setFormattedText(userText.getFormattedText()
                        .substring(0, 3)
                        + "-"
                        + userText.getFormattedText()
                        .substring(3, userText.getFormattedText().length()));
                userText.setReformatted(true);
            } else if (userText.getFormattedText().length() > 8) {
                userText.setFormattedText(userText.getFormattedText()
                        .substring(0, 8));
                userText.setReformatted(true);
            }
        }

        private void formatCode(UserText userText) {
            userText.setFormattedText(userText.getEnteredText()
                    .replaceAll(REGEXP_CHARACTER, ""));
            // Only the length cut sets the flag; removing letters or dashes alone makes the input
            // invalid.
            if (userText.getFormattedText().length() > 12) {
                userText.setFormattedText(userText.getFormattedText()
                        .substring(0, 12));
                userText.setReformatted(true);
            }
        }

        private void formatToUpperCaseIfNeed(UserText userText) {
            userText.setFormattedText(userText.getFormattedText().toUpperCase());
            // The field is written only when the text changed, for example "abc-d" becoming
            // "ABC-D"; the write notifies the filter again with the new text.
            if (!userText.getFormattedText().equals(userText.getEnteredText())) {
                mCoupon.set(userText.getFormattedText());
            }
        }
    }

    public ObservableBoolean getBottomPartShown() {
        return mBottomPartShown;
    }

    public ObservableField<String> getCoupon() {
        return mCoupon;
    }

    /**
     * Exposes the self-clearing ErrorObservableField under its base type for binding.
     */
    public ObservableField<String> getError() {
        return mError;
    }

    public ObservableInt getCursorPosition() {
        return mCursorPosition;
    }

    public SubmitBtnViewModel getSubmitBtnViewModel() {
        return mSubmitBtnViewModel;
    }
}
