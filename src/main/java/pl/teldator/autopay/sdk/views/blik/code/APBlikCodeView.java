package pl.teldator.autopay.sdk.views.blik.code;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Entry field for the six-digit BLIK code of {@link pl.teldator.autopay.sdk.views.blik.APBlikView}
 * (the payment provider's SDK view, which the tree names but does not hold): one digit field that
 * takes at most six digits and reports whether the code is complete after every change.
 */
public class APBlikCodeView extends LinearLayout {

    public static final int CODE_LENGTH = 6;

    /** Told after every change whether all six digits are entered. */
    public interface StateChangedCallback {
        void onStateChanged(boolean isComplete);
    }

    private final EditText codeInput;
    private StateChangedCallback stateChangedCallback;
    private Drawable cellBackground;
    private int cellPadding = -1;

    public APBlikCodeView(Context context) {
        this(context, null);
    }

    public APBlikCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        codeInput = new EditText(context);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (stateChangedCallback != null) {
                    stateChangedCallback.onStateChanged(s.length() == CODE_LENGTH);
                }
            }
        });
        addView(codeInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getCode() {
        return codeInput.getText().toString();
    }

    public void clearCode() {
        codeInput.setText("");
    }

    public void requestCodeFocus() {
        codeInput.requestFocus();
    }

    /** Gives the field back the cell look set through the setters, e.g. after an error tint. */
    public void resetCells() {
        if (cellBackground != null) {
            codeInput.setBackground(cellBackground.getConstantState() != null
                    ? cellBackground.getConstantState().newDrawable().mutate() : cellBackground);
        }
        if (cellPadding >= 0) {
            codeInput.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
        }
    }

    public void setEnable(boolean enable) {
        codeInput.setEnabled(enable);
    }

    public void setStateChangedCallback(StateChangedCallback callback) {
        this.stateChangedCallback = callback;
    }

    public void setCellBackgroundColor(@ColorInt int color) {
        codeInput.setBackgroundColor(color);
        cellBackground = codeInput.getBackground();
    }

    public void setCellBackgroundDrawable(Drawable drawable) {
        cellBackground = drawable;
        resetCells();
    }

    public void setCellPadding(int padding) {
        cellPadding = padding;
        resetCells();
    }

    public void setCursorDrawable(@DrawableRes int cursorDrawableRes) {
        codeInput.setTextCursorDrawable(cursorDrawableRes);
    }

    public void setTextColor(@ColorInt int color) {
        codeInput.setTextColor(color);
    }

    public void setTextSize(int size) {
        codeInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
