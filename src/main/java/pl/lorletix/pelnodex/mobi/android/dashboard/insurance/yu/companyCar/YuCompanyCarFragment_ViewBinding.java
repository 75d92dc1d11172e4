/*
 * Binds the five annotated view fields of YuCompanyCarFragment to views found by id under the
 * given root; a view that is missing or of the wrong type is an error. unbind nulls those fields
 * and may be called only once per instance.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.companyCar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuCompanyCarFragment_ViewBinding implements Unbinder {
    private YuCompanyCarFragment target;

    public YuCompanyCarFragment_ViewBinding(YuCompanyCarFragment target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has the wrong type; the quoted field name
        // appears in that message.
        target.brandModelText = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = Utils.findRequiredViewAsType(source, R.id.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        YuCompanyCarFragment target = this.target;
        // Nulling target below makes any second call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
    }
}
