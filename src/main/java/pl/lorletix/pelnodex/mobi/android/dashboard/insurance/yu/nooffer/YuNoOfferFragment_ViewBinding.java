/*
 * Connects YuNoOfferFragment's view fields to views in an inflated layout and releases them again.
 * The constructor finds each of the five views by id in source and assigns it to the fragment.
 * unbind sets those fields back to null and is allowed once per binding instance.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.nooffer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuNoOfferFragment_ViewBinding implements Unbinder {

    private YuNoOfferFragment target;

    public YuNoOfferFragment_ViewBinding(YuNoOfferFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted description names the field in that error.
        target.brandModelText = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandModelText'",TextView.class);
        target.carDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carDriverInfo'",TextView.class);
        target.vinText = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinText'",TextView.class);
        target.tvInsureAnother = Utils.findRequiredViewAsType(source, R.id.insure_another_car, "field 'tvInsureAnother'",TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        YuNoOfferFragment target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reset before clearing the fields, so any later call hits the check above.
        this.target = null;

        // After this, the fragment keeps no references to the views it was bound to.
        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
    }
}
