/*
 * Assigns the views of the offer-processing layout to the fragment's fields, found by ID in the
 * source view, and clears them in unbind. A binding can be unbound only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.offerPreparation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuOfferProcessingFragment_ViewBinding implements Unbinder {
    private YuOfferProcessingFragment target;

    public YuOfferProcessingFragment_ViewBinding(YuOfferProcessingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent or the view is not of the requested class. The
        // quoted string names the field in the message.
        target.brandModelText = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = Utils.findRequiredViewAsType(source, R.id.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        YuOfferProcessingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw. Nulling each field releases the
        // views so the fragment does not keep a dead layout alive.
        this.target = null;

        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
    }
}
