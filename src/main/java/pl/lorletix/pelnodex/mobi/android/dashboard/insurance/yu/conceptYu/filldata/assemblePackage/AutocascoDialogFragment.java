/*
 * Shows a dialog for picking one of two autocasco variants, with MAX in the first row and MIN in
 * the second. newInstance packs the variant list, the preselected variant id and two flags into
 * arguments. onViewCreated reads them, checks the matching radio, fills the price labels and hides
 * rows for variants absent from the list. Row clicks update selectedVariant and the subtitle, the
 * choose button reports selectedVariant to the listener given to setListener and closes the
 * dialog, and the compare button opens YuWebActivity. ButterKnife fills the view fields in
 * onCreateView and clears them in onDestroyView.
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
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.RiskVariant;
import app.insurance.model.form.RiskVariant2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuWebActivity;

public class AutocascoDialogFragment extends DialogFragment {

    /**
     * Argument keys. KEY_INFOLINIA_ACTIVE is also the extra name passed on to YuWebActivity.
     */
    public static final String KEY_RISK_VARIANTS = "riskVariants";
    public static final String KEY_CHOOSED_VARIANT = "choosed_variant";
    public static final String KEY_SHOW_MONTHLY = "showMonthly";
    public static final String KEY_INFOLINIA_ACTIVE = "infolinia_active";

    private static final String COMPARE_URL = "https://insurance.example/_app/site/autocasco/?platform=1";

    @BindView(2131430319)
    TextView titleText;

    @BindView(2131430142)
    TextView subtitleText;

    @BindView(2131428315)
    RadioButton firstRadio;

    @BindView(2131428313)
    RelativeLayout firstChoice;

    @BindView(2131429934)
    RadioButton secondRadio;

    @BindView(2131429935)
    TextView secondTextPrize;

    @BindView(2131429932)
    RelativeLayout secondChoice;

    @BindView(2131427862)
    TextView compareButton;

    @BindView(2131427786)
    TextView chooseButton;

    Unbinder unbinder;

    /**
     * Changed only by onViewCreated, from the arguments, and by the row click handlers.
     * onChooseButtonClicked reports its current value.
     */
    private RiskVariant2 selectedVariant = RiskVariant2.AUTOCASCO_MIN;
    /**
     * Groups thousands with the default locale's separator; for example, a count of 5000000
     * divided by 100 gives 50000, which formats as "50,000" in an English locale.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,###,###");

    /**
     * May stay null, in which case the choose button only dismisses the dialog.
     */
    private ChoiceListener listener;
    /**
     * Null until onViewCreated runs, and updateSubtitle iterates it, so updateSubtitle must not be
     * called before then.
     */
    private List<RiskVariant> riskVariants;
    private boolean showMonthly;
    private boolean infoliniaActive = false;

    @BindView(2131428316)
    TextView firstTextPrize;

    /**
     * The chosen variant is stored as its integer id and turned back into a RiskVariant2 in
     * onViewCreated, so choosedVariant must not be null. A dialog created without this method has
     * no arguments, and onViewCreated would fail on it.
     */
    public static AutocascoDialogFragment newInstance(ArrayList<RiskVariant> riskVariants, RiskVariant2 choosedVariant, boolean showMonthly, boolean infoliniaActive) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_RISK_VARIANTS, riskVariants);
        args.putInt(KEY_CHOOSED_VARIANT, choosedVariant.getIdVariantName());
        args.putBoolean(KEY_SHOW_MONTHLY, showMonthly);
        args.putBoolean(KEY_INFOLINIA_ACTIVE, infoliniaActive);
        AutocascoDialogFragment fragment = new AutocascoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_yu_autocasco, container, false);
        // Binds the annotated fields to the views in root, and keeps the returned Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The radios cannot be clicked on their own, so selection changes only through the row
        // handlers, which keep both radios and selectedVariant in step.
        firstRadio.setClickable(false);
        secondRadio.setClickable(false);
        List<RiskVariant2> variantNames = new ArrayList<>();
        riskVariants = arguments.getParcelableArrayList(KEY_RISK_VARIANTS);
        showMonthly = arguments.getBoolean(KEY_SHOW_MONTHLY);

        infoliniaActive = arguments.getBoolean(KEY_INFOLINIA_ACTIVE, false);

        // A variant other than MAX or MIN leaves both radios unchecked, while selectedVariant
        // keeps that value.
        selectedVariant = RiskVariant2.valueOf(arguments.getInt(KEY_CHOOSED_VARIANT));
        if (selectedVariant.equals(RiskVariant2.AUTOCASCO_MAX)) {
            firstRadio.setChecked(true);
        } else if (selectedVariant.equals(RiskVariant2.AUTOCASCO_MIN)) {
            secondRadio.setChecked(true);
        }
        // Runs before the price loops and needs riskVariants, which was read just above.
        updateSubtitle();
        // The STEAL_MAX prices are added to the price shown for each autocasco variant.
        int kradzPrice = 0;
        int kradzMonthly = 0;
        // If there is no STEAL_MAX entry, both add-ons stay 0. If there are several, the last one
        // wins. The monthly add-on stays 0 when excludedIds is null or has fewer than two elements.
        for (RiskVariant rv : riskVariants) {
            if (rv.getType().equals(RiskVariant2.STEAL_MAX)) {
                // Integer division truncates, so an amount of 20050 gives 200.
                kradzPrice = (rv.getAmount()/100);
                if (rv.getExcludedIds() != null && rv.getExcludedIds().size() > 1) {
                    kradzMonthly = (rv.getExcludedIds().get(1)/100);
                }
            }
        }
        // Example with showMonthly off: a MIN amount of 123456 plus a STEAL_MAX amount of 20000
        // shows 1234 + 200 = 1434. Variants of other types are only added to variantNames.
        for (RiskVariant riskVariant : riskVariants) {
            RiskVariant2 key = riskVariant.getType();
            variantNames.add(key);
            if (key.equals(RiskVariant2.AUTOCASCO_MIN)) {
                // The monthly figure, element 1 of excludedIds, is shown only when showMonthly is
                // set and the list has an element 1. Otherwise the full amount is shown.
                if (riskVariant.getExcludedIds() != null && riskVariant.getExcludedIds().size() > 1 && showMonthly) {
                    secondTextPrize.setText(
                            getString(
                                    R.string.space_pln_month_with_value,
                                    Integer.toString((riskVariant.getExcludedIds().get(1) / 100) + kradzMonthly)
                            )
                    );
                } else {
                    secondTextPrize.setText(
                            getString(
                                    R.string.space_pln_with_value,
                                    Integer.toString((riskVariant.getAmount() / 100) + kradzPrice)
                            )
                    );
                }
            } else if (key.equals(RiskVariant2.AUTOCASCO_MAX)) {
                if (riskVariant.getExcludedIds() != null && riskVariant.getExcludedIds().size() > 1 && showMonthly) {
                    firstTextPrize.setText(
                            getString(
                                    R.string.space_pln_month_with_value,
                                    Integer.toString((riskVariant.getExcludedIds().get(1) / 100) + kradzMonthly)
                            )
                    );
                } else {
                    firstTextPrize.setText(
                            getString(
                                    R.string.space_pln_with_value,
                                    Integer.toString((riskVariant.getAmount() / 100) + kradzPrice)
                            )
                    );
                }
            }
        }
        // Uses the types collected above, so a row stays visible only if its variant appeared at
        // least once.
        hideMissingChoices(variantNames);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the row listeners, and the fields stay null until the view
        // is created again.
        unbinder.unbind();
    }

    private void hideMissingChoices(List<RiskVariant2> variantNames) {
        if (!variantNames.contains(RiskVariant2.AUTOCASCO_MAX))
            firstChoice.setVisibility(View.GONE);
        if (!variantNames.contains(RiskVariant2.AUTOCASCO_MIN))
            secondChoice.setVisibility(View.GONE);
    }

    /**
     * Runs when the first row is clicked, and selects MAX. The second-row handler below mirrors it
     * for MIN.
     */
    @OnClick(2131428313)
    public void onFirstChoiceClicked() {
        firstRadio.setChecked(true);
        secondRadio.setChecked(false);
        selectedVariant = RiskVariant2.AUTOCASCO_MAX;
        updateSubtitle();
    }

    @OnClick(2131429932)
    public void onSecondChoiceClicked() {
        firstRadio.setChecked(false);
        secondRadio.setChecked(true);
        selectedVariant = RiskVariant2.AUTOCASCO_MIN;
        updateSubtitle();
    }

    @OnClick(2131427862)
    public void onCompareButtonClicked() {
        // Opens YuWebActivity on the compare page. The "name" extra carries the string resource
        // id, not the text.
        Intent intent = new Intent(getContext(), YuWebActivity.class);
        intent.putExtra("name", R.string.autocasco);
        intent.putExtra("webViewUrl", COMPARE_URL);
        intent.putExtra(KEY_INFOLINIA_ACTIVE, infoliniaActive);
        getContext().startActivity(intent);
    }

    @OnClick(2131427786)
    public void onChooseButtonClicked() {
        // The listener is called before dismiss, so it receives the selection while the dialog is
        // still showing.
        if (listener != null)
            listener.onVariantSelected(selectedVariant);
        dismiss();
    }

    private void updateSubtitle() {
        // The loop never exits early. If several entries have the selected type, the last one sets
        // the subtitle; if none has it, the subtitle keeps its previous text. getCount is divided
        // by 100 before formatting.
        for (RiskVariant riskVariant : riskVariants) {
            if (riskVariant.getType() == selectedVariant) {
                subtitleText.setText(
                        getString(
                                R.string.autocasco_sum_title,
                                amountFormat.format((riskVariant.getCount() / 100))
                        )
                );
            }
        }
    }

    /**
     * The listener is not kept in the arguments, so a dialog recreated by the system has no
     * listener until this is called again.
     */
    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the variant that is selected when the choose button is pressed. That is
     * AUTOCASCO_MAX, AUTOCASCO_MIN, or the id from the arguments if no row was clicked.
     */
    public interface ChoiceListener {
        void onVariantSelected(RiskVariant2 riskType);
    }
}
