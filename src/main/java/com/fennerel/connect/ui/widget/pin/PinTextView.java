/*
 * Custom EditText that draws the PIN itself. initView reads sizes, colours, accent style and mask
 * from XML attributes, limits input to mDigitCount numeric characters and reports every text
 * change to the listener. onMeasure sizes the view to fit the boxes plus padding, and onDraw
 * paints each box, the typed character or the mask centred in it, then the accent line. setMask
 * triggers a redraw and setDigitWidth a new layout.
 */
package com.fennerel.connect.ui.widget.pin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.fennerel.connect.R;

/**
 * PIN entry drawn as one box per digit, each digit shown as it is or as the mask. An accent line
 * marks all boxes, the box being filled, or none ({@link AccentType}).
 */
public class PinTextView extends AppCompatEditText {

    /**
     * Values of the pinAccentType attribute, stored in mAccentType and compared in onDraw.
     */
    public static final int ACCENT_NONE = 0;
    public static final int ACCENT_ALL = 1;
    public static final int ACCENT_CHARACTER = 2;

    private int mDigitCount;
    private int mDigitWidth;
    private int mDigitHeight;
    private int mDigitSpacing;
    private float mAccentWidth;
    @AccentType
    private int mAccentType;
    private String mMask;
    private String mAttrMask;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDigitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAccentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private OnPinEnteredListener mOnPinEnteredListener;

    public PinTextView(Context context) {
        super(context);
        initView(null);
    }

    public PinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public PinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // attrs is null from the one-argument constructor, and then every read below falls back to
        // its default.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PinTextView);
        mDigitCount = ta.getInt(R.styleable.PinTextView_pinDigitCount, 4);
        mDigitWidth = ta.getDimensionPixelSize(R.styleable.PinTextView_pinDigitWidth, dp(50));
        mDigitHeight = ta.getDimensionPixelSize(R.styleable.PinTextView_pinDigitHeight, dp(50));
        mDigitSpacing = ta.getDimensionPixelSize(R.styleable.PinTextView_pinDigitSpacing, dp(8));
        mBoxPaint.setColor(ta.getColor(R.styleable.PinTextView_pinDigitBackground, Color.WHITE));
        mDigitPaint.setColor(ta.getColor(R.styleable.PinTextView_pinDigitTextColor, Color.BLACK));
        mDigitPaint.setTextSize(ta.getDimension(R.styleable.PinTextView_pinDigitTextSize, dp(24)));
        mDigitPaint.setTextAlign(Paint.Align.CENTER);
        mAccentPaint.setColor(ta.getColor(R.styleable.PinTextView_pinAccentColor, Color.DKGRAY));
        mAccentWidth = ta.getDimension(R.styleable.PinTextView_pinAccentWidth, dp(2));
        mAccentType = ta.getInt(R.styleable.PinTextView_pinAccentType, ACCENT_ALL);
        mAttrMask = ta.getString(R.styleable.PinTextView_pinMask);
        // recycle must come after the last read, because the TypedArray must not be used
        // afterwards.
        ta.recycle();
        mMask = mAttrMask;

        // The default background and the caret are removed so that only the boxes from onDraw
        // show.
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at the digit count, so the length in onDraw never exceeds the boxes drawn;
        // this replaces any filters set from XML, such as maxLength.
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(mDigitCount) });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnPinEnteredListener != null) {
                    // Fires on every change, including deletions and clearText; complete is true
                    // only at full length, so with 4 digits "12" gives false and "1234" gives
                    // true.
                    mOnPinEnteredListener.onPinEntered(s.length() == mDigitCount, s.toString());
                }
            }
        });
    }

    private int dp(int value) {
        // The cast truncates toward zero, so 50dp at density 2.75 gives 137 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the defaults at density 2 (100 px boxes, 16 px gaps) and no padding, 4 digits need
        // 4*100 + 3*16 = 448 px.
        int width = mDigitCount * mDigitWidth + (mDigitCount - 1) * mDigitSpacing
                + getPaddingLeft() + getPaddingRight();
        int height = mDigitHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this size unless the parent's spec is EXACTLY or an AT_MOST limit
        // smaller than it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // A null text counts as length 0, and the empty boxes are still drawn.
        int length = text != null ? text.length() : 0;
        float top = getPaddingTop();
        for (int i = 0; i < mDigitCount; i++) {
            float left = getPaddingLeft() + i * (mDigitWidth + mDigitSpacing);
            mBox.set(left, top, left + mDigitWidth, top + mDigitHeight);
            canvas.drawRect(mBox, mBoxPaint);
            if (i < length) {
                // A non-null mask replaces every typed digit, even when it has several characters.
                String digit = mMask != null ? mMask : String.valueOf(text.charAt(i));
                // ascent is negative, so subtracting half of descent plus ascent moves the
                // baseline down until the glyphs are centred vertically in the box.
                float baseline = mBox.centerY() - (mDigitPaint.descent() + mDigitPaint.ascent()) / 2;
                canvas.drawText(digit, mBox.centerX(), baseline, mDigitPaint);
            }
            // With ACCENT_CHARACTER only the box at index length, the next empty one, is
            // underlined; once all boxes are full, length equals mDigitCount and no box gets the
            // line.
            if (mAccentType == ACCENT_ALL || (mAccentType == ACCENT_CHARACTER && i == length)) {
                canvas.drawRect(mBox.left, mBox.bottom - mAccentWidth, mBox.right, mBox.bottom, mAccentPaint);
            }
        }
    }

    public void setOnPinEnteredListener(OnPinEnteredListener onPinEnteredListener) {
        mOnPinEnteredListener = onPinEnteredListener;
    }

    public void setDigitWidth(int digitWidth) {
        mDigitWidth = digitWidth;
        // requestLayout rather than invalidate, because the width changes the size that onMeasure
        // reports.
        requestLayout();
    }

    /**
     * The text drawn in place of each digit, or null when the digits are shown.
     */
    public String getMask() {
        return mMask;
    }

    public void setMask(String mask) {
        mMask = mask;
        // A redraw is enough here, since the mask changes what is painted but not the size.
        invalidate();
    }

    /**
     * The mask set in the layout.
     */
    public String getAttrMask() {
        return mAttrMask;
    }

    public void clearText() {
        // Goes through the text watcher, so the listener receives complete false and an empty pin.
        setText("");
    }

    public void setEditTextActionBtnType(int actionType) {
        // actionType is an EditorInfo IME option, such as IME_ACTION_DONE, for the keyboard's
        // action key.
        setImeOptions(actionType);
    }

    public interface OnPinEnteredListener {
        void onPinEntered(boolean complete, String pin);
    }
}
