/*
 * Binds the DatePicker field and the confirm and cancel click handlers of
 * StartInsuranceConfirmDialogFragment to its inflated layout, and releases them in unbind. Each
 * button gets a DebouncingOnClickListener and is kept here only so unbind can detach it, since the
 * fragment has no fields for the buttons. unbind works once and throws IllegalStateException on a
 * second call.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.assemblePackage;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class StartInsuranceConfirmDialogFragment_ViewBinding implements Unbinder {
    private StartInsuranceConfirmDialogFragment target;

    private View confirmButtonView;

    private View cancelButtonView;

    @UiThread
    public StartInsuranceConfirmDialogFragment_ViewBinding(final StartInsuranceConfirmDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the layout lacks datePicker or it is not a DatePicker.
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
        view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onConfirmButtonClicked'");
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onConfirmButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelButtonClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onCancelButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so the guard turns a repeated call into an
        // exception instead of a silent no-op.
        StartInsuranceConfirmDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.datePicker = null;

        // Detaching the listeners drops the anonymous classes' reference to the fragment.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

        this.target = null;
    }
}
