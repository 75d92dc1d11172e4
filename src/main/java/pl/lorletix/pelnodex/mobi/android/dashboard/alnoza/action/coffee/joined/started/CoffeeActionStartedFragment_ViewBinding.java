/*
 * Connects the started-state fragment's thanks-count and timer fields to their TextViews and sets
 * both back to null in unbind, which may run once per binding instance.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.started;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CoffeeActionStartedFragment_ViewBinding implements Unbinder {
    private CoffeeActionStartedFragment target;

    @UiThread
    public CoffeeActionStartedFragment_ViewBinding(CoffeeActionStartedFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, naming the field
        // in the error.
        target.tvThanksCount = Utils.findRequiredViewAsType(source, R.id.thanks_count, "field 'tvThanksCount'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoffeeActionStartedFragment target = this.target;
        // target is cleared first, so a repeated unbind throws here and the fragment is left
        // untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvThanksCount = null;
        target.timer = null;
    }
}
