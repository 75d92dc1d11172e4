package pl.lorletix.pelnodex.mobi.android.dashboard.coupons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root view of a coupons tab (coupons_tab_custom): the tab's title with its notification counter.
 */
public class CustomTabView extends RelativeLayout {

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
