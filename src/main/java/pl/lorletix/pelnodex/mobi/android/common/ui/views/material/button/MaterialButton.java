/*
 * A Button that, when built with XML attributes, passes them to MaterialStyler.apply after the
 * base constructor has run; the context-only constructor has no attributes and does not style.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.material.MaterialStyler;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        MaterialStyler.apply(this, context, attrs);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MaterialStyler.apply(this, context, attrs);

    }

}
