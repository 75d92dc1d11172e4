/*
 * Connects YuBokDialog's three buttons by resource id: each view is looked up, cast to TextView
 * and stored in the dialog's field, and it gets a click listener that calls the matching handler.
 * The views are also kept here, so unbind can detach their listeners and null the dialog's fields.
 * YuBokDialog triggers this through its Unbinder in onDestroyView.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuBokDialog_ViewBinding implements Unbinder {
    private YuBokDialog target;

    private View viewConfirm;
    private View viewEmail;
    private View viewCancel;

    @UiThread
    public YuBokDialog_ViewBinding(final YuBokDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the layout lacks this id, so all three ids must exist in
        // dialog_yu_bok.
        view = Utils.findRequiredView(source, R.id.yu_dialog_bok_button_confirm, "field 'yuDialogBokButtonConfirm' and method 'onYuDialogBokButtonConfirmClicked'");
        target.yuDialogBokButtonConfirm = Utils.castView(view, R.id.yu_dialog_bok_button_confirm, "field 'yuDialogBokButtonConfirm'", TextView.class);
        viewConfirm = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
        // with the previous one, across all such listeners, so a quick double tap cannot start the
        // activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYuDialogBokButtonConfirmClicked();            }
        });
        // The email button's view is stored in the field named yuDialogBokButtonLater.
        view = Utils.findRequiredView(source, R.id.yu_dialog_bok_button_email, "field 'yuDialogBokButtonLater' and method 'onYuDialogBokButtonEmailClicked'");
        target.yuDialogBokButtonLater = Utils.castView(view, R.id.yu_dialog_bok_button_email, "field 'yuDialogBokButtonLater'", TextView.class);
        viewEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYuDialogBokButtonEmailClicked();            }
        });
        view = Utils.findRequiredView(source, R.id.yu_dialog_bok_button_cancel, "field 'yuDialogBokButtonCancel' and method 'onYuDialogBokButtonCancelClicked'");
        target.yuDialogBokButtonCancel = Utils.castView(view, R.id.yu_dialog_bok_button_cancel, "field 'yuDialogBokButtonCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYuDialogBokButtonCancelClicked();            }
        });
    }

    @CallSuper
    @Override public void unbind() {
        YuBokDialog target = this.target;
        // A null target means unbind already ran; a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yuDialogBokButtonConfirm = null;
        target.yuDialogBokButtonLater = null;
        target.yuDialogBokButtonCancel = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewEmail.setOnClickListener(null);
        viewEmail = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
