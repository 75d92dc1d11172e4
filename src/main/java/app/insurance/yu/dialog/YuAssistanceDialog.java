/*
 * Shows a dialog for picking one of three assistance options (none, basic or extended), each as a
 * clickable row with a radio button, with a price on the two paid rows. newInstance packs the risk
 * variant list, the preselected variant, the monthly flag, the infolinia_active flag and the
 * vehicle id into the fragment arguments. onViewCreated reads them back, checks the matching
 * radio, fills the prices and the subtitle sum, and hides rows whose variant is absent from the
 * list. Row taps go through the select methods, which check one radio, clear the others, store
 * selectedVariant and refresh the subtitle. The choose button hands selectedVariant to the
 * listener and dismisses, and the compare button opens YuWebActivity.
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

public class YuAssistanceDialog extends DialogFragment {

    /**
     * Argument keys written by newInstance and read by onViewCreated; changing a key on one side
     * only leaves that value unread.
     */
    public static final String KEY_RISK_VARIANTS = "riskVariants";
    public static final String KEY_SELECTED_VARIANT = "selectedVariant";
    public static final String KEY_SHOW_MONTHLY = "showMonthly";
    public static final String KEY_INFOLINIA_ACTIVE = "infolinia_active";
    public static final String KEY_VEHICLE_ID = "vehicle_id";

    /**
     * Held only in this field and not in the arguments, so it must be set through setListener on
     * the instance that is shown, and it stays null otherwise.
     */
    private OnAssistanceSelectedListener listener;

    public TextView subtitleText;
    public TextView compareButton;
    public TextView chooseButton;
    public TextView titleText;
    public TextView secondPrizeText;
    public TextView thirdPrizeText;
    public RadioButton firstRadio;
    public RadioButton secondRadio;
    public RadioButton thirdRadio;
    public RelativeLayout firstChoice;
    public RelativeLayout secondChoice;
    public RelativeLayout thirdChoice;
    /**
     * Filled from the arguments in onViewCreated; updatePriceText iterates it, so it must be set
     * before any select method runs.
     */
    private List<RiskVariant> riskVariants;
    private boolean showMonthly;

    /**
     * UNKNOWN stands for the no-assistance row, ASSISTANCE_BASIC for the second row and
     * ASSISTANCE_EXTENDED for the third.
     */
    private RiskVariant2 selectedVariant = RiskVariant2.UNKNOWN;
    /**
     * The pattern groups digits in threes and has no fraction digits, so a sum divided by 100
     * shows as a whole number such as 1,234,567, using the default locale's separator.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("#,###,###");
    private boolean infoliniaActive = false;
    private long vehicleId = 0;

    public interface OnAssistanceSelectedListener {
        void onAssistanceVariantSelected(RiskVariant2 variant);
    }

    /**
     * Every input travels in the argument bundle; the enum is stored with putSerializable and cast
     * back to RiskVariant2 in onViewCreated.
     */
    public static YuAssistanceDialog newInstance(ArrayList<RiskVariant> riskVariants, RiskVariant2 selectedVariant, boolean showMonthly,
            boolean infoliniaActive, long vehicleId) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_RISK_VARIANTS, riskVariants);
        args.putSerializable(KEY_SELECTED_VARIANT, selectedVariant);
        args.putBoolean(KEY_SHOW_MONTHLY, showMonthly);
        args.putBoolean(KEY_INFOLINIA_ACTIVE, infoliniaActive);
        args.putLong(KEY_VEHICLE_ID, vehicleId);

        final YuAssistanceDialog dialog = new YuAssistanceDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Only the three rows and the two buttons get listeners, so a choice is made by tapping a row
     * rather than its radio.
     */
    private void bindClickListeners() {
        firstChoice.setOnClickListener(this::onFirstChoiceClick);
        secondChoice.setOnClickListener(this::onSecondChoiceClick);
        thirdChoice.setOnClickListener(this::onThirdChoiceClick);
        compareButton.setOnClickListener(this::onCompareClick);
        chooseButton.setOnClickListener(this::onConfirmClick);
    }

    private void bindViews(View view) {
        thirdRadio = (RadioButton) view.findViewById(R.id.thirdRadio);
        thirdPrizeText = (TextView) view.findViewById(R.id.thirdTextPrize);
        titleText = (TextView) view.findViewById(R.id.titleText);
        subtitleText = (TextView) view.findViewById(R.id.subtitleText);
        firstRadio = (RadioButton) view.findViewById(R.id.firstRadio);
        firstChoice = (RelativeLayout) view.findViewById(R.id.firstChoice);
        secondRadio = (RadioButton) view.findViewById(R.id.secondRadio);
        secondPrizeText = (TextView) view.findViewById(R.id.secondTextPrize);
        secondChoice = (RelativeLayout) view.findViewById(R.id.secondChoice);
        compareButton = (TextView) view.findViewById(R.id.compareButton);
        chooseButton = (TextView) view.findViewById(R.id.chooseButton);
        thirdChoice = (RelativeLayout) view.findViewById(R.id.thirdChoice);
    }

    /**
     * Every entry that qualifies overwrites the subtitle, so the last match in list order wins.
     * With UNKNOWN and a list of BASIC then EXTENDED, the EXTENDED sum is shown.
     */
    private void updatePriceText() {
        for (RiskVariant variant : riskVariants) {
            RiskVariant2 currentVariant = variant.getRiskVariantName();
            // With no assistance chosen, the sum of any assistance variant is shown
            if (selectedVariant == currentVariant || (selectedVariant == RiskVariant2.UNKNOWN &&
                    (currentVariant == RiskVariant2.ASSISTANCE_BASIC || currentVariant == RiskVariant2.ASSISTANCE_EXTENDED))) {
                subtitleText.setText(getString(R.string.yu_sum_oc, priceFormat.format(variant.getSum() / 100)));
            }
        }
    }

    /**
     * The no-assistance row is not hidden here; only a paid row whose variant has no entry in the
     * list is hidden.
     */
    private void hideUnavailableChoices(List<RiskVariant2> riskVariants) {
        if (!riskVariants.contains(RiskVariant2.ASSISTANCE_BASIC)) {
            secondChoice.setVisibility(View.GONE);
        }
        if (!riskVariants.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            thirdChoice.setVisibility(View.GONE);
        }
    }

    private void onFirstChoiceClick(View v) {
        selectNoAssistance();
    }

    private void onSecondChoiceClick(View v) {
        selectBasicAssistance();
    }

    private void onThirdChoiceClick(View v) {
        selectExtendedAssistance();
    }

    private void onCompareClick(View v) {
        openAssistanceWeb();
    }

    private void onConfirmClick(View v) {
        confirmSelection();
    }

    /**
     * The listener is notified before the dialog closes; with no listener the dialog just closes
     * and the choice is not passed on.
     */
    public void confirmSelection() {
        if (listener != null) {
            listener.onAssistanceVariantSelected(selectedVariant);
        }
        dismiss();
    }

    /**
     * Passes the comparison page address, the compare_title resource id as an int rather than its
     * text, and the infolinia_active flag and vehicle id taken from the arguments.
     */
    public void openAssistanceWeb() {
        Intent webIntent = new Intent(getContext(), YuWebActivity.class);
        webIntent.putExtra("webViewUrl",
                "https://web.example/_app/site/assistance/?platform=1");
        webIntent.putExtra("name", R.string.compare_title);
        webIntent.putExtra("infolinia_active", infoliniaActive);
        webIntent.putExtra("vehicle_id", vehicleId);
        startActivity(webIntent);
    }

    /**
     * Each select method checks its own radio, clears the other two, stores the matching variant,
     * then recomputes the subtitle, so radios and selectedVariant stay in step.
     */
    public void selectNoAssistance() {
        firstRadio.setChecked(true);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(false);
        selectedVariant = RiskVariant2.UNKNOWN;
        updatePriceText();
    }

    public void selectBasicAssistance() {
        firstRadio.setChecked(false);
        secondRadio.setChecked(true);
        thirdRadio.setChecked(false);
        selectedVariant = RiskVariant2.ASSISTANCE_BASIC;
        updatePriceText();
    }

    public void selectExtendedAssistance() {
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(true);
        selectedVariant = RiskVariant2.ASSISTANCE_EXTENDED;
        updatePriceText();
    }

    public void setListener(OnAssistanceSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_yu_assistance, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Views are bound before listeners are attached and before any select method runs, since
        // both use the fields set here.
        bindViews(view);
        bindClickListeners();
        // With the radios non-clickable, their state changes only through the row listeners and
        // the select methods.
        firstRadio.setClickable(false);
        secondRadio.setClickable(false);
        thirdRadio.setClickable(false);
        List<RiskVariant2> variants = new ArrayList<>();
        // Must come before the selection below, because each select method calls updatePriceText,
        // which iterates riskVariants.
        riskVariants = args.getParcelableArrayList(KEY_RISK_VARIANTS);
        showMonthly = args.getBoolean(KEY_SHOW_MONTHLY);
        selectedVariant = (RiskVariant2) args.getSerializable(KEY_SELECTED_VARIANT);
        infoliniaActive = args.getBoolean(KEY_INFOLINIA_ACTIVE, false);
        vehicleId = args.getLong(KEY_VEHICLE_ID, 0);
        // A preselected variant other than these three leaves all radios unchecked; the subtitle
        // is then set only if an entry's name equals it in the loop below.
        if (selectedVariant == RiskVariant2.UNKNOWN)
            selectNoAssistance();
        else if (selectedVariant == RiskVariant2.ASSISTANCE_BASIC)
            selectBasicAssistance();
        else if (selectedVariant == RiskVariant2.ASSISTANCE_EXTENDED)
            selectExtendedAssistance();
        // Collects the names present for hideUnavailableChoices and sets each row's price. The
        // monthly text is used only when showMonthly is set and b() has two entries, and it shows the
        // second entry of b(). Otherwise a() is shown. Both use integer division by 100, so 12999
        // shows as 129.
        for (RiskVariant riskVariant : riskVariants) {
            RiskVariant2 name = riskVariant.getRiskVariantName();
            variants.add(name);
            if (name.equals(RiskVariant2.ASSISTANCE_BASIC)) {
                // An entry with fewer than two monthly amounts shows the full getAmount price even
                // when showMonthly is set.
                if (riskVariant.getMonthlyAmounts().size() > 1 && showMonthly) {
                    secondPrizeText.setText(getString(R.string.space_pln_month_with_value, Integer.toString(riskVariant.getMonthlyAmounts().get(1) / 100)));
                } else {
                    secondPrizeText.setText(getString(R.string.space_pln_with_value, Integer.toString(riskVariant.getAmount() / 100)));
                }
                if (selectedVariant == RiskVariant2.ASSISTANCE_BASIC) {
                    subtitleText.setText(getString(R.string.yu_sum_oc, priceFormat.format(riskVariant.getSum() / 100)));
                }
            } else if (name.equals(RiskVariant2.ASSISTANCE_EXTENDED)) {
                if (riskVariant.getMonthlyAmounts().size() > 1 && showMonthly) {
                    thirdPrizeText.setText(getString(R.string.space_pln_month_with_value, Integer.toString(riskVariant.getMonthlyAmounts().get(1) / 100)));
                } else {
                    thirdPrizeText.setText(getString(R.string.space_pln_with_value, Integer.toString(riskVariant.getAmount() / 100)));
                }
                if (selectedVariant == RiskVariant2.ASSISTANCE_EXTENDED) {
                    subtitleText.setText(getString(R.string.yu_sum_oc, priceFormat.format(riskVariant.getSum() / 100)));
                }
            }
            // Runs for each entry after the row price is set, so as in updatePriceText the last
            // qualifying entry decides the final subtitle.
            if (selectedVariant == name
                    || (selectedVariant == RiskVariant2.UNKNOWN
                    && (name == RiskVariant2.ASSISTANCE_BASIC || name == RiskVariant2.ASSISTANCE_EXTENDED))) {
                subtitleText.setText(getString(R.string.yu_sum_oc, priceFormat.format(riskVariant.getSum() / 100)));
            }
        }
        // Runs after the loop so variants holds every name from riskVariants; an empty list hides
        // both paid rows and leaves only the no-assistance row.
        hideUnavailableChoices(variants);
    }
}
