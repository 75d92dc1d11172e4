/*
 * Connects a NoPolicyFragment to its inflated view. The constructor finds the add-policy button,
 * stores it in the fragment's addPolicy field and routes its clicks to onViewClicked; unbind
 * reverses each of these steps.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.nopolicy;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class NoPolicyFragment_ViewBinding implements Unbinder {

    private NoPolicyFragment target;

    private View addPolicyButtonView;

    @UiThread
    public NoPolicyFragment_ViewBinding(final NoPolicyFragment target, View source) {

        this.target = target;

        View view;
        // Throws if source has no view with this id; the description string names the field and
        // the method in that error.
        view = Utils.findRequiredView(source, R.id.addPolicyButton, "field 'addPolicy' and method 'onViewClicked'");
        target.addPolicy = Utils.castView(view, R.id.addPolicyButton, "field 'addPolicy'", Button.class);
        addPolicyButtonView = view;
        // The debouncing listener ignores further taps until it re-enables itself, so rapid taps
        // do not run onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        NoPolicyFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addPolicy = null;

        addPolicyButtonView.setOnClickListener(null);
        addPolicyButtonView = null;
    }
}
