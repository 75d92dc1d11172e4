/*
 * Wires YuPolicyValidityFragment to its layout. It fills the date picker and skip-text fields and
 * attaches click listeners that call onSkipClicked for the skip text and onViewClicked for the
 * next button. It keeps its own references to both clickable views so that unbind can remove their
 * listeners after the fragment's fields are cleared.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.policy;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuPolicyValidityFragment_ViewBinding implements Unbinder {
    private YuPolicyValidityFragment target;

    private View skipView;

    /**
     * The next button has no field in the fragment, so this reference is the only way unbind can
     * reach it.
     */
    private View nextButtonView;

    @UiThread
    public YuPolicyValidityFragment_ViewBinding(final YuPolicyValidityFragment target, View source) {
        this.target = target;

        View view;
        target.yuPolicyDatePicker = Utils.findRequiredViewAsType(source, R.id.yu_policy_date_picker, "field 'yuPolicyDatePicker'", DatePicker.class);
        // One view backs both the yuSkipDatePicker field and the onSkipClicked handler, so it is
        // looked up once and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.skip_text_view, "field 'yuSkipDatePicker' and method 'onSkipClicked'");
        target.yuSkipDatePicker = Utils.castView(view, R.id.skip_text_view, "field 'yuSkipDatePicker'", TextView.class);
        skipView = view;
        // DebouncingOnClickListener suppresses clicks that follow one another in quick succession,
        // so a fast double tap does not call onSkipClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextButton, "method 'onViewClicked'");
        nextButtonView = view;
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
        YuPolicyValidityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yuPolicyDatePicker = null;
        target.yuSkipDatePicker = null;

        // The anonymous listeners capture the fragment, so removing them drops the views'
        // references back to it.
        skipView.setOnClickListener(null);
        skipView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
