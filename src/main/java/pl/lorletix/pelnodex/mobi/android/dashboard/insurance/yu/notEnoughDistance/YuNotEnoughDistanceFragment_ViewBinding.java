/*
 * Connects the fragment's view fields to views in the layout root it is given, and disconnects
 * them again. The constructor looks up each view by ID. unbind clears them and works only once per
 * binding object.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.notEnoughDistance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuNotEnoughDistanceFragment_ViewBinding implements Unbinder {
    private YuNotEnoughDistanceFragment target;

    public YuNotEnoughDistanceFragment_ViewBinding(YuNotEnoughDistanceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the source view or the view has
        // a different type. The quoted text names the field in that error.
        target.brandModelText = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = Utils.findRequiredViewAsType(source, R.id.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        YuNotEnoughDistanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail with the exception above. Nulling the
        // fields stops the fragment holding views after its layout is gone.
        this.target = null;

        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
    }
}
