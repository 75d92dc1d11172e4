/*
 * Shows an insurance package built from the offer's risk variants, with OC fixed on and autocasco,
 * NNW and assistance as optional rows, and keeps a running total price. onViewCreated takes the
 * offer from the inherited host, decides whether row prices show the monthly figure (the
 * excludedIds entry at index 1) or the annual amount, fills each row, and then applies default or
 * restored selections. The fields selectedAutocasco and selectedAssistance are the shared state:
 * the two choice dialogs, the checkboxes and the row clicks change them or the boxes and then call
 * updatePriceSummary, which recomputes the total from scratch. Offer amounts are integer-divided
 * by 100 before display. onSaveInstanceState keeps both selections, and the buy button writes the
 * ticked types back to the offer and hands it to the host.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.assemblePackage;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.pelnodex.mobi.android.common.utils.NumberFormatter;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.InsuranceOffer;
import app.insurance.model.form.RiskVariant2;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuDiscountInfoActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuOfferUtils;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataFragment;

/**
 * The two listener interfaces let the dialogs opened by showAssistanceDialog and
 * showAutocascoDialog hand their choice back through setListener(this), landing in
 * onAssistanceVariantSelected and onVariantSelected.
 */
public class YuRenewPackageFragment extends YuFillDataFragment implements
        AssistanceDialogFragment.VariantSelectedListener, AutocascoDialogFragment.ChoiceListener {

    /**
     * Stays null until the document text is first clicked; it is kept as a field so
     * onRequestPermissionsResult can forward permission results to the downloader that asked for
     * them.
     */
    private PDFDownloader fileDownloader;

    /**
     * Bundle keys for the two selections saved in onSaveInstanceState and read back in
     * onViewCreated.
     */
    public static final String SELECTED_ASSISTANCE_KEY = "selected_assitance";
    public static final String SELECTED_AC_KEY = "selected_ac";
    /**
     * Both dialogs share this tag, so a single lookup on restore finds whichever one was open.
     */
    private static final String DIALOG_TAG = "dialog";
    /**
     * Holds the ButterKnife binding from onCreateView; released in onDestroyView so the view
     * fields are not used after the view is gone.
     */
    Unbinder unbinder;

    /**
     * Disabled and ticked in onViewCreated, so the OC row cannot be left out of the package.
     */
    @BindView(R2.id.yuPackageOcCb)
    CheckBox yuPackageOcCb;

    @BindView(R2.id.yuPackageOc)
    TextView yuPackageOc;

    @BindView(R2.id.yuPackageAc)
    TextView yuPackageAc;

    @BindView(R2.id.yuPackageAssistance)
    TextView yuPackageAssistance;

    @BindView(R2.id.yuPackageNww)
    TextView yuPackageNww;

    @BindView(R2.id.discountValueLayout)
    RelativeLayout discountValueLayout;

    @BindView(R2.id.tvDiscountValueText)
    TextView tvDiscountValueText;

    /**
     * Visible only when the offer has a discount; it then shows the undiscounted OC amount next to
     * the discounted one.
     */
    @BindView(R2.id.ocPrizeOldText)
    TextView ocPrizeOldText;

    @BindView(R2.id.autocascoDescriptionText)
    TextView autocascoDescriptionText;

    @BindView(R2.id.nnwDescriptionText)
    TextView nnwDescriptionText;

    @BindView(R2.id.ocDescriptionText)
    TextView ocDescriptionText;

    @BindView(R2.id.yupackageAssistanceDescription)
    TextView yupackageAssistanceDescription;

    @BindView(R2.id.ocPrizeText)
    TextView ocPrizeText;

    @BindView(R2.id.nnwPriceText)
    TextView nnwPriceText;

    @BindView(R2.id.yuAutocascoPrice)
    TextView yuAutocascoPrice;

    @BindView(R2.id.yuAssistancePrice)
    TextView yuAssistancePrice;

    @BindView(R2.id.yuPackageAcEditImage)
    ImageView yuPackageAcEditImage;

    @BindView(R2.id.yuPackageAssistanceEditImage)
    ImageView yuPackageAssistanceEditImage;

    @BindView(R2.id.yuAssistanceCheckbox)
    CheckBox yuAssistanceCheckbox;

    @BindView(R2.id.yuNNWcheckbox)
    CheckBox yuNNWcheckbox;

    @BindView(R2.id.yuPackageAcCb)
    CheckBox yuPackageAcCb;

    @BindView(R2.id.yuAssistanceButton)
    Button yuAssistanceButton;

    @BindView(R2.id.yuAutocascoButton)
    Button yuAutocascoButton;

    /**
     * Total line written by updatePriceSummary; shows only the annual sum, or the monthly and
     * annual sums together, depending on discount and price.
     */
    @BindView(R2.id.tvFullPrize)
    TextView tvFullPrize;

    @BindView(R2.id.yuPackageAssistanceContainer)
    RelativeLayout yuPackageAssistanceContainer;

    @BindView(R2.id.yuPackageAcContainer)
    RelativeLayout yuPackageAcContainer;

    @BindView(R2.id.yuPackageNwwContainer)
    RelativeLayout yuPackageNwwContainer;

    @BindView(R2.id.yu_read_owu_text)
    TextView readOWUText;

    @BindView(R2.id.expandable_text_view)
    ExpandableTextView expandableTextView;

    /**
     * Fixed to OC; it is the first entry of the bought list and the first non-UNKNOWN branch in
     * updatePriceSummary, so an OC variant is never counted as any other row.
     */
    private RiskVariant2 ocRiskType;
    /**
     * UNKNOWN means nothing chosen: the row shows its choose button, and the value matches nothing
     * in updatePriceSummary or onBuyButtonClicked.
     */
    private RiskVariant2 selectedAutocasco;
    private RiskVariant2 selectedAssistance;
    /**
     * Set in onViewCreated before computeMonthlyPayment runs, because that method reads it.
     */
    private boolean hasDiscount;
    private InsuranceOffer offer;
    /**
     * Rebuilt by updateAutocascoSection; exactly one entry means the single option is shown
     * directly and the row works as a plain toggle instead of opening the dialog.
     */
    private List<RiskVariant2> autocascoOptions;
    /**
     * Whole-unit value that the OC monthly figure must reach in computeMonthlyPayment.
     */
    private final int minimumThreshold;
    /**
     * When true, row prices show the monthly figure where a variant has one; updatePriceSummary
     * does not read it.
     */
    private boolean monthlyPayment;

    /**
     * Defaults for a fresh fragment: OC as the fixed risk and no autocasco or assistance selected.
     */
    public YuRenewPackageFragment() {
        ocRiskType = RiskVariant2.OC;
        selectedAutocasco = RiskVariant2.UNKNOWN;
        selectedAssistance = RiskVariant2.UNKNOWN;
        autocascoOptions = new ArrayList<>();
        minimumThreshold = 50;
        monthlyPayment = false;
    }

    @BindView(R2.id.expandable_text)
    TextView expandableText;

    /**
     * The argument bundle is empty; everything the screen needs comes from the host at
     * onViewCreated.
     */
    public static YuRenewPackageFragment newInstance() {
        Bundle args = new Bundle();
        YuRenewPackageFragment fragment = new YuRenewPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yu_renew_package, container, false);
        // Views are bound only after inflation, so no bound field may be touched before this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        host.setTitle(R.string.yu_package_create);

        // The offer must be read before anything below, since every price, description and default
        // comes from its variants.
        offer = host.getOffer();
        // Must precede computeMonthlyPayment, which returns false whenever a discount applies.
        hasDiscount = YuOfferUtils.hasDiscount(offer);

        // Disabling the box keeps OC ticked; onBuyButtonClicked adds ocRiskType without checking
        // it.
        yuPackageOcCb.setEnabled(false);
        yuPackageOcCb.setChecked(true);

        List<RiskVariant> riskTypes = offer.getRiskVariants();
        List<RiskVariant2> availableRiskTypes = new ArrayList<>();

        monthlyPayment = computeMonthlyPayment(riskTypes);

        // A dialog recreated from saved state would have no listener, since only
        // showAssistanceDialog and showAutocascoDialog call setListener, so it is dismissed and
        // the restored selection is replayed further down.
        if (savedInstanceState != null) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(DIALOG_TAG);
            if (fragment != null) {
                DialogFragment dialog = (DialogFragment) fragment;
                dialog.dismiss();
            }
            // A missing key leaves the constructor's UNKNOWN in place.
            if (savedInstanceState.containsKey(SELECTED_ASSISTANCE_KEY)) {
                selectedAssistance = (RiskVariant2) savedInstanceState.get(SELECTED_ASSISTANCE_KEY);
            }
            if (savedInstanceState.containsKey(SELECTED_AC_KEY)) {
                selectedAutocasco = (RiskVariant2) savedInstanceState.get(SELECTED_AC_KEY);
            }
        }

        // First pass collects the types for hideAbsentContainers and writes the OC and NNW row
        // prices; for example an annual amount of 123456 is shown as 1234 after integer division.
        for (RiskVariant variant : riskTypes) {
            RiskVariant2 type = variant.getType();
            availableRiskTypes.add(type);
            if (type.equals(RiskVariant2.OC)) {
                if (monthlyPayment) {
                    // Monthly display for OC takes the excludedIds entry at index 1;
                    // monthlyPayment is true only after computeMonthlyPayment found an OC variant
                    // with at least two such entries.
                    ocPrizeText.setText(getString(R.string.pln_month_with_value, amountFormat.format(variant.getExcludedIds().get(1) / 100)));
                } else {
                    ocPrizeText.setText(getString(R.string.pln_with_value, amountFormat.format(variant.getAmount() / 100)));
                }

            }
            if (type.equals(RiskVariant2.NNW)) {
                // NNW falls back to its annual amount when it has fewer than two excluded ids,
                // even in monthly mode.
                if (monthlyPayment && variant.getExcludedIds().size() > 1) {
                    nnwPriceText.setText(getString(R.string.pln_month_with_value, amountFormat.format(variant.getExcludedIds().get(1) / 100)));
                } else {
                    nnwPriceText.setText(getString(R.string.pln_with_value, amountFormat.format(variant.getAmount() / 100)));
                }
            }
        }

        // Only hides rows; updateAssistanceVisibility and the autocasco code later can show or
        // change them again.
        hideAbsentContainers(availableRiskTypes);

        // Second pass writes descriptions; if several variants touch the autocasco description,
        // the last one in the list decides its visibility and text.
        for (RiskVariant variant : riskTypes) {
            RiskVariant2 type = variant.getType();
            if (type.equals(RiskVariant2.OC)) {
                // The OC description formats getSortOrder and getRank, each divided by 100, with
                // NumberFormatter rather than amountFormat.
                ocDescriptionText.setText(getString(R.string.yu_damage_to_property_and_on_person, NumberFormatter.getNumberFormat().format(variant.getSortOrder() / 100), NumberFormatter.getNumberFormat().format(variant.getRank() / 100)));
            } else if (type.equals(RiskVariant2.NNW)) {
                nnwDescriptionText.setText(getString(R.string.yu_sum_oc, amountFormat.format(variant.getCount() / 100)));
            } else if (type.equals(RiskVariant2.AUTOCASCO_MAX) || type.equals(RiskVariant2.AUTOCASCO_MIN)) {
                autocascoDescriptionText.setVisibility(View.VISIBLE);
                autocascoDescriptionText.setText(getString(R.string.yu_sum_oc, amountFormat.format(variant.getCount() / 100)));
            } else if (type.equals(RiskVariant2.UNKNOWN)) {
                autocascoDescriptionText.setVisibility(View.GONE);
            }
        }

        // The summary is computed once before defaults or restored selections are applied.
        // onVariantSelected and onAssistanceVariantSelected recompute it after each selection.
        updatePriceSummary();
        // Defaults apply only on first creation; on restore the saved choices are replayed through
        // the same callbacks so views, checkboxes and the total match them.
        if (savedInstanceState == null) {
            applyDefaultSelections();
        } else {
            onVariantSelected(selectedAutocasco);
            onAssistanceVariantSelected(selectedAssistance);
        }

        // The partner text goes into the expandable view, which handles collapsing long text
        // itself.
        expandableTextView.setText(getString(R.string.yu_partner_info));

        // Runs after the selections so the assistance row's final visibility depends only on
        // whether the offer has an assistance variant.
        updateAssistanceVisibility();
        // With a single autocasco-type option this overrides selectedAutocasco and the row's price
        // text, but it does not recompute the summary itself.
        updateAutocascoSection();
    }

    /**
     * Monthly pricing applies only when an OC variant has an excluded-id list whose
     * element at index 1, in whole units, reaches minimumThreshold, and only without a discount.
     * For example, 5099 / 100 = 50 qualifies, but 4999 / 100 = 49 does not. Any OC variant that
     * qualifies is enough.
     */
    private boolean computeMonthlyPayment(List<RiskVariant> riskTypes) {
        boolean shouldBeMonthly = false;
        // The loop variable named offer shadows the offer field; inside the loop it is the current
        // RiskVariant.
        for (RiskVariant offer : riskTypes) {
            if (offer.getType().equals(RiskVariant2.OC) && offer.getExcludedIds().size() > 1 && (offer.getExcludedIds().get(1) / 100) >= minimumThreshold) {
                shouldBeMonthly = true;
            }
        }
        return shouldBeMonthly && !hasDiscount;
    }

    /**
     * STEAL_MAX alone does not keep the autocasco row visible here: an offer with only STEAL_MAX
     * and OC hides it, although updateAutocascoSection treats STEAL_MAX as an autocasco option.
     */
    private void hideAbsentContainers(List<RiskVariant2> riskTypes) {
        if (!riskTypes.contains(RiskVariant2.ASSISTANCE_BASIC) && !riskTypes.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            yuPackageAssistanceContainer.setVisibility(View.GONE);
        }
        if (!riskTypes.contains(RiskVariant2.NNW)) {
            yuPackageNwwContainer.setVisibility(View.GONE);
        }
        if (!riskTypes.contains(RiskVariant2.AUTOCASCO_MIN) && !riskTypes.contains(RiskVariant2.AUTOCASCO_MAX)) {
            yuPackageAcContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reads getRiskTypes rather than the variants, so it depends on the type list the offer
     * carries, which onBuyButtonClicked later replaces. Autocasco preference is AUTOCASCO_MIN,
     * then AUTOCASCO_MAX, then STEAL_MAX, else none.
     */
    private void applyDefaultSelections() {
        List<RiskVariant2> types = offer.getRiskTypes();
        if (types.contains(RiskVariant2.AUTOCASCO_MIN)) {
            onVariantSelected(RiskVariant2.AUTOCASCO_MIN);
        } else if(types.contains(RiskVariant2.AUTOCASCO_MAX)) {
            onVariantSelected(RiskVariant2.AUTOCASCO_MAX);
        } else if (types.contains(RiskVariant2.STEAL_MAX)) {
            onVariantSelected(RiskVariant2.STEAL_MAX);
        } else {
            onVariantSelected(RiskVariant2.UNKNOWN);
        }

        if(types.contains(RiskVariant2.NNW)) {
            // Ticking the box fires nnwCheckChanged through ButterKnife, which recomputes the
            // total.
            yuNNWcheckbox.setChecked(true);
        }

        // BASIC wins over EXTENDED; with neither, selectedAssistance keeps its UNKNOWN default and
        // no callback runs.
        if (types.contains(RiskVariant2.ASSISTANCE_BASIC)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_BASIC);
        } else if (types.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_EXTENDED);
        }
    }

    /**
     * Shows the assistance row as soon as one assistance variant is found and returns; otherwise
     * it ends hidden.
     */
    private void updateAssistanceVisibility() {
        for (RiskVariant variant : offer.getRiskVariants()) {
            RiskVariant2 type = variant.getType();
            if (type.equals(RiskVariant2.ASSISTANCE_BASIC) || type.equals(RiskVariant2.ASSISTANCE_EXTENDED)) {
                yuPackageAssistanceContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        yuPackageAssistanceContainer.setVisibility(View.GONE);
    }

    private void updateAutocascoSection() {
        // Cleared first so repeated calls do not pile up duplicate options.
        autocascoOptions.clear();
        for (RiskVariant variant : offer.getRiskVariants()) {
            RiskVariant2 type = variant.getType();
            if (type.equals(RiskVariant2.AUTOCASCO_MIN) || type.equals(RiskVariant2.AUTOCASCO_MAX) || type.equals(RiskVariant2.STEAL_MAX)) {
                autocascoOptions.add(type);
            }
        }
        // Exactly one option means no choice to make: it becomes the selection, the choose button
        // and edit icon are hidden, and the price and checkbox are shown.
        if (autocascoOptions.size() == 1) {
            RiskVariant2 variant = autocascoOptions.get(0);
            selectedAutocasco = variant;
            yuAutocascoButton.setVisibility(View.GONE);
            yuAutocascoPrice.setVisibility(View.VISIBLE);
            yuPackageAcCb.setVisibility(View.VISIBLE);
            yuPackageAcEditImage.setVisibility(View.GONE);
            yuPackageAc.setText(variant.getNameVariantName());

            // Looks up the STEAL_MAX price; if several STEAL_MAX variants exist, the last one
            // wins, and the monthly figure stays 0 when it has fewer than two excluded ids.
            int stealPrice = 0;
            int stealPriceMonthly = 0;
            // The loop variable shadows the offer field; offer.getRiskVariants() in the loop
            // header is evaluated on the field before the shadowing starts.
            for(RiskVariant offer : offer.getRiskVariants()) {
                if (offer.getType().equals(RiskVariant2.STEAL_MAX)) {
                    stealPrice = offer.getAmount()/100;
                    if (offer.getExcludedIds() != null && offer.getExcludedIds().size() > 1) {
                        stealPriceMonthly = offer.getExcludedIds().get(1) / 100;
                    }
                }
            }

            // Autocasco MIN and MAX prices include the STEAL_MAX price because onBuyButtonClicked
            // adds STEAL_MAX with them; for example an AUTOCASCO_MIN amount of 80000 and a
            // STEAL_MAX amount of 15000 show as 800 + 150 = 950. A STEAL_MAX-only option gets no
            // addition.
            for(RiskVariant offer : offer.getRiskVariants()) {
                RiskVariant2 type = offer.getType();
                if (offer.getType().equals(variant)) {
                    if (offer.getExcludedIds().size() > 1 && monthlyPayment) {
                        int price = offer.getExcludedIds().get(1) / 100;
                        if(type.equals(RiskVariant2.AUTOCASCO_MIN) || type.equals(RiskVariant2.AUTOCASCO_MAX)) {
                            price += stealPriceMonthly;
                        }
                        yuAutocascoPrice.setText(getString(R.string.pln_month_with_value, amountFormat.format(price)));
                    } else {
                        int price = offer.getAmount()/100;
                        if(type.equals(RiskVariant2.AUTOCASCO_MIN) || type.equals(RiskVariant2.AUTOCASCO_MAX)) {
                            price += stealPrice;
                        }
                        yuAutocascoPrice.setText(getString(R.string.pln_with_value, amountFormat.format(price)));
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read back with a RiskVariant2 cast in onViewCreated, so whatever is
        // stored here must come back as that type.
        outState.putSerializable(SELECTED_ASSISTANCE_KEY, selectedAssistance);
        outState.putSerializable(SELECTED_AC_KEY, selectedAutocasco);
    }

    private void showAssistanceDialog() {
        // The dialog gets every variant, the current choice and the monthly flag so it can price
        // its options the same way as this screen.
        AssistanceDialogFragment dialog = AssistanceDialogFragment.newInstance((ArrayList<RiskVariant>) this.offer.getRiskVariants(), selectedAssistance, monthlyPayment, host.getDialogData());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), DIALOG_TAG);
    }

    private void showAutocascoDialog() {
        AutocascoRenewDialogFragment dialog = AutocascoRenewDialogFragment.newInstance((ArrayList<RiskVariant>) offer.getRiskVariants(), selectedAutocasco, monthlyPayment, host.getDialogData());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife binding; the fragment instance can outlive its view.
        unbinder.unbind();
    }

    @OnClick(R2.id.yuAutocascoButton)
    public void onChangeAutocascoButtonClicked() {
        showAutocascoDialog();
    }

    @OnClick(R2.id.yuAssistanceButton)
    public void onChooseAssistanceVariantClicked() {
        showAssistanceDialog();
    }

    /**
     * OC is always first. Autocasco and assistance are added only when selected and ticked.
     * STEAL_MAX is appended whenever the selection is AUTOCASCO_MIN or AUTOCASCO_MAX and ticked.
     */
    @OnClick(R2.id.yuBuyButton)
    public void onBuyButtonClicked() {
        // The order built here is OC, autocasco, NNW, assistance, then STEAL_MAX; for example
        // AUTOCASCO_MIN ticked with NNW gives OC, AUTOCASCO_MIN, NNW, STEAL_MAX.
        List<RiskVariant2> riskTypes = new ArrayList<>();
        riskTypes.add(ocRiskType);
        if (!selectedAutocasco.equals(RiskVariant2.UNKNOWN) && yuPackageAcCb.isChecked()) riskTypes.add(selectedAutocasco);
        if (yuNNWcheckbox.isChecked()) riskTypes.add(RiskVariant2.NNW);
        if (!selectedAssistance.equals(RiskVariant2.UNKNOWN) && yuAssistanceCheckbox.isChecked()) riskTypes.add(selectedAssistance);
        if(yuPackageAcCb.isChecked() && (selectedAutocasco.equals(RiskVariant2.AUTOCASCO_MIN) || selectedAutocasco.equals(RiskVariant2.AUTOCASCO_MAX))) {
            riskTypes.add(RiskVariant2.STEAL_MAX);
        }
        // Replaces the offer's type list, the same list applyDefaultSelections reads.
        offer.setRiskTypes(riskTypes);
        host.proceedWithOffer(offer, true);
    }

    /**
     * Sums an annual price and a monthly price over all variants; the else-if chain lets each
     * variant count in at most one branch, and a row counts only while its selection matches and
     * its box is ticked.
     */
    private void updatePriceSummary() {
        int price = 0;
        int ocAmount = 0;
        int ocLimit = 0;
        int monthlyPrice = 0;
        for (RiskVariant variant : offer.getRiskVariants()) {
            RiskVariant2 type = variant.getType();

            // UNKNOWN variants are skipped first, so an UNKNOWN selection can never match a
            // variant below.
            if (type.equals(RiskVariant2.UNKNOWN)) {
                continue;
            } else if (type.equals(ocRiskType)) {
                // Monthly sums take the excludedIds entry at index 1 only where a variant has at
                // least two; others add nothing to the monthly total.
                if(variant.getExcludedIds().size() > 1) {
                    monthlyPrice += variant.getExcludedIds().get(1)/100;
                }
                ocAmount = variant.getAmount()/100;
                ocLimit = variant.getLimit()/100;
                // With a discount OC contributes its limit instead of its amount, so the annual
                // total is the discounted one.
                price += hasDiscount ? ocLimit : ocAmount;
            } else if (type.equals(selectedAutocasco) && yuPackageAcCb.isChecked()) {
                if(variant.getExcludedIds().size() > 1) {
                    monthlyPrice += variant.getExcludedIds().get(1)/100;
                }
                price += variant.getAmount()/100;
            } else if (type.equals(RiskVariant2.NNW) && yuNNWcheckbox.isChecked()) {
                if(variant.getExcludedIds().size() > 1) {
                    monthlyPrice += variant.getExcludedIds().get(1)/100;
                }
                price += variant.getAmount()/100;
            } else if (type.equals(selectedAssistance) && yuAssistanceCheckbox.isChecked()) {
                // Assistance adds its price only for a real selection that is also ticked.
                if (!selectedAssistance.equals(RiskVariant2.UNKNOWN)) {
                    if(variant.getExcludedIds().size() > 1) {
                        monthlyPrice += variant.getExcludedIds().get(1)/100;
                    }
                    price += variant.getAmount()/100;
                }
            } else if(yuPackageAcCb.isChecked() && type.equals(RiskVariant2.STEAL_MAX) && (selectedAutocasco.equals(RiskVariant2.AUTOCASCO_MAX) || selectedAutocasco.equals(RiskVariant2.AUTOCASCO_MIN))) {
                    // STEAL_MAX is counted here only alongside AUTOCASCO_MIN or AUTOCASCO_MAX,
                    // matching what onBuyButtonClicked adds; when STEAL_MAX is itself the
                    // selection, the earlier selectedAutocasco branch counts it.
                    if(variant.getExcludedIds().size() > 1) {
                        monthlyPrice += variant.getExcludedIds().get(1)/100;
                    }
                    price += variant.getAmount()/100;
            }
        }

        // With a discount the total is shown as annual only, whatever its size.
        if (hasDiscount) {
            discountValueLayout.setVisibility(View.VISIBLE);
            discountValueLayout.setOnClickListener(this::openDiscountInfo);
            // The shown discount is limit minus amount; for example an amount of 1200 and a limit
            // of 1000 display -200.
            tvDiscountValueText.setText(String.valueOf(ocLimit - ocAmount));

            ocPrizeOldText.setVisibility(View.VISIBLE);
            ocPrizeOldText.setText(NumberFormatter.formatOldPrice(getString(R.string.pln_with_value, amountFormat.format(ocAmount))));

            // Replaces the OC row price with the discounted limit, formatted without the currency
            // text used elsewhere.
            ocPrizeText.setText(amountFormat.format(ocLimit));
            tvFullPrize.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(price)));
        } else {
            discountValueLayout.setVisibility(View.GONE);
            ocPrizeOldText.setVisibility(View.GONE);
            // Below 600 whole units only the annual total is shown; for example 599 shows annual
            // only, while 600 shows the monthly sum and the annual total.
            if (price < 600) {
                tvFullPrize.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(price)));
            } else  {
                tvFullPrize.setText(getString(R.string.pln_month_pln_year, amountFormat.format(monthlyPrice), amountFormat.format(price)));
            }
        }
    }

    /**
     * Used as the click listener of the discount layout, set only while a discount applies.
     */
    private void openDiscountInfo(View v) {
        getActivity().startActivity(new Intent(getActivity(), YuDiscountInfoActivity.class));
    }

    /**
     * Receives choices from the assistance dialog and from default or restored selections; UNKNOWN
     * resets the row to its choose state. Changing the checkbox here may fire
     * assistanceCheckChanged, and the total is recomputed once more at the end.
     */
    @Override
    public void onAssistanceVariantSelected(RiskVariant2 variant) {
        selectedAssistance = variant;
        if (variant.equals(RiskVariant2.UNKNOWN)) {
            yuAssistanceCheckbox.setChecked(false);
            yuAssistanceCheckbox.setVisibility(View.INVISIBLE);
            yuAssistanceButton.setVisibility(View.VISIBLE);
            yuPackageAssistanceEditImage.setVisibility(View.GONE);
            yuAssistancePrice.setVisibility(View.GONE);
            yupackageAssistanceDescription.setVisibility(View.GONE);
            yuPackageAssistance.setText(R.string.yu_assistance);
        } else {
            yuAssistanceCheckbox.setChecked(true);
            yuAssistanceCheckbox.setVisibility(View.VISIBLE);
            yuAssistanceButton.setVisibility(View.GONE);
            yuPackageAssistanceEditImage.setVisibility(View.VISIBLE);
            yuAssistancePrice.setVisibility(View.VISIBLE);
            yupackageAssistanceDescription.setVisibility(View.VISIBLE);
            yuPackageAssistance.setText(getString(variant.getNameVariantName()));

            // Finds the chosen variant to fill its description and price; monthly display needs
            // both monthlyPayment and a second excluded id.
            for(RiskVariant option : offer.getRiskVariants()) {
                if(option.getType().equals(variant)) {
                    yupackageAssistanceDescription.setText(getString(R.string.yu_sum_oc, amountFormat.format(option.getCount()/100)));
                    if (monthlyPayment && option.getExcludedIds().size() > 1) {
                        yuAssistancePrice.setText(getString(R.string.pln_month_with_value, amountFormat.format(option.getExcludedIds().get(1)/100)));
                    } else {
                        yuAssistancePrice.setText(getString(R.string.pln_with_value, amountFormat.format(option.getAmount()/100)));
                    }
                }
            }

        }
        updatePriceSummary();
    }

    @Override
    public void onVariantSelected(RiskVariant2 variant) {
        // Receives choices from the autocasco dialog and from default or restored selections.
        // Ticking or unticking the box here may fire dbCheckChanged, which with a single autocasco
        // option resets selectedAutocasco to that option.
        selectedAutocasco = variant;
        if (variant.equals(RiskVariant2.UNKNOWN)) {
            yuAutocascoButton.setVisibility(View.VISIBLE);
            yuPackageAcEditImage.setVisibility(View.GONE);
            yuAutocascoPrice.setVisibility(View.GONE);
            yuPackageAcCb.setVisibility(View.INVISIBLE);
            yuPackageAcCb.setChecked(false);
            autocascoDescriptionText.setVisibility(View.GONE);
            yuPackageAc.setText(R.string.autocasco);
        } else {
            yuAutocascoButton.setVisibility(View.GONE);
            yuPackageAcEditImage.setVisibility(View.VISIBLE);
            yuAutocascoPrice.setVisibility(View.VISIBLE);
            yuPackageAcCb.setVisibility(View.VISIBLE);
            yuPackageAcCb.setChecked(true);

            // Same STEAL_MAX lookup as in updateAutocascoSection; both must stay in step so the
            // row shows the same combined price.
            int stealPrice = 0;
            int stealPriceMonthly = 0;

            for(RiskVariant offer : offer.getRiskVariants()) {
                if (offer.getType().equals(RiskVariant2.STEAL_MAX)) {
                    stealPrice = offer.getAmount()/100;
                    if (offer.getExcludedIds() != null && offer.getExcludedIds().size() > 1) {
                        stealPriceMonthly = offer.getExcludedIds().get(1) / 100;
                    }
                }
            }

            // Shadows the offer field as in updateAutocascoSection; the price adds STEAL_MAX only
            // for AUTOCASCO_MIN and AUTOCASCO_MAX, as in the example there.
            for(RiskVariant offer : offer.getRiskVariants()) {
                RiskVariant2 type = offer.getType();
                if (offer.getType().equals(variant)) {
                    if (offer.getExcludedIds().size() > 1 && monthlyPayment) {
                        int price = offer.getExcludedIds().get(1) / 100;
                        if(type.equals(RiskVariant2.AUTOCASCO_MIN) || type.equals(RiskVariant2.AUTOCASCO_MAX)) {
                            price += stealPriceMonthly;
                        }
                        yuAutocascoPrice.setText(getString(R.string.pln_month_with_value, amountFormat.format(price)));
                    } else {
                        int price = offer.getAmount()/100;
                        if(type.equals(RiskVariant2.AUTOCASCO_MIN) || type.equals(RiskVariant2.AUTOCASCO_MAX)) {
                            price += stealPrice;
                        }
                        yuAutocascoPrice.setText(getString(R.string.pln_with_value, amountFormat.format(price)));
                    }

                    // The description is shown only once a matching variant is found; with no
                    // match it keeps its earlier state.
                    autocascoDescriptionText.setVisibility(View.VISIBLE);
                    autocascoDescriptionText.setText(getString(R.string.yu_sum_oc, amountFormat.format(offer.getCount()/100)));
                }
            }

            yuPackageAc.setText(variant.getNameVariantName());
        }
        updatePriceSummary();
    }

    /**
     * Unticking drops the assistance selection to UNKNOWN and brings back the choose button;
     * ticking only recomputes the total. The setChecked(false) inside does not change the state,
     * so it does not fire this listener again.
     */
    @OnCheckedChanged(R2.id.yuAssistanceCheckbox)
    public void assistanceCheckChanged() {
        if (!yuAssistanceCheckbox.isChecked()) {
            yuAssistanceCheckbox.setChecked(false);
            yuAssistanceCheckbox.setVisibility(View.INVISIBLE);
            yuAssistanceButton.setVisibility(View.VISIBLE);
            yuPackageAssistanceEditImage.setVisibility(View.GONE);
            yuAssistancePrice.setVisibility(View.GONE);
            selectedAssistance = RiskVariant2.UNKNOWN;
            yupackageAssistanceDescription.setVisibility(View.GONE);
            yuPackageAssistance.setText(R.string.yu_assistance);

        }
        updatePriceSummary();
    }

    /**
     * The NNW row has no selection of its own; its box alone decides whether NNW is counted.
     */
    @OnCheckedChanged(R2.id.yuNNWcheckbox)
    public void nnwCheckChanged() {
        updatePriceSummary();
    }

    @OnCheckedChanged(R2.id.yuPackageAcCb)
    public void dbCheckChanged() {
        // With a single option the selection stays pinned to it whatever the box state, so
        // unticking only removes it from the total through the isChecked checks in
        // updatePriceSummary.
        if (autocascoOptions.size() == 1) selectedAutocasco = autocascoOptions.get(0);
        else {
            // With several options, unticking clears the selection and restores the choose button;
            // ticking changes nothing here, since onVariantSelected has already set the views.
            if (!yuPackageAcCb.isChecked()) {
                yuPackageAcCb.setVisibility(View.INVISIBLE);
                yuAutocascoButton.setVisibility(View.VISIBLE);
                yuPackageAcEditImage.setVisibility(View.GONE);
                yuAutocascoPrice.setVisibility(View.GONE);
                yuPackageAc.setText(R.string.autocasco);
                selectedAutocasco = RiskVariant2.UNKNOWN;
                autocascoDescriptionText.setVisibility(View.GONE);
            }
        }
        updatePriceSummary();
    }

    @OnClick(R2.id.yuPackageAcContainer)
    public void onAcContainerClicked() {
        // A single option toggles its box, which also fires dbCheckChanged; with several options
        // the dialog opens only once something is chosen, and until then the choose button is the
        // way in.
        if (autocascoOptions.size() == 1) {
            yuPackageAcCb.setChecked(!yuPackageAcCb.isChecked());
            updatePriceSummary();
        } else if (!selectedAutocasco.equals(RiskVariant2.UNKNOWN))
            showAutocascoDialog();
    }

    @OnClick(R2.id.yuPackageNwwContainer)
    public void onNwwContainerClicked() {
        // Toggling the box fires nnwCheckChanged, which recomputes the total.
        yuNNWcheckbox.setChecked(!yuNNWcheckbox.isChecked());
    }

    @OnClick(R2.id.yuPackageAssistanceContainer)
    public void onAssistanceContainerClicked() {
        // The dialog opens from the row only while assistance is ticked; otherwise the choose
        // button opens it.
        if (yuAssistanceCheckbox.isChecked())
            showAssistanceDialog();
    }

    @OnClick(R2.id.yu_read_owu_text)
    public void onReadOwuClicked() {
        // A new downloader is built on each click, with the activity for the downloader and the
        // application context for the system DownloadManager, replacing the one used by
        // onRequestPermissionsResult.
        FragmentActivity activity = getActivity();
        Context context = AppContext.getContext();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(AppContext.getContext().DOWNLOAD_SERVICE);
        fileDownloader = new PDFDownloader(activity, downloadManager);
        fileDownloader.downloadFile("https://files.example/doc/owu.pdf");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Before the first click there is no downloader, so permission results are passed only to
        // the parent class.
        if (fileDownloader != null) {
            fileDownloader.checkPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
