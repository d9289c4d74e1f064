/*
 * Formats card number input as groups of four digits separated by " - ". A text watcher accepts
 * only 5, 8 or 9 as the first character, removes every non-digit, inserts the separators and
 * writes the result back. It then moves the cursor out of any separator. A flag marks the
 * write-back so that the nested text change, which runs inside the same call, only adjusts the
 * cursor. getString and isValid read the number back without separators.
 */
package com.fennerel.connect.ui.widget;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.HashSet;
import java.util.Set;

public class SimpleCreditCardView extends TextInputEditText {

  /**
   * 16 digits plus three separators of 3 characters: 16 + 9 = 25.
   */
  private static final int CARD_NUMBER_TOTAL_SYMBOLS = 25;
  public static final String CARD_PATTERN = "[5,8,9]\\d{15}";

  private Set<String> elligbleCharsAtFirst;

  public SimpleCreditCardView(Context context) {
    super(context);
    initTextWatcher();
  }

  public SimpleCreditCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTextWatcher();
  }

  public SimpleCreditCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initTextWatcher();
  }

  private void initTextWatcher() {

    elligbleCharsAtFirst = new HashSet<>();

    elligbleCharsAtFirst.add("5");
    elligbleCharsAtFirst.add("8");
    elligbleCharsAtFirst.add("9");

    setFilters(new InputFilter[] { new InputFilter.LengthFilter(CARD_NUMBER_TOTAL_SYMBOLS) });
    addTextChangedListener(new TextWatcher() {

      private final int DIVIDER_LENGTH = 3;

      // True only while this watcher writes its own formatted text. The re-entrant onTextChanged
      // call then repositions the cursor and returns, so formatting does not recurse.
      private boolean mBlockCompletion;
      // Cursor position taken before the write-back. setText moves the cursor, so this value is
      // restored afterwards.
      private int mSelection = 0;

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mBlockCompletion) {
          initSelection();
          return;
        }
        mSelection = getSelectionStart();
        String curText = getText().toString();
        if (curText.length() == 1  && !elligbleCharsAtFirst.contains(curText)) {
          setText(null);
          return;
        }
        String cardDigits = curText.replaceAll("\\D+", "");
        String cardFormattedString = getFormattedCardString(cardDigits);
        mBlockCompletion = true;
        setText(cardFormattedString);
        mBlockCompletion = false;
      }

      @Override public void afterTextChanged(Editable s) {

      }

      private void initSelection() {
        int len = getText().length();
        setSelection(mSelection > len ? len : mSelection);
        mSelection = getSelectionStart();
        // If the cursor lands inside a separator, it moves out of it. For "1234 - 5" with the
        // cursor at 5 (after "1234 "), 8 - 5 = 3, so it jumps to the end at 8. Otherwise it steps
        // 3 back, or 3 forward when the next character is '-'.
        if (mSelection != 0) {
          if (getText().charAt(mSelection - 1) == ' '
              || getText().charAt(mSelection - 1) == '-') {
            if (len - mSelection == DIVIDER_LENGTH) {
              setSelection(len);
              mSelection = len;
            } else {
              if (getText().charAt(mSelection) != '-') {
                setSelection(mSelection - DIVIDER_LENGTH);
                mSelection = mSelection - DIVIDER_LENGTH;
              } else {
                setSelection(mSelection + DIVIDER_LENGTH);
                mSelection = mSelection + DIVIDER_LENGTH;
              }
            }
          }
        }
      }
    });
  }

  /**
   * Each insertion index allows for the separators already added. For 9 digits, "123456789"
   * becomes "1234 - 56789" and then "1234 - 5678 - 9". Index 11 is 8 digits plus one 3-character
   * separator.
   */
  private String getFormattedCardString(String cardDigits) {
    String cardFormattedString = cardDigits;
    if (cardDigits.length() > 4) {
      cardFormattedString = new StringBuilder(cardDigits).insert(4, " - ").toString();
    }
    if (cardDigits.length() > 8) {
      cardFormattedString = new StringBuilder(cardFormattedString).insert(11, " - ").toString();
    }
    if (cardDigits.length() > 12) {
      cardFormattedString = new StringBuilder(cardFormattedString).insert(18, " - ").toString();
    }
    return cardFormattedString;
  }

  public String getString() {
    return getText() != null ? getText().toString().replaceAll(" - ", "") : null;
  }

  /**
   * Requires exactly 16 characters after the separators are removed: one from the bracket class,
   * then 15 digits.
   */
  public boolean isValid() {
    String string = getString();
    return string.matches(CARD_PATTERN);
  }
}
