/*
 * Looks up five views of YuNonCompatibleFragment by resource id, checks their types and assigns
 * them to the fragment's fields; unbind sets those fields back to null. No click listeners are
 * attached here, which is why unbind has only fields to clear.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.notsupported;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuNonCompatibleFragment_ViewBinding implements Unbinder {
    private YuNonCompatibleFragment target;

    @UiThread
    public YuNonCompatibleFragment_ViewBinding(YuNonCompatibleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is not of the given class,
        // for example if expandable_text_view is not an ExpandableTextView.
        target.brandModelText = Utils.findRequiredViewAsType(source, R.id.brand_and_model_car, "field 'brandModelText'", TextView.class);
        target.carDriverInfo = Utils.findRequiredViewAsType(source, R.id.car_and_driver_info, "field 'carDriverInfo'", TextView.class);
        target.vinText = Utils.findRequiredViewAsType(source, R.id.vin_car, "field 'vinText'", TextView.class);
        target.tvInsureAnother = Utils.findRequiredViewAsType(source, R.id.insure_another_car, "field 'tvInsureAnother'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
    }

    @CallSuper
    @Override public void unbind() {
        YuNonCompatibleFragment target = this.target;
        // Calling unbind a second time throws, since the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandModelText = null;
        target.carDriverInfo = null;
        target.vinText = null;
        target.tvInsureAnother = null;
        target.expandableTextView = null;
    }
}
