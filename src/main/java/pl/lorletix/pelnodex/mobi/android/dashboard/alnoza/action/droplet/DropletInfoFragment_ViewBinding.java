/*
 * Connects DropletInfoFragment's four view fields and its two click methods to the inflated views.
 * The two clickable views are also kept here so that unbind can remove their listeners after
 * clearing the fragment's fields.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.droplet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class DropletInfoFragment_ViewBinding implements Unbinder {
    private DropletInfoFragment target;

    private View statementView;
    private View joinView;

    @UiThread
    public DropletInfoFragment_ViewBinding(final DropletInfoFragment target, View source) {
        this.target = target;

        target.dropletProgressView = Utils.findRequiredViewAsType(source, R.id.dropletProgressView, "field 'dropletProgressView'", DropletProgressView.class);
        target.statuteCheckbox = Utils.findRequiredViewAsType(source, R.id.statute_checkbox, "field 'statuteCheckbox'", AppCompatCheckBox.class);
        // One lookup serves both the field and the click method; the description names both so a
        // missing view is reported for each.
        View view = Utils.findRequiredView(source, R.id.statement_droplet_action, "field 'statementTextUnderlined' and method 'onStatementTextClicked'");
        target.statementTextUnderlined = Utils.castView(view, R.id.statement_droplet_action, "field 'statementTextUnderlined'", TextView.class);
        statementView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main
        // thread re-enables clicks, so a quick double tap opens the rules page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatementTextClicked(v);
            }
        });
        // The view variable is reused for the second lookup; statementView already holds the first
        // one.
        view = Utils.findRequiredView(source, R.id.join_button, "field 'joinButton' and method 'onViewClicked'");
        target.joinButton = Utils.castView(view, R.id.join_button, "field 'joinButton'", Button.class);
        joinView = view;
        // The same debouncing applies to the join button, in addition to submitJoin disabling the
        // button itself.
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
        DropletInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind throws instead of running
        // again.
        this.target = null;

        target.dropletProgressView = null;
        target.statuteCheckbox = null;
        target.statementTextUnderlined = null;
        target.joinButton = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the fragment reachable after unbinding.
        statementView.setOnClickListener(null);
        statementView = null;
        joinView.setOnClickListener(null);
        joinView = null;
    }
}
