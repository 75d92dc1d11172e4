/*
 * Assigns the four card fields and the details frame of ObdStatisticFragment from an inflated
 * layout and later clears them. The constructor uses ButterKnife's Utils.findRequiredViewAsType,
 * which throws when an id is missing or has another type. unbind nulls the same five fields.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

public class ObdStatisticFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks a binding that has already been released.
     */
    private ObdStatisticFragment target;

    @UiThread
    public ObdStatisticFragment_ViewBinding(ObdStatisticFragment target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.obd_statistic_frame, "field 'frameLayout'",
                FrameLayout.class);
        target.cvEngineLoad = Utils.findRequiredViewAsType(source, R.id.engine_load, "field 'cvEngineLoad'",
                CardView.class);
        target.cvCoolerTemp = Utils.findRequiredViewAsType(source, R.id.cooler_temp, "field 'cvCoolerTemp'", CardView.class);
        target.cvEngineRpm = Utils
                .findRequiredViewAsType(source, R.id.engine_rpm, "field 'cvEngineRpm'", CardView.class);
        target.cvEngineSpeed = Utils
                .findRequiredViewAsType(source, R.id.engine_speed, "field 'cvEngineSpeed'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ObdStatisticFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fragment reference is dropped before its fields are nulled.
        this.target = null;

        target.frameLayout = null;
        target.cvEngineLoad = null;
        target.cvCoolerTemp = null;
        target.cvEngineRpm = null;
        target.cvEngineSpeed = null;
    }
}
