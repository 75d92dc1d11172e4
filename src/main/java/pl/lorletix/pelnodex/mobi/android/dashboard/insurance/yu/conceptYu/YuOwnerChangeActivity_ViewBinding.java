/*
 * Binds a YuOwnerChangeActivity to its layout. Three views go into the activity's title,
 * nameEditText and surNameEditText fields, and the close and save buttons get listeners that call
 * onCloseButtonClicked and onSaveButtonClicked. unbind nulls those fields and detaches both
 * listeners, and the binding cannot be unbound again afterwards.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuOwnerChangeActivity_ViewBinding implements Unbinder {

    private YuOwnerChangeActivity target;

    private View closeButtonView;

    private View saveButtonView;

    @UiThread
    public YuOwnerChangeActivity_ViewBinding(YuOwnerChangeActivity target) {

        // Uses the window's decor view as the search root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuOwnerChangeActivity_ViewBinding(final YuOwnerChangeActivity target, View source) {

        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the given class,
        // so a layout change that drops or retypes one of these views fails here rather than
        // later.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
        target.surNameEditText = Utils.findRequiredViewAsType(source, R.id.surNameEditText, "field 'surNameEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onCloseButtonClicked();
            }
        });
        // The local view variable is reused here; the close button is already held in
        // closeButtonView.
        view = Utils.findRequiredView(source, R.id.saveButton, "method 'onSaveButtonClicked'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onSaveButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        YuOwnerChangeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.nameEditText = null;
        target.surNameEditText = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
