/*
 * Wraps a PinTextView from an inflated layout together with an image that toggles its mask, and
 * exposes a small API over it. initView forwards the inner pin-entered callback to a listener
 * field through a lambda. That lets callers set the listener with setOnPinEnteredListener at any
 * time after construction. The digit width comes from the PinTextView styled attributes, with a
 * default of 50dp converted to pixels.
 */
package com.fennerel.connect.ui.widget.pin;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennerel.connect.R;

public class VisiblePinTextView extends LinearLayout {

  private PinTextView mPinTextView;
  private PinTextView.OnPinEnteredListener onPinEnteredListener;

  public VisiblePinTextView(Context context) {
    super(context);
    initView(null);
  }

  public VisiblePinTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(attrs);
  }

  public VisiblePinTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(attrs);
  }

  private void initView(AttributeSet attrs) {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.view_visible_pin, null);

    mPinTextView = view.findViewById(R.id.pin_text_view);
    // The lambda reads the field on each call, so it always uses the listener most recently set,
    // and with none set it does nothing.
    mPinTextView.setOnPinEnteredListener((complete, pin) -> {
      if (onPinEnteredListener != null) {
        onPinEnteredListener.onPinEntered(complete, pin);
      }
    });

    // When created from code, attrs is null and the 50dp default applies.
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PinTextView);
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    mPinTextView.setDigitWidth(ta.getDimensionPixelSize(9,
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, displayMetrics)));
    ta.recycle();
    View showPasswordView = view.findViewById(R.id.show_pin_img);
    // Clears the mask if one is set. Otherwise it restores the mask from the attributes, if there
    // is one. Either way the current text is set again after the change.
    showPasswordView.setOnClickListener(v -> {
      if (mPinTextView.getMask() != null) {
        mPinTextView.setMask(null);
      } else if (mPinTextView.getAttrMask() != null) {
        mPinTextView.setMask(mPinTextView.getAttrMask());
      }
      mPinTextView.setText(mPinTextView.getText());
    });
    this.addView(view);
  }

  public void setOnPinEnteredListener(final PinTextView.OnPinEnteredListener onPinEnteredListener) {
    this.onPinEnteredListener = onPinEnteredListener;
  }

  public String getText() {
    PinTextView editText = findViewById(R.id.pin_text_view);
    return editText.getText().toString();
  }

  public void clearText() {
    PinTextView editText = findViewById(R.id.pin_text_view);
    editText.clearText();
  }

  public void setPinTextViewFocus() {
    mPinTextView.requestFocus();
  }

  /**
   * A null listener keeps any previously set listener and still switches the action button type.
   */
  public void setEditTextActionDone(@Nullable TextView.OnEditorActionListener listener) {
    if (listener != null) {
      mPinTextView.setOnEditorActionListener(listener);
    }
    mPinTextView.setEditTextActionBtnType(EditorInfo.IME_ACTION_DONE);
  }

  public void setEditTextActionNext(@Nullable TextView.OnEditorActionListener listener) {
    if (listener != null) {
      mPinTextView.setOnEditorActionListener(listener);
    }
    mPinTextView.setEditTextActionBtnType(EditorInfo.IME_ACTION_NEXT);
  }
}
