/*
 * Builds a package-assembly screen from the presenter's insurance offer. OC and autocasco are
 * fixed on, NNW is an optional toggle, and the autocasco and assistance variants are picked
 * through child dialogs. onViewCreated fills each risk row, decides once whether prices are shown
 * per month, and then applies either default or restored selections. Each selection callback
 * updates its own row and calls updatePriceSummary, which recomputes totals from
 * selectedAutocasco, selectedAssistance and the NNW checkbox. Confirming the start date writes the
 * chosen risk types into the offer and hands it to the presenter.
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
import android.widget.Toast;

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
 * Acts as the listener for the three child dialogs it opens: the assistance variant choice, the
 * autocasco choice and the start-date confirmation.
 */
public class YuAssembleFullPackageFragment extends YuFillDataFragment implements AssistanceDialogFragment.VariantSelectedListener, AutocascoDialogFragment.ChoiceListener,
        StartInsuranceConfirmDialogFragment.DateConfirmListener {

    /**
     * The first two keys hold the selections saved in onSaveInstanceState. The third is the one
     * tag given to every dialog shown here, so a dialog left over after recreation can be found
     * and dismissed.
     */
    public static final String selectedAutocascoKey = "selected_ac";
    public static final String selectedAssistanceKey = "selected_assitance";
    public static final String dialogTagKey = "dialog_tag";

    @BindView(R2.id.tvDiscountValue)
    TextView tvDiscountValueText;
    @BindView(R2.id.nnwDescriptionText)
    TextView nnwDescriptionText;
    @BindView(R2.id.nnwPriceText)
    TextView nnwPriceText;
    @BindView(R2.id.autocascoDescriptionText)
    TextView autocascoDescriptionText;
    @BindView(R2.id.ocDescriptionText)
    TextView ocDescriptionText;
    @BindView(R2.id.ocPrizeOldText)
    TextView ocPrizeOldText;
    @BindView(R2.id.ocPrizeText)
    TextView ocPrizeText;
    @BindView(R2.id.char_tv_full_prize)
    TextView tvFullPrize;
    @BindView(R2.id.yuPackageNww)
    TextView yuPackageNww;
    /**
     * Clicking the NNW container toggles this checkbox. Its checked state decides whether NNW
     * counts in the summary and in the risk types sent on confirmation.
     */
    @BindView(R2.id.image_view_nww)
    CheckBox yuPackageNwwCheckbox;
    @BindView(R2.id.yuPackageNwwContainer)
    RelativeLayout yuPackageNwwContainer;
    @BindView(R2.id.yuPackageOc)
    TextView yuPackageOc;
    @BindView(R2.id.yuPackageOcCb)
    CheckBox yuPackageOcCb;
    @BindView(R2.id.yu_package_ac)
    TextView yuPackageAc;
    @BindView(R2.id.yu_package_ac_button)
    Button yuPackageAcButton;
    @BindView(R2.id.yu_package_ac_price)
    TextView yuPackageAcPrice;
    @BindView(R2.id.yu_package_assistance)
    TextView yuPackageAssistance;
    @BindView(R2.id.yu_package_assistance_button)
    Button yuPackageAssistanceButton;
    @BindView(R2.id.yu_package_assistance_descripton)
    TextView yuPackageAssistanceDescription;
    @BindView(R2.id.yu_package_assistance_price)
    TextView yuPackageAssistancePrice;
    @BindView(R2.id.yu_package_ac_checkbox)
    CheckBox yuPackageAcCb;
    @BindView(R2.id.edit_image_ac)
    ImageView yuPackageAcEditImage;
    @BindView(R2.id.edit_image_assistance)
    ImageView yuPackageAssistanceEditImage;
    @BindView(R2.id.yu_package_ac_container)
    RelativeLayout yuAutocascoContainer;
    @BindView(R2.id.expandable_text_view)
    ExpandableTextView expandableTextView;
    @BindView(R2.id.discountValueLayout)
    RelativeLayout discountValueLayout;
    @BindView(R2.id.yu_package_assistance_checkbox)
    CheckBox yuPackageAssistanceCheckbox;
    @BindView(R2.id.yu_package_assistance_container)
    RelativeLayout yuPackageAssistanceContainer;

    /**
     * OC and NNW are fixed. selectedAutocasco starts as AUTOCASCO_MAX and is switched to
     * AUTOCASCO_MIN in onViewCreated when the offer lists it. selectedAssistance set to UNKNOWN
     * means no assistance is chosen.
     */
    private RiskVariant2 ocVariant = RiskVariant2.OC;
    private RiskVariant2 selectedAutocasco = RiskVariant2.AUTOCASCO_MAX;
    private RiskVariant2 nnwVariant = RiskVariant2.NNW;
    private RiskVariant2 selectedAssistance = RiskVariant2.UNKNOWN;

    /**
     * Set once from the offer in onViewCreated. It switches both the monthly-price decision and
     * the discount layout of the summary.
     */
    private boolean hasDiscount;
    private InsuranceOffer offer;
    /**
     * Created on each click to read the terms and kept, so that permission results can be passed
     * back to it.
     */
    private PDFDownloader pdfDownloader;

    Unbinder unbinder;
    /**
     * Compared with the summed instalments after division by 100. For example, 2400 + 2700 = 5100,
     * and 5100 / 100 = 51.0, which is at least 50, so monthly prices apply when there is no
     * discount.
     */
    private final int percentLimit = 50;
    /**
     * Computed only in onViewCreated and passed to both choice dialogs, so the rows and the
     * dialogs use the same price mode.
     */
    private boolean hasMonthlyPrice = false;

    /**
     * Carries an empty arguments bundle. All data comes from the presenter once the view exists.
     */
    public static YuAssembleFullPackageFragment newInstance() {
        Bundle args = new Bundle();
        YuAssembleFullPackageFragment fragment = new YuAssembleFullPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_yu_assemble_full_package, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.setToolbarTitle(R.string.yu_package_create);
        // Both OC and autocasco checkboxes are checked and disabled, so the user cannot drop these
        // rows. Autocasco is changed only through its button, its container or its dialog.
        yuPackageOcCb.setChecked(true);
        yuPackageOcCb.setClickable(false);
        yuPackageOcCb.setEnabled(false);

        yuPackageAcCb.setChecked(true);
        yuPackageAcCb.setClickable(false);
        yuPackageAcCb.setEnabled(false);

        // hasDiscount must be set before shouldUseMonthlyPrice runs, because that check reads it.
        // At this point selectedAutocasco holds the default variant, so the monthly decision
        // uses that variant. hasMonthlyPrice is computed only here.
        offer = presenter.getInsuranceOffer();
        hasDiscount = YuOfferUtils.hasDiscount(offer);
        // When the offer lists AUTOCASCO_MIN, the cheaper variant becomes the starting selection.
        // Otherwise the field keeps AUTOCASCO_MAX, even when the offer does not list it.
        if (offer.getRiskTypes().contains(RiskVariant2.AUTOCASCO_MIN)) {
            selectedAutocasco = RiskVariant2.AUTOCASCO_MIN;
        }

        List<RiskVariant> riskVariants = offer.getRiskVariants();
        List<RiskVariant2> riskTypesAvailable = new ArrayList<>();
        hasMonthlyPrice = shouldUseMonthlyPrice(riskVariants);
        // Fills the static OC, NNW and autocasco texts and records each type present, so that rows
        // for missing risks can be hidden afterwards.
        for (RiskVariant currentRiskVariant : riskVariants) {
            RiskVariant2 riskType = currentRiskVariant.getType();
            riskTypesAvailable.add(riskType);
            if (riskType.equals(RiskVariant2.OC)) {
                // Both values are divided by 100 before formatting, as every amount in this
                // fragment is.
                ocDescriptionText.setText(getString
                        (R.string.yu_damage_to_property_and_on_person,
                                NumberFormatter.getNumberFormat().format(currentRiskVariant.getRank() / 100),
                                NumberFormatter.getNumberFormat().format(currentRiskVariant.getSortOrder() / 100)));

                // The monthly label is used only when monthly mode is on and the list has an
                // element at index 1. Otherwise the yearly getAmount value is shown.
                if (hasMonthlyPrice && currentRiskVariant.getExcludedIds().size() > 1) {
                    ocPrizeText.setText(getString(R.string.pln_month_with_value, amountFormat.format(currentRiskVariant.getExcludedIds().get(1) / 100)));
                } else {
                    ocPrizeText.setText(getString(R.string.pln_with_value, amountFormat.format(currentRiskVariant.getAmount() / 100)));
                }
            } else if (riskType.equals(RiskVariant2.NNW)) {
                nnwDescriptionText.setText(getString(R.string.yu_sum_oc,
                        amountFormat.format(currentRiskVariant.getCount() / 100)));

                if (hasMonthlyPrice && currentRiskVariant.getExcludedIds().size() > 1) {
                    nnwPriceText.setText(getString(R.string.pln_month_with_value, amountFormat.format(currentRiskVariant.getExcludedIds().get(1) / 100)));
                } else {
                    nnwPriceText.setText(getString(R.string.pln_with_value, amountFormat.format(currentRiskVariant.getAmount() / 100)));
                }
            } else if (riskType.equals(RiskVariant2.AUTOCASCO_MAX) || riskType.equals(RiskVariant2.AUTOCASCO_MIN)) {
                autocascoDescriptionText.setText(getString(R.string.yu_sum_oc,
                        amountFormat.format(currentRiskVariant.getCount() / 100)));
            }
        }

        // Hides the assistance and NNW rows when the offer has none of those types.
        updateContainerVisibility(riskTypesAvailable);

        if (savedInstanceState != null) {
            // A dialog shown before recreation is found through the shared tag and dismissed.
            Fragment fragmentWithTag = getChildFragmentManager().findFragmentByTag(dialogTagKey);
            if (fragmentWithTag != null) {
                ((DialogFragment) fragmentWithTag).dismiss();
            }

            if (savedInstanceState.containsKey(selectedAssistanceKey)) {
                // The cast holds because onSaveInstanceState stores these values as serializable
                // RiskVariant2 enums.
                selectedAssistance = (RiskVariant2) savedInstanceState.get(selectedAssistanceKey);
            }

            if (savedInstanceState.containsKey(selectedAutocascoKey)) {
                selectedAutocasco = (RiskVariant2) savedInstanceState.get(selectedAutocascoKey);
            }
        }

        // This first summary already uses the restored selections, but it runs before the
        // autocasco and assistance rows are redrawn.
        updatePriceSummary();

        expandableTextView.setText(getString(R.string.yu_partner_info));

        // Sets the assistance container's visibility both ways, from the offer's variants. The
        // earlier container check could only hide it.
        updateAssistanceVisibility();

        // This runs last, after the restored state and the first summary. Defaults are applied
        // only on a fresh start; on restore the saved selections are applied instead. Each
        // selection call rebuilds the summary again.
        if (savedInstanceState == null) {
            selectDefaultVariants();
        } else {
            onVariantSelected(selectedAutocasco);
            onAssistanceVariantSelected(selectedAssistance);
        }
    }

    // Monthly prices are used when the OC and autocasco instalments reach the limit and no discount applies.
    private boolean shouldUseMonthlyPrice(List<RiskVariant> riskVariants) {
        // Raw values are summed first and divided by 100 once at the end, in float, so no cents
        // are lost before the comparison.
        float value = 0.0F;

        for (RiskVariant currentRiskVariant : riskVariants) {
            if (currentRiskVariant.getType().equals(RiskVariant2.OC)) {
                if (currentRiskVariant.getExcludedIds().size() > 1) {
                    // Index 1 of getExcludedIds() is read as the instalment amount. It is added
                    // only when the list has an element 1.
                    value += currentRiskVariant.getExcludedIds().get(1);
                }
            }
            if (currentRiskVariant.getType().equals(selectedAutocasco)) {
                if (currentRiskVariant.getExcludedIds().size() > 1) {
                    value += currentRiskVariant.getExcludedIds().get(1);
                }
            }
        }
        // If hasDiscount is true, the result is false whatever the total is.
        return value/100 >= percentLimit && !hasDiscount;
    }

    /**
     * Only hides rows and never shows them. Any other visibility is left to the layout and to
     * updateAssistanceVisibility.
     */
    private void updateContainerVisibility(List<RiskVariant2> riskTypes) {
        if (!(riskTypes.contains(RiskVariant2.ASSISTANCE_BASIC) || riskTypes.contains(RiskVariant2.ASSISTANCE_EXTENDED))) {
            yuPackageAssistanceContainer.setVisibility(View.GONE);
        }
        if (!riskTypes.contains(RiskVariant2.NNW)) {
            yuPackageNwwContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only on a fresh start. Basic assistance is preferred over extended. If neither exists,
     * no assistance call is made and selectedAssistance stays UNKNOWN.
     */
    private void selectDefaultVariants() {
        List<RiskVariant2> riskTypes = offer.getRiskTypes();

        if (riskTypes.contains(RiskVariant2.AUTOCASCO_MIN)) {
            onVariantSelected(RiskVariant2.AUTOCASCO_MIN);
        } else {
            // AUTOCASCO_MAX is selected here even when the offer does not list it.
            onVariantSelected(RiskVariant2.AUTOCASCO_MAX);
        }

        if (riskTypes.contains(RiskVariant2.ASSISTANCE_BASIC)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_BASIC);
        } else if (riskTypes.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_EXTENDED);
        }
    }

    /**
     * Returns as soon as any assistance variant is found, so one basic or extended entry is enough
     * to show the container.
     */
    private void updateAssistanceVisibility() {
        List<RiskVariant> riskVariants = offer.getRiskVariants();

        for (RiskVariant currentRiskVariant : riskVariants) {
            RiskVariant2 riskType = currentRiskVariant.getType();
            if (riskType.equals(RiskVariant2.ASSISTANCE_BASIC) || riskType.equals(RiskVariant2.ASSISTANCE_EXTENDED)) {
                yuPackageAssistanceContainer.setVisibility(View.VISIBLE);
                return;
            }
        }

        yuPackageAssistanceContainer.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both selections are stored even when they are UNKNOWN, and onViewCreated reapplies them
        // on restore.
        outState.putSerializable(selectedAutocascoKey, selectedAutocasco);
        outState.putSerializable(selectedAssistanceKey, selectedAssistance);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R2.id.yu_package_ac_button)
    public void onChangeAutocascoButtonClicked() {
        showAutocascoDialog();
    }

    @OnClick(R2.id.yu_package_assistance_button)
    public void onChooseAssistanceVariantClicked() {
        showAssistanceDialog();
    }

    @OnClick(R2.id.yumobi_textview___read_owu_button)
    public void onReadOWUTextClicked() {
        Context context = AppContext.getContext();
        FragmentActivity activity = getActivity();
        // The download service comes from the application context, while the downloader is given
        // the current activity.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        pdfDownloader = new PDFDownloader(activity, downloadManager);
        // The downloader is kept in a field so that onRequestPermissionsResult can reach it.
        pdfDownloader.downloadFile("https://files.example/doc/insurance_terms.pdf");
    }

    @OnClick(R2.id.char_button_start_insurance)
    public void onBuyButtonClicked() {
        // With no autocasco chosen, only a toast is shown and the confirmation dialog is not
        // opened.
        if (selectedAutocasco.equals(RiskVariant2.UNKNOWN)) {
            Toast.makeText(getActivity(), R.string.autocaso_must_be_selected, Toast.LENGTH_SHORT).show();
        } else {
            showPurchaseConfirmDialog();
        }
    }

    @OnClick(R2.id.yu_package_assistance_container)
    public void onAssistanceContainerClicked() {
        // Opens the dialog only when a variant is selected. With no selection, the choose button
        // is visible instead.
        if (!selectedAssistance.equals(RiskVariant2.UNKNOWN)) {
            showAssistanceDialog();
        }
    }

    @OnClick(R2.id.yu_package_ac_container)
    public void onAcContainerClicked() {
        // Follows the same rule as the assistance container: the container opens the dialog only
        // when an autocasco variant is selected.
        if (!selectedAutocasco.equals(RiskVariant2.UNKNOWN)) {
            showAutocascoDialog();
        }
    }

    private void showPurchaseConfirmDialog() {
        // The dialog receives the offer's discount percent. Its confirmation returns through
        // onDateConfirmed.
        StartInsuranceConfirmDialogFragment dialog = StartInsuranceConfirmDialogFragment.newInstance(offer.getDiscountPercent());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), dialogTagKey);
    }

    private void showAssistanceDialog() {
        // The cast requires getRiskVariants to return an ArrayList. The current selection and
        // price mode are passed so the dialog can show them.
        final AssistanceDialogFragment dialog = AssistanceDialogFragment.newInstance((ArrayList<RiskVariant>) offer.getRiskVariants(), selectedAssistance, hasMonthlyPrice, presenter.getOfferDetails());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), dialogTagKey);
    }

    private void showAutocascoDialog() {
        final AutocascoDialogFragment dialog = AutocascoDialogFragment.newInstance((ArrayList<RiskVariant>) offer.getRiskVariants(), selectedAutocasco, hasMonthlyPrice, presenter.getOfferDetails());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), dialogTagKey);
    }

    /**
     * Totals are kept in whole currency units because each amount is divided by 100 before it is
     * added. OC's discounted and undiscounted prices are also kept to choose the display branch.
     */
    private void updatePriceSummary() {
        int sumOfMonthPrice = 0;
        int sumOfYearPrice = 0;
        int priceWithDiscount = 0;
        int priceWithoutDiscount = 0;

        List<RiskVariant> variants = offer.getRiskVariants();
        for (RiskVariant currentRiskVariant : variants) {
            RiskVariant2 riskType = currentRiskVariant.getType();
            // Variants of type UNKNOWN are skipped. Without this, they would match
            // selectedAssistance whenever no assistance is chosen.
            if (riskType.equals(RiskVariant2.UNKNOWN)) {
                continue;
            }

            // The else-if chain counts each variant at most once, checking in order: OC, the
            // selected autocasco, NNW, the selected assistance, then STEAL_MAX.
            if (riskType.equals(ocVariant)) {
                if (currentRiskVariant.getExcludedIds().size() > 1) {
                    sumOfMonthPrice += currentRiskVariant.getExcludedIds().get(1) / 100;
                }
                priceWithoutDiscount = currentRiskVariant.getAmount() / 100;
                // When hasDiscount is true, the OC yearly share comes from getLimit instead of
                // getAmount. For example, a limit of 70000 adds 700 instead of an amount of 80000,
                // which would add 800.
                priceWithDiscount = currentRiskVariant.getLimit() / 100;
                sumOfYearPrice += hasDiscount ? priceWithDiscount : priceWithoutDiscount;
            } else if (riskType.equals(selectedAutocasco)) {
                if (!selectedAutocasco.equals(RiskVariant2.UNKNOWN)) {
                    if (currentRiskVariant.getExcludedIds().size() > 1) {
                        sumOfMonthPrice += currentRiskVariant.getExcludedIds().get(1) / 100;
                    }
                    sumOfYearPrice += currentRiskVariant.getAmount() / 100;
                }
            } else if (riskType.equals(nnwVariant) && yuPackageNwwCheckbox.isChecked()) {
                if (currentRiskVariant.getExcludedIds().size() > 1) {
                    sumOfMonthPrice += currentRiskVariant.getExcludedIds().get(1) / 100;
                }
                sumOfYearPrice += currentRiskVariant.getAmount() / 100;
            } else if (riskType.equals(selectedAssistance)) {
                if (!selectedAssistance.equals(RiskVariant2.UNKNOWN)) {
                    if (currentRiskVariant.getExcludedIds().size() > 1) {
                        sumOfMonthPrice += currentRiskVariant.getExcludedIds().get(1) / 100;
                    }
                    sumOfYearPrice += currentRiskVariant.getAmount() / 100;
                }
            } else if (riskType.equals(RiskVariant2.STEAL_MAX)) {
                if (!selectedAutocasco.equals(RiskVariant2.UNKNOWN)) {
                    if (currentRiskVariant.getExcludedIds().size() > 1) {
                        sumOfMonthPrice += currentRiskVariant.getExcludedIds().get(1) / 100;
                    }
                    sumOfYearPrice += currentRiskVariant.getAmount() / 100;
                }
            }
        }

        // The discount layout appears only when a discount exists and the two OC prices differ.
        // Otherwise it shows the plain year or month/year text.
        if (!hasDiscount || priceWithDiscount == priceWithoutDiscount) {
            discountValueLayout.setVisibility(View.GONE);
            ocPrizeOldText.setVisibility(View.GONE);

            // Totals below 600 are shown as a yearly price only.
            if (sumOfYearPrice < 600) {
                tvFullPrize.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(sumOfYearPrice)));
            } else {
                // For example, a yearly total of 1500 and a monthly total of 130 are both shown,
                // because 1500 is not below 600.
                tvFullPrize.setText(getString(R.string.pln_month_pln_year, amountFormat.format(sumOfMonthPrice), amountFormat.format
                        (sumOfYearPrice)));
            }
        } else {
            discountValueLayout.setVisibility(View.VISIBLE);
            // The click listener is set again on each rebuild.
            discountValueLayout.setOnClickListener(view -> openDiscountInfo(view));

            // Shows the signed difference as plain text. With the prices above, 700 - 800 is shown
            // as -100.
            tvDiscountValueText.setText(String.valueOf(priceWithDiscount - priceWithoutDiscount));
            ocPrizeOldText.setVisibility(View.VISIBLE);
            ocPrizeOldText.setText(NumberFormatter.strikeThrough(getString(R.string.pln_with_value, amountFormat.format(priceWithoutDiscount))));
            ocPrizeText.setText(getString(R.string.pln_with_value, amountFormat.format(priceWithDiscount)));

            tvFullPrize.setText(getString(R.string.space_pln_year_with_value, amountFormat.format(sumOfYearPrice)));
        }
    }

    private void openDiscountInfo(View view) {
        // The clicked view is not used. The discount info screen is opened from the host activity.
        getActivity().startActivity(new Intent(getActivity(), YuDiscountInfoActivity.class));
    }

    @OnCheckedChanged(R2.id.yu_package_assistance_checkbox)
    public void assistanceCheckChanged() {
        // Only unchecking resets the row and clears selectedAssistance. Checking just rebuilds the
        // summary, because the checkbox is shown only once a variant is selected.
        if (!yuPackageAssistanceCheckbox.isChecked()) {
            yuPackageAssistanceCheckbox.setChecked(false);
            yuPackageAssistanceCheckbox.setVisibility(View.INVISIBLE);
            yuPackageAssistanceButton.setVisibility(View.VISIBLE);
            yuPackageAssistanceEditImage.setVisibility(View.GONE);
            yuPackageAssistancePrice.setVisibility(View.GONE);
            yuPackageAssistance.setText(R.string.yu_assistance);
            selectedAssistance = RiskVariant2.UNKNOWN;
            yuPackageAssistanceDescription.setVisibility(View.GONE);
        }

        updatePriceSummary();
    }

    @OnCheckedChanged(R2.id.image_view_nww)
    public void onNwwCheckChanged() {
        updatePriceSummary();
    }

    @OnClick(R2.id.yuPackageNwwContainer)
    public void onNwwContainerClicked() {
        // Toggling the checkbox triggers onNwwCheckChanged, which refreshes the summary.
        yuPackageNwwCheckbox.setChecked(!yuPackageNwwCheckbox.isChecked());
    }

    @Override
    public void onAssistanceVariantSelected(RiskVariant2 selectedVariant) {
        // setChecked below fires assistanceCheckChanged when the state changes, so the summary can
        // be rebuilt more than once. The result is the same because it reads only fields and
        // views.
        selectedAssistance = selectedVariant;

        // Variants are matched by their name id rather than by enum equality.
        if (selectedVariant.getIdVariantName() == RiskVariant2.UNKNOWN.getIdVariantName()) {
            yuPackageAssistanceCheckbox.setChecked(false);
            yuPackageAssistanceCheckbox.setVisibility(View.INVISIBLE);
            yuPackageAssistanceButton.setVisibility(View.VISIBLE);
            yuPackageAssistanceEditImage.setVisibility(View.GONE);
            yuPackageAssistancePrice.setVisibility(View.GONE);
            yuPackageAssistance.setText(R.string.yu_assistance);
            yuPackageAssistanceDescription.setVisibility(View.GONE);
        } else {
            yuPackageAssistanceCheckbox.setVisibility(View.VISIBLE);
            yuPackageAssistanceCheckbox.setChecked(true);
            yuPackageAssistanceButton.setVisibility(View.GONE);
            yuPackageAssistancePrice.setVisibility(View.VISIBLE);
            yuPackageAssistanceEditImage.setVisibility(View.VISIBLE);
            yuPackageAssistance.setText(getString(selectedVariant.getNameVariantName()));
            yuPackageAssistanceDescription.setVisibility(View.VISIBLE);

            List<RiskVariant> variants = offer.getRiskVariants();
            // Finds the offer entry for the chosen variant to fill its description and price. If
            // none matches, the texts keep their earlier values.
            for (RiskVariant currentRiskVariant : variants) {
                if (currentRiskVariant.getType().equals(selectedVariant)) {
                    yuPackageAssistanceDescription.setText(getString(R.string.yu_sum_oc,
                            amountFormat.format(currentRiskVariant.getCount() / 100)));

                    // Uses the same monthly-or-yearly rule as the OC and NNW rows.
                    if (currentRiskVariant.getExcludedIds().size() > 1 && hasMonthlyPrice) {
                        yuPackageAssistancePrice.setText(getString(R.string.pln_month_with_value, amountFormat.format((currentRiskVariant.getExcludedIds().get(1)) / 100)));
                    } else {
                        yuPackageAssistancePrice.setText(getString(R.string.pln_with_value, amountFormat.format(currentRiskVariant.getAmount() / 100)));
                    }
                }
            }
        }

        updatePriceSummary();
    }

    @Override
    public void onVariantSelected(RiskVariant2 selectedVariant) {
        // Stored first, so that updatePriceSummary and onBuyButtonClicked see the new choice.
        selectedAutocasco = selectedVariant;

        if (selectedVariant.equals(RiskVariant2.UNKNOWN)) {
            yuPackageAcButton.setVisibility(View.VISIBLE);
            yuPackageAcEditImage.setVisibility(View.GONE);
            yuPackageAcPrice.setVisibility(View.GONE);
            yuPackageAc.setText(R.string.autocasco);
        } else {
            yuPackageAcButton.setVisibility(View.GONE);
            yuPackageAcEditImage.setVisibility(View.VISIBLE);
            yuPackageAcPrice.setVisibility(View.VISIBLE);
            yuPackageAcCb.setChecked(true);
            yuPackageAc.setText(selectedVariant.getNameVariantName());

            List<RiskVariant> variants = offer.getRiskVariants();
            // The theft price is added to the autocasco row price. For example, an amount of
            // 120000 plus a theft amount of 15000 shows 1200 + 150 = 1350. In monthly mode, 11000
            // and 1300 give 110 + 13 = 123.
            int stealPriceMonthly = 0;
            int stealPriceYearly = 0;
            for (RiskVariant currentRiskVariant : variants) {
                if (currentRiskVariant.getType().equals(RiskVariant2.STEAL_MAX)) {
                    stealPriceYearly = currentRiskVariant.getAmount() / 100;
                    // Here getExcludedIds is checked for null before its size is read.
                    if (currentRiskVariant.getExcludedIds() != null) {
                        if (currentRiskVariant.getExcludedIds().size() > 1) {
                            stealPriceMonthly = currentRiskVariant.getExcludedIds().get(1) / 100;
                        }
                    }
                }
            }

            for (RiskVariant currentRiskVariant : variants) {
                RiskVariant2 riskType = currentRiskVariant.getType();
                if (riskType.equals(selectedVariant)) {
                    if (currentRiskVariant.getExcludedIds().size() > 1 && hasMonthlyPrice) {
                        // The theft price is added only for the two autocasco types. Any other
                        // type shows its own price alone.
                        int priceYearlyWithSteal = (currentRiskVariant.getExcludedIds().get(1) / 100) + ((riskType.equals(RiskVariant2.AUTOCASCO_MIN)
                                || riskType.equals(RiskVariant2.AUTOCASCO_MAX)) ? stealPriceMonthly : 0);
                        yuPackageAcPrice.setText(getString(R.string.pln_month_with_value,
                                amountFormat.format(priceYearlyWithSteal)));
                    } else {
                        int priceYearlyWithSteal = currentRiskVariant.getAmount() / 100 + ((riskType.equals(RiskVariant2.AUTOCASCO_MIN)
                                || riskType.equals(RiskVariant2.AUTOCASCO_MAX)) ? stealPriceYearly : 0);
                        yuPackageAcPrice.setText(getString(R.string.pln_with_value,
                                amountFormat.format(priceYearlyWithSteal)));
                    }
                }
            }
        }

        updatePriceSummary();
    }

    @Override
    public void onDateConfirmed(int startDateDay, int discountCode) {
        // Builds the risk list in this order: autocasco, OC, NNW if checked, STEAL_MAX, then
        // assistance if one is chosen. It replaces the offer's list. onBuyButtonClicked allows
        // this dialog only when autocasco is not UNKNOWN.
        List<RiskVariant2> riskTypes = new ArrayList<>();
        riskTypes.add(selectedAutocasco);
        riskTypes.add(ocVariant);
        if (yuPackageNwwCheckbox.isChecked()) {
            riskTypes.add(nnwVariant);
        }
        riskTypes.add(RiskVariant2.STEAL_MAX);
        if (selectedAssistance != RiskVariant2.UNKNOWN) {
            riskTypes.add(selectedAssistance);
        }
        offer.setRiskTypes(riskTypes);

        // The day from the dialog is stored with setDurationMonths and the code with setPriority,
        // on the offer that is then sent.
        offer.setDurationMonths(startDateDay);
        offer.setPriority(discountCode);

        // Passes the mutated offer to the presenter with true as its second argument.
        presenter.updateOffer(offer, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded only after the terms download has created a downloader.
        if (pdfDownloader != null) {
            pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
