/*
 * Builds the package screen in which OC is fixed, an autocasco variant is required to buy, and NNW
 * and assistance are optional. Each risk is priced from the offer held by the controller, with a
 * yearly total and, when instalments qualify, a monthly figure. onViewCreated binds views and
 * listeners, picks first variants from the controller's selected risk types or from saved state,
 * fills descriptions and prices, and then calls updateTotals. The dialog callbacks and checkbox
 * listeners change the shared selection fields, and each change ends in updateTotals. Buying opens
 * a start-date dialog whose callback writes the chosen risks and dates back into the offer and
 * passes it to the controller.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import app.insurance.model.form.RiskVariant2;
import app.kiosk.mapper.RiskType;
import app.device.TextHelper;
import yu.buy.resume.PriceCalculator;
import insurance.yu.fill.YuFillFragment;
import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.libraries.network.model.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuDiscountInfoActivity;

/**
 * Listens to the assistance, autocasco and start-date dialogs it opens. Each dialog is shown under
 * DIALOG_TAG in the child fragment manager, so onViewCreated can find and dismiss an open one
 * after recreation.
 */
public class YuFullPackageFragment extends YuFillFragment implements YuAssistanceDialog.OnAssistanceSelectedListener,
        YuAutocascoDialog.OnAutocascoSelectedListener,
        InsuranceStartDateDialog.OnDateSelectedListener {

    /**
     * One tag for all three dialogs lets a single lookup find whichever one is open.
     */
    public static final String DIALOG_TAG = "dialog_tag";
    /**
     * Bundle keys for the two choices kept across recreation; selectedNnw is not saved.
     */
    public static final String KEY_SELECTED_AC = "selected_ac";
    public static final String KEY_SELECTED_ASSISTANCE = "selected_assitance";

    public TextView ocTitle;
    public TextView ocDescription;
    public TextView fullPriceText;
    public TextView ocPrizeOldText;
    public TextView ocPrizeText;
    public RelativeLayout discountValueLayout;
    public TextView discountValueText;
    public TextView acTitle;
    public TextView acPrice;
    public RelativeLayout acContainer;
    public RelativeLayout nwwContainer;
    public TextView autocascoDescriptionText;
    public TextView nwwTitle;
    public TextView nnwPriceText;
    public TextView nnwDescriptionText;
    public TextView assistanceTitle;
    public TextView assistanceDescription;
    public Button changeAutocascoButton;
    public Button chooseAssistanceButton;
    public TextView assistancePrice;
    public RelativeLayout assistanceContainer;
    public CheckBox ocCheckBox;
    public CheckBox acCheckBox;
    public CheckBox nwwCheckBox;
    public CheckBox assistanceCheckBox;
    public ImageView assistanceEditImage;
    public ImageView acEditImage;
    public ExpandableTextView expandableTextView;
    /**
     * Taken from the controller in onViewCreated. Every price and description is read from its
     * risk variant list, and onDateSelected writes the final choice back into it.
     */
    private InsuranceOffer insuranceOffer;
    /**
     * Fixed OC variant; updateTotals and onDateSelected always include it.
     */
    private RiskVariant2 ocType = RiskVariant2.OC;
    /**
     * Current autocasco choice, AUTOCASCO_MAX until setupRiskVariants runs. UNKNOWN means none is
     * chosen, which hides the price and blocks onBuyClick.
     */
    private RiskVariant2 selectedAutocasco = RiskVariant2.AUTOCASCO_MAX;
    /**
     * Counted in totals and sent on purchase only while nwwCheckBox is ticked.
     */
    private RiskVariant2 selectedNnw = RiskVariant2.NNW;
    /**
     * UNKNOWN means no assistance is chosen; it is then left out of totals and out of the risks
     * sent on purchase.
     */
    private RiskVariant2 selectedAssistance = RiskVariant2.UNKNOWN;
    /**
     * True when PriceCalculator reports the OC promotion. updateTotals then uses the promotional
     * OC amount, and shouldShowMonthly returns false.
     */
    private boolean ocActive;
    /**
     * Compared with the OC plus autocasco instalment in shouldShowMonthly, and, multiplied by 12,
     * with the yearly total in updateTotals.
     */
    private final int threshold = PriceCalculator.threshold;
    /**
     * Set once in onViewCreated. When true, item prices show the second monthly instalment instead
     * of the yearly amount.
     */
    private boolean showMonthly = false;
    /**
     * Created on the first terms download and kept so that permission results can be passed to it.
     */
    private PDFDownloader pdfDownloader;

    /**
     * The arguments bundle is empty; all data comes from the controller once the view exists.
     */
    public static YuFullPackageFragment newInstance() {
        Bundle arguments = new Bundle();
        YuFullPackageFragment fragment = new YuFullPackageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_assemble_full_package, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // pdfDownloader stays null until downloadTermsPdf runs, so permission results arriving
        // before any download are ignored here.
        if (pdfDownloader != null) {
            pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Enum values are stored as Serializable and cast back to RiskVariant2 in onViewCreated.
        outState.putSerializable(KEY_SELECTED_AC, selectedAutocasco);
        outState.putSerializable(KEY_SELECTED_ASSISTANCE, selectedAssistance);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and listeners must exist before setupRiskVariants, whose selection calls write to
        // these views. The listeners are already active, so its setChecked calls also recompute
        // totals.
        bindViews(view);
        setupClickListeners(view);
        setupCheckListeners();
        controller.setProgressStep(R.string.yu_package_create);
        // The user cannot untick OC or autocasco; only the autocasco variant can be changed,
        // through its dialog.
        ocCheckBox.setChecked(true);
        ocCheckBox.setClickable(false);
        ocCheckBox.setEnabled(false);

        acCheckBox.setChecked(true);
        acCheckBox.setClickable(false);
        acCheckBox.setEnabled(false);

        insuranceOffer = controller.getOffer();

        setupRiskVariants(savedInstanceState);

        // ocActive must be known before shouldShowMonthly, which returns false while ocActive is
        // true.
        ocActive = PriceCalculator.isOcActive(insuranceOffer);
        List<RiskVariant> riskVariant = insuranceOffer.getRiskVariant();
        List<RiskVariant2> names = new ArrayList<>();

        showMonthly = shouldShowMonthly(riskVariant);
        // setupRiskVariants priced autocasco and assistance while showMonthly was still false, so
        // both are selected again to redraw their prices in the chosen mode.
        onAutocascoVariantSelected(selectedAutocasco);
        if (!selectedAssistance.equals(RiskVariant2.UNKNOWN)) {
            onAssistanceVariantSelected(selectedAssistance);
        }

        // Fills the OC and NNW descriptions and prices and the autocasco sum. Amounts are divided
        // by 100 with integer division, so 123456 becomes 1234.
        for (RiskVariant variant : riskVariant) {
            RiskVariant2 variantName = variant.getRiskVariantName();
            names.add(variantName);
            if (variantName.equals(RiskVariant2.OC)) {
                ocDescription.setText(
                        getString(R.string.yu_damage_to_property_and_on_person,
                                TextHelper.getNumberFormat().format(variant.getOcPropertyDamageSum() / 100),
                                TextHelper.getNumberFormat().format(variant.getOcPersonalInjurySum() / 100)
                        )
                );
                // Index 1 of the monthly amounts is the instalment used throughout this class. A
                // list with fewer than two entries falls back to the yearly amount.
                if (showMonthly && variant.getMonthlyAmounts().size() > 1) {
                    ocPrizeText.setText(getString(R.string.pln_month_with_value,
                            amountFormat.format(variant.getMonthlyAmounts().get(1) / 100)));
                } else {
                    ocPrizeText.setText(getString(R.string.pln_with_value, amountFormat.format(variant.getAmount() / 100)));
                }
            } else if (variantName.equals(RiskVariant2.NNW)) {
                nnwDescriptionText.setText(getString(R.string.yu_sum_oc, amountFormat.format(variant.getSum() / 100)));
                if (showMonthly && variant.getMonthlyAmounts().size() > 1) {
                    nnwPriceText.setText(getString(R.string.pln_month_with_value,
                            (amountFormat.format(variant.getMonthlyAmounts().get(1) / 100))));
                } else {
                    nnwPriceText.setText(getString(R.string.pln_with_value,
                            (amountFormat.format(variant.getAmount() / 100))));
                }
            } else if (variantName.equals(RiskVariant2.AUTOCASCO_MAX) || variantName.equals(RiskVariant2.AUTOCASCO_MIN)) {
                // Both autocasco variants write the same field, so the one listed last in the
                // offer supplies the sum shown.
                autocascoDescriptionText.setText(getString(R.string.yu_sum_oc, amountFormat.format(variant.getSum() / 100)));
            }
        }
        // names holds every variant the offer has, so the assistance and NNW rows are hidden only
        // when the offer has no such variant at all.
        hideUnavailableChoices(names);
        if (savedInstanceState != null) {
            Fragment mDialog = getChildFragmentManager().findFragmentByTag(DIALOG_TAG);
            if (mDialog != null) {
                ((DialogFragment) mDialog).dismiss();
            }
            // Saved choices override those picked by setupRiskVariants. They are shown again
            // here; the totals below use them.
            if (savedInstanceState.containsKey(KEY_SELECTED_ASSISTANCE)) {
                onAssistanceVariantSelected((RiskVariant2) savedInstanceState.get(KEY_SELECTED_ASSISTANCE));
            }
            if (savedInstanceState.containsKey(KEY_SELECTED_AC)) {
                onAutocascoVariantSelected((RiskVariant2) savedInstanceState.get(KEY_SELECTED_AC));
            }
        }
        // Runs once after all selections are in place, because some earlier runs happened before
        // ocActive was read.
        updateTotals();
        // Agent text arrives with literal backslash-n pairs, which are turned here into real line
        // breaks.
        final String replace = controller.getOffer().getAgentInfo().replace("\\n", "\n");
        expandableTextView.setText(replace);
        // Sets assistance visibility both ways, so it can show a row hidden earlier; it runs last,
        // so its result stands.
        updateAssistanceVisibility();
    }

    /**
     * On a fresh start with risk types chosen elsewhere, it rebuilds the name list as OC plus
     * those types. With saved state or no types, it keeps the offer's own names. It then selects
     * AUTOCASCO_MIN if listed, else AUTOCASCO_MAX, then the first listed assistance variant, and
     * ticks NNW if listed. Example: types AC_MIN and NNW give [OC, NNW, AUTOCASCO_MIN], so
     * AUTOCASCO_MIN is selected, assistance stays as it was and NNW is ticked.
     */
    private void setupRiskVariants(Bundle savedInstanceState) {
        List<RiskVariant2> names = insuranceOffer.getRiskVariantName();
        if (savedInstanceState == null) {
            List<RiskType> types = controller.getSelectedRiskTypes();
            if (!types.isEmpty()) {
                // The list is emptied and rebuilt in place. Each pair below removes its
                // counterpart first, so when both AC types are chosen AUTOCASCO_MIN remains, and
                // ASSISTANCE_EXTENDED remains over BASIC.
                names.clear();
                names.add(RiskVariant2.OC);
            }
            if (types.contains(RiskType.NNW)) {
                names.remove(RiskVariant2.NNW);
                names.add(RiskVariant2.NNW);
            }
            if (types.contains(RiskType.ASSISTANCE_BASIC)) {
                names.remove(RiskVariant2.ASSISTANCE_EXTENDED);
                names.add(RiskVariant2.ASSISTANCE_BASIC);
            }
            if (types.contains(RiskType.ASSISTANCE_EXTENDED)) {
                names.remove(RiskVariant2.ASSISTANCE_BASIC);
                names.add(RiskVariant2.ASSISTANCE_EXTENDED);
            }
            if (types.contains(RiskType.AC_MAX)) {
                names.remove(RiskVariant2.AUTOCASCO_MIN);
                names.add(RiskVariant2.AUTOCASCO_MAX);
            }
            if (types.contains(RiskType.AC_MIN)) {
                names.remove(RiskVariant2.AUTOCASCO_MAX);
                names.add(RiskVariant2.AUTOCASCO_MIN);
            }
        }
        // AUTOCASCO_MAX is the default even when the list names neither autocasco variant.
        if (names.contains(RiskVariant2.AUTOCASCO_MIN)) {
            onAutocascoVariantSelected(RiskVariant2.AUTOCASCO_MIN);
        } else {
            onAutocascoVariantSelected(RiskVariant2.AUTOCASCO_MAX);
        }
        // With no assistance name listed, selectedAssistance keeps its current value.
        if (names.contains(RiskVariant2.ASSISTANCE_BASIC)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_BASIC);
        } else if (names.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_EXTENDED);
        }

        if (names.contains(RiskVariant2.NNW)) {
            selectedNnw = RiskVariant2.NNW;
            // Ticking the box fires its listener, which recomputes the totals.
            nwwCheckBox.setChecked(true);
        }
    }

    // Sums the yearly total and the monthly instalments of all selected risks.
    private void updateTotals() {
        // oc and oc_disc keep the full and promotional OC amounts after the loop, for the discount
        // display below.
        int oc = 0;
        int oc_disc = 0;
        int monthly = 0;
        int total = 0;
        // Each variant takes at most one branch, tested in order, so a variant matching ocType is
        // never compared with the selections below.
        for (RiskVariant variant : insuranceOffer.getRiskVariant()) {
            RiskVariant2 name = variant.getRiskVariantName();
            if (name.equals(RiskVariant2.UNKNOWN)) {
                continue;
            }
            if (name.equals(ocType)) {
                if (variant.getMonthlyAmounts().size() > 1) {
                    monthly += variant.getMonthlyAmounts().get(1) / 100;
                }
                oc = variant.getAmount() / 100;
                oc_disc = variant.getPromotionalAmount() / 100;
                // With the promotion on, the promotional OC amount goes into the yearly total,
                // while the monthly sum still takes the OC instalment.
                total += ocActive ? oc_disc : oc;
            } else if (name.equals(selectedAutocasco)) {
                if (selectedAutocasco == RiskVariant2.UNKNOWN) {
                    continue;
                }
                if (variant.getMonthlyAmounts().size() > 1) {
                    monthly += variant.getMonthlyAmounts().get(1) / 100;
                }
                total += variant.getAmount() / 100;
            } else if (name.equals(selectedNnw) && nwwCheckBox.isChecked()) {
                if (variant.getMonthlyAmounts().size() > 1) {
                    monthly += variant.getMonthlyAmounts().get(1) / 100;
                }
                total += variant.getAmount() / 100;
            } else if (name.equals(selectedAssistance)) {
                if (selectedAssistance == RiskVariant2.UNKNOWN) {
                    continue;
                }
                if (variant.getMonthlyAmounts().size() > 1) {
                    monthly += variant.getMonthlyAmounts().get(1) / 100;
                }
                total += variant.getAmount() / 100;
            } else if (name.equals(RiskVariant2.STEAL_MAX)) {
                if (selectedAutocasco.equals(RiskVariant2.UNKNOWN)) {
                    continue;
                }
                if (variant.getMonthlyAmounts().size() > 1) {
                    monthly += variant.getMonthlyAmounts().get(1) / 100;
                }
                total += variant.getAmount() / 100;
            }
        }
        // The discount view appears only when the promotion is on and changes the OC price; in
        // that case only the yearly total is shown.
        if (ocActive && oc_disc != oc) {
            discountValueLayout.setVisibility(View.VISIBLE);
            discountValueLayout.setOnClickListener(view -> {
                getActivity().startActivity(new Intent(getActivity(), YuDiscountInfoActivity.class));
            });
            // Example: oc 800 and oc_disc 700 give -100.
            int discountValue = oc_disc - oc;
            discountValueText.setText(String.valueOf(discountValue));
            ocPrizeOldText.setVisibility(View.VISIBLE);
            ocPrizeOldText.setText(TextHelper.strikethrough(getString(R.string.pln_with_value, amountFormat.format(oc))));
            ocPrizeText.setText(getString(R.string.pln_with_value, amountFormat.format(oc_disc)));
            fullPriceText.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(total)));
        } else {
            discountValueLayout.setVisibility(View.GONE);
            ocPrizeOldText.setVisibility(View.GONE);
            // Monthly text appears only if the yearly total reaches twelve times threshold and
            // some instalment was summed. For a threshold of 50, a total of 500 stays yearly-only
            // because 500 is below 600.
            if (total < threshold * 12) {
                fullPriceText.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(total)));
            } else if (monthly <= 0) {
                fullPriceText.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(total)));
            } else {
                fullPriceText.setText(getString(R.string.pln_month_pln_year, amountFormat.format(monthly), amountFormat.format(total)));
            }
        }
    }

    /**
     * UNKNOWN replaces the price with a choose button. Any other variant shows its price with the
     * STEAL_MAX amount added, yearly or monthly to match showMonthly. Example: yearly amounts of
     * 120000 and 15000 show as 1200 + 150 = 1350.
     */
    @Override
    public void onAutocascoVariantSelected(RiskVariant2 riskVariantName) {
        // Stored first, so the updateTotals call at the end uses the new choice.
        selectedAutocasco = riskVariantName;
        if (riskVariantName.equals(RiskVariant2.UNKNOWN)) {
            changeAutocascoButton.setVisibility(View.VISIBLE);
            acEditImage.setVisibility(View.GONE);
            acPrice.setVisibility(View.GONE);
            acTitle.setText(R.string.autocasco);
        } else {
            changeAutocascoButton.setVisibility(View.GONE);
            acEditImage.setVisibility(View.VISIBLE);
            acPrice.setVisibility(View.VISIBLE);
            acCheckBox.setChecked(true);
            acTitle.setText(riskVariantName.getNameVariantName());
            // The theft cover price is added to the autocasco price.
            int steal = 0;
            int stealHelper = 0;
            for (RiskVariant variant : insuranceOffer.getRiskVariant()) {
                if (variant.getRiskVariantName().equals(RiskVariant2.STEAL_MAX)) {
                    steal = (variant.getAmount() / 100);
                    if (variant.getMonthlyAmounts() != null && variant.getMonthlyAmounts().size() > 1) {
                        stealHelper = (variant.getMonthlyAmounts().get(1) / 100);
                    }
                }
            }
            for (RiskVariant variant : insuranceOffer.getRiskVariant()) {
                RiskVariant2 variantName = variant.getRiskVariantName();
                if (variantName.equals(riskVariantName)) {
                    // The monthly price needs both showMonthly and a second instalment; otherwise
                    // the yearly amount is shown.
                    if (variant.getMonthlyAmounts().size() > 1 && showMonthly) {
                        int price = (variant.getMonthlyAmounts().get(1) / 100);
                        if (variantName.equals(RiskVariant2.AUTOCASCO_MIN) || variantName.equals(RiskVariant2.AUTOCASCO_MAX)) {
                            price += stealHelper;
                        }
                        acPrice.setText(getString(R.string.pln_month_with_value, amountFormat.format(price)));
                    } else {
                        int price = (variant.getAmount() / 100);
                        if (variantName.equals(RiskVariant2.AUTOCASCO_MIN) || variantName.equals(RiskVariant2.AUTOCASCO_MAX)) {
                            price += steal;
                        }
                        acPrice.setText(getString(R.string.pln_with_value, amountFormat.format(price)));
                    }
                }
            }
        }
        updateTotals();
    }

    /**
     * These listeners also fire on setChecked calls made in code, so the selection methods that
     * tick or untick these boxes trigger them too.
     */
    private void setupCheckListeners() {
        assistanceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAssistanceCheckBoxClick();
        });
        nwwCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateTotals();
        });
    }

    /**
     * readOWUText and buyButton are looked up directly because bindViews keeps no fields for them.
     */
    private void setupClickListeners(View view) {
        changeAutocascoButton.setOnClickListener(v -> openAutocascoDialog());
        chooseAssistanceButton.setOnClickListener(v -> openAssistanceDialog());
        assistanceContainer.setOnClickListener(v -> onAssistanceChangeClick());
        acContainer.setOnClickListener(v -> onAutocascoChangeClick());
        nwwContainer.setOnClickListener(v -> toggleNnw());
        view.findViewById(R.id.readOWUText).setOnClickListener(v -> downloadTermsPdf());
        view.findViewById(R.id.buyButton).setOnClickListener(v -> onBuyClick());
    }

    /**
     * Tapping the row reopens the dialog only while a variant is chosen; with none chosen,
     * chooseAssistanceButton opens it instead.
     */
    public void onAssistanceChangeClick() {
        if (!selectedAssistance.equals(RiskVariant2.UNKNOWN)) {
            openAssistanceDialog();
        }
    }

    private void openAssistanceDialog() {
        // The dialog gets the whole variant list, the current choice and the price mode, and its
        // result returns through onAssistanceVariantSelected. The cast requires getRiskVariant to
        // return an ArrayList; any other List type throws ClassCastException.
        YuAssistanceDialog dialog = YuAssistanceDialog.newInstance(
                (ArrayList<RiskVariant>) insuranceOffer.getRiskVariant(),
                selectedAssistance,
                showMonthly,
                controller.isInfoliniaActive(),
                controller.getVehicleId());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), DIALOG_TAG);
    }

    /**
     * Purchase requires an autocasco variant; the start-date dialog continues the flow through
     * onDateSelected.
     */
    public void onBuyClick() {
        if (selectedAutocasco.equals(RiskVariant2.UNKNOWN)) {
            Toast.makeText(getActivity(), R.string.autocaso_must_be_selected, Toast.LENGTH_SHORT).show();
        } else {
            openStartDateDialog();
        }
    }

    /**
     * Flipping the box fires its listener, which recomputes the totals.
     */
    public void toggleNnw() {
        nwwCheckBox.setChecked(!nwwCheckBox.isChecked());
    }

    /**
     * The download service is taken from the application context, while the downloader gets the
     * activity. Permission results reach it through onRequestPermissionsResult.
     */
    public void downloadTermsPdf() {
        FragmentActivity activity = getActivity();
        Context context = AppContext.getAppContext();
        AppContext.getAppContext();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        pdfDownloader = new PDFDownloader(activity, downloadManager);
        pdfDownloader.downloadFile("https://files.example/insurance/doc/owu.pdf");
    }

    /**
     * Builds the final risk list: the autocasco choice and OC, NNW only if ticked, STEAL_MAX
     * always, and assistance only if chosen. It then stores the list with the start and end dates
     * in the offer.
     */
    @Override
    public void onDateSelected(int startDate, int endDate) {
        List<RiskVariant2> risks = new ArrayList<>();

        risks.add(selectedAutocasco);
        risks.add(ocType);
        if (nwwCheckBox.isChecked()) {
            risks.add(selectedNnw);
        }
        risks.add(RiskVariant2.STEAL_MAX);
        if (selectedAssistance != RiskVariant2.UNKNOWN) {
            risks.add(selectedAssistance);
        }

        insuranceOffer.setRiskVariantName(risks);
        insuranceOffer.setInsuranceStartDate(startDate);
        insuranceOffer.setInsuranceEndDate(endDate);
        // Clearing the controller's risk types means a later fresh setupRiskVariants keeps the
        // offer's own names, which now hold this choice, instead of filtering them again.
        controller.getSelectedRiskTypes().clear();
        controller.updateOffer(insuranceOffer, true);
    }

    // Monthly prices are shown when the OC and autocasco instalments reach the minimum and no OC promotion applies.
    private boolean shouldShowMonthly(List<RiskVariant> riskVariants) {
        // Sums the second instalments of OC and the selected autocasco in hundredths, then divides
        // once as a float. For example, 30000 + 45050 gives 750.5.
        float sum = 0;
        for (RiskVariant variant : riskVariants) {
            if (variant.getRiskVariantName().equals(RiskVariant2.OC)
                    && variant.getMonthlyAmounts().size() > 1) {
                sum += variant.getMonthlyAmounts().get(1);
            }
            // Reads selectedAutocasco, so setupRiskVariants must run before this method.
            if (variant.getRiskVariantName().equals(selectedAutocasco)
                    && variant.getMonthlyAmounts().size() > 1) {
                sum += variant.getMonthlyAmounts().get(1);
            }
        }

        return sum / 100 >= threshold && !ocActive;
    }

    private void openStartDateDialog() {
        // The dialog starts from the offer's current insurance end date; the choice returns
        // through onDateSelected.
        InsuranceStartDateDialog dialog = InsuranceStartDateDialog.newInstance(
                insuranceOffer.getCurrentInsuranceEndDate(),
                controller.getVehicleId());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onAssistanceVariantSelected(RiskVariant2 riskVariantName) {
        // Set before the checkbox changes, because setChecked fires onAssistanceCheckBoxClick. For
        // an unticked box that resets the choice; for a ticked one it recomputes totals with the
        // new value.
        selectedAssistance = riskVariantName;

        // Compares id values rather than the enum itself, so any variant with the same id as
        // UNKNOWN counts as no assistance.
        if (riskVariantName.getIdVariantName() == RiskVariant2.UNKNOWN.getIdVariantName()) {
            assistanceCheckBox.setChecked(false);
            assistanceCheckBox.setVisibility(View.INVISIBLE);
            chooseAssistanceButton.setVisibility(View.VISIBLE);
            assistanceEditImage.setVisibility(View.GONE);
            assistancePrice.setVisibility(View.GONE);
            assistanceTitle.setText(R.string.yu_assistance);
            assistanceDescription.setVisibility(View.GONE);
        } else {
            assistanceCheckBox.setVisibility(View.VISIBLE);
            assistanceCheckBox.setChecked(true);
            chooseAssistanceButton.setVisibility(View.GONE);
            assistancePrice.setVisibility(View.VISIBLE);
            assistanceEditImage.setVisibility(View.VISIBLE);
            assistanceTitle.setText(getString(riskVariantName.getNameVariantName()));
            assistanceDescription.setVisibility(View.VISIBLE);
            // The description shows the chosen variant's sum, and the price follows showMonthly
            // and needs a second instalment for monthly display.
            for (RiskVariant variant : insuranceOffer.getRiskVariant()) {
                RiskVariant2 name = variant.getRiskVariantName();
                if (name.equals(riskVariantName)) {
                    assistanceDescription.setText(getString(R.string.yu_sum_oc, amountFormat.format(variant.getSum() / 100)));
                    if (variant.getMonthlyAmounts().size() > 1 && showMonthly) {
                        assistancePrice.setText(getString(R.string.pln_month_with_value, amountFormat.format(variant.getMonthlyAmounts().get(1) / 100)));
                    } else {
                        assistancePrice.setText(getString(R.string.pln_with_value, amountFormat.format(variant.getAmount() / 100)));
                    }
                }
            }
        }
        updateTotals();
    }

    /**
     * Must run before any other method touches these fields; each lookup expects its id in
     * fragment_yu_assemble_full_package.
     */
    private void bindViews(View view) {
        discountValueLayout = view.findViewById(R.id.discount_value_layout);
        acContainer = view.findViewById(R.id.yu_package_ac_container);
        nwwContainer = view.findViewById(R.id.yu_package_nww_container);
        acEditImage = view.findViewById(R.id.yu_package_ac_edit_image);
        assistanceEditImage = view.findViewById(R.id.yu_package_assistance_edit_image);
        assistanceDescription = view.findViewById(R.id.yu_package_assistance_description);
        discountValueText = view.findViewById(R.id.tv_discount_value_text);
        ocPrizeOldText = view.findViewById(R.id.ocPrizeOldText);
        ocPrizeText = view.findViewById(R.id.ocPrizeText);
        fullPriceText = view.findViewById(R.id.fullPrizeText);
        nwwTitle = view.findViewById(R.id.yu_package_nww);
        nnwPriceText = view.findViewById(R.id.nnwPriceText);
        nnwDescriptionText = view.findViewById(R.id.nnwDescriptionText);
        assistanceTitle = view.findViewById(R.id.yu_package_assistance);
        assistanceCheckBox = view.findViewById(R.id.yu_package_assistance_cb);
        chooseAssistanceButton = view.findViewById(R.id.chooseAssistanceVariant);
        assistancePrice = view.findViewById(R.id.yu_package_assistance_price);
        nwwCheckBox = view.findViewById(R.id.yu_package_nww_cb);
        assistanceContainer = view.findViewById(R.id.yu_package_assistance_container);
        expandableTextView = view.findViewById(R.id.expandable_text_view);
        ocCheckBox = view.findViewById(R.id.yu_package_oc_cb);
        ocTitle = view.findViewById(R.id.yu_package_oc);
        ocDescription = view.findViewById(R.id.yu_package_oc_description);
        acCheckBox = view.findViewById(R.id.yu_package_ac_cb);
        acTitle = view.findViewById(R.id.yu_package_ac);
        autocascoDescriptionText = view.findViewById(R.id.autocascoDescriptionText);
        acPrice = view.findViewById(R.id.yu_package_ac_price);
        changeAutocascoButton = view.findViewById(R.id.changeAutocascoButton);
    }

    /**
     * The row becomes visible as soon as one assistance variant is found; otherwise it is hidden.
     */
    private void updateAssistanceVisibility() {
        for (RiskVariant variant : insuranceOffer.getRiskVariant()) {
            RiskVariant2 variantName = variant.getRiskVariantName();
            if (variantName.equals(RiskVariant2.ASSISTANCE_BASIC) || variantName.equals(RiskVariant2.ASSISTANCE_EXTENDED)) {
                assistanceContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        assistanceContainer.setVisibility(View.GONE);
    }

    /**
     * Only hides rows and never shows them; updateAssistanceVisibility later decides the final
     * assistance visibility.
     */
    private void hideUnavailableChoices(List<RiskVariant2> riskVariantNames) {
        if (!riskVariantNames.contains(RiskVariant2.ASSISTANCE_BASIC) &&
                !riskVariantNames.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            assistanceContainer.setVisibility(View.GONE);
        }
        if (!riskVariantNames.contains(RiskVariant2.NNW)) {
            nwwContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Also reached from the checkbox listener when code changes the box. Unticking clears the
     * assistance choice and restores the choose button, the same state onAssistanceVariantSelected
     * sets for UNKNOWN; ticking only recomputes totals.
     */
    public void onAssistanceCheckBoxClick() {
        if (!assistanceCheckBox.isChecked()) {
            assistanceCheckBox.setChecked(false);
            assistanceCheckBox.setVisibility(View.INVISIBLE);
            chooseAssistanceButton.setVisibility(View.VISIBLE);
            assistanceEditImage.setVisibility(View.GONE);
            assistancePrice.setVisibility(View.GONE);
            assistanceTitle.setText(R.string.yu_assistance);
            selectedAssistance = RiskVariant2.UNKNOWN;
            assistanceDescription.setVisibility(View.GONE);
        }
        updateTotals();
    }

    /**
     * As with the assistance row, a tap reopens the dialog only when a variant is already chosen.
     */
    public void onAutocascoChangeClick() {
        if (!selectedAutocasco.equals(RiskVariant2.UNKNOWN)) {
            openAutocascoDialog();
        }
    }

    private void openAutocascoDialog() {
        // Takes the same inputs as the assistance dialog, with the same ArrayList cast; the result
        // returns through onAutocascoVariantSelected.
        YuAutocascoDialog dialog = YuAutocascoDialog.newInstance(
                (ArrayList<RiskVariant>) insuranceOffer.getRiskVariant(),
                selectedAutocasco,
                showMonthly,
                controller.isInfoliniaActive(),
                controller.getVehicleId());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), DIALOG_TAG);
    }
}
