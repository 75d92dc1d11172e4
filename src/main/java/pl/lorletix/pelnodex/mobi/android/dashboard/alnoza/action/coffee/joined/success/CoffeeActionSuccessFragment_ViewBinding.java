/*
 * Connects the success-state fragment's timer field to its TextView and sets it back to null in
 * unbind, which succeeds only once per binding.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.success;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CoffeeActionSuccessFragment_ViewBinding implements Unbinder {
    private CoffeeActionSuccessFragment target;

    @UiThread
    public CoffeeActionSuccessFragment_ViewBinding(CoffeeActionSuccessFragment target, View source) {
        this.target = target;

        // Throws when R.id.timer is missing or not a TextView, naming the field in the message.
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoffeeActionSuccessFragment target = this.target;
        // The target reference is cleared first, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timer = null;
    }
}
