/*
 * Shows a dialog for choosing one of the STEAL_MAX, AUTOCASCO_MAX and AUTOCASCO_MIN variants, or
 * none, with a price beside each and a sum line above them. newInstance packs the variant list,
 * the preselected type, the monthly flag and the infolinia flag into the arguments. onViewCreated
 * reads them back, checks the matching radio, fills the subtitle and prices, and hides rows whose
 * type is absent. Each row click replaces chosenVariant and refreshes the subtitle, and the choose
 * button hands chosenVariant to the listener and closes the dialog. View fields are filled by
 * ButterKnife in onCreateView and cleared in onDestroyView, so they are valid only between those
 * calls.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.assemblePackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import app.insurance.model.form.RiskVariant2;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuWebActivity;

public class AutocascoRenewDialogFragment extends DialogFragment {

    /**
     * Argument keys are shared by newInstance and onViewCreated; renaming one side alone makes the
     * other read defaults.
     */
    public static final String ARG_RISK_VARIANTS = "riskVariants";
    public static final String ARG_CHOSEN_VARIANT = "choosed_variant";
    public static final String ARG_SHOW_MONTHLY = "showMonthly";
    public static final String ARG_INFOLINIA_ACTIVE = "infolinia_active";
    /**
     * Null until onViewCreated reads it from the arguments; updateSubtitle loops over it, so it
     * must be assigned before that first call.
     */
    private List<RiskVariant> riskVariants;
    private boolean showMonthly;
    private boolean infolineaActive = false;
    /**
     * Starts as UNKNOWN. It is replaced from the arguments in onViewCreated and by each row click,
     * and is handed to the listener on choose.
     */
    private RiskVariant2 chosenVariant = RiskVariant2.UNKNOWN;
    /**
     * Formats the subtitle sum with no decimals and groups of three, using the default locale's
     * separator; for example, 1234567 becomes 1,234,567 in an English locale.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("#,###,###");
    /**
     * Set only through setListener and not kept in the arguments, so a recreated fragment reports
     * nothing until it is set again; null skips the callback.
     */
    private AutocascoDialogFragment.ChoiceListener listener;

    /**
     * Filled by the generated binding in onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.noChoiceRadio)
    RadioButton noChoiceRadio;

    @BindView(R.id.onlyStealRadio)
    RadioButton onlyStealRadio;

    @BindView(R.id.onlyStealTextPrize)
    TextView onlyStealTextPrize;

    @BindView(R.id.firstTextPrize)
    TextView firstTextPrize;

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.subtitleText)
    TextView subtitleText;

    @BindView(R.id.onlyStealChoice)
    RelativeLayout onlyStealChoice;

    @BindView(R.id.firstRadio)
    RadioButton firstRadio;

    @BindView(R.id.firstChoice)
    RelativeLayout firstChoice;

    @BindView(R.id.secondRadio)
    RadioButton secondRadio;

    @BindView(R.id.secondTextPrize)
    TextView secondTextPrize;

    @BindView(R.id.secondChoice)
    RelativeLayout secondChoice;

    @BindView(R.id.compareButton)
    TextView compareButton;

    @BindView(R.id.chooseButton)
    TextView chooseButton;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the views; a second unbind throws.
     */
    Unbinder unbinder;
    private static final String COMPARE_URL = "https://app.example/_app/site/autocasco/?platform=1";


    /**
     * The chosen type is stored as the int from getIdVariantName and turned back by
     * RiskVariant2.valueOf in onViewCreated, so the two must map each value to the same constant.
     */
    public static AutocascoRenewDialogFragment newInstance(final ArrayList<RiskVariant> riskVariants,
                                                           final RiskVariant2 chosenVariant,
                                                           final boolean showMonthly,
                                                           final boolean infolineaActive) {
        final Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(ARG_RISK_VARIANTS, riskVariants);
        arguments.putInt(ARG_CHOSEN_VARIANT, chosenVariant.getIdVariantName());
        arguments.putBoolean(ARG_SHOW_MONTHLY, showMonthly);
        arguments.putBoolean(ARG_INFOLINIA_ACTIVE, infolineaActive);
        final AutocascoRenewDialogFragment fragment = new AutocascoRenewDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View contentView = inflater.inflate(R.layout.dialog_yu_autocasco_renew, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();

        // Radios are made non-clickable so taps go to the enclosing row, whose handler decides
        // which single radio is checked.
        firstRadio.setClickable(false);
        secondRadio.setClickable(false);
        onlyStealRadio.setClickable(false);
        noChoiceRadio.setClickable(false);
        final List<RiskVariant2> risksTypes = new ArrayList<>();
        // Must be assigned before updateSubtitle below, which iterates it.
        riskVariants = arguments.getParcelableArrayList(ARG_RISK_VARIANTS);
        showMonthly = arguments.getBoolean(ARG_SHOW_MONTHLY);
        infolineaActive = arguments.getBoolean(ARG_INFOLINIA_ACTIVE, false);
        chosenVariant = RiskVariant2.valueOf(arguments.getInt(ARG_CHOSEN_VARIANT));
        // A type other than these four leaves every radio unchecked.
        if (chosenVariant.equals(RiskVariant2.UNKNOWN)){
            noChoiceRadio.setChecked(true);
        }
        else if (chosenVariant.equals(RiskVariant2.STEAL_MAX)) {
            onlyStealRadio.setChecked(true);
        }
        else if (chosenVariant.equals(RiskVariant2.AUTOCASCO_MAX)){
            firstRadio.setChecked(true);
        }
        else if (chosenVariant.equals(RiskVariant2.AUTOCASCO_MIN)){
            secondRadio.setChecked(true);
        }
        updateSubtitle();

        // Both stay 0 when no STEAL_MAX variant exists. The monthly one also stays 0 when that
        // variant's getExcludedIds has fewer than two entries, so autocasco prices then carry no
        // theft part. With several STEAL_MAX entries, the last one wins.
        int yearlyStealAmount = 0;
        int monthlyStealAmount = 0;
        for (final RiskVariant riskVariant : riskVariants) {
            if (riskVariant.getType().equals(RiskVariant2.STEAL_MAX)) {
                // Integer division truncates, so an amount of 12399 gives 123.
                yearlyStealAmount = riskVariant.getAmount() / 100;
                if(riskVariant.getExcludedIds() != null && riskVariant.getExcludedIds().size() > 1)
                    monthlyStealAmount = riskVariant.getExcludedIds().get(1) / 100;

            }
        }

        // Autocasco prices are shown together with the theft variant's price
        for (final RiskVariant riskVariant: riskVariants) {
            final RiskVariant2 riskType = riskVariant.getType();
            risksTypes.add(riskType);
            if (riskType.equals(RiskVariant2.AUTOCASCO_MIN)) {
                // The monthly string is used only when showMonthly is set and getExcludedIds has
                // an element at index 1; otherwise the yearly amount shows. For example, a theft
                // amount of 50000 and an AUTOCASCO_MIN amount of 120000 show 500 + 1200 = 1700.
                // Each part is truncated separately, so 12399 and 10099 give 123 + 100 = 223.
                if (riskVariant.getExcludedIds().size() > 1 && showMonthly) {
                    secondTextPrize.setText(getString(R.string.space_pln_month_with_value, Integer.toString(monthlyStealAmount + (riskVariant.getExcludedIds().get(1) / 100))));
                }
                else {
                    secondTextPrize.setText(getString(R.string.space_pln_with_value, Integer.toString(yearlyStealAmount + (riskVariant.getAmount() / 100))));
                }
            } else if (riskType.equals(RiskVariant2.AUTOCASCO_MAX)) {
                if (riskVariant.getExcludedIds().size() > 1 && showMonthly) {
                    firstTextPrize.setText(getString(R.string.space_pln_month_with_value, Integer.toString(monthlyStealAmount + (riskVariant.getExcludedIds().get(1) / 100))));
                }
                else {
                    firstTextPrize.setText(getString(R.string.space_pln_with_value, Integer.toString(yearlyStealAmount + (riskVariant.getAmount() / 100))));
                }
            } else if (riskType.equals(RiskVariant2.STEAL_MAX)) {
                // The STEAL_MAX row shows its own price alone, with nothing added.
                if (riskVariant.getExcludedIds().size() > 1 && showMonthly) {
                    onlyStealTextPrize.setText(getString(R.string.space_pln_month_with_value, Integer.toString((riskVariant.getExcludedIds().get(1) / 100))));
                }
                else {
                    onlyStealTextPrize.setText(getString(R.string.space_pln_with_value, Integer.toString(riskVariant.getAmount() / 100)));
                }
            }
        }
        // Runs after the prices are filled, so a row that gets hidden still had its text set.
        hideUnavailableChoices(risksTypes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets each of the three priced rows to GONE when risksTypes has no entry of its type. It
     * never makes a row visible again, and the no-choice row is left shown in every case.
     */
    private void hideUnavailableChoices(List<RiskVariant2> risksTypes){

        if (!risksTypes.contains(RiskVariant2.AUTOCASCO_MAX)){
            firstChoice.setVisibility(View.GONE);
        }
        if (!risksTypes.contains(RiskVariant2.AUTOCASCO_MIN)){
            secondChoice.setVisibility(View.GONE);
        }
        if (!risksTypes.contains(RiskVariant2.STEAL_MAX)){
            onlyStealChoice.setVisibility(View.GONE);
        }

    }


    /**
     * Each row handler sets all four radios so that only its own stays checked, then stores its
     * type and refreshes the subtitle.
     */
    @OnClick(R.id.noChoice)
    public void onNoChoiceClicked() {
        noChoiceRadio.setChecked(true);
        onlyStealRadio.setChecked(false);
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);

        chosenVariant = RiskVariant2.UNKNOWN;
        updateSubtitle();
    }

    @OnClick(R.id.onlyStealChoice)
    public void onOnlyStealChoiceClicked(){
        noChoiceRadio.setChecked(false);
        onlyStealRadio.setChecked(true);
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);

        chosenVariant = RiskVariant2.STEAL_MAX;
        updateSubtitle();
    }

    /**
     * The first row maps to AUTOCASCO_MAX and the second to AUTOCASCO_MIN, matching how
     * onViewCreated fills firstTextPrize and secondTextPrize.
     */
    @OnClick(R.id.firstChoice)
    public void onFirstChoiceClicked() {
        noChoiceRadio.setChecked(false);
        onlyStealRadio.setChecked(false);
        firstRadio.setChecked(true);
        secondRadio.setChecked(false);

        chosenVariant = RiskVariant2.AUTOCASCO_MAX;

        updateSubtitle();
    }

    @OnClick(R.id.secondChoice)
    public void onSecondChoiceClicked() {
        noChoiceRadio.setChecked(false);
        onlyStealRadio.setChecked(false);
        firstRadio.setChecked(false);
        secondRadio.setChecked(true);

        chosenVariant = RiskVariant2.AUTOCASCO_MIN;

        updateSubtitle();
    }

    @OnClick(R.id.compareButton)
    public void onCompareButtonClicked() {
        // Opens YuWebActivity with a string resource id as name, the fixed comparison address and
        // the infolinia flag taken from the arguments.
        final Intent intent = new Intent(getContext(), YuWebActivity.class);
        intent.putExtra("name", R.string.autocasco);
        intent.putExtra("webViewUrl", COMPARE_URL);
        intent.putExtra("infolinia_active", infolineaActive);
        getContext().startActivity(intent);
    }

    /**
     * Reports chosenVariant, which may be UNKNOWN, only when a listener is set, and dismisses the
     * dialog in either case.
     */
    @OnClick(R.id.chooseButton)
    public void onChooseButtonClicked() {
        if (listener != null) {
            listener.onVariantSelected(chosenVariant);
        }
        dismiss();
    }

    /**
     * With no choice, shows the getCount sum of the first variant of any of the three known types
     * and returns. Otherwise it sets the text for every variant of the chosen type, so the last
     * match wins, and leaves the previous text when none matches. For example, a getCount of
     * 150000 shows 1500, formatted as 1,500 in an English locale.
     */
    private void updateSubtitle() {
        if (chosenVariant == RiskVariant2.UNKNOWN) {
            final EnumSet<RiskVariant2> riskTypes = EnumSet.of(RiskVariant2.AUTOCASCO_MIN, RiskVariant2.AUTOCASCO_MAX, RiskVariant2.STEAL_MAX);
            for (final RiskVariant riskVariant : riskVariants) {
                if (riskTypes.contains(riskVariant.getType())) {
                    this.subtitleText.setText(getString(R.string.autocasco_sum_title, priceFormat.format(riskVariant.getCount() / 100)));
                    return;
                }
            }
        }
        for (final RiskVariant riskVariant : riskVariants) {
            if (riskVariant.getType() == chosenVariant) {
                this.subtitleText.setText(getString(R.string.autocasco_sum_title, priceFormat.format(riskVariant.getCount() / 100)));
            }

        }
    }

    public void setListener(AutocascoDialogFragment.ChoiceListener listener) {
        this.listener = listener;
    }

    public interface VariantChoiceListener {

        void onVariantChosen(final RiskVariant2 riskType);
    }
}
