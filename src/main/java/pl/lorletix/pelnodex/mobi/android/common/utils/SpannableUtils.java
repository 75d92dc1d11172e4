package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * Builds a styled text: forText(text), then applySpan(span, part) once per part, then build().
 */
public class SpannableUtils {

    private final SpannableString text;

    private SpannableUtils(String text) {
        this.text = new SpannableString(text);
    }

    public static SpannableUtils forText(String text) {
        return new SpannableUtils(text);
    }

    /**
     * Puts the span over the first occurrence of part; a part the text does not hold gets none.
     */
    public SpannableUtils applySpan(Object span, String part) {
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(span, start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public Spannable build() {
        return text;
    }
}
