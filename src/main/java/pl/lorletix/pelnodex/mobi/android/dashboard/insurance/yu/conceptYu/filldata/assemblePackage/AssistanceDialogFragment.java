/*
 * Shows a dialog for choosing no assistance, basic assistance or extended assistance, with price
 * labels and a subtitle sum taken from the RiskVariant list in the arguments. newInstance packs
 * the list, the preselected variant, a monthly-price flag and a helpline flag into the arguments
 * bundle. onViewCreated reads them back, checks the matching row, fills the prices and hides the
 * rows whose variant is missing from the list. Row clicks update selectedVariant and the subtitle.
 * The choose button reports the selection to the listener set through setListener and then
 * dismisses the dialog, while the compare button opens a web screen.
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

import app.insurance.model.form.RiskVariant2;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuWebActivity;

public class AssistanceDialogFragment extends DialogFragment {

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.firstRadio)
    RadioButton firstRadio;
    @BindView(R.id.firstChoice)
    RelativeLayout firstChoice;

    @BindView(R.id.secondRadio)
    RadioButton secondRadio;
    @BindView(R.id.secondChoice)
    RelativeLayout secondChoice;
    @BindView(R.id.secondTextPrize)
    TextView secondTextPrize;

    @BindView(R.id.thirdRadio)
    RadioButton thirdRadio;
    @BindView(R.id.thirdChoice)
    RelativeLayout thirdChoice;
    @BindView(R.id.thirdTextPrize)
    TextView thirdTextPrize;

    @BindView(R.id.compareButton)
    TextView compareButton;
    @BindView(R.id.chooseButton)
    TextView chooseButton;
    @BindView(R.id.subtitle_text)
    TextView subtitleText;

    /**
     * The same keys are used to write arguments in newInstance and to read them in onViewCreated;
     * infoliniaActiveKey is also the extra name in the compare intent.
     */
    public static final String riskVariantsKey = "riskVariants";
    public static final String selectedVariantKey = "selectedVariant";
    public static final String showMonthlyKey = "showMonthly";
    public static final String infoliniaActiveKey = "infolinia_active";

    private List<RiskVariant> riskVariants;
    private boolean showMonthly;
    private boolean infoliniaActive;

    /**
     * UNKNOWN represents the first row, the choice without any assistance variant.
     */
    private RiskVariant2 selectedVariant = RiskVariant2.UNKNOWN;
    /**
     * Formats integers with digit grouping, e.g. getCount() 150000000 / 100 = 1500000, shown as
     * 1,500,000; the separator follows the default locale.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,###,###");

    Unbinder unbinder;
    /**
     * Optional; when it is null, the choose button only dismisses the dialog.
     */
    private VariantSelectedListener listener;

    public AssistanceDialogFragment() {
        this.infoliniaActive = false;
    }

    /**
     * Keeping the state in arguments lets a recreated fragment rebuild its view. The listener is a
     * plain field, so a recreated instance has none until setListener is called again.
     */
    public static AssistanceDialogFragment newInstance(ArrayList<RiskVariant> riskVariants, RiskVariant2 selectedVariant, boolean showMonthly, boolean infoliniaActive) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(riskVariantsKey, riskVariants);
        args.putSerializable(selectedVariantKey, selectedVariant);
        args.putBoolean(showMonthlyKey, showMonthly);
        args.putBoolean(infoliniaActiveKey, infoliniaActive);
        AssistanceDialogFragment fragment = new AssistanceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_yu_assistance, container, false);
        // The returned binder is kept so that onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();

        // The radios do not consume taps themselves, so the selection changes only through the row
        // handlers, which keep all three radios consistent.
        firstRadio.setClickable(false);
        secondRadio.setClickable(false);
        thirdRadio.setClickable(false);

        List<RiskVariant2> riskTypes = new ArrayList<>();

        // Requires the arguments written by newInstance with a non-null list, since the loop below
        // iterates it.
        riskVariants = arguments.getParcelableArrayList(riskVariantsKey);
        showMonthly = arguments.getBoolean(showMonthlyKey);
        selectedVariant = (RiskVariant2) arguments.getSerializable(selectedVariantKey);
        infoliniaActive = arguments.getBoolean(infoliniaActiveKey, false);

        // riskVariants must already be read at this point, because each choice handler calls
        // updateSubtitle, which iterates it. A value that matches none of the three leaves every
        // radio unchecked.
        if (selectedVariant == RiskVariant2.UNKNOWN) {
            onFirstChoiceClicked();
        } else if (selectedVariant == RiskVariant2.ASSISTANCE_BASIC){
            onSecondChoiceClicked();
        } else if (selectedVariant == RiskVariant2.ASSISTANCE_EXTENDED){
            onThirdChoiceClicked();
        }

        // Every entry's type is collected for hideUnavailableChoices, but only the two assistance
        // types get price labels.
        for (RiskVariant riskVariant : riskVariants) {
            RiskVariant2 rt = riskVariant.getType();
            riskTypes.add(rt);

            if (rt.equals(RiskVariant2.ASSISTANCE_BASIC)) {
                // With showMonthly set and at least two excluded ids, the label shows the second
                // excluded id divided by 100 as a monthly price; otherwise it shows the amount
                // divided by 100. Integer division drops the remainder, so an amount of 12999
                // shows as 129.
                if (riskVariant.getExcludedIds().size() > 1 && showMonthly) {
                    secondTextPrize.setText(getString(R.string.space_pln_month_with_value, Integer.toString((riskVariant.getExcludedIds().get(1) / 100))));
                } else {
                    secondTextPrize.setText(getString(R.string.space_pln_with_value, Integer.toString(riskVariant.getAmount() / 100)));
                }
                if (selectedVariant == RiskVariant2.ASSISTANCE_BASIC) {
                    subtitleText.setText(getString(R.string.yu_sum_oc, amountFormat.format(riskVariant.getCount() / 100)));
                }
            } else if (rt.equals(RiskVariant2.ASSISTANCE_EXTENDED)) {
                if (riskVariant.getExcludedIds().size() > 1 && showMonthly) {
                    thirdTextPrize.setText(getString(R.string.space_pln_month_with_value, Integer.toString((riskVariant.getExcludedIds().get(1) / 100))));
                } else {
                    thirdTextPrize.setText(getString(R.string.space_pln_with_value, Integer.toString(riskVariant.getAmount() / 100)));
                }

                if (selectedVariant == RiskVariant2.ASSISTANCE_EXTENDED) {
                    subtitleText.setText(getString(R.string.yu_sum_oc, amountFormat.format(riskVariant.getCount() / 100)));
                }
            }

            // This applies the same rule as updateSubtitle, so with several matching entries the
            // last one in the list wins; with UNKNOWN selected, that is the last assistance
            // variant.
            if (selectedVariant == rt
                    || (selectedVariant == RiskVariant2.UNKNOWN && (rt == RiskVariant2.ASSISTANCE_BASIC || rt == RiskVariant2.ASSISTANCE_EXTENDED))) {
                subtitleText.setText(getString(R.string.yu_sum_oc, amountFormat.format(riskVariant.getCount() / 100)));
            }
        }

        // The first row is never hidden; a missing basic or extended variant removes only its own
        // row.
        hideUnavailableChoices(riskTypes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

    private void hideUnavailableChoices(List<RiskVariant2> riskTypes) {
        if (!riskTypes.contains(RiskVariant2.ASSISTANCE_BASIC)) {
            secondChoice.setVisibility(View.GONE);
        }
        if (!riskTypes.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            thirdChoice.setVisibility(View.GONE);
        }
    }

    // Shows the sum of the selected variant; with no assistance selected, that of any assistance variant.
    private void updateSubtitle() {
        // The text is rewritten on each match, so the last matching entry in list order wins. If
        // nothing matches, the previous subtitle stays.
        for (RiskVariant riskVariant : riskVariants) {
            RiskVariant2 rt = riskVariant.getType();

            if (selectedVariant == rt
                    || (selectedVariant == RiskVariant2.UNKNOWN && (rt == RiskVariant2.ASSISTANCE_BASIC || rt == RiskVariant2.ASSISTANCE_EXTENDED))) {
                subtitleText.setText(getString(R.string.yu_sum_oc, amountFormat.format(riskVariant.getCount() / 100)));
            }
        }
    }

    @OnClick(R.id.firstChoice)
    public void onFirstChoiceClicked() {
        firstRadio.setChecked(true);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(false);
        // UNKNOWN is the value the choose button reports when this row is selected.
        selectedVariant = RiskVariant2.UNKNOWN;

        updateSubtitle();
    }

    @OnClick(R.id.secondChoice)
    public void onSecondChoiceClicked() {
        firstRadio.setChecked(false);
        secondRadio.setChecked(true);
        thirdRadio.setChecked(false);
        selectedVariant = RiskVariant2.ASSISTANCE_BASIC;

        updateSubtitle();
    }

    @OnClick(R.id.thirdChoice)
    public void onThirdChoiceClicked() {
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(true);
        selectedVariant = RiskVariant2.ASSISTANCE_EXTENDED;

        updateSubtitle();
    }

    @OnClick(R.id.compareButton)
    public void onCompareButtonClicked() {
        // The "name" extra carries the string resource id rather than the resolved text, and the
        // helpline flag is passed through unchanged.
        Intent intent = new Intent(getContext(), YuWebActivity.class);
        intent.putExtra("webViewUrl", "https://insurer.example/_app/site/assistance/?platform=1");
        intent.putExtra("name", R.string.compare_title);
        intent.putExtra(infoliniaActiveKey, infoliniaActive);

        startActivity(intent);
    }

    @OnClick(R.id.chooseButton)
    public void onChooseButtonClicked() {
        // The selection is reported before dismissing, while the fragment is still attached.
        if (listener != null) listener.onAssistanceVariantSelected(selectedVariant);
        dismiss();
    }

    public void setListener(VariantSelectedListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.thirdChoice)
    public void onViewClicked() {
        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(true);
        selectedVariant = RiskVariant2.ASSISTANCE_EXTENDED;
    }

    /**
     * Receives the current selectedVariant, which after any row click is UNKNOWN, ASSISTANCE_BASIC
     * or ASSISTANCE_EXTENDED.
     */
    public interface VariantSelectedListener {
        void onAssistanceVariantSelected(RiskVariant2 selectedVariant);
    }
}
