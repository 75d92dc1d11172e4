package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that applies letter spacing by inserting scaled non-breaking spaces between letters.
 */
public class LetterSpacingTextView extends TextView {
    private float letterSpacing = LetterSpacingDefaults.defaultSpacing;
    private CharSequence text;

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSpacingTextView(Context context) {
        super(context);
    }


    /**
     * Creates a spannable text with a scaled space after each letter.
     */
    private void applySpacing() {

        // A null text is treated as empty, as TextView does.
        if (this.text == null) this.text = "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.text.length(); i++) {
            builder.append(this.text.charAt(i));
            // The separator goes only between characters, so "abc" becomes a, space, b, space, c
            // (5 chars) with no trailing space; empty or one-character text gets none.
            if (i + 1 < this.text.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Separators sit at the odd indexes 1, 3, 5...; each is scaled to (spacing + 1) / 10
            // of its width, e.g. spacing 0 gives 0.1, spacing 9 gives 1.0.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((letterSpacing + 1) / 10), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Calls super directly so this class's setText override is not re-entered and the stored
        // unspaced text is kept.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public float getSpacing() {
        return this.letterSpacing;
    }

    /**
     * Returns the text without the inserted spacing.
     */
    @Override
    public CharSequence getText() {
        return this.text;
    }

    /**
     * Sets the spacing which should be applied between each letter.
     */
    public void setSpacing(float spacing) {
        this.letterSpacing = spacing;
        applySpacing();
    }


    /**
     * Stores the text and displays it with the spacing applied.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        applySpacing();
    }

    /**
     * Defaults class
     */
    public class LetterSpacingDefaults {
        public static final float defaultSpacing = 0;
    }
}
