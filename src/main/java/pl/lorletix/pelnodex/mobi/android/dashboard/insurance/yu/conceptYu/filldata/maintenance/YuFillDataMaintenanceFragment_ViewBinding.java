/*
 * Connects the breakText field of YuFillDataMaintenanceFragment to the TextView with id breakText
 * in the inflated root, and detaches it again on unbind.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.maintenance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuFillDataMaintenanceFragment_ViewBinding implements Unbinder {
    private YuFillDataMaintenanceFragment target;

    @UiThread
    public YuFillDataMaintenanceFragment_ViewBinding(YuFillDataMaintenanceFragment target, View source) {
        this.target = target;

        // The lookup throws if the layout lacks this id or the view there is not a TextView, so
        // the layout and the field type must change together.
        target.breakText = Utils.findRequiredViewAsType(source, R.id.breakText, "field 'breakText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YuFillDataMaintenanceFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.breakText = null;
    }
}
