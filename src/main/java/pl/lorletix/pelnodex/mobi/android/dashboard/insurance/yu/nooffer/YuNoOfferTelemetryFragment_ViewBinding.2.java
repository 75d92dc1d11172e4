package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.nooffer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.DashboardResources.IdResources;

/**
 * Assigns the fragment's view fields from the inflated layout and clears them again in unbind.
 */
public class YuNoOfferTelemetryFragment_ViewBinding implements Unbinder {
    private YuNoOfferTelemetryFragment target;

    public YuNoOfferTelemetryFragment_ViewBinding(YuNoOfferTelemetryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has the wrong type.
        // The quoted text names the field in that error.
        target.brandModelText = Utils.findRequiredViewAsType(source, IdResources.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = Utils.findRequiredViewAsType(source, IdResources.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = Utils.findRequiredViewAsType(source, IdResources.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = Utils.findRequiredViewAsType(source, IdResources.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, IdResources.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        YuNoOfferTelemetryFragment target = this.target;
        // Calling unbind a second time throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected while the fragment instance stays
        // alive.
        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
    }
}
