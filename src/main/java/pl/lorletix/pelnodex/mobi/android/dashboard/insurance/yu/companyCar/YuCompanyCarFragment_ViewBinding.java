package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.companyCar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.DashboardResources.IdResources;

/**
 * Copies the fragment's views into its fields by id. unbind clears them.
 */
public class YuCompanyCarFragment_ViewBinding implements Unbinder {
    private YuCompanyCarFragment target;

    public YuCompanyCarFragment_ViewBinding(YuCompanyCarFragment target, View source) {
        this.target = target;

        target.brandModelText = b_2.a(source, IdResources.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = b_2.a(source, IdResources.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = b_2.a(source, IdResources.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = b_2.a(source, IdResources.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = b_2.a(source, IdResources.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        YuCompanyCarFragment target = this.target;
        // Unbinding is allowed only once; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
    }
}
