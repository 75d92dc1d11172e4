/*
 * ButterKnife binding for the maintenance fragment. The constructor finds the breakText view by id
 * in the source view and assigns it to the fragment, throwing if it is missing or not a TextView,
 * and unbind clears it again.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.maintenance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuBuyMaintenanceFragment_ViewBinding implements Unbinder {
    private YuBuyMaintenanceFragment target;

    @UiThread
    public YuBuyMaintenanceFragment_ViewBinding(YuBuyMaintenanceFragment target, View source) {
        this.target = target;

        target.breakText = Utils.findRequiredViewAsType(source, R.id.breakText, "field 'breakText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YuBuyMaintenanceFragment target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.breakText = null;
    }
}
