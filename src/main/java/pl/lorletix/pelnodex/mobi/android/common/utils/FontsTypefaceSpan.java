package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class FontsTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;
    private final float textSize;
    private final int textColor;

    /**
     * Creates new instance of FontsTypefaceSpan with specified text size and text color of spanned text.
     *
     * @param family    family name of TypeFace
     * @param typeFace  Typeface which holds styling of given text
     * @param textSize  spanned text size
     * @param textColor color value of spanned text, 0 keeps the paint's color
     */
    public FontsTypefaceSpan(String family, Typeface typeFace, float textSize, int textColor) {
        super(family);
        typeface = typeFace;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    /**
     * Updates a given TextPaint with {@link #typeface}, text size and text color, turning on
     * fake bold or italic where the paint's previous typeface had a style the target lacks.
     *
     * @param ds TextPaint to be updated
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        applyTextStyle(ds, typeface, textSize, textColor);
    }

    /**
     * like updateDrawState, but for measurement
     *
     * @param paint TextPaint to be updated
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring with the same styling keeps measured widths equal to the drawn text.
        applyTextStyle(paint, typeface, textSize, textColor);
    }

    /**
     * Applies the typeface, text size and color to the paint, turning on any algorithmic font
     * manipulation indicated.
     *
     * @param paint     The paint to adjust
     * @param fontStyle The typeface to apply
     * @param textSize  The text size to apply
     * @param textColor The color to apply, 0 keeps the paint's color
     */
    private static void applyTextStyle(Paint paint, Typeface fontStyle, float textSize, int textColor) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            // A paint with no typeface counts as plain, so nothing is faked.
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles the old typeface had but the new one lacks get faked. Example: old BOLD_ITALIC
        // (3) to NORMAL (0) gives fake 3, bold plus skew. Old BOLD to BOLD gives 0, nothing faked.
        int fake = oldStyle & ~fontStyle.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            // Fake flags are only switched on here, never cleared.
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // 0 means keep the paint's color, so fully transparent black cannot be applied.
        if (textColor != 0) {
            paint.setColor(textColor);
        }

        paint.setTextSize(textSize);
        // The typeface is replaced last, after its old style was read above.
        paint.setTypeface(fontStyle);
    }
}
