/*
 * A TextView that, when built with XML attributes, passes them to MaterialStyler.apply after the
 * base constructor has run; the context-only constructor has no attributes and does not style.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.material.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.material.MaterialStyler;

public class MaterialTextView extends TextView {
    public MaterialTextView(Context context) {
        super(context);
    }

    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MaterialStyler.apply(this, context, attrs);
    }

    public MaterialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MaterialStyler.apply(this, context, attrs);

    }

}
