/*
 * Wires SchoolEventFragment to its layout. For the coupon button, the info button, the rules text
 * and the resignation text, it finds the view, casts it onto the fragment's field and sets a click
 * listener that calls the matching handler. It also binds the module container, without a
 * listener. unbind reverses this: it nulls the fields and removes each listener so the views no
 * longer reference the fragment.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class SchoolEventFragment_ViewBinding implements Unbinder {
    private SchoolEventFragment target;

    /**
     * Kept so unbind can remove the listeners from the same views even after the fragment's fields
     * are nulled.
     */
    private View couponButtonView;
    private View moreInformationButtonView;
    private View ruleTextView;
    private View resignationTextView;

    @UiThread
    public SchoolEventFragment_ViewBinding(final SchoolEventFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView then throws if the view is
        // not a Button. The description string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.coupon_button, "field 'couponButton' and method 'onCouponButtonClick'");
        target.couponButton = Utils.castView(view, R.id.coupon_button, "field 'couponButton'", Button.class);
        couponButtonView = view;
        // Butterknife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap
        // does not start the dashboard twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCouponButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.evlanor_more_information_button, "field 'moreInformationButton' and method 'onMoreInformationClick'");
        target.moreInformationButton = Utils.castView(view, R.id.evlanor_more_information_button, "field 'moreInformationButton'", Button.class);
        moreInformationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreInformationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.evlanor_school_rules_text, "field 'ruleText' and method 'onRuleTextClick'");
        target.ruleText = Utils.castView(view, R.id.evlanor_school_rules_text, "field 'ruleText'", TextView.class);
        ruleTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRuleTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.evlanor_resignation_text, "field 'resignationText' and method 'onResignationClick'");
        target.resignationText = Utils.castView(view, R.id.evlanor_resignation_text, "field 'resignationText'", TextView.class);
        resignationTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResignationClick();
            }
        });
        // The container is bound as a plain View; showFragment places child modules into this same
        // id.
        target.eventModule = Utils.findRequiredView(source, R.id.evlanor_school_include_module, "field 'eventModule'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolEventFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponButton = null;
        target.moreInformationButton = null;
        target.ruleText = null;
        target.resignationText = null;
        target.eventModule = null;

        // Listeners are removed after the null check, so each stored view must be non-null; this
        // holds because the constructor sets all four.
        couponButtonView.setOnClickListener(null);
        couponButtonView = null;
        moreInformationButtonView.setOnClickListener(null);
        moreInformationButtonView = null;
        ruleTextView.setOnClickListener(null);
        ruleTextView = null;
        resignationTextView.setOnClickListener(null);
        resignationTextView = null;
    }
}
