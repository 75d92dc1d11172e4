/*
 * A URL span drawn in one fixed colour without an underline; the base styling is applied first,
 * then colour and underline are overridden.
 */
package app.ui.link;

import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

public class ColoredUrlSpan extends URLSpan {

    public final int color;

    public ColoredUrlSpan(String url, int color) {
        super(url);
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
