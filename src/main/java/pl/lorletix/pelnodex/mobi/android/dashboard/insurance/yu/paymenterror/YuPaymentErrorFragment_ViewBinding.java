/*
 * Binds the payment-error fragment's view fields by ID and routes clicks on the pay_again view to
 * onBannerClick. unbind reverses both steps: it clears the fields, removes the click listener, and
 * may be called only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.paymenterror;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuPaymentErrorFragment_ViewBinding implements Unbinder {
    private YuPaymentErrorFragment target;

    /**
     * This view is kept only so unbind can remove the click listener set on it.
     */
    private View payAgainView;

    public YuPaymentErrorFragment_ViewBinding(YuPaymentErrorFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has the wrong class. The quoted text
        // names the field in that error.
        target.brandModelText = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = Utils.findRequiredViewAsType(source, R.id.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        target.statusMessage = Utils.findRequiredViewAsType(source, R.id.status_message_layout, "field 'statusMessage'", RelativeLayout.class);
        // No cast is made because only the click is needed. The quoted text names the handler
        // method if the ID is absent.
        payAgainView = Utils.findRequiredView(source, R.id.pay_again, "method 'onBannerClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run again, so
        // a fast double tap calls onBannerClick once.
        payAgainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBannerClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        YuPaymentErrorFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of touching fields twice.
        this.target = null;
        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
        target.statusMessage = null;

        // The anonymous listener captures the fragment. Removing it stops the view keeping the
        // fragment reachable after unbinding.
        payAgainView.setOnClickListener(null);
        payAgainView = null;
    }
}
