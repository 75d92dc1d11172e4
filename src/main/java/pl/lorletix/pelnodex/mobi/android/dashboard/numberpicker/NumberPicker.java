package pl.lorletix.pelnodex.mobi.android.dashboard.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The year picker of the CUK evaluation form (fragment_cuk_evaluate).
 */
public class NumberPicker extends LinearLayout {

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
