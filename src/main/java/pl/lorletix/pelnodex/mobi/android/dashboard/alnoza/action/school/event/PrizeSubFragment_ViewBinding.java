/*
 * Looks up the prize module's date label by id, casts it to TextView and stores it on the
 * fragment. findRequiredViewAsType throws when the view is missing or of another type.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PrizeSubFragment_ViewBinding implements Unbinder {
    private PrizeSubFragment target;

    @UiThread
    public PrizeSubFragment_ViewBinding(PrizeSubFragment target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.evlanor_school_date, "field 'date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrizeSubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target marks the binding as spent, so a repeated unbind hits the exception
        // above.
        this.target = null;

        target.date = null;
    }
}
