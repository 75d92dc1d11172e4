/*
 * Generated ButterKnife binder for YuPaymentInProgressFragment: the constructor looks up each
 * annotated view in the inflated layout, casts it to the field's type and stores it on the
 * fragment, then attaches a debouncing click listener on the pay-again view that calls
 * onBannerClick. unbind reverses this once: it nulls the fragment fields, detaches the listener
 * and drops its own references, and a second call throws IllegalStateException.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.paymentinprogress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuPaymentInProgressFragment_ViewBinding implements Unbinder {

    private YuPaymentInProgressFragment target;

    private View payAgainView;

    public YuPaymentInProgressFragment_ViewBinding(final YuPaymentInProgressFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.brandModelText = Utils.findRequiredViewAsType(view, R.id.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = Utils.findRequiredViewAsType(view, R.id.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = Utils.findRequiredViewAsType(view, R.id.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = Utils.findRequiredViewAsType(view, R.id.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(view, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        // Kept in a field only so unbind can remove the listener later.
        payAgainView = Utils.findRequiredView(view, R.id.pay_again, "method 'onBannerClick'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap calls onBannerClick once.
        payAgainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBannerClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        YuPaymentInProgressFragment target = this.target;
        // The target is cleared during the first unbind, so this null check is what makes a second
        // call fail.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;

        payAgainView.setOnClickListener(null);
        payAgainView = null;
    }
}
