/*
 * Connects the fragment's two view fields to the layout. After the base binding runs, the
 * constructor looks up the coupon grid and the empty-state layout in the source view and stores
 * them on the fragment. Unbind clears both fields before calling the base unbind.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.evlanor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment_ViewBinding;

public class EvlanorCouponFragment_ViewBinding extends AbstractDashboardFragment_ViewBinding {
    private EvlanorCouponFragment target6;

    @UiThread
    public EvlanorCouponFragment_ViewBinding(EvlanorCouponFragment target6, View source) {
        super(target6, source);
        this.target6 = target6;
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target6.evlanorCouponsRecycler = Utils.findRequiredViewAsType(source,
                R.id.evlanorCouponsRecycler, "field 'evlanorCouponsRecycler'", RecyclerView.class);
        target6.noCouponsLayout = Utils.findRequiredViewAsType(source,
                R.id.no_coupons_layout, "field 'noCouponsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EvlanorCouponFragment target6 = this.target6;
        // A second unbind finds target6 already null and throws.
        if (target6 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target6 = null;
        target6.evlanorCouponsRecycler = null;
        target6.noCouponsLayout = null;
        super.unbind();
    }
}
