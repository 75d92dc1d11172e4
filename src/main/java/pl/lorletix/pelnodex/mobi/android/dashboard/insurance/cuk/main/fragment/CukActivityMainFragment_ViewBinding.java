/*
 * Binds the fragment's views and clicks with ButterKnife's helpers: the constructor looks up each
 * view in the source view, assigns it to the fragment's field and attaches debouncing click
 * listeners, and unbind later reverses this. Seven of the eight clickable views route to
 * onNextButtonClicked, only the change-car link calls onChangeCarClicked, and the year text gets a
 * field but no listener. Each clickable view is also kept in a private field so its listener can
 * be detached on unbind.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class CukActivityMainFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private CukActivityMainFragment target;

    /**
     * Held so unbind can remove the listeners attached in the constructor.
     */
    private View viewNextButton;
    private View viewCarStatusIcon;
    private View viewConditionsStatusIcon;
    private View viewAddCarText;
    private View viewAddCarSubtext;
    private View viewChangeCar;
    private View viewRulesText;
    /**
     * The rules subtext gets a listener but no fragment field, so this is the binding's only
     * reference to it.
     */
    private View viewRulesSubtext;

    public CukActivityMainFragment_ViewBinding(final CukActivityMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view, using this description
        // in the message; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.cuk_next_button, "field 'nextButton' and method 'onNextButtonClicked'");
        target.nextButton = Utils.castView(view, R.id.cuk_next_button, "field 'nextButton'", Button.class);
        viewNextButton = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cuk_join_car_status_icon, "field 'imgCarAdded' and method 'onNextButtonClicked'");
        target.imgCarAdded = Utils.castView(view, R.id.cuk_join_car_status_icon, "field 'imgCarAdded'", ImageView.class);
        viewCarStatusIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cuk_join_conditions_status_icon, "field 'imgTermsAccepted' and method 'onNextButtonClicked'");
        target.imgTermsAccepted = Utils.castView(view, R.id.cuk_join_conditions_status_icon, "field 'imgTermsAccepted'", ImageView.class);
        viewConditionsStatusIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cuk_add_car_text, "field 'cukAddCar' and method 'onNextButtonClicked'");
        target.cukAddCar = Utils.castView(view, R.id.cuk_add_car_text, "field 'cukAddCar'", TextView.class);
        viewAddCarText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cuk_add_car_subtext, "field 'cukAddCarInfo' and method 'onNextButtonClicked'");
        target.cukAddCarInfo = Utils.castView(view, R.id.cuk_add_car_subtext, "field 'cukAddCarInfo'", TextView.class);
        viewAddCarSubtext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked(v);
            }
        });
        // No listener here, so only the typed lookup is needed.
        target.cukAddCarYear = Utils.findRequiredViewAsType(source, R.id.cuk_car_year, "field 'cukAddCarYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cuk_change_car, "field 'cukChangeCar' and method 'onChangeCarClicked'");
        target.cukChangeCar = Utils.castView(view, R.id.cuk_change_car, "field 'cukChangeCar'", TextView.class);
        viewChangeCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The one listener here that calls onChangeCarClicked rather than
                // onNextButtonClicked.
                target.onChangeCarClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cuk_join_rules_text, "field 'cukRulesText' and method 'onNextButtonClicked'");
        target.cukRulesText = Utils.castView(view, R.id.cuk_join_rules_text, "field 'cukRulesText'", TextView.class);
        viewRulesText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked(v);
            }
        });
        // Only a click target: nothing in the fragment stores this view.
        view = Utils.findRequiredView(source, R.id.cuk_join_rules_subtext, "method 'onNextButtonClicked'");
        viewRulesSubtext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CukActivityMainFragment target = this.target;
        // A second call throws instead of passing silently, since target is nulled right after
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after they are released.
        target.nextButton = null;
        target.imgCarAdded = null;
        target.imgTermsAccepted = null;
        target.cukAddCar = null;
        target.cukAddCarInfo = null;
        target.cukAddCarYear = null;
        target.cukChangeCar = null;
        target.cukRulesText = null;

        // Listeners capture the fragment, so each is removed before the view reference is dropped.
        viewNextButton.setOnClickListener(null);
        viewNextButton = null;
        viewCarStatusIcon.setOnClickListener(null);
        viewCarStatusIcon = null;
        viewConditionsStatusIcon.setOnClickListener(null);
        viewConditionsStatusIcon = null;
        viewAddCarText.setOnClickListener(null);
        viewAddCarText = null;
        viewAddCarSubtext.setOnClickListener(null);
        viewAddCarSubtext = null;
        viewChangeCar.setOnClickListener(null);
        viewChangeCar = null;
        viewRulesText.setOnClickListener(null);
        viewRulesText = null;
        viewRulesSubtext.setOnClickListener(null);
        viewRulesSubtext = null;
    }
}
