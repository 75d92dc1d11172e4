/*
 * Binds a PriceChangedDialogFragment to its dialog view. The message text view goes into
 * yuPopupDesc, and the understand button's clicks call onViewClicked, which dismisses the dialog.
 * unbind undoes both steps and may be called only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class PriceChangedDialogFragment_ViewBinding implements Unbinder {

    private PriceChangedDialogFragment target;

    private View understandButtonView;

    @UiThread
    public PriceChangedDialogFragment_ViewBinding(final PriceChangedDialogFragment target, View source) {

        this.target = target;

        View view;
        // Fails fast with an exception if the layout lacks this id or the view is not a TextView.
        target.yuPopupDesc = Utils.findRequiredViewAsType(source, R.id.yu_popup_desc, "field 'yuPopupDesc'", TextView.class);
        // The button has no field in the fragment, so its view is kept here only so that unbind
        // can remove the listener.
        view = Utils.findRequiredView(source, R.id.understandButton, "method 'onViewClicked'");
        understandButtonView = view;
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

        PriceChangedDialogFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yuPopupDesc = null;

        understandButtonView.setOnClickListener(null);
        understandButtonView = null;
    }
}
