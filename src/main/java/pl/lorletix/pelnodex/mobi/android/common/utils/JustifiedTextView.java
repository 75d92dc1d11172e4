/*
 * Draws multi-line text so that wrapped lines stretch to the full view width by spreading extra
 * spacing between characters. onDraw walks the lines of the TextView's own layout, drawing
 * paragraph-ending lines and the last line plainly and sending the rest to drawJustifiedLine. Both
 * share the baseline and viewWidth fields, which onDraw sets before each line.
 */
package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifiedTextView extends AppCompatTextView {

    private int baseline;
    private int viewWidth;

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint ss = getPaint();
        ss.setColor(getCurrentTextColor());
        ss.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        baseline = 0;
        // Baselines start at the text size and step by the line height; with text size 40 and line
        // height 48 they fall at 40, 88, 136.
        int lineHeight = getLineHeight();
        baseline += getTextSize();
        int cursorPosition = 0;

        Layout layout = getLayout();
        for (int i = 0; i < layout.getLineCount(); i++) {

            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);

            String lineString = text.substring(lineStart, lineEnd);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());

            // Lines ending in a newline, empty lines and the final line stay left-aligned; only
            // lines broken by wrapping get justified.
            if (!isWrappedLine(lineString) || i + 1 >= layout.getLineCount()) {
                canvas.drawText(lineString, cursorPosition, baseline, ss);
            } else {

                drawJustifiedLine(canvas, lineStart, lineString, width);
            }

            baseline += lineHeight;
        }

    }

    private void drawJustifiedLine(Canvas canvas, int line, String lineString, float width) {

        float currentCursorPosition = 0;
        // A line starting with two spaces and longer than 3 characters keeps those spaces as a
        // fixed indent, and only the rest is spread.
        if (isIndented(line, lineString)) {// appending initial tab
            String initialTab = "  ";
            canvas.drawText(initialTab, 0, baseline, getPaint());
            currentCursorPosition += StaticLayout.getDesiredWidth(initialTab, getPaint());

            lineString = lineString.substring(initialTab.length());// now without tab
        }

        // justify to have end of each line lined up
        // so we can add spaces that are less than 1
        float addedEachChar = ((viewWidth - width) / lineString.length()) - 1;

        for (int i = 0; i < lineString.length(); i++) {
            char c = lineString.charAt(i);

            String charText = String.valueOf(c);
            float charWidth = StaticLayout.getDesiredWidth(charText, getPaint());
            canvas.drawText(charText, currentCursorPosition, baseline, getPaint());

            // advance by the glyph width plus the extra spacing
            currentCursorPosition += charWidth + addedEachChar;
        }
    }

    private boolean isWrappedLine(final String line) {
        // True for a non-empty line whose last character is not a newline, meaning the layout
        // broke it by wrapping.
        return line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }

    private boolean isIndented(final int length, final String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

}
