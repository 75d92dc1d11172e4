/*
 * Looks up the barcode zoom screen's views by id and stores each one in the matching field of the
 * activity, then clears those fields again in unbind. The one-argument constructor uses the
 * window's decor view as the search root and hands off to the two-argument one. Call unbind at
 * most once: a second call finds the target already null and throws.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.zoom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class BarcodeZoomActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields get filled; unbind sets it to null, which is how a repeated unbind
     * call is detected.
     */
    private BarcodeZoomActivity target;

    @UiThread
    public BarcodeZoomActivity_ViewBinding(BarcodeZoomActivity target) {
        // Searching from the decor view covers the whole window content, so each id must exist
        // somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BarcodeZoomActivity_ViewBinding(BarcodeZoomActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing or
        // the view has another type, so a layout change shows up here rather than as a later null
        // pointer.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.barcode_main, "field 'mainLayout'", RelativeLayout.class);
        target.alnozaContainer = Utils.findRequiredViewAsType(source, R.id.alnoza_barcode_container, "field 'alnozaContainer'", RelativeLayout.class);
        target.alnozaBarcode = Utils.findRequiredViewAsType(source, R.id.alnoza_barcode, "field 'alnozaBarcode'", BarcodeView.class);
        target.alnozaNumber = Utils.findRequiredViewAsType(source, R.id.alnoza_barcode_number, "field 'alnozaNumber'", TextView.class);
        target.couponContainer = Utils.findRequiredViewAsType(source, R.id.coupon_barcode_container, "field 'couponContainer'", RelativeLayout.class);
        target.couponBarcode = Utils.findRequiredViewAsType(source, R.id.coupon_barcode, "field 'couponBarcode'", BarcodeView.class);
        target.couponNumber = Utils.findRequiredViewAsType(source, R.id.coupon_barcode_number, "field 'couponNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarcodeZoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any later unbind call fail fast
        // instead of running twice.
        this.target = null;

        // Nulling every view field lets the activity drop its references to the layout's views.
        target.mainLayout = null;
        target.alnozaContainer = null;
        target.alnozaBarcode = null;
        target.alnozaNumber = null;
        target.couponContainer = null;
        target.couponBarcode = null;
        target.couponNumber = null;
    }
}
