/*
 * Binds PassingSubFragment's three labels (the passes counter, the coupon count and the date) from
 * the inflated view, and nulls them on unbind so the fragment holds no views after that.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PassingSubFragment_ViewBinding implements Unbinder {
    private PassingSubFragment target;

    @UiThread
    public PassingSubFragment_ViewBinding(PassingSubFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or is not a TextView, so the
        // progress layout must contain all three.
        target.passesCounter = Utils.findRequiredViewAsType(source, R.id.evlanor_passes_counter, "field 'passesCounter'", TextView.class);
        target.jackpotCount = Utils.findRequiredViewAsType(source, R.id.evlanor_jackpot_count, "field 'jackpotCount'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.evlanor_school_date, "field 'date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassingSubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the check above.
        this.target = null;

        target.passesCounter = null;
        target.jackpotCount = null;
        target.date = null;
    }
}
