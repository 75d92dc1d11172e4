/*
 * Text input layout whose hint style follows its error state. Setting a non-null error applies the
 * error hint appearance, and setting null restores the normal one.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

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

    /**
     * The style is applied after super.setError. Any non-null value, even an empty CharSequence,
     * selects the error style, because only null switches back.
     */
    @Override
    public void setError(@Nullable CharSequence error) {
        super.setError(error);
        if(error != null)
            this.setHintTextAppearance(R.style.text_input_error);
        else this.setHintTextAppearance(R.style.text_input_no_error);
    }
}
