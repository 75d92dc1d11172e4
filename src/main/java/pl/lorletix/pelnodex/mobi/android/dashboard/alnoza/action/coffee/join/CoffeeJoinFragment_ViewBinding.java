/*
 * Connects CoffeeJoinFragment's three annotated view fields to the inflated layout, and sends
 * clicks on the join button and on the terms text to their handlers. The constructor looks up each
 * view by id in source, casts it to the field's type and assigns it to the target. It keeps the
 * two clickable views so that unbind can detach their listeners. unbind clears every target field
 * and listener, and a binding can be unbound only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.join;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CoffeeJoinFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value means the bindings are already
     * cleared.
     */
    private CoffeeJoinFragment target;

    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View joinButtonView;
    private View statuteTextView;

    @UiThread
    public CoffeeJoinFragment_ViewBinding(final CoffeeJoinFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and appears in the error raised
        // when source has no view with this id.
        view = Utils.findRequiredView(source, R.id.join_button, "field 'btnJoin' and method 'onJoinClick'");
        target.btnJoin = Utils.castView(view, R.id.join_button, "field 'btnJoin'", CardView.class);
        joinButtonView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before its shared flag is
        // reset on the main thread, so a double tap calls onJoinClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onJoinClick();
            }
        });
        // The checkbox has no click handler, so it is found and cast in a single call.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.statute_checkbox, "field 'checkBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.statute_checkbox_text, "field 'statuteCheckBox' and method 'onStatuteClick'");
        target.statuteCheckBox = Utils.castView(view, R.id.statute_checkbox_text, "field 'statuteCheckBox'", TextView.class);
        statuteTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStatuteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoffeeJoinFragment target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to views from this layout.
        target.btnJoin = null;
        target.checkBox = null;
        target.statuteCheckBox = null;

        // Removing the listeners stops these views from calling back into a fragment whose
        // bindings are gone.
        joinButtonView.setOnClickListener(null);
        joinButtonView = null;
        statuteTextView.setOnClickListener(null);
        statuteTextView = null;
    }
}
