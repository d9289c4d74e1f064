/*
 * Pre-fills a phone number field with a fixed code and formats typing: a length filter caps input,
 * and one text watcher both restores the code when it is deleted and inserts a space before the
 * sixth character. The watcher records in beforeTextChanged whether the edit added characters, and
 * afterTextChanged uses that to choose between the deletion and the insertion path. getPhoneNumber
 * returns the text with all spaces removed.
 */
package com.fennerel.connect.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Override of {@link android.widget.EditText} to prefill the phone code and mask
 * telephone number input
 */

public class PhoneEditText extends TextInputEditText {

  private static final String PHONE_CODE = "07";
  private static final int PHONE_NUMBER_LENGTH = 12;

  public PhoneEditText(Context context) {
    super(context);
    initView();
  }

  public PhoneEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    setText(PHONE_CODE);
    setSelection(getText().length());
    // The limit of 12 counts the inserted space, so at most 11 non-space characters fit.
    setFilters(new InputFilter[] { new InputFilter.LengthFilter(PHONE_NUMBER_LENGTH) });
    addTextChangedListener(getPhoneTextWatcher());
  }

  private TextWatcher getPhoneTextWatcher() {
    return new TextWatcher() {
      // Number of characters the latest edit inserted; 0 means a pure deletion.
      private int mAfter;

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mAfter = after;
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        String inputText = getText().toString();
        // text was deleted
        if (mAfter == 0) {
          // restore default phone code if it was partly deleted
          if (inputText.length() < 2) {
            setText(PHONE_CODE);
          }
          // drop a trailing whitespace left after deletion
          else if (inputText.charAt(getText().length() - 1) == ' ') {
            setText(inputText.trim());
          }
          setSelection(getText().length());
        } else {
          // Trace for "071234": text is "071234 ", lastNumber is '4', the swap gives "07123 4",
          // and the cursor moves to the end. The setText call runs this watcher again with length
          // 7, so this branch is not repeated.
          if (getText().length() == 6) {
            String text = inputText + " ";
            char lastNumber = text.charAt(text.length() - 2);
            if (lastNumber == ' ') {
              return;
            }
            char[] stringArray = text.toCharArray();
            stringArray[text.length() - 2] = stringArray[text.length() - 1];
            stringArray[text.length() - 1] = lastNumber;
            String text1 = new String(stringArray);

            if (text1.length() < PHONE_NUMBER_LENGTH) {
              setText(text1);
              setSelection(text1.length());
            }
          }
        }
      }
    };
  }

  @Nullable
  public String getPhoneNumber() {
    return getText() != null ? getText().toString().replaceAll(" ", "") : null;
  }
}
