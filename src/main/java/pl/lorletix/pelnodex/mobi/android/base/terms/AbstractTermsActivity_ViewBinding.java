/*
 * Binds the terms activity's view fields by id and routes three clicks to its handlers: the
 * check-all label, the submit button and the close view. The constructor does all lookups and
 * listener setup, and unbind clears the same fields and listeners so the views stop referring to
 * the activity.
 */
package pl.lorletix.pelnodex.mobi.android.base.terms;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.base.terms.view.TermsView;

/**
 * Holds the three clickable views so unbind can remove their listeners.
 */
public class AbstractTermsActivity_ViewBinding implements Unbinder {
    private AbstractTermsActivity target;

    private View viewCheckAllText;

    private View viewSubmitButton;

    private View viewClose;

    @UiThread
    public AbstractTermsActivity_ViewBinding(AbstractTermsActivity target) {
        // The window decor view is used as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbstractTermsActivity_ViewBinding(final AbstractTermsActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the given description if the id is missing or the view is of another type.
        target.termsFooter = Utils.findRequiredViewAsType(source, R.id.terms_footer, "field 'termsFooter'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.terms_linear_layout, "field 'linearLayout'", LinearLayout.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.terms_header_layout, "field 'headerLayout'", FrameLayout.class);
        target.termsView = Utils.findRequiredViewAsType(source, R.id.terms_view, "field 'termsView'", TermsView.class);
        target.checkAllBox = Utils.findRequiredViewAsType(source, R.id.terms_select_all_checkbox, "field 'checkAllBox'", CheckBox.class);
        // The label is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.terms_select_all_checkbox_text, "field 'checkAllText' and method 'onAllCheckTextClicked'");
        target.checkAllText = Utils.castView(view, R.id.terms_select_all_checkbox_text, "field 'checkAllText'", TextView.class);
        viewCheckAllText = view;
        // Debounced, so taps in quick succession make one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllCheckTextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms_submit_button, "field 'submitButton' and method 'onSubmitClicked'");
        target.submitButton = Utils.castView(view, R.id.terms_submit_button, "field 'submitButton'", Button.class);
        viewSubmitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClicked(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.terms_scroll_view, "field 'scrollView'", NestedScrollView.class);
        // The close view has a handler but no field on the activity.
        view = Utils.findRequiredView(source, R.id.agreements_close, "method 'onCloseClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AbstractTermsActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.termsFooter = null;
        target.linearLayout = null;
        target.headerLayout = null;
        target.termsView = null;
        target.checkAllBox = null;
        target.checkAllText = null;
        target.submitButton = null;
        target.scrollView = null;

        // Removing the listeners stops the views from holding the activity through them.
        viewCheckAllText.setOnClickListener(null);
        viewCheckAllText = null;
        viewSubmitButton.setOnClickListener(null);
        viewSubmitButton = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
