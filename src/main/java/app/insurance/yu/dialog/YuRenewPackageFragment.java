/*
 * Builds the renewal package screen. OC is always in the package, and AC, NNW and assistance can
 * be added; the screen shows the yearly or monthly total as the choices change. onViewCreated
 * reads the offer from the controller, fills prices and descriptions, then restores earlier
 * choices. The assistance and autocasco dialogs report back through the two listener callbacks.
 * Every change of selection ends in updatePrices, which sums the offered variants using the
 * checkbox states and the two selected-variant fields. The buy button turns that same state into a
 * list of variant names, writes it onto the offer and passes the offer to the controller.
 */
package app.insurance.yu.dialog;

import android.app.DownloadManager;
import android.content.Context;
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

import androidx.fragment.app.Fragment;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.libraries.network.model.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuDiscountInfoActivity;

import app.device.TextHelper;
import app.kiosk.mapper.RiskType;
import app.insurance.model.form.RiskVariant2;
import insurance.yu.fill.YuFillFragment;
import yu.buy.resume.PriceCalculator;

/**
 * Acts as the listener for both dialogs. Both dialogs are shown in the child fragment manager
 * under one shared tag, so after a rotation a single lookup finds whichever one is open.
 */
public class YuRenewPackageFragment extends YuFillFragment implements YuAssistanceDialog.OnAssistanceSelectedListener, YuAutocascoDialog.OnAutocascoSelectedListener {
    private static final String DIALOG_TAG = "dialog";
    /**
     * Bundle keys under which the two selected-variant fields survive a configuration change;
     * onSaveInstanceState writes them and onViewCreated reads them back.
     */
    public static final String SELECTED_ASSISTANCE_KEY = "selected_assitance";
    public static final String SELECTED_AC_KEY = "selected_ac";
    /**
     * Set only by openOwuPdf, so it stays null until the document is first requested; the
     * permission callback checks for that.
     */
    private PDFDownloader pdfDownloader;
    /**
     * Read from the controller in onViewCreated. Every price, description and visibility method
     * iterates its risk variant list, so none of them may run before it is set.
     */
    private InsuranceOffer insuranceOffer;
    /**
     * Put first in every list built by submitSelection; the OC checkbox is forced on and disabled,
     * so the user cannot remove it.
     */
    private RiskVariant2 ocVariant = RiskVariant2.OC;
    /**
     * UNKNOWN in either field means nothing of that kind is chosen. Besides the restore, the
     * fields are written by the two dialog callbacks, the two reset methods and the single-AC
     * preselect in updateAutocascoPrice.
     */
    private RiskVariant2 selectedAssistanceVariant = RiskVariant2.UNKNOWN, selectedAcVariant = RiskVariant2.UNKNOWN;
    /**
     * Filled by updateAutocascoPrice with the offered AUTOCASCO_MIN, AUTOCASCO_MAX and STEAL_MAX
     * entries. A size of exactly one turns the AC row from a dialog choice into a plain toggle.
     */
    private List<RiskVariant2> availableAcVariants = new ArrayList<>();

    /**
     * Copied once when the fragment is constructed. It is compared with whole units after the
     * division by 100: against the monthly OC amount, and, times 12, against the yearly total.
     */
    private final int priceThreshold = PriceCalculator.threshold;
    /**
     * discountApplied picks the promotional OC amount and the struck-through display.
     * monthlyPricingFlag picks monthly instead of one-off price texts in the rows and in both
     * dialogs.
     */
    private boolean discountApplied, monthlyPricingFlag = false;

    public RelativeLayout assistanceContainer;
    public Button changeAutocascoButton;
    public TextView expandableText;
    public Button chooseAssistanceButton;
    public TextView fullPriceText;
    public ExpandableTextView expandableTextView;
    public TextView owuLinkText;
    public TextView autocascoPrice;
    public CheckBox ocCheckBox;
    public CheckBox assistanceCheckBox;
    public CheckBox nnwCheckBox;
    public CheckBox acCheckBox;
    public TextView ocPrizeText;
    public TextView ocPrizeOldText;
    public TextView discountValueText;
    public RelativeLayout discountValueLayout;
    public TextView nnwPriceText;
    public ImageView acEditImage;
    public ImageView assistanceEditImage;
    public TextView assistanceDescription;
    public TextView ocDescription;
    public TextView autocascoDescription;
    public TextView nnwDescription;
    public TextView acTitle;
    public TextView assistanceTitle;
    public TextView ocTitle;
    public TextView assistancePrice;
    public RelativeLayout acContainer;
    public RelativeLayout nnwContainer;
    public TextView nnwTitle;


