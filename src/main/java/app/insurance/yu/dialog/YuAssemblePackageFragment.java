/*
 * Builds the package-assembly step of an insurance purchase. OC is always included and locked on,
 * while NNW, theft and assistance add-ons can be toggled, and the total price is recomputed after
 * every change. Data flows from the controller's offer and the assistant-chosen risk types into
 * four variant fields, where UNKNOWN means nothing is selected. Checkbox listeners and the
 * assistance dialog callback update those fields and then call updatePrices, and the selections
 * survive recreation through the saved-instance bundle. Buying opens a start-date dialog, and
 * onDateSelected writes the chosen variants and dates back into the offer and passes it to the
 * controller.
 */
package app.insurance.yu.dialog;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import app.kiosk.mapper.RiskType;
import app.insurance.model.form.RiskVariant2;
import app.device.TextHelper;
import yu.buy.resume.PriceCalculator;
import insurance.yu.fill.YuFillFragment;
import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.libraries.network.model.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuDiscountInfoActivity;

/**
 * Listens to two child dialogs: the assistance picker reports through onAssistanceVariantSelected
 * and the start-date picker through onDateSelected. Both are shown under the same DIALOG_TAG in
 * the child fragment manager.
 */
public class YuAssemblePackageFragment extends YuFillFragment implements YuAssistanceDialog.OnAssistanceSelectedListener, InsuranceStartDateDialog.OnDateSelectedListener {

    public RelativeLayout assistanceContainer;
    public RelativeLayout discountValueLayout;
    public ImageView assistanceEditImage;
    public TextView assistanceDescriptionText;
    public TextView assistanceLabel;
    public CheckBox nnwCheckBox;
    public TextView nnwPriceText;
    public TextView nnwSumText;
    public CheckBox theftCheckBox;
    public TextView stealCarPriceText;
    public TextView stealSumText;
    public Button chooseAssistanceButton;
    public CheckBox assistanceCheckBox;
    public TextView assistancePriceText;
    public TextView fullPriceText;
    public ExpandableTextView descriptionTextView;
    public RelativeLayout nnwContainer;
    public RelativeLayout theftContainer;
    public CheckBox ocCheckBox;
    public TextView discountValueText;
    public TextView ocDescriptionText;
    public TextView ocPriceText;
    public TextView ocPriceOldText;
    /**
     * Shared by the assistance and start-date dialogs, so onViewCreated can find and dismiss
     * whichever one was open before recreation.
     */
    public static final String DIALOG_TAG = "dialog_tag";
    /**
     * Bundle keys under which onSaveInstanceState stores the three optional variant selections.
     */
    public static final String KEY_SELECTED_ASSISTANCE = "selected_assitance";
    public static final String KEY_SELECTED_ASSISTANCE_NNW = "selected_nnw";
    public static final String KEY_SELECTED_ASSISTANCE_THEFT = "selected_theft";
    /**
     * Always OC. updatePrices tests it first, so the OC entry is priced before any add-on branch
     * is tried.
     */
    private RiskVariant2 mandatoryVariant;
    /**
     * Each optional selection holds UNKNOWN while nothing is chosen. updatePrices skips offer
     * entries named UNKNOWN, so an unselected add-on never adds to the total.
     */
    private RiskVariant2 nnwVariant;
    private RiskVariant2 assistanceVariant;
    private RiskVariant2 theftVariant;
    /**
     * True when PriceCalculator reports OC as active for the offer. It switches OC pricing to the
     * promotional amount and turns off the monthly display.
     */
    private boolean hasDiscount;
    /**
     * Kept after a download starts so permission results can be forwarded to it; null until the
     * first download.
     */
    private PDFDownloader pdfDownloader;
    /**
     * Compared with amounts already divided by 100; the yearly comparison in updatePrices uses
     * twelve times this value.
     */
    private final int monthlyThreshold = PriceCalculator.threshold;
    /**
     * Decided once per view creation by isMonthlyPaymentShown; chooses whether per-risk prices
     * show the monthly or the yearly figure.
     */
    private boolean monthlyPayment;
    /**
     * Set from controller.getOffer() in onViewCreated; the methods below read and change this same
     * object.
     */
    private InsuranceOffer offer;

