/*
 * Connects RemindInfoActivity's annotated fields and click handler to views found in its layout,
 * and undoes that on unbind.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.activities.remind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.base.R;

public class RemindInfoActivity_ViewBinding implements Unbinder {
    private RemindInfoActivity target;

    private View logInButton;

    @UiThread
    public RemindInfoActivity_ViewBinding(RemindInfoActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemindInfoActivity_ViewBinding(final RemindInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has another type; the quoted text names the
        // field or method in that error.
        target.emailAddress = Utils.findRequiredViewAsType(source, R.id.remind_info_email_address, "field 'emailAddress'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.remind_password_log_in_button, "method 'onViewClicked'");
        logInButton = view;
        // The debouncing listener drops clicks that arrive while a previous one is still being
        // handled, so quick repeated taps trigger onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RemindInfoActivity target = this.target;
        // A second unbind call throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailAddress = null;
        target.toolbar = null;

        // Removing the listener stops the button from calling back into the released activity.
        logInButton.setOnClickListener(null);
        logInButton = null;
    }
}
