package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * Number formats of points, distances and prices: whole numbers with the locale's thousand
 * separators.
 */
public class NumberFormatter {

    public static NumberFormat getNumberFormat() {
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(true);
        return format;
    }

    public static NumberFormat getFormatter() {
        return getNumberFormat();
    }

    public static NumberFormat getSumFormat() {
        return getNumberFormat();
    }

    public static void setText(TextView view, String text) {
        TextViewUtils.setText(view, text);
    }

    /**
     * A price shown crossed out, e.g. the one before a discount.
     */
    public static Spannable strikeThrough(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StrikethroughSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static Spannable formatOldPrice(String text) {
        return strikeThrough(text);
    }
}