    /**
     * Sets defaults that onViewCreated later overrides from the assistant's choices or from the
     * saved bundle.
     */
    public YuAssemblePackageFragment() {
        //Master of OC
        mandatoryVariant = RiskVariant2.OC;
        //Default nnw risk as unknown
        nnwVariant = RiskVariant2.UNKNOWN;
        // Default Asystance is unknown
        assistanceVariant = RiskVariant2.UNKNOWN;
        // Default theft is unknown
        theftVariant = RiskVariant2.UNKNOWN;

        monthlyPayment = false;
    }

    /**
     * The arguments bundle stays empty; all input comes from the controller when the view is
     * created.
     */
    public static YuAssemblePackageFragment newInstance() {
        Bundle args = new Bundle();
        YuAssemblePackageFragment fragment = new YuAssemblePackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_assemble_package, container, false);
    }

    /**
     * Forwards the result to the downloader that asked for permission; nothing happens if no
     * download was started in this instance.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pdfDownloader != null) {
            pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Only the optional selections are saved. OC is fixed, and monthlyPayment and all prices are
     * recomputed from the offer in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_SELECTED_ASSISTANCE, assistanceVariant);
        outState.putSerializable(KEY_SELECTED_ASSISTANCE_NNW, nnwVariant);
        outState.putSerializable(KEY_SELECTED_ASSISTANCE_THEFT, theftVariant);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Views must be bound before any listener or text is set. The check listeners are attached
        // here, before applySelectedOptions calls setChecked, so those calls run through
        // onNnwCheckedChanged and onTheftCheckedChanged and update the variant fields.
        bindViews(view);
        setClickListeners(view);
        setCheckListeners();
        controller.setProgressStep(R.string.yu_package_create);
        // On a fresh start the assistant's chosen risk types seed the selection; on recreation the
        // bundle does this instead.
        if (savedInstanceState == null) {
            List<RiskType> typesFromAssistant = controller.getSelectedRiskTypes();
            // When the assistant picked anything, the offer's stored selection is reset to OC
            // only, and applySelectedOptions later adds the assistant's picks back.
            if (!typesFromAssistant.isEmpty()) {
                List<RiskVariant2> selectedRisksIds = controller.getOffer().getRiskVariantName();
                selectedRisksIds.clear();
                selectedRisksIds.add(RiskVariant2.OC);
            }

            if (typesFromAssistant.contains(RiskType.NNW)) {
                nnwVariant = RiskVariant2.NNW;
            }
            // The checks run in order, so a later match wins: if both assistance levels are listed
            // EXTENDED ends up selected, and if both theft levels are listed STEAL_MIN ends up
            // selected.
            if (typesFromAssistant.contains(RiskType.ASSISTANCE_BASIC)) {
                assistanceVariant = RiskVariant2.ASSISTANCE_BASIC;
            }
            if (typesFromAssistant.contains(RiskType.ASSISTANCE_EXTENDED)) {
                assistanceVariant = RiskVariant2.ASSISTANCE_EXTENDED;
            }
            if (typesFromAssistant.contains(RiskType.STEAL_MAX)) {
                theftVariant = RiskVariant2.STEAL_MAX;
            }
            if (typesFromAssistant.contains(RiskType.STEAL_MIN)) {
                theftVariant = RiskVariant2.STEAL_MIN;
            }
        }

        // OC is mandatory, so its box is checked and cannot be changed by the user; no listener is
        // attached to it.
        ocCheckBox.setChecked(true);
        ocCheckBox.setClickable(false);
        ocCheckBox.setEnabled(false);

        offer = controller.getOffer();
        // Must be set before isMonthlyPaymentShown runs, because that method reads hasDiscount to
        // turn off monthly display when a discount applies.
        hasDiscount = PriceCalculator.isOcActive(offer);

        List<RiskVariant> variants = offer.getRiskVariant();
        List<RiskVariant2> offerVariants = new ArrayList<>();
        monthlyPayment = isMonthlyPaymentShown(variants);
        // Fills per-risk sums and prices from the offer. Amounts are divided by 100 with integer
        // division, so 12345 becomes 123, and monthly figures use element 1 of getMonthlyAmounts.
        for (RiskVariant variant : variants) {
            RiskVariant2 name = variant.getRiskVariantName();
            offerVariants.add(name);
            if (name.equals(RiskVariant2.OC)) {
                ocDescriptionText.setText(getString(R.string.yu_damage_to_property_and_on_person, TextHelper.getNumberFormat().format(variant.getOcPropertyDamageSum() / 100), TextHelper.getNumberFormat().format(variant.getOcPersonalInjurySum() / 100)));
                if (monthlyPayment) {
                    // monthlyPayment is true only after isMonthlyPaymentShown found an OC entry
                    // with more than one monthly amount.
                    ocPriceText.setText(getString(R.string.pln_month_with_value, amountFormat.format(variant.getMonthlyAmounts().get(1) / 100)));
                } else {
                    ocPriceText.setText(getString(R.string.pln_with_value, amountFormat.format(variant.getAmount() / 100)));
                }
            } else if (name.equals(RiskVariant2.STEAL_MAX)) {
                stealSumText.setText(getString(R.string.yu_sum_oc, amountFormat.format(variant.getSum() / 100)));
                if (monthlyPayment && variant.getMonthlyAmounts().size() > 1) {
                    stealCarPriceText.setText(getString(R.string.pln_month_with_value, amountFormat.format(variant.getMonthlyAmounts().get(1) / 100)));
                } else {
                    stealCarPriceText.setText(getString(R.string.pln_with_value, amountFormat.format(variant.getAmount() / 100)));
                }
            } else if (name.equals(RiskVariant2.NNW)) {
                nnwSumText.setText(getString(R.string.yu_sum_oc, amountFormat.format(variant.getSum() / 100)));
                if (monthlyPayment && variant.getMonthlyAmounts().size() > 1) {
                    nnwPriceText.setText(getString(R.string.pln_month_with_value, amountFormat.format(variant.getMonthlyAmounts().get(1) / 100)));
                } else {
                    nnwPriceText.setText(getString(R.string.pln_with_value, amountFormat.format(variant.getAmount() / 100)));
                }
            }

        }

        // Hides rows for risks the offer does not contain; the theft row is kept only when
        // STEAL_MAX is offered.
        updateVisibilityByVariants(offerVariants);

        // After recreation any open dialog is dismissed rather than restored, and the saved
        // selections replace the constructor defaults.
        if (savedInstanceState != null) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(DIALOG_TAG);
            if (fragment != null) {
                ((DialogFragment) fragment).dismiss();
            }
            if (savedInstanceState.containsKey(KEY_SELECTED_ASSISTANCE)) {
                assistanceVariant = (RiskVariant2) savedInstanceState.get(KEY_SELECTED_ASSISTANCE);
            }
            if (savedInstanceState.containsKey(KEY_SELECTED_ASSISTANCE_NNW)) {
                nnwVariant = (RiskVariant2) savedInstanceState.get(KEY_SELECTED_ASSISTANCE_NNW);
            }
            if (savedInstanceState.containsKey(KEY_SELECTED_ASSISTANCE_THEFT)) {
                theftVariant = (RiskVariant2) savedInstanceState.get(KEY_SELECTED_ASSISTANCE_THEFT);
            }
        }

        // First total using the selections known so far; later setChecked calls recompute it
        // again.
        updatePrices();

        // The agent info text carries literal backslash-n pairs, which are turned into real line
        // breaks before display.
        descriptionTextView.setText(controller.getOffer().getAgentInfo().replace("\\n", "\n"));

        // Tapping the whole row toggles the box, which fires the check listener set in
        // setCheckListeners and so updates the variant and the price.
        nnwContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nnwCheckBox.setChecked(!nnwCheckBox.isChecked());
            }
        });

        theftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                theftCheckBox.setChecked(!theftCheckBox.isChecked());
            }
        });


        // Unchecking clears the assistance choice and restores the choose state. Checking only
        // recomputes prices, because the variant is set by onAssistanceVariantSelected, which
        // checks the box itself.
        assistanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    assistanceCheckBox.setChecked(false);
                    assistanceCheckBox.setVisibility(View.INVISIBLE);
                    chooseAssistanceButton.setVisibility(View.VISIBLE);
                    assistanceEditImage.setVisibility(View.GONE);
                    assistanceVariant = RiskVariant2.UNKNOWN;
                    assistanceDescriptionText.setVisibility(View.GONE);
                    assistancePriceText.setVisibility(View.GONE);
                    assistanceLabel.setText(R.string.yu_assistance);
                }
                updatePrices();
            }
        });
        // Shows the assistance row when the offer has either assistance level and hides it
        // otherwise.
        updateAssistanceVisibility();
        // Rebuilds the assistance row's label, texts and checkbox for a restored selection, since
        // the views are new after recreation.
        if (savedInstanceState != null && assistanceVariant != RiskVariant2.UNKNOWN) {
            onAssistanceVariantSelected(assistanceVariant);
        }

        // Must run last: it needs the listeners and texts already in place, and its setChecked
        // calls settle the final variant fields and total.
        applySelectedOptions(savedInstanceState);
    }

    /**
     * On a fresh start, copies the assistant's picks into the offer's stored selection, then
     * reflects that list in the checkboxes and the assistance row. The list from
     * getRiskVariantName is changed in place, so the offer itself is modified. Each pick is
     * removed before it is added so it appears once, although remove drops only the first
     * occurrence. For example, the picks NNW and ASSISTANCE_BASIC on a list holding only OC give
     * OC, ASSISTANCE_BASIC, NNW.
     */
    private void applySelectedOptions(Bundle savedInstanceState) {
        List<RiskVariant2> selectedRisk = offer.getRiskVariantName();
        if (savedInstanceState == null) {
            List<RiskType> typesFromAssistant = controller.getSelectedRiskTypes();
            if (typesFromAssistant.contains(RiskType.ASSISTANCE_BASIC)) {
                selectedRisk.remove(RiskVariant2.ASSISTANCE_EXTENDED);
                selectedRisk.add(RiskVariant2.ASSISTANCE_BASIC);
            }
            if (typesFromAssistant.contains(RiskType.ASSISTANCE_EXTENDED)) {
                selectedRisk.remove(RiskVariant2.ASSISTANCE_BASIC);
                selectedRisk.add(RiskVariant2.ASSISTANCE_EXTENDED);
            }
            if (typesFromAssistant.contains(RiskType.STEAL_MAX)) {
                selectedRisk.remove(RiskVariant2.STEAL_MAX);
                selectedRisk.add(RiskVariant2.STEAL_MAX);
            }
            if (typesFromAssistant.contains(RiskType.STEAL_MIN)) {
                selectedRisk.remove(RiskVariant2.STEAL_MIN);
                selectedRisk.add(RiskVariant2.STEAL_MIN);
            }
            if (typesFromAssistant.contains(RiskType.NNW)) {
                selectedRisk.remove(RiskVariant2.NNW);
                selectedRisk.add(RiskVariant2.NNW);
            }
        }
        // The theft box is checked only for STEAL_MAX, the one theft level this row shows;
        // checking it fires onTheftToggled, which sets theftVariant to STEAL_MAX.
        if (selectedRisk.contains(RiskVariant2.STEAL_MAX)) {
            theftCheckBox.setChecked(true);
        }

        if (selectedRisk.contains(RiskVariant2.NNW)) {
            nnwCheckBox.setChecked(true);
        }

        // BASIC takes precedence when both assistance levels are in the list.
        if (selectedRisk.contains(RiskVariant2.ASSISTANCE_BASIC)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_BASIC);
        } else if (selectedRisk.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_EXTENDED);
        }
    }


    /**
     * Recomputes the yearly total and the monthly sum from the offer entries that match the
     * current selections, then picks the display format. Each entry is added at most once, by the
     * first branch it matches, and with a discount OC adds its promotional amount instead of the
     * regular one. For example, OC at 50000 regular and 40000 promotional plus a selected NNW at
     * 10000, with hasDiscount true, gives fullPrice 400 + 100 = 500, ocPriceOld 500 and ocPriceNew
     * 400.
     */
    private void updatePrices() {
        int fullPrice = 0;
        int ocPriceNew = 0;
        int ocPriceOld = 0;
        int monthlyPrice = 0;
        for (RiskVariant variant : offer.getRiskVariant()) {
            RiskVariant2 currentVariant = variant.getRiskVariantName();
            // Entries named UNKNOWN are skipped, so an add-on field that holds UNKNOWN can never
            // match one.
            if (currentVariant.equals(RiskVariant2.UNKNOWN)) {
                continue;
            }
            if (currentVariant.equals(mandatoryVariant)) {
                // Only entries with at least two monthly amounts add to the monthly sum; element 1
                // is the monthly figure used.
                if (variant.getMonthlyAmounts().size() > 1) {
                    monthlyPrice += (variant.getMonthlyAmounts().get(1) / 100);
                }
                ocPriceOld = variant.getAmount() / 100;
                ocPriceNew = variant.getPromotionalAmount() / 100;
                int ocPrice = hasDiscount ? ocPriceNew : ocPriceOld;
                fullPrice += ocPrice;
            } else if (currentVariant.equals(theftVariant)) {
                if (variant.getMonthlyAmounts().size() > 1) {
                    monthlyPrice += (variant.getMonthlyAmounts().get(1) / 100);
                }
                fullPrice += variant.getAmount() / 100;
            } else if (currentVariant.equals(nnwVariant)) {
                if (variant.getMonthlyAmounts().size() > 1) {
                    monthlyPrice += (variant.getMonthlyAmounts().get(1) / 100);
                }
                fullPrice += variant.getAmount() / 100;
            } else if (currentVariant.equals(assistanceVariant) && assistanceVariant != RiskVariant2.UNKNOWN) {
                if (variant.getMonthlyAmounts().size() > 1) {
                    monthlyPrice += (variant.getMonthlyAmounts().get(1) / 100);
                }
                fullPrice += variant.getAmount() / 100;
            }
        }
        // With a discount the total is shown per year only, next to the struck-through regular OC
        // price, and tapping the discount row opens the discount info screen.
        if (hasDiscount) {
            discountValueLayout.setVisibility(View.VISIBLE);
            discountValueLayout.setOnClickListener(this::openDiscountInfo);
            // The value is promotional minus regular; with the figures above, 400 - 500 gives
            // -100.
            discountValueText.setText(String.valueOf(ocPriceNew - ocPriceOld));
            ocPriceOldText.setVisibility(View.VISIBLE);
            ocPriceOldText.setText(TextHelper.strikethrough(getString(R.string.pln_with_value, amountFormat.format(ocPriceOld))));
            ocPriceText.setText(getString(R.string.pln_with_value, amountFormat.format(ocPriceNew)));
            fullPriceText.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(fullPrice)));
        } else {
            discountValueLayout.setVisibility(View.GONE);
            ocPriceOldText.setVisibility(View.GONE);

            // Without a discount, totals below twelve times the threshold show only the yearly
            // figure. Otherwise both figures show when some monthly amount was summed. For
            // example, a threshold of 50 gives a limit of 600, so a total of 720 with a monthly
            // sum of 65 shows both, while a total of 500 shows only the yearly figure.
            if (fullPrice < (12 * monthlyThreshold)) {
                fullPriceText.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(fullPrice)));
            } else if (monthlyPrice > 0) {
                fullPriceText.setText(getString(R.string.pln_month_pln_year, amountFormat.format(monthlyPrice), amountFormat.format(fullPrice)));
            } else {
                fullPriceText.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(fullPrice)));
            }
        }
    }

    /**
     * Each box maps its state to a variant field through selectNnwVariant or onTheftToggled; the
     * passed state is ignored and the box is read again.
     */
    private void setCheckListeners() {
        theftCheckBox.setOnCheckedChangeListener((compoundButton, b) -> onTheftCheckedChanged(compoundButton, b));
        nnwCheckBox.setOnCheckedChangeListener(((compoundButton, b) -> onNnwCheckedChanged(compoundButton, b)));
    }


    /**
     * The OWU link and the buy button are looked up directly and not kept in fields.
     */
    private void setClickListeners(View view) {
        chooseAssistanceButton.setOnClickListener(v -> onChooseAssistanceClicked(v));
        assistanceContainer.setOnClickListener((v -> onAssistanceContainerClicked(v)));
        view.findViewById(R.id.checkOwuText)
                .setOnClickListener(this::onOwuTextClicked);
        view.findViewById(R.id.buyButton)
                .setOnClickListener(this::onBuyClicked);
    }


    private void onAssistanceContainerClicked(View v) {
        openAssistanceDialogIfChosen();
    }

    /**
     * A container tap reopens the picker only to edit an existing choice; with nothing chosen, the
     * choose button opens it instead.
     */
    public void openAssistanceDialogIfChosen() {
        if (!assistanceVariant.equals(RiskVariant2.UNKNOWN)) {
            showAssistanceDialog();
        }
    }

    private void onChooseAssistanceClicked(View v) {
        showAssistanceDialog();
    }

    private void onOwuTextClicked(View view) {
        downloadOwuPdf();
    }

    /**
     * Buying first asks for the start date, and the selection is committed in onDateSelected.
     */
    private void onBuyClicked(View view) {
        showAssistanceInfoDialog();
    }

    /**
     * The dialog receives the offer entries, the current choice, the monthly-display flag and
     * controller data, and it reports back through onAssistanceVariantSelected. The cast requires
     * getRiskVariant to return an ArrayList; any other list type throws ClassCastException.
     */
    private void showAssistanceDialog() {
        YuAssistanceDialog dialog = YuAssistanceDialog.newInstance((ArrayList<RiskVariant>) offer.getRiskVariant(), assistanceVariant, monthlyPayment, controller.isInfoliniaActive(), controller.getVehicleId());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), DIALOG_TAG);
    }

    /**
     * Monthly display needs an OC entry whose second monthly amount, divided by 100, reaches the
     * threshold, and no discount. For example, with a threshold of 50 a monthly amount of 5500
     * gives 55 >= 50, so the result is true unless hasDiscount is set. The local variable
     * monthlyPayment shadows the field of the same name.
     */
    private boolean isMonthlyPaymentShown(List<RiskVariant> variants) {
        boolean monthlyPayment = false;
        boolean monthlyPaymentEnabled = false;
        for (RiskVariant check : variants) {
            RiskVariant2 name = check.getRiskVariantName();
            if (name.equals(RiskVariant2.OC)) {
                if (check.getMonthlyAmounts().size() > 1) {
                    if ((check.getMonthlyAmounts().get(1) / 100) >= monthlyThreshold) {
                        monthlyPayment = true;
                    }
                }
            }
        }

        if (monthlyPayment && !hasDiscount) {
            monthlyPaymentEnabled = true;
        }

        return monthlyPaymentEnabled;
    }

    private void showAssistanceInfoDialog() {
        // Seeded with the end date of the current insurance; the user's choice arrives in
        // onDateSelected.
        InsuranceStartDateDialog dialog = InsuranceStartDateDialog.newInstance(offer.getCurrentInsuranceEndDate(), controller.getVehicleId());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), DIALOG_TAG);
    }

    /**
     * Commits the screen's state into the offer: OC first, then each chosen add-on in the order
     * NNW, assistance, theft, leaving out any that hold UNKNOWN. For example, NNW and STEAL_MAX
     * chosen with no assistance gives OC, NNW, STEAL_MAX. The assistant's selected types are
     * cleared so they cannot seed a later showing of this screen, and then the offer goes to the
     * controller.
     */
    @Override
    public void onDateSelected(int from, int to) {
        List<RiskVariant2> roots = new ArrayList<>();
        roots.add(mandatoryVariant);
        if (nnwVariant != RiskVariant2.UNKNOWN) {
            roots.add(nnwVariant);
        }
        if (assistanceVariant != RiskVariant2.UNKNOWN) {
            roots.add(assistanceVariant);
        }
        if (theftVariant != RiskVariant2.UNKNOWN) {
            roots.add(theftVariant);
        }
        offer.setRiskVariantName(roots);
        offer.setInsuranceStartDate(from);
        offer.setInsuranceEndDate(to);
        controller.getSelectedRiskTypes().clear();
        controller.updateOffer(offer, true);
    }


    /**
     * Renders the assistance row for a variant and is called by the dialog, on recreation and by
     * applySelectedOptions. UNKNOWN, compared by id, resets the row; any other variant shows its
     * label, sum and price from the matching offer entry. setChecked fires the assistance
     * listener, which also calls updatePrices, so the total can be computed more than once per
     * call.
     */
    @Override
    public void onAssistanceVariantSelected(RiskVariant2 assistanceVariant) {
        this.assistanceVariant = assistanceVariant;
        if (assistanceVariant.getIdVariantName() == RiskVariant2.UNKNOWN.getIdVariantName()) {
            assistanceCheckBox.setChecked(false);
            assistanceCheckBox.setVisibility(View.INVISIBLE);
            chooseAssistanceButton.setVisibility(View.VISIBLE);
            assistanceEditImage.setVisibility(View.GONE);
            assistancePriceText.setVisibility(View.GONE);
            assistanceDescriptionText.setVisibility(View.GONE);
            assistanceLabel.setText(R.string.yu_assistance);
        } else {
            assistanceCheckBox.setVisibility(View.VISIBLE);
            assistanceCheckBox.setChecked(true);
            chooseAssistanceButton.setVisibility(View.GONE);
            assistanceEditImage.setVisibility(View.VISIBLE);
            assistancePriceText.setVisibility(View.VISIBLE);
            assistanceDescriptionText.setVisibility(View.VISIBLE);
            assistanceLabel.setText(getString(assistanceVariant.getNameVariantName()));

            for (RiskVariant variant : offer.getRiskVariant()) {
                if (variant.getRiskVariantName().equals(assistanceVariant)) {
                    assistanceDescriptionText.setText(getString(R.string.yu_sum_oc, amountFormat.format(variant.getSum() / 100)));
                    if (monthlyPayment && variant.getMonthlyAmounts().size() > 1) {
                        assistancePriceText.setText(getString(R.string.pln_month_with_value, amountFormat.format(variant.getMonthlyAmounts().get(1) / 100)));
                    } else {
                        assistancePriceText.setText(getString(R.string.pln_with_value, amountFormat.format(variant.getAmount() / 100)));
                    }
                }
            }
        }
        updatePrices();
    }

    /**
     * Builds a new downloader on each tap and keeps it in the field, so permission results reach
     * the current one.
     */
    public void downloadOwuPdf() {

        FragmentActivity activity = getActivity();
        DownloadManager downloadManager = (DownloadManager) App.getContext().getSystemService(App.getContext().DOWNLOAD_SERVICE);
        pdfDownloader = new PDFDownloader(activity, downloadManager);
        pdfDownloader.downloadFile("https://storage.example/insurance/doc/owu.pdf");
    }

    private void updateAssistanceVisibility() {
        boolean visible = false;
        for (RiskVariant variant : offer.getRiskVariant()) {
            RiskVariant2 name = variant.getRiskVariantName();
            if (name.equals(RiskVariant2.ASSISTANCE_EXTENDED) || name.equals(RiskVariant2.ASSISTANCE_BASIC)) {
                visible = true;
                break;
            }
        }

        if (visible) {
            assistanceContainer.setVisibility(View.VISIBLE);
        } else {
            assistanceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides rows; it never makes a hidden row visible again.
     */
    private void updateVisibilityByVariants(List<RiskVariant2> variants) {
        if (!variants.contains(RiskVariant2.ASSISTANCE_BASIC) && !variants.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            assistanceContainer.setVisibility(View.GONE);
        }

        if (!variants.contains(RiskVariant2.NNW)) {
            nnwContainer.setVisibility(View.GONE);
        }

        if (!variants.contains(RiskVariant2.STEAL_MAX)) {
            theftContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the box rather than taking a parameter, so the result always follows the box's current
     * state.
     */
    public void selectNnwVariant() {
        if (nnwCheckBox.isChecked()) {
            nnwVariant = RiskVariant2.NNW;
        } else {
            nnwVariant = RiskVariant2.UNKNOWN;
        }
        updatePrices();
    }

    /**
     * The theft row switches only between STEAL_MAX and nothing; no other theft level can be
     * chosen here.
     */
    public void onTheftToggled() {
        if (theftCheckBox.isChecked()) {
            theftVariant = RiskVariant2.STEAL_MAX;
        } else {
            theftVariant = RiskVariant2.UNKNOWN;
        }
        updatePrices();
    }

    private void onNnwCheckedChanged(CompoundButton compoundButton, boolean b) {
        selectNnwVariant();
    }

    private void onTheftCheckedChanged(CompoundButton compoundButton, boolean b) {
        onTheftToggled();
    }

    /**
     * Reached from the discount row, which updatePrices shows only when hasDiscount is true.
     */
    private void openDiscountInfo(View view) {
        getActivity().startActivity(new Intent(getActivity(), YuDiscountInfoActivity.class));
    }

    /**
     * Must run before any other setup in onViewCreated, since every later step uses these fields.
     */
    private void bindViews(View view) {
        assistanceContainer = view.findViewById(R.id.yu_package_assistance_container);
        discountValueLayout = view.findViewById(R.id.discount_value_layout);
        assistanceEditImage = view.findViewById(R.id.yu_package_assistance_edit_image);
        assistanceDescriptionText = view.findViewById(R.id.yu_package_assistance_description);
        assistanceLabel = view.findViewById(R.id.yu_package_assistance);
        nnwCheckBox = view.findViewById(R.id.yu_package_nww_cb);
        nnwPriceText = view.findViewById(R.id.nnwPriceText);
        nnwSumText = view.findViewById(R.id.yu_package_nnw_sum);
        theftCheckBox = view.findViewById(R.id.yu_package_theft_cb);
        stealCarPriceText = view.findViewById(R.id.stealCarPrizeText);
        stealSumText = view.findViewById(R.id.yu_package_steal_sum);
        chooseAssistanceButton = view.findViewById(R.id.chooseAssistanceButton);
        assistanceCheckBox = view.findViewById(R.id.yu_package_assistance_cb);
        assistancePriceText = view.findViewById(R.id.yu_package_assistance_price);
        fullPriceText = view.findViewById(R.id.fullPrizeText);
        descriptionTextView = view.findViewById(R.id.expandable_text_view);
        nnwContainer = view.findViewById(R.id.yu_package_nww_container);
        theftContainer = view.findViewById(R.id.yu_package_theft_container);
        ocCheckBox = view.findViewById(R.id.yu_package_oc_cb);
        discountValueText = view.findViewById(R.id.tv_discount_value_text);
        ocDescriptionText = view.findViewById(R.id.yu_package_oc_description);
        ocPriceText = view.findViewById(R.id.ocPrizeText);
        ocPriceOldText = view.findViewById(R.id.ocPrizeOldText);
    }
}
