/*
 * A NestedScrollView whose getSolidColor reports a color resource, which the View framework uses
 * when drawing faded scroll edges; the constructors only pass through.
 */
package ui.expand.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import androidx.core.content.ContextCompat;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class FadingScrollView extends NestedScrollView {


    public FadingScrollView(Context context) {
        super(context);
    }

    public FadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getSolidColor() {
        // Resolved from the context on every call, so the color always matches the current
        // resource configuration.
        return ContextCompat.getColor(getContext(), R.color.scroll_view_fade_color);
    }
}
