package app.ui.link;

import android.text.TextPaint;
import android.text.style.URLSpan;

import d.b.m0;

public class ColoredUrlSpan extends URLSpan {

    public final int color;

    public ColoredUrlSpan(String url, int color) {
        super(url);
        this.color = color;
    }

    @Override
    public void updateDrawState(@m0 TextPaint ds) {
        // The base styling must run first so that the colour and underline set after it take
        // effect.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
