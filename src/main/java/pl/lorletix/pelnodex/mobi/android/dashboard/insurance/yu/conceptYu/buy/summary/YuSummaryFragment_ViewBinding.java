/*
 * Looks up the summary screen's views in an inflated layout, stores them in the fields of a
 * YuSummaryFragment, and routes their clicks and check changes to that fragment's handler methods.
 * The constructor does all binding in one pass over the source view. It also keeps its own
 * reference to each view that got a listener. unbind() later clears the fragment's fields,
 * detaches those listeners and drops the references. The fragment's fields are valid only between
 * construction and unbind(), and unbind() may be called once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.summary;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Pairs one fragment instance with one view hierarchy; the Unbinder contract lets the fragment
 * release both through a single unbind() call when its views go away.
 */
public class YuSummaryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() reads it as the "still bound" flag and
     * throws if it is already null, so a second unbind() fails instead of silently doing nothing.
     */
    private YuSummaryFragment target;

    /**
     * Each of these holds a view that had a listener attached. They are kept separately from the
     * fragment's typed fields so unbind() can still reach the views to remove listeners after it
     * has nulled those fields. Views bound without a listener get no field here.
     */
    private View yuHestiaLinkText1View;
    private View yuHestiaLinkText2View;
    private View yuHestiaLinkText3View;
    private View yuHestiaLinkText4View;
    /**
     * Holds the same view as the fragment's paymentPeriodsTextView, stored as a plain View because
     * only setOnClickListener is needed on it later.
     */
    private View paymentPeriodsView;
    /**
     * The ten checkbox views from here through terms33CheckboxView carry check-change listeners,
     * not click listeners; unbind() must cast them back to CompoundButton to clear them.
     */
    private View terms1CheckBoxView;
    private View terms2CheckBoxView;
    private View terms3CheckBoxView;
    private View terms4CheckBoxView;
    private View terms5CheckBoxView;
    private View terms6CheckboxView;
    private View terms7CheckboxView;
    private View terms31CheckboxView;
    private View terms32CheckboxView;
    private View terms33CheckboxView;
    /**
     * The eleven container fields from here to the end of the list hold the select-all container,
     * the ten row containers and the confirm container. All of them carry click listeners.
     */
    private View termsSelectAllContainerView;
    private View terms1ContainerView;
    private View terms2ContainerView;
    private View terms3ContainerView;
    private View terms4ContainerView;
    private View terms5ContainerView;
    private View terms6ContainerView;
    private View terms7ContainerView;
    private View terms31ContainerView;
    private View terms32ContainerView;
    private View terms33ContainerView;
    private View termsConfirmContainerView;

    /**
     * Must run on the main thread because it touches views and sets listeners. Each lookup is
     * required: if an id is missing from source, or the view has the wrong type, the library
     * throws and uses the quoted description string in the message. The description names the
     * field, plus the handler method when a listener is attached, so a failure points at the exact
     * member. Any exception leaves the fragment partly bound.
     */
    @UiThread
    public YuSummaryFragment_ViewBinding(final YuSummaryFragment target, View source) {
        this.target = target;

        View view;
        // Finds the view and casts it in one call; used for views that only need a field and no
        // listener.
        target.termsSelectAllCheckbox = Utils.findRequiredViewAsType(source, R.id.terms_select_all_checkbox, "field 'termsSelectAllCheckbox'", CheckBox.class);
        // Views that get a listener are bound in three steps. The lookup returns a plain View, the
        // cast fills the typed fragment field, and the plain reference is kept for unbind().
        // Reusing the one local variable keeps each step on the same view.
        view = Utils.findRequiredView(source, R.id.yuHestiaLinkText1, "field 'yuHestiaLinkText1' and method 'onYuHestiaLinkText1Clicked'");
        target.yuHestiaLinkText1 = Utils.castView(view, R.id.yuHestiaLinkText1, "field 'yuHestiaLinkText1'", TextView.class);
        yuHestiaLinkText1View = view;
        // The debouncing listener ignores a click when a click from any debouncing listener is
        // already pending in the same frame. A quick double tap on two of these views, such as two
        // links, therefore runs only the first handler. The anonymous class captures target, which
        // is why unbind() must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYuHestiaLinkText1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.yuHestiaLinkText2, "field 'yuHestiaLinkText2' and method 'onYuHestiaLinkText2Clicked'");
        target.yuHestiaLinkText2 = Utils.castView(view, R.id.yuHestiaLinkText2, "field 'yuHestiaLinkText2'", TextView.class);
        yuHestiaLinkText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYuHestiaLinkText2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.yuHestiaLinkText3, "field 'yuHestiaLinkText3' and method 'onYuHestiaLinkText3Clicked'");
        target.yuHestiaLinkText3 = Utils.castView(view, R.id.yuHestiaLinkText3, "field 'yuHestiaLinkText3'", TextView.class);
        yuHestiaLinkText3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYuHestiaLinkText3Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.yuHestiaLinkText4, "field 'yuHestiaLinkText4' and method 'onYuHestiaLinkText4Clicked'");
        target.yuHestiaLinkText4 = Utils.castView(view, R.id.yuHestiaLinkText4, "field 'yuHestiaLinkText4'", TextView.class);
        yuHestiaLinkText4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYuHestiaLinkText4Clicked();
            }
        });
        // This and the following plain lookups fill display-only fields: summary texts, the
        // risk-variant list, price, period, car and insurer details. None of them is kept locally,
        // because unbind() only has to null the fragment field for them.
        target.statementsAndConsentTv = Utils.findRequiredViewAsType(source, R.id.statementsAndConsentTv, "field 'statementsAndConsentTv'", TextView.class);
        target.textClauseK8 = Utils.findRequiredViewAsType(source, R.id.text_clause_K8, "field 'textClauseK8'", TextView.class);
        target.yuRiskVariantRecycler = Utils.findRequiredViewAsType(source, R.id.yu_risk_variants_rv, "field 'yuRiskVariantRecycler'", RecyclerView.class);
        target.summaryPriceOverallTextView = Utils.findRequiredViewAsType(source, R.id.yu_summary_price_overall, "field 'summaryPriceOverallTextView'", TextView.class);
        // Tapping the payment-periods text is a click target, unlike the insurance-period text
        // bound just after it, which is display-only.
        view = Utils.findRequiredView(source, R.id.yu_payment_periods_tv, "field 'paymentPeriodsTextView' and method 'onPaymentPeriodsTvClicked'");
        target.paymentPeriodsTextView = Utils.castView(view, R.id.yu_payment_periods_tv, "field 'paymentPeriodsTextView'", TextView.class);
        paymentPeriodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPaymentPeriodsTvClicked();
            }
        });
        target.insurancePeriodTextView = Utils.findRequiredViewAsType(source, R.id.yu_insurance_period_tv, "field 'insurancePeriodTextView'", TextView.class);
        target.carModelTextView = Utils.findRequiredViewAsType(source, R.id.yu_car_model_tv, "field 'carModelTextView'", TextView.class);
        target.carDetailsTextView = Utils.findRequiredViewAsType(source, R.id.yu_car_details_tv, "field 'carDetailsTextView'", TextView.class);
        target.carPlateVinTextView = Utils.findRequiredViewAsType(source, R.id.yu_car_plate_vin_tv, "field 'carPlateVinTextView'", TextView.class);
        target.insurerNameTextView = Utils.findRequiredViewAsType(source, R.id.yu_insurer_name_tv, "field 'insurerNameTextView'", TextView.class);
        target.insurerPeselTextView = Utils.findRequiredViewAsType(source, R.id.yu_insurer_pesel_tv, "field 'insurerPeselTextView'", TextView.class);
        target.insurerAddressTextView = Utils.findRequiredViewAsType(source, R.id.yu_insurer_address_tv, "field 'insurerAddressTextView'", TextView.class);
        target.insurerPhoneMailTextView = Utils.findRequiredViewAsType(source, R.id.yu_insurer_phone_mail_tv, "field 'insurerPhoneMailTextView'", TextView.class);
        // The co-owner and cession layouts are bound as LinearLayout together with their inner
        // RecyclerView or TextView, so the fragment can show or hide a whole section or just fill
        // in its content.
        target.coownersLayout = Utils.findRequiredViewAsType(source, R.id.yu_coowners_layout, "field 'coownersLayout'", LinearLayout.class);
        target.coownersRecyclerView = Utils.findRequiredViewAsType(source, R.id.yu_coowners_rv, "field 'coownersRecyclerView'", RecyclerView.class);
        target.cessionLayout = Utils.findRequiredViewAsType(source, R.id.yu_cession_layout, "field 'cessionLayout'", LinearLayout.class);
        target.cessionTextView = Utils.findRequiredViewAsType(source, R.id.yu_cession_tv, "field 'cessionTextView'", TextView.class);
        target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.yu_payment_method_tv, "field 'paymentMethodTextView'", TextView.class);
        // The first of ten checkboxes wired the same way: terms1 to terms7, then terms31, terms32
        // and terms33. The description names setTerms1CheckBoxChanged, so a layout without
        // terms1_checkbox fails here with that handler in the message.
        view = Utils.findRequiredView(source, R.id.terms1_checkbox, "field 'terms1CheckBox' and method 'setTerms1CheckBoxChanged'");
        target.terms1CheckBox = Utils.castView(view, R.id.terms1_checkbox, "field 'terms1CheckBox'", CheckBox.class);
        // Stored as View, so the cast to CompoundButton on the next line is what exposes
        // setOnCheckedChangeListener. That cast succeeds because castView has already checked the
        // view is a CheckBox.
        terms1CheckBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms1CheckBoxChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms2_checkbox, "field 'terms2CheckBox' and method 'setTerms2CheckBoxChanged'");
        target.terms2CheckBox = Utils.castView(view, R.id.terms2_checkbox, "field 'terms2CheckBox'", CheckBox.class);
        terms2CheckBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms2CheckBoxChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms3_checkbox, "field 'terms3CheckBox' and method 'setTerms3CheckBoxChanged'");
        target.terms3CheckBox = Utils.castView(view, R.id.terms3_checkbox, "field 'terms3CheckBox'", CheckBox.class);
        terms3CheckBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms3CheckBoxChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms4_checkbox, "field 'terms4CheckBox' and method 'setTerms4CheckBoxChanged'");
        target.terms4CheckBox = Utils.castView(view, R.id.terms4_checkbox, "field 'terms4CheckBox'", CheckBox.class);
        terms4CheckBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms4CheckBoxChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms5_checkbox, "field 'terms5CheckBox' and method 'setTerms5CheckBoxChanged'");
        target.terms5CheckBox = Utils.castView(view, R.id.terms5_checkbox, "field 'terms5CheckBox'", CheckBox.class);
        terms5CheckBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms5CheckBoxChanged();
            }
        });
        // The label text views for the checkboxes are bound without listeners. They are
        // interleaved with the checkbox bindings in an order that has no effect, since each lookup
        // is independent.
        target.terms2CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms2_checkbox_text, "field 'terms2CheckboxText'", TextView.class);
        target.terms3CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms3_checkbox_text, "field 'terms3CheckboxText'", TextView.class);
        target.terms4CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms4_checkbox_text, "field 'terms4CheckboxText'", TextView.class);
        target.terms5CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms5_checkbox_text, "field 'terms5CheckboxText'", TextView.class);
        // Field names from terms6 on spell Checkbox with a lowercase b while the handler names
        // keep CheckBox. The quoted strings must match the fragment's actual member names to keep
        // error messages accurate.
        view = Utils.findRequiredView(source, R.id.terms6_checkbox, "field 'terms6Checkbox' and method 'setTerms6CheckBoxChanged'");
        target.terms6Checkbox = Utils.castView(view, R.id.terms6_checkbox, "field 'terms6Checkbox'", CheckBox.class);
        terms6CheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms6CheckBoxChanged();
            }
        });
        target.terms6CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms6_checkbox_text, "field 'terms6CheckboxText'", TextView.class);
        // Labels for terms31 to terms33 are bound before their checkboxes; this is safe because
        // every lookup reads from the same fully inflated source view.
        target.terms31CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms31_checkbox_text, "field 'terms31CheckboxText'", TextView.class);
        target.terms32CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms32_checkbox_text, "field 'terms32CheckboxText'", TextView.class);
        target.terms33CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms33_checkbox_text, "field 'terms33CheckboxText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.terms7_checkbox, "field 'terms7Checkbox' and method 'setTerms7CheckBoxChanged'");
        target.terms7Checkbox = Utils.castView(view, R.id.terms7_checkbox, "field 'terms7Checkbox'", CheckBox.class);
        terms7CheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms7CheckBoxChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms31_checkbox, "field 'terms31Checkbox' and method 'setTerms31CheckBoxChanged'");
        target.terms31Checkbox = Utils.castView(view, R.id.terms31_checkbox, "field 'terms31Checkbox'", CheckBox.class);
        terms31CheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms31CheckBoxChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms32_checkbox, "field 'terms32Checkbox' and method 'setTerms32CheckBoxChanged'");
        target.terms32Checkbox = Utils.castView(view, R.id.terms32_checkbox, "field 'terms32Checkbox'", CheckBox.class);
        terms32CheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms32CheckBoxChanged();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms33_checkbox, "field 'terms33Checkbox' and method 'setTerms33CheckBoxChanged'");
        target.terms33Checkbox = Utils.castView(view, R.id.terms33_checkbox, "field 'terms33Checkbox'", CheckBox.class);
        terms33CheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.setTerms33CheckBoxChanged();
            }
        });
        target.terms7CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms7_checkbox_text, "field 'terms7CheckboxText'", TextView.class);
        target.terms1CheckboxText = Utils.findRequiredViewAsType(source, R.id.terms1_checkbox_text, "field 'terms1CheckboxText'", TextView.class);
        // The price layout is bound as a RelativeLayout so the fragment can treat the whole price
        // block as one view.
        target.summaryPriceLayout = Utils.findRequiredViewAsType(source, R.id.yu_summary_price_layout, "field 'summaryPriceLayout'", RelativeLayout.class);
        // Tapping the select-all row calls setAllTermsSelected. The termsSelectAllCheckbox bound
        // at the start has no listener of its own, so taps reach the handler only through this
        // container.
        view = Utils.findRequiredView(source, R.id.terms_select_all_container, "field 'termsSelectAllContainer' and method 'setAllTermsSelected'");
        target.termsSelectAllContainer = Utils.castView(view, R.id.terms_select_all_container, "field 'termsSelectAllContainer'", RelativeLayout.class);
        termsSelectAllContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setAllTermsSelected();
            }
        });
        // Each terms row container gets its own click handler, separate from the change handler on
        // the checkbox inside it. A tap on the row calls setTerms1ContainerClicked. If that
        // handler toggles the checkbox, setTerms1CheckBoxChanged then also fires through the
        // listener above.
        view = Utils.findRequiredView(source, R.id.terms1Container, "field 'terms1Container' and method 'setTerms1ContainerClicked'");
        target.terms1Container = Utils.castView(view, R.id.terms1Container, "field 'terms1Container'", RelativeLayout.class);
        terms1ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms1ContainerClicked();
            }
        });
        // The same container pattern as terms1; each row's click goes only to its matching
        // numbered handler.
        view = Utils.findRequiredView(source, R.id.terms2Container, "field 'terms2Container' and method 'setTerms2ContainerClicked'");
        target.terms2Container = Utils.castView(view, R.id.terms2Container, "field 'terms2Container'", RelativeLayout.class);
        terms2ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms2ContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms3Container, "field 'terms3Container' and method 'setTerms3ContainerClicked'");
        target.terms3Container = Utils.castView(view, R.id.terms3Container, "field 'terms3Container'", RelativeLayout.class);
        terms3ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms3ContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms4Container, "field 'terms4Container' and method 'setTerms4ContainerClicked'");
        target.terms4Container = Utils.castView(view, R.id.terms4Container, "field 'terms4Container'", RelativeLayout.class);
        terms4ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms4ContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms5Container, "field 'terms5Container' and method 'setTerms5ContainerClicked'");
        target.terms5Container = Utils.castView(view, R.id.terms5Container, "field 'terms5Container'", RelativeLayout.class);
        terms5ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms5ContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms6Container, "field 'terms6Container' and method 'setTerms6ContainerClicked'");
        target.terms6Container = Utils.castView(view, R.id.terms6Container, "field 'terms6Container'", RelativeLayout.class);
        terms6ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms6ContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms7Container, "field 'terms7Container' and method 'setTerms7ContainerClicked'");
        target.terms7Container = Utils.castView(view, R.id.terms7Container, "field 'terms7Container'", RelativeLayout.class);
        terms7ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms7ContainerClicked();
            }
        });
        // Row containers for terms31 to terms33 follow the same pattern as terms1 to terms7, each
        // with its own numbered handler.
        view = Utils.findRequiredView(source, R.id.terms31Container, "field 'terms31Container' and method 'setTerms31ContainerClicked'");
        target.terms31Container = Utils.castView(view, R.id.terms31Container, "field 'terms31Container'", RelativeLayout.class);
        terms31ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms31ContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms32Container, "field 'terms32Container' and method 'setTerms32ContainerClicked'");
        target.terms32Container = Utils.castView(view, R.id.terms32Container, "field 'terms32Container'", RelativeLayout.class);
        terms32ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms32ContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms33Container, "field 'terms33Container' and method 'setTerms33ContainerClicked'");
        target.terms33Container = Utils.castView(view, R.id.terms33Container, "field 'terms33Container'", RelativeLayout.class);
        terms33ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTerms33ContainerClicked();
            }
        });
        // Tapping the confirm row calls setTermsConfirmClicked. The termsConfirmCheckbox bound
        // below has no listener, so its state only changes through the fragment's own code or the
        // user tapping the box itself.
        view = Utils.findRequiredView(source, R.id.terms_confirm_container, "field 'termsConfirmContainer' and method 'setTermsConfirmClicked'");
        target.termsConfirmContainer = Utils.castView(view, R.id.terms_confirm_container, "field 'termsConfirmContainer'", RelativeLayout.class);
        termsConfirmContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTermsConfirmClicked();
            }
        });
        target.termsConfirmCheckbox = Utils.findRequiredViewAsType(source, R.id.terms_confirm_checkbox, "field 'termsConfirmCheckbox'", CheckBox.class);
    }

    /**
     * Subclasses overriding this must call super, otherwise the fragment keeps its view references
     * and the listeners stay attached. It has to run after construction has completed, because the
     * listener views are dereferenced without null checks.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the field is cleared, so the rest of the method can still
        // reach the fragment after this.target becomes null.
        YuSummaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call hits the exception above even if this
        // call later throws partway through.
        this.target = null;

        // Nulling every fragment field drops the fragment's hold on the old view hierarchy. Any
        // fragment code that runs after this point and touches these fields gets a
        // NullPointerException.
        target.termsSelectAllCheckbox = null;
        target.yuHestiaLinkText1 = null;
        target.yuHestiaLinkText2 = null;
        target.yuHestiaLinkText3 = null;
        target.yuHestiaLinkText4 = null;
        target.statementsAndConsentTv = null;
        target.textClauseK8 = null;
        target.yuRiskVariantRecycler = null;
        target.summaryPriceOverallTextView = null;
        target.paymentPeriodsTextView = null;
        target.insurancePeriodTextView = null;
        target.carModelTextView = null;
        target.carDetailsTextView = null;
        target.carPlateVinTextView = null;
        target.insurerNameTextView = null;
        target.insurerPeselTextView = null;
        target.insurerAddressTextView = null;
        target.insurerPhoneMailTextView = null;
        target.coownersLayout = null;
        target.coownersRecyclerView = null;
        target.cessionLayout = null;
        target.cessionTextView = null;
        target.paymentMethodTextView = null;
        target.terms1CheckBox = null;
        target.terms2CheckBox = null;
        target.terms3CheckBox = null;
        target.terms4CheckBox = null;
        target.terms5CheckBox = null;
        target.terms2CheckboxText = null;
        target.terms3CheckboxText = null;
        target.terms4CheckboxText = null;
        target.terms5CheckboxText = null;
        target.terms6Checkbox = null;
        target.terms6CheckboxText = null;
        target.terms31CheckboxText = null;
        target.terms32CheckboxText = null;
        target.terms33CheckboxText = null;
        target.terms7Checkbox = null;
        target.terms31Checkbox = null;
        target.terms32Checkbox = null;
        target.terms33Checkbox = null;
        target.terms7CheckboxText = null;
        target.terms1CheckboxText = null;
        target.summaryPriceLayout = null;
        target.termsSelectAllContainer = null;
        target.terms1Container = null;
        target.terms2Container = null;
        target.terms3Container = null;
        target.terms4Container = null;
        target.terms5Container = null;
        target.terms6Container = null;
        target.terms7Container = null;
        target.terms31Container = null;
        target.terms32Container = null;
        target.terms33Container = null;
        target.termsConfirmContainer = null;
        target.termsConfirmCheckbox = null;

        // The listeners must be removed, not just forgotten. Each anonymous listener holds target,
        // so a view that outlived this binding would otherwise keep the fragment reachable and
        // could still call its handlers. Each reference is nulled right after its listener is
        // cleared.
        yuHestiaLinkText1View.setOnClickListener(null);
        yuHestiaLinkText1View = null;
        yuHestiaLinkText2View.setOnClickListener(null);
        yuHestiaLinkText2View = null;
        yuHestiaLinkText3View.setOnClickListener(null);
        yuHestiaLinkText3View = null;
        yuHestiaLinkText4View.setOnClickListener(null);
        yuHestiaLinkText4View = null;
        paymentPeriodsView.setOnClickListener(null);
        paymentPeriodsView = null;
        ((CompoundButton) terms1CheckBoxView).setOnCheckedChangeListener(null);
        terms1CheckBoxView = null;
        ((CompoundButton) terms2CheckBoxView).setOnCheckedChangeListener(null);
        terms2CheckBoxView = null;
        ((CompoundButton) terms3CheckBoxView).setOnCheckedChangeListener(null);
        terms3CheckBoxView = null;
        ((CompoundButton) terms4CheckBoxView).setOnCheckedChangeListener(null);
        terms4CheckBoxView = null;
        ((CompoundButton) terms5CheckBoxView).setOnCheckedChangeListener(null);
        terms5CheckBoxView = null;
        ((CompoundButton) terms6CheckboxView).setOnCheckedChangeListener(null);
        terms6CheckboxView = null;
        ((CompoundButton) terms7CheckboxView).setOnCheckedChangeListener(null);
        terms7CheckboxView = null;
        ((CompoundButton) terms31CheckboxView).setOnCheckedChangeListener(null);
        terms31CheckboxView = null;
        ((CompoundButton) terms32CheckboxView).setOnCheckedChangeListener(null);
        terms32CheckboxView = null;
        ((CompoundButton) terms33CheckboxView).setOnCheckedChangeListener(null);
        terms33CheckboxView = null;
        // Clears the select-all container first, then the ten row containers and the confirm
        // container. These are the same eleven views that received click listeners in the
        // constructor.
        termsSelectAllContainerView.setOnClickListener(null);
        termsSelectAllContainerView = null;
        terms1ContainerView.setOnClickListener(null);
        terms1ContainerView = null;
        terms2ContainerView.setOnClickListener(null);
        terms2ContainerView = null;
        terms3ContainerView.setOnClickListener(null);
        terms3ContainerView = null;
        terms4ContainerView.setOnClickListener(null);
        terms4ContainerView = null;
        terms5ContainerView.setOnClickListener(null);
        terms5ContainerView = null;
        terms6ContainerView.setOnClickListener(null);
        terms6ContainerView = null;
        terms7ContainerView.setOnClickListener(null);
        terms7ContainerView = null;
        terms31ContainerView.setOnClickListener(null);
        terms31ContainerView = null;
        terms32ContainerView.setOnClickListener(null);
        terms32ContainerView = null;
        terms33ContainerView.setOnClickListener(null);
        terms33ContainerView = null;
        // The last listener view. After this every stored reference is null and the binding holds
        // nothing, so it cannot be reused.
        termsConfirmContainerView.setOnClickListener(null);
        termsConfirmContainerView = null;
    }
}
