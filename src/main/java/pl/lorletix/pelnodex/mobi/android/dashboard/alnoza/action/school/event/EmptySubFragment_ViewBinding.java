/*
 * Connects EmptySubFragment's date field to its label in the inflated view and clears it again on
 * unbind. Butterknife's findRequiredViewAsType throws if the id is missing or the view is not a
 * TextView.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class EmptySubFragment_ViewBinding implements Unbinder {
    private EmptySubFragment target;

    @UiThread
    public EmptySubFragment_ViewBinding(EmptySubFragment target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.evlanor_school_date, "field 'date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptySubFragment target = this.target;
        // A second unbind fails loudly here instead of quietly nulling a fragment that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
    }
}
