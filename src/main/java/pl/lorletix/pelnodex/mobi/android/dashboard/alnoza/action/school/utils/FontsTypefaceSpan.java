/*
 * A text span that draws and measures its text with a given typeface and text size, and with a
 * color unless that color is zero. The draw hook and the measure hook both call one static helper,
 * so layout and rendering use the same metrics. The helper also fakes any bold or italic that the
 * paint's previous typeface had but the new one lacks.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class FontsTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;
    private final int color;
    private final float textSize;

    public FontsTypefaceSpan(String family, Typeface type, float textSize, int color) {
        super(family);
        typeface = type;
        this.textSize = textSize;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypefaceStyle(ds, typeface, textSize, color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypefaceStyle(paint, typeface, textSize, color);
    }

    private static void applyTypefaceStyle(Paint paint, Typeface styleId, float textSize, int color) {
        Typeface oldStyle;

        oldStyle = paint.getTypeface();
        // A paint with no typeface counts as style 0, so nothing is faked. If the old style is
        // bold italic (3) and the new one is bold (1), fake is 3 & ~1 = 2, so only the italic skew
        // is applied.
        int oldStyleId = oldStyle == null ? 0 : oldStyle.getStyle();

        // Styles the old typeface had but the new one lacks are emulated on the paint
        int fake = oldStyleId & ~styleId.getStyle();

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // Zero means no color was given, and the paint keeps its current color.
        if (color != 0) {
            paint.setColor(color);
        }

        paint.setTextSize(textSize);
        paint.setTypeface(styleId);
    }
}
