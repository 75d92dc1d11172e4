/*
 * Wires the views of YuEurotaxFragment's layout into its fields and click handlers, in the Butter
 * Knife binder style. The constructor looks up each required view in the inflated source, casts it
 * and assigns it to the fragment. It also attaches debounced click listeners that call the
 * fragment's three click methods. unbind undoes all of this, and calling it a second time throws.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.eurotax;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import me.grantland.widget.AutofitTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Fragment binder.
 */
public class YuEurotaxFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it as the "already cleared" guard.
     */
    private YuEurotaxFragment target;
    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewInsuranceAnotherCar;
    private View viewInsuranceOcLayout;
    private View viewInsuranceOcAcLayout;

    public YuEurotaxFragment_ViewBinding(final YuEurotaxFragment target, View source) {
        this.target = target;
        View view;
        // The description names both the field and the method, so the failure message points to
        // what needs the view when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.insurance_another_car, "field 'insuranceAnotherCar' and method 'insuranceAnotherCarClick'");
        target.insuranceAnotherCar = Utils.castView(view, R.id.insurance_another_car, "field 'insuranceAnotherCar'", TextView.class);
        viewInsuranceAnotherCar = view;
        // The debouncing listener suppresses rapid repeated clicks, so one quick double tap does
        // not start the add-car screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.insuranceAnotherCarClick();
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.brandAndModelCar = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandAndModelCar'", AutofitTextView.class);
        target.carAndDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carAndDriverInfo'", TextView.class);
        target.vinCar = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinCar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.insurance_oc_layout, "field 'insuranceOcLayout' and method 'onCheckOC'");
        target.insuranceOcLayout = Utils.castView(view, R.id.insurance_oc_layout, "field 'insuranceOcLayout'", RelativeLayout.class);
        viewInsuranceOcLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckOC();
            }
        });
        view = Utils.findRequiredView(source, R.id.insurance_oc_ac_layout, "field 'insuranceOcAcLayout' and method 'onCheckOCAC'");
        target.insuranceOcAcLayout = Utils.castView(view, R.id.insurance_oc_ac_layout, "field 'insuranceOcAcLayout'", RelativeLayout.class);
        viewInsuranceOcAcLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckOCAC();
            }
        });
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a repeated unbind
        // reaches the exception instead of clearing the bindings again.
        final YuEurotaxFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.insuranceAnotherCar = null;
            target.brandAndModelCar = null;
            target.carAndDriverInfo = null;
            target.vinCar = null;
            target.insuranceOcLayout = null;
            target.insuranceOcAcLayout = null;
            target.expandableTextView = null;
            // The anonymous listeners hold the fragment. Detaching them means the views no longer
            // reference it after unbind.
            viewInsuranceAnotherCar.setOnClickListener(null);
            viewInsuranceAnotherCar = null;
            viewInsuranceOcLayout.setOnClickListener(null);
            viewInsuranceOcLayout = null;
            viewInsuranceOcAcLayout.setOnClickListener(null);
            viewInsuranceOcAcLayout = null;
        }
    }
}
