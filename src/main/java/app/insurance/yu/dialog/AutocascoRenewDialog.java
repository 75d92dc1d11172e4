/*
 * Shows a choice between autocasco variants with their prices and returns the picked variant to a
 * listener. newInstance packs the variant list, the preselected variant, the monthly-price flag,
 * the infoline flag and the vehicle id into the arguments, and onViewCreated reads them back,
 * checks the matching radio button, fills in each row's price and hides rows for variants that are
 * not in the list. Row clicks go through the select methods, which keep one radio checked, store
 * selectedVariant and refresh the subtitle sum. The choose button hands selectedVariant to the
 * listener and dismisses, and the compare button opens a web screen.
 */
package app.insurance.yu.dialog;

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import pl.lorletix.libraries.network.model.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuWebActivity;

import app.insurance.model.form.RiskVariant2;

/**
 * Dialog presenting Autocasco renewal/purchase options in a radio selection style.
 * Displays the available risk variants (autocasco max, autocasco min, theft only) with pricing.
 *
 * UI elements are bound programmatically via findViewById.
 */
public class AutocascoRenewDialog extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onViewCreated; the chosen variant is
     * stored as its int id, not as the enum.
     */
    public static final String KEY_RISK_VARIANTS = "riskVariants";
    public static final String KEY_CHOSEN_VARIANT = "choosed_variant";
    public static final String KEY_SHOW_MONTHLY = "showMonthly";
    public static final String KEY_INFOLINIA_ACTIVE = "infolinia_active";
    public static final String KEY_VEHICLE_ID = "vehicle_id";
    /**
     * Page opened by openInfoLine when the compare button is tapped.
     */
    private static final String AUTOCASCO_URL = "https://insurance.example/_app/site/autocasco/?platform=1";

    private List<RiskVariant> riskVariants;
    private YuAutocascoDialog.OnAutocascoSelectedListener listener;

    // Views
    public TextView titleText;
    public TextView subtitleText;
    public RadioButton noChoiceRadio;
    public RelativeLayout noChoice;
    public RadioButton onlyStealRadio;
    public RelativeLayout onlyStealChoice;
    public TextView onlyStealPriceText;
    public RadioButton firstRadio;
    public RelativeLayout firstChoice;
    public TextView firstPriceText;
    public RadioButton secondRadio;
    public RelativeLayout secondChoice;
    public TextView secondPriceText;
    public TextView compareButton;
    public TextView chooseButton;

    /**
     * UNKNOWN stands for the "no choice" row; this value is what onConfirm passes to the listener.
     */
    private RiskVariant2 selectedVariant = RiskVariant2.UNKNOWN;
    private boolean showMonthly;
    /**
     * Whole numbers with grouping and no decimals, so a sum of 4500000 divided by 100 shows as
     * 45,000, using the default locale's separator.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("#,###,###");
    private boolean infoliniaActive = false;
    private long vehicleId = 0;

    /**
     * onViewCreated reads the variant list and chosen id from the arguments with no fallback, so
     * the dialog should be created through this method rather than the bare constructor.
     */
    public static AutocascoRenewDialog newInstance(ArrayList<RiskVariant> riskVariants, RiskVariant2 chosenVariant,
            boolean showMonthly, boolean infoliniaActive, long vehicleId) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_RISK_VARIANTS, riskVariants);
        args.putInt(KEY_CHOSEN_VARIANT, chosenVariant.getIdVariantName());
        args.putBoolean(KEY_SHOW_MONTHLY, showMonthly);
        args.putBoolean(KEY_INFOLINIA_ACTIVE, infoliniaActive);
        args.putLong(KEY_VEHICLE_ID, vehicleId);
        AutocascoRenewDialog dialog = new AutocascoRenewDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_yu_autocasco_renew, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();

        // Views must be bound before any code below touches them, including the click listeners.
        bindViews(view);
        setupClickListeners();

        // Disable radio button clicks - selection is handled by container clicks
        firstRadio.setClickable(false);
        secondRadio.setClickable(false);
        onlyStealRadio.setClickable(false);
        noChoiceRadio.setClickable(false);

        List<RiskVariant2> availableVariants = new ArrayList<>();
        // Loaded before updateSummaryText runs, since that method walks this list.
        riskVariants = arguments.getParcelableArrayList(KEY_RISK_VARIANTS);
        showMonthly = arguments.getBoolean(KEY_SHOW_MONTHLY);
        infoliniaActive = arguments.getBoolean(KEY_INFOLINIA_ACTIVE, false);
        vehicleId = arguments.getLong(KEY_VEHICLE_ID, 0);
        // Turns the int id stored by newInstance back into the enum.
        selectedVariant = RiskVariant2.valueOf(arguments.getInt(KEY_CHOSEN_VARIANT));

        // A variant matching none of these branches leaves every radio unchecked.
        if (selectedVariant.equals(RiskVariant2.UNKNOWN)) {
            noChoiceRadio.setChecked(true);
        } else if (selectedVariant.equals(RiskVariant2.STEAL_MAX)) {
            onlyStealRadio.setChecked(true);
        } else if (selectedVariant.equals(RiskVariant2.AUTOCASCO_MAX)) {
            firstRadio.setChecked(true);
        } else if (selectedVariant.equals(RiskVariant2.AUTOCASCO_MIN)) {
            secondRadio.setChecked(true);
        }
        updateSummaryText();

        // First pass finds the theft-only price so it can be added to both autocasco rows below;
        // if the list holds several theft entries, the last one wins.
        int stealPrice = 0;
        int stealMonthly = 0;
        for (RiskVariant variant : riskVariants) {
            if (variant.getRiskVariantName().equals(RiskVariant2.STEAL_MAX)) {
                // Amounts are divided by 100 with integer truncation, so 123456 becomes 1234.
                stealPrice = variant.getAmount() / 100;
                // Only the entry at index 1 of the monthly list is used, hence the size check.
                if (variant.getMonthlyAmounts() != null && variant.getMonthlyAmounts().size() > 1) {
                    stealMonthly = variant.getMonthlyAmounts().get(1) / 100;
                }
            }
        }

        // Second pass records which variants exist, so hideUnavailableChoices can hide the rest,
        // and sets each row's price text.
        for (RiskVariant variant : riskVariants) {
            RiskVariant2 variantName = variant.getRiskVariantName();
            availableVariants.add(variantName);
            if (variantName.equals(RiskVariant2.AUTOCASCO_MIN)) {
                // The full price is shown when monthly display is off or the monthly list is
                // shorter than two entries. Otherwise the entry at index 1 of the monthly list is used.
                if (variant.getMonthlyAmounts() == null || variant.getMonthlyAmounts().size() < 2 || !showMonthly) {
                    // Autocasco rows show their own price plus the theft price: an amount of
                    // 250000 with a theft amount of 50000 gives 2500 + 500 = 3000.
                    int totalPrice = variant.getAmount() / 100 + stealPrice;
                    secondPriceText.setText(getString(R.string.space_pln_with_value, Integer.toString(totalPrice)));
                } else {
                    // If the theft variant had fewer than two monthly entries, stealMonthly is
                    // still 0, so only this variant's monthly figure is shown.
                    int totalMonthly = variant.getMonthlyAmounts().get(1) / 100 + stealMonthly;
                    secondPriceText.setText(getString(R.string.space_pln_month_with_value, Integer.toString(totalMonthly)));
                }
            } else if (variantName.equals(RiskVariant2.AUTOCASCO_MAX)) {
                if (variant.getMonthlyAmounts() == null || variant.getMonthlyAmounts().size() < 2 || !showMonthly) {
                    int totalPrice = variant.getAmount() / 100 + stealPrice;
                    firstPriceText.setText(getString(R.string.space_pln_with_value, Integer.toString(totalPrice)));
                } else {
                    int totalMonthly = variant.getMonthlyAmounts().get(1) / 100 + stealMonthly;
                    firstPriceText.setText(getString(R.string.space_pln_month_with_value, Integer.toString(totalMonthly)));
                }
            } else if (variantName.equals(RiskVariant2.STEAL_MAX)) {
                // The theft row shows only its own price, with nothing added.
                if (variant.getMonthlyAmounts() == null || variant.getMonthlyAmounts().size() < 2 || !showMonthly) {
                    onlyStealPriceText.setText(getString(R.string.space_pln_with_value, Integer.toString(variant.getAmount() / 100)));
                } else {
                    onlyStealPriceText.setText(getString(R.string.space_pln_month_with_value, Integer.toString(variant.getMonthlyAmounts().get(1) / 100)));
                }
            }
        }

        // The "no choice" row is never hidden; only the three variant rows depend on the list.
        hideUnavailableChoices(availableVariants);
    }

    private void bindViews(View view) {
        noChoiceRadio = (RadioButton) view.findViewById(R.id.noChoiceRadio);
        onlyStealRadio = (RadioButton) view.findViewById(R.id.onlyStealRadio);
        onlyStealPriceText = (TextView) view.findViewById(R.id.onlyStealTextPrize);
        firstPriceText = (TextView) view.findViewById(R.id.firstTextPrize);
        titleText = (TextView) view.findViewById(R.id.titleText);
        subtitleText = (TextView) view.findViewById(R.id.subtitleText);
        onlyStealChoice = (RelativeLayout) view.findViewById(R.id.onlyStealChoice);
        firstRadio = (RadioButton) view.findViewById(R.id.firstRadio);
        firstChoice = (RelativeLayout) view.findViewById(R.id.firstChoice);
        secondRadio = (RadioButton) view.findViewById(R.id.secondRadio);
        secondPriceText = (TextView) view.findViewById(R.id.secondTextPrize);
        secondChoice = (RelativeLayout) view.findViewById(R.id.secondChoice);
        compareButton = (TextView) view.findViewById(R.id.compareButton);
        chooseButton = (TextView) view.findViewById(R.id.chooseButton);
        noChoice = (RelativeLayout) view.findViewById(R.id.noChoice);
    }

    private void setupClickListeners() {
        noChoice.setOnClickListener(this::onNoChoiceClicked);
        onlyStealChoice.setOnClickListener(this::onOnlyStealClicked);
        firstChoice.setOnClickListener(this::onFirstChoiceClicked);
        secondChoice.setOnClickListener(this::onSecondChoiceClicked);
        compareButton.setOnClickListener(this::onCompareClicked);
        chooseButton.setOnClickListener(this::onChooseClicked);
    }

    /**
     * Sets the subtitle to the insured sum of the current selection, divided by 100 and formatted
     * with priceFormat; if nothing matches, the subtitle is left as it was.
     */
    private void updateSummaryText() {
        // With no choice made, the sum is taken from the first autocasco or theft variant in the
        // list.
        if (selectedVariant == RiskVariant2.UNKNOWN) {
            EnumSet<RiskVariant2> acVariants = EnumSet.of(RiskVariant2.AUTOCASCO_MIN, RiskVariant2.AUTOCASCO_MAX, RiskVariant2.STEAL_MAX);
            for (RiskVariant variant : riskVariants) {
                if (acVariants.contains(variant.getRiskVariantName())) {
                    subtitleText.setText(
                        getString(R.string.autocasco_sum_title, priceFormat.format(variant.getSum() / 100))
                    );
                    // Return so that only the first matching variant sets the text; if none
                    // matches, the loop below runs and looks for a variant named UNKNOWN.
                    return;
                }
            }
        }
        // This loop does not stop at a match, so when several entries share the selected name, the
        // last one sets the subtitle.
        for (RiskVariant variant : riskVariants) {
            if (variant.getRiskVariantName() == selectedVariant) {
                subtitleText.setText(
                    getString(R.string.autocasco_sum_title, priceFormat.format(variant.getSum() / 100))
                );
            }
        }
    }

    /**
     * Hides each row whose variant did not appear in riskVariants; rows that are present keep
     * their layout visibility.
     */
    private void hideUnavailableChoices(List<RiskVariant2> availableVariants) {
        if (!availableVariants.contains(RiskVariant2.AUTOCASCO_MAX)) {
            firstChoice.setVisibility(View.GONE);
        }
        if (!availableVariants.contains(RiskVariant2.AUTOCASCO_MIN)) {
            secondChoice.setVisibility(View.GONE);
        }
        if (!availableVariants.contains(RiskVariant2.STEAL_MAX)) {
            onlyStealChoice.setVisibility(View.GONE);
        }
    }



    private void onNoChoiceClicked(View view) {
        selectNoChoice();
    }

    private void onOnlyStealClicked(View view) {
        selectOnlySteal();
    }

    private void onFirstChoiceClicked(View view) {
        selectAutocascoMax();
    }

    private void onSecondChoiceClicked(View view) {
        selectAutocascoMin();
    }

    private void onCompareClicked(View view) {
        openInfoLine();
    }

    private void onChooseClicked(View view) {
        onConfirm();
    }

    /**
     * Without a listener the selection is dropped, but the dialog still closes.
     */
    public void onConfirm() {
        if (listener != null) {
            listener.onAutocascoVariantSelected(selectedVariant);
        }
        dismiss();
    }

    /**
     * Starts the web screen with a title passed as a string resource id (an int, not text), the
     * page URL, and the infoline flag and vehicle id taken from the arguments.
     */
    public void openInfoLine() {
        Intent intent = new Intent(getContext(), YuWebActivity.class);
        intent.putExtra("name", R.string.autocasco);
        intent.putExtra("webViewUrl", AUTOCASCO_URL);
        intent.putExtra("infolinia_active", infoliniaActive);
        intent.putExtra("vehicle_id", vehicleId);
        getContext().startActivity(intent);
    }

    /**
     * Each select method unchecks the other three radios itself, since the radios are not
     * clickable and selection is driven only by these calls.
     */
    public void selectAutocascoMax() {
        noChoiceRadio.setChecked(false);
        onlyStealRadio.setChecked(false);
        firstRadio.setChecked(true);
        secondRadio.setChecked(false);
        selectedVariant = RiskVariant2.AUTOCASCO_MAX;
        updateSummaryText();
    }

    public void selectNoChoice() {
        noChoiceRadio.setChecked(true);
        onlyStealRadio.setChecked(false);
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        selectedVariant = RiskVariant2.UNKNOWN;
        updateSummaryText();
    }

    public void selectOnlySteal() {
        noChoiceRadio.setChecked(false);
        onlyStealRadio.setChecked(true);
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        selectedVariant = RiskVariant2.STEAL_MAX;
        updateSummaryText();
    }

    public void selectAutocascoMin() {
        noChoiceRadio.setChecked(false);
        onlyStealRadio.setChecked(false);
        firstRadio.setChecked(false);
        secondRadio.setChecked(true);
        selectedVariant = RiskVariant2.AUTOCASCO_MIN;
        updateSummaryText();
    }

    public interface OnVariantSelectedListener {
        void onVariantSelected(RiskVariant2 choice);
    }

    /**
     * The listener is not stored in the arguments, so it is lost when the fragment is recreated
     * and must be set again.
     */
    public void setListener(YuAutocascoDialog.OnAutocascoSelectedListener listener) {
        this.listener = listener;
    }
}
