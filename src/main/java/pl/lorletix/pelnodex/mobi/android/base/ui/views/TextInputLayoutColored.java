/*
 * Changes the floating hint's text appearance with the error: each setError call lets
 * TextInputLayout update the message first, then applies the error style for a non-null message
 * and the no-error style for null.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.base.R;

public class TextInputLayoutColored extends TextInputLayout {
    public TextInputLayoutColored(Context context) {
        super(context);
    }

    public TextInputLayoutColored(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputLayoutColored(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        super.setError(error);
        // Only null selects the no-error style; an empty string still gets the error style.
        if (error != null)
            setHintTextAppearance(R.style.text_input_error);
        else
            setHintTextAppearance(R.style.text_input_no_error);
    }
}
