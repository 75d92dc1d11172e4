/*
 * Binds the fragment's six annotated views from an inflated layout and later clears them. The
 * constructor looks up each id, requiring the view to exist and to have the field's type. It keeps
 * the fragment so that unbind can null every field once. A second call to unbind throws, because
 * the stored target is already cleared.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuActivityMainFragment_ViewBinding implements Unbinder {
    private YuActivityMainFragment target;


    public YuActivityMainFragment_ViewBinding(YuActivityMainFragment target, View source) {
        this.target = target;

        // The quoted field description goes into the error raised when a view is missing or has
        // the wrong type.
        target.imgCarAdded = Utils.findRequiredViewAsType(source, R.id.yu_join_car_status_icon, "field 'imgCarAdded'", ImageView.class);
        target.imgTermsAccepted = Utils.findRequiredViewAsType(source, R.id.yu_join_conditions_status_icon, "field 'imgTermsAccepted'", ImageView.class);
        target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.yu_join_car_brand, "field 'tvCarBrand'", TextView.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.yu_join_rules, "field 'tvRules'", TextView.class);
        target.tvCarDetail = Utils.findRequiredViewAsType(source, R.id.yu_join_car_details, "field 'tvCarDetail'", TextView.class);
        target.tvJoinRulesDetail = Utils.findRequiredViewAsType(source, R.id.yu_join_rules_2, "field 'tvJoinRulesDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        YuActivityMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeat call fails at the check above.
        this.target = null;

        target.imgCarAdded = null;
        target.imgTermsAccepted = null;
        target.tvCarBrand = null;
        target.tvRules = null;
        target.tvCarDetail = null;
        target.tvJoinRulesDetail = null;
    }
}
