/*
 * Shows a dialog for picking one of two autocasco variants: AUTOCASCO_MAX in the first row and
 * AUTOCASCO_MIN in the second, each priced with the theft cover added. newInstance stores the
 * variant list, the preselected variant's integer id, the monthly flag, the infolinia_active flag
 * and the vehicle id in the arguments. onViewCreated restores them, checks the matching radio,
 * sets the subtitle sum, computes both row prices and hides rows whose variant is absent. Row taps
 * go through the two select methods, which update the radios, selectedAutocasco and the subtitle.
 * The choose button passes selectedAutocasco to the listener and dismisses, and the compare button
 * opens YuWebActivity.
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
import java.util.List;

import pl.lorletix.libraries.network.model.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuWebActivity;

import app.insurance.model.form.RiskVariant2;

public class YuAutocascoDialog extends DialogFragment {

    public static final String KEY_RISK_VARIANTS = "riskVariants";
    /**
     * Holds the int id from getIdVariantName, not the enum itself.
     */
    public static final String KEY_CHOSEN_VARIANT = "choosed_variant";
    public static final String KEY_SHOW_MONTHLY = "showMonthly";
    public static final String KEY_INFOLINIA_ACTIVE = "infolinia_active";
    private static final String AUTOCASCO_URL = "https://web.example/_app/site/autocasco/?platform=1";
    private static final String KEY_VEHICLE_ID = "vehicle_id";

    /**
     * Set only through setListener; confirmSelection skips the callback while it is null.
     */
    private OnAutocascoSelectedListener listener;

    public TextView titleText;
    public TextView firstPrizeText;
    public TextView secondPrizeText;
    public TextView subtitleText;
    public TextView compareButton;
    public TextView chooseButton;
    public RadioButton firstRadio;
    public RadioButton secondRadio;
    public RelativeLayout firstChoice;
    public RelativeLayout secondChoice;

    private List<RiskVariant> riskVariants;
    private boolean showMonthly;

    /**
     * Starts as AUTOCASCO_MIN, but onViewCreated replaces it with the variant restored from the
     * arguments.
     */
    private RiskVariant2 selectedAutocasco = RiskVariant2.AUTOCASCO_MIN;
    private final DecimalFormat priceFormat = new DecimalFormat("#,###,###");
    private boolean infoliniaActive = false;
    private long vehicleId = 0;

    public interface OnAutocascoSelectedListener {
        void onAutocascoVariantSelected(RiskVariant2 variant);
    }

    public static YuAutocascoDialog newInstance(ArrayList<RiskVariant> riskVariants, RiskVariant2 selectedAutocasco, boolean showMonthly,
                                                boolean infoliniaActive, long vehicleId) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_RISK_VARIANTS, riskVariants);
        // The variant is stored as its getIdVariantName id and restored with
        // RiskVariant2.valueOf(int), so the two must map each id back to the same constant.
        args.putInt(KEY_CHOSEN_VARIANT, selectedAutocasco.getIdVariantName());
        args.putBoolean(KEY_SHOW_MONTHLY, showMonthly);
        args.putBoolean(KEY_INFOLINIA_ACTIVE, infoliniaActive);
        args.putLong(KEY_VEHICLE_ID, vehicleId);

        final YuAutocascoDialog dialog = new YuAutocascoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private void bindClickListeners() {
        firstChoice.setOnClickListener(this::onFirstChoiceClick);
        secondChoice.setOnClickListener(this::onSecondChoiceClick);
        compareButton.setOnClickListener(this::onCompareClick);
        chooseButton.setOnClickListener(this::onConfirmClick);
    }

    private void bindViews(View view) {
        titleText = (TextView) view.findViewById(R.id.titleText);
        subtitleText = (TextView) view.findViewById(R.id.subtitleText);
        firstRadio = (RadioButton) view.findViewById(R.id.firstRadio);
        firstChoice = (RelativeLayout) view.findViewById(R.id.firstChoice);
        secondRadio = (RadioButton) view.findViewById(R.id.secondRadio);
        secondPrizeText = (TextView) view.findViewById(R.id.secondTextPrize);
        secondChoice = (RelativeLayout) view.findViewById(R.id.secondChoice);
        compareButton = (TextView) view.findViewById(R.id.compareButton);
        chooseButton = (TextView) view.findViewById(R.id.chooseButton);
        firstPrizeText = (TextView) view.findViewById(R.id.firstTextPrize);
    }

    /**
     * If no entry matches selectedAutocasco, the subtitle keeps its previous text; if several
     * match, the last one in the list wins.
     */
    private void updatePriceText() {
        for (RiskVariant variant : riskVariants) {
            if (variant.getRiskVariantName() == selectedAutocasco) {
                subtitleText.setText(getString(R.string.autocasco_sum_title, priceFormat.format(variant.getSum() / 100)));
            }
        }
    }

    /**
     * The first row belongs to AUTOCASCO_MAX and the second to AUTOCASCO_MIN, the same pairing the
     * select methods use.
     */
    private void hideUnavailableChoices(List<RiskVariant2> riskVariants) {
        if (!riskVariants.contains(RiskVariant2.AUTOCASCO_MAX)) {
            firstChoice.setVisibility(View.GONE);
        }
        if (!riskVariants.contains(RiskVariant2.AUTOCASCO_MIN)) {
            secondChoice.setVisibility(View.GONE);
        }
    }

    private void onFirstChoiceClick(View v) {
        selectFirstAutocasco();
    }

    private void onSecondChoiceClick(View v) {
        selectSecondAutocasco();
    }

    private void onCompareClick(View v) {
        openAutocascoWeb();
    }

    private void onConfirmClick(View v) {
        confirmSelection();
    }

    /**
     * The current variant goes to the listener before the dialog closes; without a listener the
     * dialog just closes.
     */
    public void confirmSelection() {
        if (listener != null) {
            listener.onAutocascoVariantSelected(selectedAutocasco);
        }
        dismiss();
    }

    /**
     * Starts YuWebActivity through the host context, passing the autocasco string resource id as
     * an int and the infolinia_active flag and vehicle id from the arguments.
     */
    public void openAutocascoWeb() {
        final Intent webIntent = new Intent(getContext(), YuWebActivity.class);
        webIntent.putExtra("name", R.string.autocasco);

        webIntent.putExtra("webViewUrl", AUTOCASCO_URL);
        webIntent.putExtra("infolinia_active", infoliniaActive);
        webIntent.putExtra("vehicle_id", vehicleId);
        getContext().startActivity(webIntent);
    }

    /**
     * The first row selects AUTOCASCO_MAX, and the subtitle is recomputed at once from that
     * entry's sum.
     */
    public void selectFirstAutocasco() {
        firstRadio.setChecked(true);
        secondRadio.setChecked(false);
        selectedAutocasco = RiskVariant2.AUTOCASCO_MAX;
        updatePriceText();
    }

    /**
     * The second row selects AUTOCASCO_MIN, and the subtitle is recomputed the same way.
     */
    public void selectSecondAutocasco() {
        firstRadio.setChecked(false);
        secondRadio.setChecked(true);
        selectedAutocasco = RiskVariant2.AUTOCASCO_MIN;
        updatePriceText();
    }

    public void setListener(OnAutocascoSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_yu_autocasco, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        bindViews(view);
        bindClickListeners();
        // Non-clickable radios leave selection to the row listeners and the select methods.
        firstRadio.setClickable(false);
        secondRadio.setClickable(false);
        List<RiskVariant2> variants = new ArrayList<>();
        riskVariants = args.getParcelableArrayList(KEY_RISK_VARIANTS);
        showMonthly = args.getBoolean(KEY_SHOW_MONTHLY);
        infoliniaActive = args.getBoolean(KEY_INFOLINIA_ACTIVE, false);
        vehicleId = args.getLong(KEY_VEHICLE_ID, 0);
        // riskVariants is read before this so the updatePriceText call below has a list to
        // iterate.
        selectedAutocasco = RiskVariant2.valueOf(args.getInt(KEY_CHOSEN_VARIANT));
        // Only the matching radio is checked here; a variant other than AUTOCASCO_MAX or
        // AUTOCASCO_MIN checks neither.
        if (selectedAutocasco.equals(RiskVariant2.AUTOCASCO_MAX)) {
            firstRadio.setChecked(true);
        } else if (selectedAutocasco.equals(RiskVariant2.AUTOCASCO_MIN)) {
            secondRadio.setChecked(true);
        }
        updatePriceText();
        // The theft cover price is added to both autocasco prices
        int defaultSteal = 0;
        int monthlyDefaultSteal = 0;
        // With several STEAL_MAX entries the last one sets both values. With none, both stay 0 and
        // the autocasco prices show unchanged. A null or one-entry monthly list leaves
        // monthlyDefaultSteal at 0 while defaultSteal is still set.
        for (RiskVariant riskVariant : riskVariants) {
            final RiskVariant2 name = riskVariant.getRiskVariantName();
            if (name.equals(RiskVariant2.STEAL_MAX)) {
                defaultSteal = riskVariant.getAmount() / 100;
                if (riskVariant.getMonthlyAmounts() != null && riskVariant.getMonthlyAmounts().size() > 1) {
                    monthlyDefaultSteal = riskVariant.getMonthlyAmounts().get(1) / 100;
                }
            }
        }
        // Each amount is divided by 100 before adding. An a() of 150050 plus a STEAL_MAX a() of
        // 20099 therefore shows 1500 + 200 = 1700, not 1701. The monthly text needs showMonthly
        // and a b() of two entries, and it uses the second entry of b().
        for (RiskVariant riskVariant : riskVariants) {
            final RiskVariant2 name = riskVariant.getRiskVariantName();
            variants.add(name);
            if (name.equals(RiskVariant2.AUTOCASCO_MIN)) {
                // A null monthly list falls back to the full amount plus defaultSteal. Monthly
                // example: a second monthly entry of 12550 plus a monthlyDefaultSteal of 20 shows
                // 125 + 20 = 145.
                if (riskVariant.getMonthlyAmounts() != null && riskVariant.getMonthlyAmounts().size() > 1 && showMonthly) {
                    secondPrizeText.setText(getString(R.string.space_pln_month_with_value,
                            Integer.toString(riskVariant.getMonthlyAmounts().get(1) / 100 + monthlyDefaultSteal)));
                } else {
                    secondPrizeText.setText(getString(R.string.space_pln_with_value, Integer.toString(riskVariant.getAmount() / 100 + defaultSteal)));
                }
            } else if (name.equals(RiskVariant2.AUTOCASCO_MAX)) {
                if (riskVariant.getMonthlyAmounts() != null && riskVariant.getMonthlyAmounts().size() > 1 && showMonthly) {
                    firstPrizeText.setText(getString(R.string.space_pln_month_with_value,
                            Integer.toString(riskVariant.getMonthlyAmounts().get(1) / 100 + monthlyDefaultSteal)));
                } else {
                    firstPrizeText.setText(getString(R.string.space_pln_with_value, Integer.toString(riskVariant.getAmount() / 100 + defaultSteal)));
                }
            }
        }
        // Runs after the loop so all names are collected; a list with neither autocasco variant
        // hides both rows.
        hideUnavailableChoices(variants);
    }
}
