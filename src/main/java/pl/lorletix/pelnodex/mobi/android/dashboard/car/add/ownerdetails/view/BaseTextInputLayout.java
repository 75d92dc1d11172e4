/*
 * Extends the Material TextInputLayout with a non-empty check for its EditText. The field is
 * flagged with the owner_details_can_not_empty message when its text becomes empty, when it loses
 * focus while empty, or when validate is called on it. Every error change goes through the
 * overridden setError, which also swaps the hint appearance, using the accent value that each
 * constructor resolves from the theme.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.add.ownerdetails.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class BaseTextInputLayout extends TextInputLayout {

    private Context context;
    private TypedValue accentColorValue;
    private Resources.Theme theme;

    public BaseTextInputLayout(final Context context) {
        super(context);
        this.context = context;
        getTypeValue();
    }

    public BaseTextInputLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getTypeValue();
    }

    public BaseTextInputLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        getTypeValue();
    }

    /**
     * Resolves colorAccent from the context's theme once per instance, following references, so
     * setError can reuse the result whenever it clears an error.
     */
    private void getTypeValue() {
        accentColorValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, accentColorValue, true);
    }

    /**
     * Does nothing if no EditText is attached yet, so it must be called after the child view
     * exists. Each call adds another TextWatcher, and the focus listener replaces any earlier one
     * set on the EditText.
     */
    public void setupEmptyValidation() {
        if (getEditText() != null) {
            getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // Only an exactly empty string counts as empty; a field holding only spaces
                    // passes the check.
                    if (s == null || s.toString().equals("")) {
                        setError(context.getString(R.string.owner_details_can_not_empty));
                    } else {
                        setError(null);
                    }
                }
            });
            getEditText().setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    // Gaining focus never changes the error; only leaving the field runs the
                    // check, so an untouched empty field is flagged once the user moves on.
                    if (!hasFocus) {
                        String name = "";
                        if (v instanceof EditText) {
                            name = ((EditText) v).getText().toString();
                        }
                        if (name == null || name.equals("")) {
                            setError(context.getString(R.string.owner_details_can_not_empty));
                        } else {
                            setError(null);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setError(@Nullable final CharSequence error) {
        // A non-null error switches the hint to the text_input_error style; null restores it using
        // the data of the resolved accent value.
        super.setError(error);
        if (error != null) {
            setHintTextAppearance(R.style.text_input_error);
        } else {
            setHintTextAppearance(accentColorValue.data);
        }
    }

    public void validate() {
        if (getEditText() != null) {
            String value = getEditText().getText().toString();
            if (value == null || value.equals("")) {
                setError(context.getString(R.string.owner_details_can_not_empty));
            } else {
                setError(null);
            }
        }
    }
}
