/*
 * Reports the cursor position as a two-way data binding attribute named "selection".
 * onSelectionChanged keeps the latest selection start in a field and notifies one optional
 * listener only when it changes. The "selectionAttrChanged" adapter ties that listener to the
 * binding's change callback, and the inverse binding then reads the value through getSelection.
 */
package com.fennerel.connect.ui.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

@InverseBindingMethods({ @InverseBindingMethod(attribute = "selection", type = SelectionEditText.class) })
public class SelectionEditText extends AppCompatEditText {

  // Last reported selection start. It starts at 0, so a first selection at position 0 sends no
  // notification.
  private int mSelection;
  private OnSelectionChangeListener mOnSelectionChangeListener;

  public void setOnSelectionChangeListener(
      OnSelectionChangeListener onSelectionChangeListener) {
    mOnSelectionChangeListener = onSelectionChangeListener;
  }

  public SelectionEditText(Context context) {
    super(context);
  }

  public SelectionEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    // Only the start is compared, so a change to the selection end alone is not reported.
    if (mSelection != selStart) {
      mSelection = selStart;
      if (mOnSelectionChangeListener != null) {
        mOnSelectionChangeListener.onSelectionChange(this, mSelection);
      }
    }
  }

  public int getSelection() {
    return mSelection;
  }

  public interface OnSelectionChangeListener {
    void onSelectionChange(SelectionEditText text, int selection);
  }

  @BindingAdapter("selectionAttrChanged") public static void setSelectionListener(
      SelectionEditText view, final InverseBindingListener selectionChange) {
    if (selectionChange == null) {
      view.setOnSelectionChangeListener(null);
    } else {
      // The binding framework sets a non-null callback when two-way binding is used, and each
      // reported move then triggers it. A null callback removes the listener.
      view.setOnSelectionChangeListener((text, selection) -> selectionChange.onChange());
    }
  }

  @BindingAdapter("selection") public static void setSelection(SelectionEditText view,
      int selection) {
    // Whenever the bound value differs from the tracked one, the cursor moves to the end of the
    // current text, whatever the bound value is.
    if (selection != view.getSelection()) {
      view.setSelection(view.getText().length());
    }
  }
}