    /**
     * The arguments bundle is empty; the fragment takes all its data from the controller when its
     * view is created.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_yu_renew_package, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result on so the downloader can continue the download it asked permission
        // for; if the document was never requested there is nothing to pass on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pdfDownloader != null) {
            pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two selected-variant fields are saved. The checkbox states are rebuilt from
        // them in applySelectedVariants through the callbacks.
        outState.putSerializable(SELECTED_ASSISTANCE_KEY, selectedAssistanceVariant);
        outState.putSerializable(SELECTED_AC_KEY, selectedAcVariant);
    }

    /**
     *
     * @param savedInstanceState
     * @param riskVariants
     *
     * Retrieves previously selected user risk variants, if any variant presents and is available.
     */
    private void applySelectedVariants(Bundle savedInstanceState,List<RiskVariant2> riskVariants){
        // When restoring, savedInstanceState is non-null and this list stays empty, so every
        // decision below falls through to the restored fields.
        List<RiskVariant2> selectedVariants = new ArrayList<>();

        if(savedInstanceState == null){
            // This first-time path starts from the risk types the controller holds as selected.
            // Each block adds a variant only if the offer contains it, so a chosen type that is no
            // longer offered is dropped. Within a pair the later block wins: with both AC_MAX and
            // AC_MIN present, the AC_MIN block removes AUTOCASCO_MAX and adds AUTOCASCO_MIN, and
            // ASSISTANCE_EXTENDED likewise replaces ASSISTANCE_BASIC.
            List<RiskType> risk = new ArrayList<>(controller.getSelectedRiskTypes());
            if(risk.contains(RiskType.NNW)){
                if(riskVariants.contains(RiskVariant2.NNW)){
                    selectedVariants.remove(RiskVariant2.NNW);
                    selectedVariants.add(RiskVariant2.NNW);
                }
            }

            if(risk.contains(RiskType.ASSISTANCE_BASIC)){
                if(riskVariants.contains(RiskVariant2.ASSISTANCE_BASIC)){
                    selectedVariants.remove(RiskVariant2.ASSISTANCE_EXTENDED);
                    selectedVariants.add(RiskVariant2.ASSISTANCE_BASIC);
                }
            }

            if(risk.contains(RiskType.ASSISTANCE_EXTENDED)){
                if(riskVariants.contains(RiskVariant2.ASSISTANCE_EXTENDED)){
                    selectedVariants.remove(RiskVariant2.ASSISTANCE_BASIC);
                    selectedVariants.add(RiskVariant2.ASSISTANCE_EXTENDED);
                }
            }

            if(risk.contains(RiskType.AC_MAX)){
                if(riskVariants.contains(RiskVariant2.AUTOCASCO_MAX)){
                    selectedVariants.remove(RiskVariant2.AUTOCASCO_MIN);
                    selectedVariants.add(RiskVariant2.AUTOCASCO_MAX);
                }
            }

            if(risk.contains(RiskType.AC_MIN)){
                if(riskVariants.contains(RiskVariant2.AUTOCASCO_MIN)){
                    selectedVariants.remove(RiskVariant2.AUTOCASCO_MAX);
                    selectedVariants.add(RiskVariant2.AUTOCASCO_MIN);
                }
            }
        }


        // The AC callback always runs, even with UNKNOWN, so the AC row always ends in either the
        // shown state or the choose-button state. Without AC in the risk types on a fresh start,
        // that is the choose-button state.
        if(selectedVariants.contains(RiskVariant2.AUTOCASCO_MIN)){
            onAutocascoVariantSelected(RiskVariant2.AUTOCASCO_MIN);
        }else if(selectedVariants.contains(RiskVariant2.AUTOCASCO_MAX)){
            onAutocascoVariantSelected(RiskVariant2.AUTOCASCO_MAX);
        }else if(selectedVariants.contains(RiskVariant2.STEAL_MAX)){
            onAutocascoVariantSelected(RiskVariant2.STEAL_MAX);
        }else {
            onAutocascoVariantSelected(selectedAcVariant);
        }

        if(selectedVariants.contains(RiskVariant2.NNW)){
            // Checking the box fires the NNW listener, which recalculates the total.
            nnwCheckBox.setChecked(true);
        }

        if(selectedVariants.contains(RiskVariant2.ASSISTANCE_BASIC)){
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_BASIC);
        }else if(selectedVariants.contains(RiskVariant2.ASSISTANCE_EXTENDED)){
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_EXTENDED);
        }else if(selectedAssistanceVariant != RiskVariant2.UNKNOWN){
            onAssistanceVariantSelected(selectedAssistanceVariant);
        }
    }

    /**
     * Updates sum of prices of OC + other selected risk variants.
     * If AUTOCASCO_MIN or AUTOCASCO_MAX is checked, the sum also contains STEAL_MAX.
     */
    private void updatePrices(){
        // sum collects the yearly total and monthly the second monthly entries. original and
        // promotional hold only the OC amounts, for the discount display.
        int sum = 0;
        int promotional = 0;
        int monthly = 0;
        int original = 0;

        // Each offered variant lands in at most one branch of the chain below. Example: OC at
        // 80000 regular and 60000 promotional with a discount, plus a checked NNW at 5000, gives a
        // sum of 600 + 50 = 650.
        for(RiskVariant riskVariant : insuranceOffer.getRiskVariant()){
            RiskVariant2 variant = riskVariant.getRiskVariantName();
            if(variant.equals(RiskVariant2.UNKNOWN))
                continue;

            if(variant.equals(ocVariant)){
                if(riskVariant.getMonthlyAmounts().size() > 1){
                    // The second entry of the monthly amounts is taken as the monthly price, so the
                    // list needs at least two entries. Amounts come in hundredths and
                    // integer division drops the remainder, so 12399 becomes 123. OC has no
                    // checkbox test because it is always in the package.
                    monthly += (riskVariant.getMonthlyAmounts().get(1))/100;
                }
                original = riskVariant.getAmount()/100;
                promotional = riskVariant.getPromotionalAmount()/100;
                sum += discountApplied ? riskVariant.getPromotionalAmount()/100 : riskVariant.getAmount()/100;//TODO WTF? wybieranie cen zależnie od boolena
            }else if(variant.equals(selectedAcVariant) && acCheckBox.isChecked()){
                if(riskVariant.getMonthlyAmounts().size() > 1){
                    monthly += (riskVariant.getMonthlyAmounts().get(1))/100;
                }
                sum += riskVariant.getAmount()/100;
            }else if(variant.equals(RiskVariant2.NNW) && nnwCheckBox.isChecked()){
                if(riskVariant.getMonthlyAmounts().size() > 1){
                    monthly += (riskVariant.getMonthlyAmounts().get(1))/100;
                }
                sum += riskVariant.getAmount()/100;

            }else if(variant.equals(selectedAssistanceVariant) && assistanceCheckBox.isChecked()){
                if(selectedAssistanceVariant == RiskVariant2.UNKNOWN)
                    continue;

                if(riskVariant.getMonthlyAmounts().size() > 1){
                    monthly += (riskVariant.getMonthlyAmounts().get(1))/100;
                }
                sum += riskVariant.getAmount()/100;

            }else if(acCheckBox.isChecked() && (variant.equals(RiskVariant2.STEAL_MAX)
                    && (selectedAcVariant.equals(RiskVariant2.AUTOCASCO_MAX) || selectedAcVariant.equals(RiskVariant2.AUTOCASCO_MIN)))){
                if(riskVariant.getMonthlyAmounts().size() > 1){
                    monthly += (riskVariant.getMonthlyAmounts().get(1))/100;
                }
                sum += riskVariant.getAmount()/100;
            }
        }

        // With a discount, the OC row shows both the old and the new amount, and the total is
        // always shown per year.
        if(discountApplied) {
            discountValueLayout.setVisibility(View.VISIBLE);
            discountValueLayout.setOnClickListener(this::openDiscountInfo);
            // The value shown is promotional minus original: an original of 800 and a promotional
            // amount of 600 show -200.
            discountValueText.setText(String.valueOf(promotional - original));
            ocPrizeOldText.setVisibility(View.VISIBLE);
            ocPrizeOldText.setText(TextHelper.strikethrough(getString(R.string.pln_with_value, amountFormat.format(original))));
            ocPrizeText.setText(amountFormat.format(promotional));
            fullPriceText.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(sum)));
        }else{
            discountValueLayout.setVisibility(View.GONE);
            ocPrizeOldText.setVisibility(View.GONE);
            // Without a discount, a monthly figure appears only when the yearly sum reaches twelve
            // times the threshold and some monthly amount was collected; the other two branches
            // show the same yearly text. Example with a threshold of 50: a sum of 500 stays
            // yearly, while a sum of 700 with a monthly of 65 shows 65 per month and 700 per year.
            if(sum < priceThreshold * 12){
                fullPriceText.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(sum)));
            }else if(monthly > 0){
                fullPriceText.setText(getString(R.string.pln_month_pln_year, amountFormat.format(monthly), amountFormat.format(sum)));
            }else{
                fullPriceText.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(sum)));
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before anything else touches them. The check listeners are attached
        // before the setChecked calls made during the restore, so those calls already run the
        // listener code.
        bindViews(view);
        bindClickListeners(view);
        bindCheckListeners();

        controller.setProgressStep(R.string.yu_package_create);

        insuranceOffer = controller.getOffer();
        // Must be set before hasOcAbovePriceThreshold runs, because that method reads it; with a
        // discount the monthly flag always ends up false.
        discountApplied = PriceCalculator.isOcActive(insuranceOffer);
        // OC cannot be unchecked; the box only shows OC as part of the package.
        ocCheckBox.setEnabled(false);
        ocCheckBox.setChecked(true);

        List<RiskVariant> riskVariants = insuranceOffer.getRiskVariant();
        List<RiskVariant2> riskVariantNames = new ArrayList<>();
        monthlyPricingFlag = hasOcAbovePriceThreshold(riskVariants);

        //if screen rotation occurs, dialog has to be dismissed to properly apply changed variant
        if(savedInstanceState != null){
            Fragment dialogFragment =  getChildFragmentManager().findFragmentByTag(DIALOG_TAG);
            if(dialogFragment != null){
                DialogFragment dialog = (DialogFragment) dialogFragment;
                dialog.dismiss();
            }

            //retrieve selected variants before rotate
            if(savedInstanceState.containsKey(SELECTED_ASSISTANCE_KEY))
                selectedAssistanceVariant = (RiskVariant2) savedInstanceState.get(SELECTED_ASSISTANCE_KEY);
            if(savedInstanceState.containsKey(SELECTED_AC_KEY))
                selectedAcVariant = (RiskVariant2) savedInstanceState.get(SELECTED_AC_KEY);
        }

        // This first pass collects the offered names for the visibility and restore steps, and
        // fills the OC and NNW price texts, monthly when the flag is on. Example: a second OC
        // monthly entry of 5599 shows 55 per month.
        for(RiskVariant riskVariant : riskVariants){
            RiskVariant2 variant = riskVariant.getRiskVariantName();
            riskVariantNames.add(variant);

            // updates oc prices
            if(variant.equals(RiskVariant2.OC)){
                // The flag guarantees an OC monthly list of at least two entries.
                if(monthlyPricingFlag){
                    ocPrizeText.setText(getString(R.string.pln_month_with_value, amountFormat.format(riskVariant.getMonthlyAmounts().get(1)/100)));
                }else{
                    ocPrizeText.setText(getString(R.string.pln_with_value, amountFormat.format( riskVariant.getAmount()/100)));
                }
            }
            // update nnw prices
            if(variant.equals(RiskVariant2.NNW)){
                // NNW needs its own size check because the flag only proves that the OC list is
                // long enough.
                if(monthlyPricingFlag && riskVariant.getMonthlyAmounts().size() > 1){
                    nnwPriceText.setText(getString(R.string.pln_month_with_value, amountFormat.format(riskVariant.getMonthlyAmounts().get(1)/100)));
                }else{
                    nnwPriceText.setText(getString(R.string.pln_with_value, amountFormat.format( riskVariant.getAmount()/100)));
                }
            }
        }
        // Collapses the AC, NNW and assistance rows that the offer has nothing for, before any row
        // is filled.
        hideUnavailableContainers(riskVariantNames);


        // This second pass fills the descriptions from each variant's sums; OC uses a separate
        // number format for its two sums. When the list holds both an AC entry and an UNKNOWN
        // entry, whichever comes later decides whether the autocasco description is visible.
        for(RiskVariant riskVariant : insuranceOffer.getRiskVariant()){
            RiskVariant2 variant = riskVariant.getRiskVariantName();
            if(variant.equals(RiskVariant2.OC)){
                ocDescription.setText(getString(R.string.yu_damage_to_property_and_on_person,
                        TextHelper.getNumberFormat().format(riskVariant.getOcPropertyDamageSum()/100),
                        TextHelper.getNumberFormat().format(riskVariant.getOcPersonalInjurySum()/100)));
            }else if(variant.equals(RiskVariant2.NNW)){
                nnwDescription.setText(getString(R.string.yu_sum_oc, amountFormat.format(riskVariant.getSum()/100)));
            }else if (variant.equals(RiskVariant2.AUTOCASCO_MAX) || variant.equals(RiskVariant2.AUTOCASCO_MIN)){
                autocascoDescription.setVisibility(View.VISIBLE);
                autocascoDescription.setText(getString(R.string.yu_sum_oc, amountFormat.format(riskVariant.getSum()/100)));
            }else if(variant.equals(RiskVariant2.UNKNOWN)){
                autocascoDescription.setVisibility(View.GONE);
            }
        }

        // Gives a first total. The restore below recalculates again through the callbacks and
        // listeners.
        updatePrices();

        // Runs after the price texts are set, because the callbacks overwrite the AC and
        // assistance price texts and the selected-variant fields.
        applySelectedVariants(savedInstanceState,riskVariantNames);

        // additional text info of the offer
        String info = controller.getOffer().getAgentInfo();
        expandableTextView.setText(info);

        // These two calls run after the restore. updateAutocascoPrice is what fills
        // availableAcVariants, so listener calls made during the restore still see that list
        // empty. With a single AC variant it then sets selectedAcVariant and the AC texts again.
        updateAssistanceVisibility();
        updateAutocascoPrice();
    }

    /**
     *
     * @param riskVariants list of available risk variants prices
     * @return true if the monthly oc price is at least {@link PriceCalculator#threshold}
     * and no discount is applied, false otherwise
     *
     *
     * Checks the price of the oc, used for the {@link #monthlyPricingFlag} value.
     */
    private boolean hasOcAbovePriceThreshold(List<RiskVariant> riskVariants){
        // The monthly OC amount is compared after integer division, so a second entry of 4999
        // gives 49 and misses a threshold of 50, while 5000 reaches it.
        boolean above = false;

        for(RiskVariant riskVariant : riskVariants){
            RiskVariant2 variant = riskVariant.getRiskVariantName();
            if(variant.equals(RiskVariant2.OC) && riskVariant.getMonthlyAmounts().size() > 1
                    && (riskVariant.getMonthlyAmounts().get(1)/100) >= priceThreshold){//TODO why oc month amount records is on 1 field, not 0?
                above = true;
            }
        }

        // Reads discountApplied, so it must already be set. A discounted offer never uses monthly
        // pricing, even when OC is above the threshold.
        if(!above || discountApplied)
            return false;


        return true;
    }

    //binds checkBox listeners
    private void bindCheckListeners(){
        // Each listener also runs when code calls setChecked, not only on taps, so the callback
        // and reset methods recalculate the total through them.
        assistanceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAssistanceCheckedChanged(buttonView,isChecked));
        acCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAcCheckedChanged(buttonView,isChecked));
        nnwCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onNnwCheckedChanged(buttonView,isChecked));
    }

    //binds click listeners
    private void bindClickListeners(View view){
        // The container clicks make a whole row act like its control; the OWU text starts the
        // document download.
        view.findViewById(R.id.changeAutocascoButton).setOnClickListener(v -> onChangeAutocascoClicked(v));
        view.findViewById(R.id.chooseAssistanceVariant).setOnClickListener(v -> onChooseAssistanceClicked(v));
        view.findViewById(R.id.buyButton).setOnClickListener(v -> onBuyButtonClicked(v));
        view.findViewById(R.id.yu_package_ac_container).setOnClickListener(v -> onAcContainerClicked(v));
        view.findViewById(R.id.yu_package_nww_container).setOnClickListener(v -> onNnwContainerClicked(v));
        view.findViewById(R.id.yu_package_assistance_container).setOnClickListener(v -> onAssistanceContainerClicked(v));
        view.findViewById(R.id.readOWUText).setOnClickListener(v -> onOwuLinkClicked(v));
    }

    /**
     * These handlers only adapt the click signature to the methods that do the work.
     */
    private void onOwuLinkClicked(View view) {
        openOwuPdf();
    }

    private void onChangeAutocascoClicked(View v) {
        showAutocascoDialog();
    }

    private void onChooseAssistanceClicked(View v) {
        showAssistanceDialog();
    }

    private void onBuyButtonClicked(View v) {
        submitSelection();
    }

    private void onAcContainerClicked(View v) {
        onAcClicked();
    }

    private void onNnwContainerClicked(View v) {
        toggleNnw();
    }

    private void onAssistanceContainerClicked(View v) {
        onAssistanceEditClicked();
    }

    private void showAssistanceDialog() {
        // The dialog gets the full variant list, the current choice to preselect, and the monthly
        // flag so it shows prices the same way as this screen. The cast requires the offer's list
        // to be an ArrayList.
        YuAssistanceDialog yuAssistanceDialog = YuAssistanceDialog.newInstance((ArrayList<RiskVariant>) insuranceOffer.getRiskVariant(),
                selectedAssistanceVariant, monthlyPricingFlag, controller.isInfoliniaActive(), controller.getVehicleId());
        yuAssistanceDialog.setListener(this);
        // Shown under DIALOG_TAG so onViewCreated can find and dismiss it after a rotation; the
        // choice comes back in onAssistanceVariantSelected.
        yuAssistanceDialog.show(getChildFragmentManager(), DIALOG_TAG);
    }

    private void showAutocascoDialog() {
        // Takes the same inputs as the assistance dialog; the choice comes back in
        // onAutocascoVariantSelected.
        AutocascoRenewDialog autocascoDialog = AutocascoRenewDialog.newInstance((ArrayList<RiskVariant>) insuranceOffer.getRiskVariant(),
                selectedAcVariant,monthlyPricingFlag, controller.isInfoliniaActive(),controller.getVehicleId());
        autocascoDialog.setListener(this);
        autocascoDialog.show(getChildFragmentManager(), DIALOG_TAG);

    }

    /**
     * Must run first in onViewCreated; every public view field is null until then.
     */
    private void bindViews(View view) {
        assistanceEditImage = view.findViewById(R.id.yu_package_assistance_edit_image);
        acContainer = view.findViewById(R.id.yu_package_ac_container);
        nnwContainer = view.findViewById(R.id.yu_package_nww_container);
        assistanceDescription = view.findViewById(R.id.yu_package_assistance_description);
        discountValueLayout = view.findViewById(R.id.discount_value_layout);
        discountValueText = view.findViewById(R.id.tv_discount_value_text);
        ocPrizeOldText = view.findViewById(R.id.ocPrizeOldText);
        ocPrizeText = view.findViewById(R.id.ocPrizeText);
        fullPriceText = view.findViewById(R.id.fullPrizeText);
        expandableText = view.findViewById(R.id.expandable_text);
        owuLinkText = view.findViewById(R.id.readOWUText);
        changeAutocascoButton = view.findViewById(R.id.changeAutocascoButton);
        autocascoPrice = view.findViewById(R.id.autocascoPrice);
        assistancePrice = view.findViewById(R.id.yu_package_assistance_price);
        chooseAssistanceButton = view.findViewById(R.id.chooseAssistanceVariant);
        assistanceContainer = view.findViewById(R.id.yu_package_assistance_container);
        acEditImage = view.findViewById(R.id.yu_package_ac_edit_image);
        expandableTextView = view.findViewById(R.id.expandable_text_view);
        ocCheckBox = view.findViewById(R.id.yu_package_oc_cb);
        ocTitle = view.findViewById(R.id.yu_package_oc);
        ocDescription = view.findViewById(R.id.ocDescriptionText);
        acCheckBox = view.findViewById(R.id.yu_package_ac_cb);
        acTitle = view.findViewById(R.id.yu_package_ac);
        autocascoDescription = view.findViewById(R.id.autocascoDescriptionText);
        nnwCheckBox = view.findViewById(R.id.yuNNWcheckbox);
        nnwTitle = view.findViewById(R.id.yu_package_nww);
        nnwPriceText = view.findViewById(R.id.nnwPriceText);
        nnwDescription = view.findViewById(R.id.nnwDescriptionText);
        assistanceCheckBox = view.findViewById(R.id.yuAssistanceCheckbox);
        assistanceTitle = view.findViewById(R.id.yu_package_assistance);
    }

    /**
     * Called from {@link #onViewCreated}.
     * Shows the assistance container only if an assistance variant is offered.
     */
    private void updateAssistanceVisibility(){
        // Stops at the first assistance entry; the row is collapsed only when none is found.
        for(RiskVariant riskVariant : insuranceOffer.getRiskVariant()){
            RiskVariant2 variant = riskVariant.getRiskVariantName();
            if(variant.equals(RiskVariant2.ASSISTANCE_BASIC) || variant.equals(RiskVariant2.ASSISTANCE_EXTENDED)){
                assistanceContainer.setVisibility(View.VISIBLE);
                return;
            }
        }

        assistanceContainer.setVisibility(View.GONE);
    }

    private void updateAutocascoPrice(){
        // Cleared first, so repeated calls do not add duplicate entries.
        availableAcVariants.clear();
        for(RiskVariant riskVariant : insuranceOffer.getRiskVariant()){
            RiskVariant2 variant = riskVariant.getRiskVariantName();
            if(variant.equals(RiskVariant2.AUTOCASCO_MIN) || variant.equals(RiskVariant2.AUTOCASCO_MAX) || variant.equals(RiskVariant2.STEAL_MAX))
                availableAcVariants.add(variant);
        }


        // With exactly one AC-type variant there is no choice to make. It is preselected, the
        // change button and edit icon are hidden, and its price is shown directly, while the
        // checkbox state is left as it is. With none or several variants, nothing here changes and
        // the dialog path applies.
        if(availableAcVariants.size() == 1){
            RiskVariant2 ac = availableAcVariants.get(0);
            selectedAcVariant = ac;
            changeAutocascoButton.setVisibility(View.GONE);
            autocascoPrice.setVisibility(View.VISIBLE);
            acCheckBox.setVisibility(View.VISIBLE);
            acEditImage.setVisibility(View.GONE);
            acTitle.setText(ac.getNameVariantName());

            // STEAL_MAX amounts are looked up the same way as in onAutocascoVariantSelected. The
            // monthly value is taken only when the list exists and has at least two entries;
            // otherwise it stays 0.
            int steal = 0;
            int monthlySteal = 0;
            for(RiskVariant riskVariant : insuranceOffer.getRiskVariant()){
                if(riskVariant.getRiskVariantName().equals(RiskVariant2.STEAL_MAX)){
                    steal = riskVariant.getAmount()/100;
                    if(riskVariant.getMonthlyAmounts() != null && riskVariant.getMonthlyAmounts().size() > 1)
                        monthlySteal = (riskVariant.getMonthlyAmounts().get(1)/100);
                }
            }

            for(RiskVariant riskVariant : insuranceOffer.getRiskVariant()){
                RiskVariant2 variant = riskVariant.getRiskVariantName();
                if(riskVariant.getRiskVariantName().equals(ac)){
                    // The monthly text needs both the flag and a list of at least two entries;
                    // otherwise the one-off amount is used. STEAL_MAX is added only to the two
                    // AUTOCASCO variants, so STEAL_MAX alone at 15000 shows 150.
                    if(riskVariant.getMonthlyAmounts().size() > 1 && monthlyPricingFlag){
                        int amount = riskVariant.getMonthlyAmounts().get(1)/100;
                        if(variant.equals(RiskVariant2.AUTOCASCO_MIN) || variant.equals(RiskVariant2.AUTOCASCO_MAX))
                            amount += monthlySteal;
                        autocascoPrice.setText(getString(R.string.pln_month_with_value, amountFormat.format(amount)));
                    }else{
                        int amount = riskVariant.getAmount()/100;
                        if(variant.equals(RiskVariant2.AUTOCASCO_MIN) || variant.equals(RiskVariant2.AUTOCASCO_MAX))
                            amount += steal;
                        autocascoPrice.setText(getString(R.string.pln_with_value, amountFormat.format(amount)));
                    }
                }
            }
        }

    }

    /**
     *
     * @param riskVariants list of available risk variant names
     *
     * Hides risk variants containers that are unavailable
     */
    private void hideUnavailableContainers(List<RiskVariant2> riskVariants){
        // Works on the names collected in onViewCreated. The AC row stays when any one of the
        // three AC-type variants is offered.
        if (!riskVariants.contains(RiskVariant2.ASSISTANCE_BASIC) && !riskVariants.contains(RiskVariant2.ASSISTANCE_EXTENDED))
            assistanceContainer.setVisibility(View.GONE);
        if (!riskVariants.contains(RiskVariant2.NNW))
            nnwContainer.setVisibility(View.GONE);
        if(!riskVariants.contains(RiskVariant2.AUTOCASCO_MIN) && !riskVariants.contains(RiskVariant2.AUTOCASCO_MAX)
                && !riskVariants.contains(RiskVariant2.STEAL_MAX)){
            acContainer.setVisibility(View.GONE);
        }

    }

    private void openDiscountInfo(View v) {
        // Reached from the click listener that updatePrices sets on the discount row.
        getActivity().startActivity(new Intent(getActivity(), YuDiscountInfoActivity.class));
    }

    /**
     * All three checkbox callbacks end in updatePrices. The assistance and AC callbacks first go
     * through their reset methods, which clear a choice only when the box is unchecked.
     */
    private void onAssistanceCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        resetAssistance();
    }

    private void onAcCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        resetAutocasco();
    }

    private void onNnwCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updatePrices();
    }

    /**
     * OnClick for ac section. Toggles the only AC variant or opens the AC dialog.
     */
    public void onAcClicked() {
        // With one AC variant, the row toggles the box. The box's listener runs resetAutocasco,
        // which recalculates, and then updatePrices runs once more. With several variants, the
        // dialog opens only once a variant is chosen; until then the row does nothing and the
        // change button is the way in.
        if (availableAcVariants.size() == 1) {
            acCheckBox.setChecked(!acCheckBox.isChecked());
            updatePrices();
        }else if(!selectedAcVariant.equals(RiskVariant2.UNKNOWN)) {
            showAutocascoDialog();
        }
    }

    /**
     * OnClick for assistance section. Opens the assistance dialog if assistance is checked.
     */
    public void onAssistanceEditClicked() {
        // An unchecked assistance row does nothing; the first choice starts from the choose
        // button.
        if (assistanceCheckBox.isChecked()) {
            showAssistanceDialog();
        }
    }

    /**
     * onClick for buy button
     */
    public void submitSelection() {
        // A variant is added only when its field is set and its box is checked. Example:
        // AUTOCASCO_MAX checked, NNW checked and no assistance give [OC, AUTOCASCO_MAX, NNW,
        // STEAL_MAX].
        List<RiskVariant2> selected = new ArrayList<>();
        selected.add(ocVariant);

        if(selectedAcVariant != RiskVariant2.UNKNOWN && acCheckBox.isChecked())
            selected.add(selectedAcVariant);
        if(nnwCheckBox.isChecked())
            selected.add(RiskVariant2.NNW);
        if(selectedAssistanceVariant != RiskVariant2.UNKNOWN && assistanceCheckBox.isChecked())
            selected.add(selectedAssistanceVariant);
        // AUTOCASCO_MIN and AUTOCASCO_MAX are always sent together with STEAL_MAX
        if(acCheckBox.isChecked() && (selectedAcVariant.equals(RiskVariant2.AUTOCASCO_MIN) || selectedAcVariant.equals(RiskVariant2.AUTOCASCO_MAX)))
            selected.add(RiskVariant2.STEAL_MAX);

        // The list replaces the offer's chosen names before the offer goes back to the controller.
        insuranceOffer.setRiskVariantName(selected);
        controller.updateOffer(insuranceOffer, true);
    }

    /**
     * Toggle function for nwwChecbox. Clicking on NNWcontainer will mark the checkBox to be opposite of previous state.
     */
    public void toggleNnw() {
        // The NNW listener then recalculates the total.
        nnwCheckBox.setChecked(!nnwCheckBox.isChecked());
    }

    /**
     * Downloads the owu document in pdf format.
     */
    public void openOwuPdf() {

        // Each call creates a new downloader and keeps it in the field, so
        // onRequestPermissionsResult passes results to the most recent one. The download service
        // comes from the application context.
        FragmentActivity activity = getActivity();
        DownloadManager downloadManager = (DownloadManager) App.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        pdfDownloader = new PDFDownloader(activity, downloadManager);
        pdfDownloader.downloadFile("https://storage.example/insurance/doc/owu.pdf");
    }

    /**
     * Called by the assistance dialog and from {@link #applySelectedVariants}.
     * When assistance is selected, we show assistance container in which is description of selected assistance variant by user.
     *
     * @param riskVariant the risk variant selected by user
     */
    @Override
    public void onAssistanceVariantSelected(RiskVariant2 riskVariant) {
        // Stored first, so updatePrices at the end sees the new choice.
        selectedAssistanceVariant = riskVariant;
        if (riskVariant.equals(RiskVariant2.UNKNOWN)) {
            // UNKNOWN returns the row to its choose-button state; unchecking fires the listener,
            // so resetAssistance runs as well.
            assistanceCheckBox.setChecked(false);
            assistanceCheckBox.setVisibility(View.INVISIBLE);
            chooseAssistanceButton.setVisibility(View.VISIBLE);
            assistanceEditImage.setVisibility(View.GONE);
            assistancePrice.setVisibility(View.GONE);
            assistanceDescription.setVisibility(View.GONE);
            assistanceTitle.setText(R.string.yu_assistance);
        } else {
            // Checking fires the listener; resetAssistance does nothing on a checked box except
            // recalculate.
            assistanceCheckBox.setChecked(true);
            assistanceCheckBox.setVisibility(View.VISIBLE);
            chooseAssistanceButton.setVisibility(View.GONE);
            assistanceEditImage.setVisibility(View.VISIBLE);
            assistancePrice.setVisibility(View.VISIBLE);
            assistanceDescription.setVisibility(View.VISIBLE);
            assistanceTitle.setText(getString(riskVariant.getNameVariantName()));

            // The price follows the same rule as the other rows. Example: a second monthly entry
            // of 3099 shows 30 per month when the flag is on.
            for(RiskVariant riskV : insuranceOffer.getRiskVariant()){
                if(riskV.getRiskVariantName().equals(riskVariant)){
                    assistanceDescription.setText(getString(R.string.yu_sum_oc, amountFormat.format(riskV.getSum()/100))); //TODO 'yu_sum_oc??'
                    if(monthlyPricingFlag && riskV.getMonthlyAmounts().size() > 1){
                        assistancePrice.setText(getString(R.string.pln_month_with_value, amountFormat.format(riskV.getMonthlyAmounts().get(1)/100)));
                    }else{
                        assistancePrice.setText(getString(R.string.pln_with_value, amountFormat.format(riskV.getAmount()/100)));
                    }
                }
            }
        }
        updatePrices();
    }

    public void resetAssistance() {
        // Only an unchecked box clears the choice; a checked one is just recalculated. Setting
        // false on a box that is already unchecked does not change its state, so the listener does
        // not fire again.
        if (!assistanceCheckBox.isChecked()) {
            assistanceCheckBox.setChecked(false);
            assistanceCheckBox.setVisibility(View.INVISIBLE);
            chooseAssistanceButton.setVisibility(View.VISIBLE);
            assistanceEditImage.setVisibility(View.GONE);
            assistancePrice.setVisibility(View.GONE);
            selectedAssistanceVariant = RiskVariant2.UNKNOWN;
            assistanceDescription.setVisibility(View.GONE);
            assistanceTitle.setText(R.string.yu_assistance);
        }
        updatePrices();
    }

    /**
     * Called by the autocasco dialog and from {@link #applySelectedVariants}.
     * Updates the autocasco section for the selected variant; AUTOCASCO_MIN and AUTOCASCO_MAX prices include STEAL_MAX.
     *
     * @param riskVariant represents riskVariant available for user, like autocasco_max or steal.
     */
    @Override
    public void onAutocascoVariantSelected(RiskVariant2 riskVariant) {
        // Stored first, so updatePrices and the reset triggered by the listener see the new
        // choice.
        selectedAcVariant = riskVariant;

        if (riskVariant.equals(RiskVariant2.UNKNOWN)) {
            changeAutocascoButton.setVisibility(View.VISIBLE);
            acEditImage.setVisibility(View.GONE);
            autocascoPrice.setVisibility(View.GONE);
            acCheckBox.setVisibility(View.INVISIBLE);
            // Unchecking fires the listener. With several variants, resetAutocasco sets the field
            // to UNKNOWN again and recalculates.
            acCheckBox.setChecked(false);
            autocascoDescription.setVisibility(View.GONE);
            acTitle.setText(R.string.autocasco);
        } else {
            changeAutocascoButton.setVisibility(View.GONE);
            acEditImage.setVisibility(View.VISIBLE);
            autocascoPrice.setVisibility(View.VISIBLE);
            acCheckBox.setVisibility(View.VISIBLE);
            // Checking fires the listener. With a single variant, resetAutocasco sets the field to
            // that variant; otherwise it only recalculates.
            acCheckBox.setChecked(true);

            // STEAL_MAX amounts are found first, to be added to an AUTOCASCO price. Example:
            // AUTOCASCO_MAX at 120000 with STEAL_MAX at 20000 shows 1200 + 200 = 1400; monthly
            // entries of 10050 and 1700 show 100 + 17 = 117.
            int steal = 0;
            int monthlySteal = 0;
            for(RiskVariant riskV : insuranceOffer.getRiskVariant()){
                if(riskV.getRiskVariantName().equals(RiskVariant2.STEAL_MAX)){
                    steal = riskV.getAmount()/100;
                    if(riskV.getMonthlyAmounts() != null && riskV.getMonthlyAmounts().size() > 1)
                        monthlySteal = (riskV.getMonthlyAmounts().get(1)/100);
                }
            }

            /**
             * Finds risk variant in available risk variants, which user selected
             */
            for(RiskVariant riskV : insuranceOffer.getRiskVariant()){
                RiskVariant2 variant = riskV.getRiskVariantName();
                if(variant.equals(riskVariant)){
                    if(riskV.getMonthlyAmounts().size() > 1 && monthlyPricingFlag){
                        int amount = riskV.getMonthlyAmounts().get(1)/100;
                        if(variant.equals(RiskVariant2.AUTOCASCO_MIN) || variant.equals(RiskVariant2.AUTOCASCO_MAX))
                            amount += monthlySteal;
                        autocascoPrice.setText(getString(R.string.pln_month_with_value, amountFormat.format(amount)));
                    }else{
                        int amount = riskV.getAmount()/100;
                        if(variant.equals(RiskVariant2.AUTOCASCO_MIN) || variant.equals(RiskVariant2.AUTOCASCO_MAX))
                            amount += steal;
                        autocascoPrice.setText(getString(R.string.pln_with_value, amountFormat.format(amount)));
                    }
                    autocascoDescription.setVisibility(View.VISIBLE);
                    autocascoDescription.setText(getString(R.string.yu_sum_oc, amountFormat.format(riskV.getSum()/100)));
                }
            }

            acTitle.setText(riskVariant.getNameVariantName());
        }
        updatePrices();
    }

    public void resetAutocasco() {
        // With one AC variant the choice is kept whatever the box state, so unchecking only drops
        // it from the total and from the submitted list. With several variants, unchecking clears
        // the choice and brings back the change button.
        if(availableAcVariants.size() == 1)
            selectedAcVariant =  availableAcVariants.get(0);
        else if (!acCheckBox.isChecked()) {
            acCheckBox.setVisibility(View.INVISIBLE);
            changeAutocascoButton.setVisibility(View.VISIBLE);
            acEditImage.setVisibility(View.GONE);
            autocascoPrice.setVisibility(View.GONE);
            acTitle.setText(R.string.autocasco);
            selectedAcVariant = RiskVariant2.UNKNOWN;
            autocascoDescription.setVisibility(View.GONE);
        }
        updatePrices();
    }
}
