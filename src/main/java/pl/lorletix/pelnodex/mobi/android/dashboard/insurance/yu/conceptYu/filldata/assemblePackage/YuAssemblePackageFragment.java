/*
 * Lets the user build an insurance package around a fixed OC cover, adding theft, NNW and one
 * assistance variant, and shows each option's sum, price and the package total. The offer comes
 * from the inherited fillDataCallback. Four RiskVariant2 fields hold the current choice, with
 * UNKNOWN meaning not chosen. Each checkbox or dialog change rewrites one field and calls
 * updateTotalPrice, which recomputes the total from the offer's variants. Choices survive
 * recreation through the saved-state bundle. The buy flow ends in onDateConfirmed, which writes
 * the chosen risk types, duration and priority back into the offer and saves it.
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
import android.widget.CompoundButton;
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
 * Acts as the listener for both child dialogs it opens: the assistance variant picker and the
 * start-date confirmation.
 */
public class YuAssemblePackageFragment extends YuFillDataFragment implements AssistanceDialogFragment.VariantSelectedListener, StartInsuranceConfirmDialogFragment.DateConfirmListener {


    /**
     * Bundle keys for the three optional selections; OC needs no key because it is never
     * deselected.
     */
    public static final String SELECTED_ASSISTANCE_KEY = "selected_assitance";
    public static final String SELECTED_NNW_KEY = "selected_nnw";
    public static final String SELECTED_THEFT_KEY = "selected_theft";
    /**
     * Both dialogs are shown under this one tag, so onViewCreated can find and dismiss whichever
     * one the system restored.
     */
    public static final String DIALOG_TAG = "dialog_tag";
    @BindView(R2.id.expandable_description_text)
    ExpandableTextView expandableTextView;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R2.id.ocDescription)
    TextView ocDescription;
    @BindView(R2.id.ocPrizeText)
    TextView ocPrizeText;
    @BindView(R2.id.ocPrizeOldText)
    TextView ocPrizeOldText;

    @BindView(R2.id.stealCarSumText)
    TextView stealSumText;
    @BindView(R2.id.stealCarPriceText)
    TextView stealCarPrizeText;

    @BindView(R2.id.nnwPriceText)
    TextView nnwPriceText;
    @BindView(R2.id.nnwSumText)
    TextView nnwSumText;

    @BindView(R2.id.yuPackageAssistance)
    TextView yuPackageAssistance;
    @BindView(R2.id.yuPackageAssistanceCb)
    CheckBox yuPackageAssistanceCb;
    @BindView(R2.id.yuPackageAssistanceEditImage)
    ImageView yuPackageAssistanceEditImage;
    @BindView(R2.id.yuPackageAssistanceDesciption)
    TextView yuPackageAssistanceDesciption;
    @BindView(R2.id.yuPackageAssistanceTextPrice)
    TextView yuPackageAssistanceTextPrice;
    @BindView(R2.id.yuPackageAssistanceButton)
    Button yuPackageAssistanceButton;

    @BindView(R2.id.yuPackageAssistanceContainer)
    RelativeLayout yuPackageAssistanceContainer;
    @BindView(R2.id.yuPackageNwwContainer)
    RelativeLayout yuPackageNwwContainer;
    @BindView(R2.id.yuPackageTheftContainer)
    RelativeLayout yuPackageTheftContainer;

    @BindView(R2.id.yuPackageOcCb)
    CheckBox yuPackageOcCb;
    @BindView(R2.id.yuPackageNwwCb)
    CheckBox yuPackageNwwCb;
    @BindView(R2.id.yuPackageTheftCb)
    CheckBox yuPackageTheftCb;

    @BindView(R2.id.tvDiscountValueText)
    TextView tvDiscountValueText;
    @BindView(R2.id.discountValueLayout)
    RelativeLayout discountValueLayout;

    @BindView(R2.id.tvFullPrize)
    TextView tvFullPrize;
    /**
     * OC is always part of the package; the other three start as UNKNOWN, which means "not
     * selected" everywhere in this class.
     */
    private RiskVariant2 ocRiskType = RiskVariant2.OC;
    private RiskVariant2 nnwRiskType = RiskVariant2.UNKNOWN;
    private RiskVariant2 assistanceRiskType = RiskVariant2.UNKNOWN;
    private RiskVariant2 theftRiskType = RiskVariant2.UNKNOWN;
    /**
     * Compared with the OC second installment after dividing by 100, for example 5000 / 100 = 50
     * reaches the threshold and 4999 / 100 = 49 does not.
     */
    private final int monthlyThreshold = 50;
    private boolean isMonthlyPrice = false;


    /**
     * Computed once per view creation from the offer; it disables monthly pricing and switches the
     * total display to the discount layout.
     */
    private boolean hasDiscount;
    /**
     * Kept in a field so a later permission result can be forwarded to the same downloader.
     */
    private PDFDownloader fileDownloader;

    private InsuranceOffer insuranceOffer;

    public YuAssemblePackageFragment() {

    }

    /**
     * The arguments bundle is empty; all offer data is read from fillDataCallback once the view
     * exists.
     */
    public static YuAssemblePackageFragment newInstance() {
        Bundle args = new Bundle();
        YuAssemblePackageFragment fragment = new YuAssemblePackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yu_assemble_package, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fillDataCallback.setToolbarTitle(R.string.yu_package_create);
        // OC is shown as permanently checked and cannot be toggled by the user.
        yuPackageOcCb.setChecked(true);
        yuPackageOcCb.setClickable(false);
        yuPackageOcCb.setEnabled(false);

        // The offer must be available here; every later method reads insuranceOffer without a null
        // check.
        insuranceOffer = fillDataCallback.getInsuranceOffer();
        hasDiscount = YuOfferUtils.isDiscounted(insuranceOffer);

        List<RiskVariant> variants = insuranceOffer.getRiskVariants();
        List<RiskVariant2> types = new ArrayList<>();


        // Must run after hasDiscount is set, because shouldShowMonthlyPrice reads that field.
        isMonthlyPrice = shouldShowMonthlyPrice(variants);

        for (RiskVariant variant : variants) {

            RiskVariant2 rt = variant.getRiskType();
            types.add(rt);

            if (rt.equals(RiskVariant2.OC)) {
                // Amounts are divided by 100 with integer division before formatting, so 123456
                // becomes 1234 and any remainder is dropped.
                ocDescription.setText(getString(R.string.yu_damage_to_property_and_on_person, NumberFormatter.getSumFormat().format(variant.getPropertyDamageSum() / 100), NumberFormatter.getSumFormat().format(variant.getPersonalInjurySum() / 100)));
                if (isMonthlyPrice) {
                    // No size check is needed only because isMonthlyPrice is true solely when an
                    // OC variant had at least two installments; index 1 is the installment shown
                    // as the monthly price.
                    ocPrizeText.setText(getString(R.string.pln_month_with_value, priceFormat.format(variant.getMonthlyInstallments().get(1) / 100)));
                } else {
                    ocPrizeText.setText(getString(R.string.pln_with_value, priceFormat.format(variant.getAmount() / 100)));
                }
            } else if (rt.equals(RiskVariant2.STEAL_MAX)) {
                stealSumText.setText(getString(R.string.yu_sum_oc, priceFormat.format(variant.getSumInsured() / 100)));
                if (isMonthlyPrice && variant.getMonthlyInstallments().size() > 1) {
                    stealCarPrizeText.setText(getString(R.string.pln_month_with_value, priceFormat.format(variant.getMonthlyInstallments().get(1) / 100)));
                } else {
                    stealCarPrizeText.setText(getString(R.string.pln_with_value, priceFormat.format(variant.getAmount() / 100)));
                }
            } else if (rt.equals(RiskVariant2.NNW)) {
                nnwSumText.setText(getString(R.string.yu_sum_oc, priceFormat.format(variant.getSumInsured() / 100)));
                if (isMonthlyPrice && variant.getMonthlyInstallments().size() > 1) {
                    nnwPriceText.setText(getString(R.string.pln_month_with_value, priceFormat.format(variant.getMonthlyInstallments().get(1) / 100)));
                } else {
                    nnwPriceText.setText(getString(R.string.pln_with_value, priceFormat.format(variant.getAmount() / 100)));
                }
            }
        }

        // Hides the rows for any optional cover the offer does not contain.
        updateContainerVisibility(types);
        // On recreation the optional selections are read back from the bundle before the total is
        // first computed.
        if (savedInstanceState != null) {

            // a dialog restored by the system is dismissed
            Fragment existingDialog = getChildFragmentManager().findFragmentByTag(DIALOG_TAG);
            if (existingDialog != null) {
                ((DialogFragment) existingDialog).dismiss();

            }

            // Each key is checked separately, so a missing key leaves that field at its UNKNOWN
            // default.
            if (savedInstanceState.containsKey(SELECTED_ASSISTANCE_KEY)) {
                assistanceRiskType = (RiskVariant2) savedInstanceState.get(SELECTED_ASSISTANCE_KEY);
            }
            if (savedInstanceState.containsKey(SELECTED_NNW_KEY)) {
                nnwRiskType = (RiskVariant2) savedInstanceState.get(SELECTED_NNW_KEY);
            }
            if (savedInstanceState.containsKey(SELECTED_THEFT_KEY)) {
                theftRiskType = (RiskVariant2) savedInstanceState.get(SELECTED_THEFT_KEY);
            }
        }
        updateTotalPrice();
        expandableTextView.setText(getString(R.string.yu_partner_info));

        // Clicking anywhere on the row flips the checkbox, which then runs the bound check-changed
        // handler that updates the risk field and total.
        yuPackageNwwContainer.setOnClickListener(this::toggleNwwCheckbox);


        yuPackageTheftContainer.setOnClickListener(this::toggleTheftCheckbox);

        // Unchecking the assistance box resets the row to its "choose" state and clears the
        // selection; checking it, as onAssistanceVariantSelected does, only triggers a
        // recalculation.
        yuPackageAssistanceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    yuPackageAssistanceCb.setChecked(false);
                    yuPackageAssistanceCb.setVisibility(View.INVISIBLE);
                    yuPackageAssistanceButton.setVisibility(View.VISIBLE);
                    yuPackageAssistanceEditImage.setVisibility(View.GONE);
                    assistanceRiskType = RiskVariant2.UNKNOWN;
                    yuPackageAssistanceDesciption.setVisibility(View.GONE);
                    yuPackageAssistanceTextPrice.setVisibility(View.GONE);
                    yuPackageAssistance.setText(R.string.yu_assistance);
                }
                updateTotalPrice();
            }
        });

        updateAssistanceVisibility();
        // Re-applies a restored assistance choice so the row shows its name, sum and price again.
        if (assistanceRiskType != RiskVariant2.UNKNOWN) {
            onAssistanceVariantSelected(assistanceRiskType);
        }
        // Runs last so selections stored on the offer are shown on top of any restored state.
        restoreSelections();
    }

    /**
     * Used as a click listener for the NNW row; the view argument is ignored.
     */
    private void toggleNwwCheckbox(View view) {
        yuPackageNwwCb.setChecked(!yuPackageNwwCb.isChecked());
    }

    private void toggleTheftCheckbox(View view) {
        yuPackageTheftCb.setChecked(!yuPackageTheftCb.isChecked());
    }

    /**
     * True only when the OC variant has installments, its installment at index 1 is at least
     * monthlyThreshold after dividing by 100, and there is no discount. An installment
     * list with fewer than two entries does not count.
     */
    private boolean shouldShowMonthlyPrice(List<RiskVariant> variants) {
        boolean isOc = false;
        for (RiskVariant variant : variants) {
            if (variant.getRiskType().equals(RiskVariant2.OC) && variant.getMonthlyInstallments().size() > 1) {
                if (variant.getMonthlyInstallments().get(1) / 100 >= monthlyThreshold) {
                    isOc = true;
                }
            }
        }
        return isOc && !hasDiscount;
    }

    /**
     * Only hides rows; it never makes a row visible again.
     */
    private void updateContainerVisibility(List<RiskVariant2> types) {
        if (!types.contains(RiskVariant2.ASSISTANCE_BASIC) && !types.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            yuPackageAssistanceContainer.setVisibility(View.GONE);
        }
        if (!types.contains(RiskVariant2.NNW)) {
            yuPackageNwwContainer.setVisibility(View.GONE);
        }
        if (!types.contains(RiskVariant2.STEAL_MAX)) {
            yuPackageTheftContainer.setVisibility(View.GONE);
        }
    }

    private void restoreSelections() {
        List<RiskVariant2> selected = insuranceOffer.getSelectedRiskTypes();

        // Setting a checkbox fires its bound check-changed handler, so this also updates the risk
        // field and the total.
        if (selected.contains(RiskVariant2.STEAL_MAX)) {
            yuPackageTheftCb.setChecked(true);
        }
        if (selected.contains(RiskVariant2.NNW)) {
            yuPackageNwwCb.setChecked(true);
        }

        // If both assistance types are stored, basic takes precedence and extended is ignored.
        if (selected.contains(RiskVariant2.ASSISTANCE_BASIC)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_BASIC);
        } else if (selected.contains(RiskVariant2.ASSISTANCE_EXTENDED)) {
            onAssistanceVariantSelected(RiskVariant2.ASSISTANCE_EXTENDED);
        }
    }

    /**
     * Shows the assistance row if any variant is basic or extended assistance, returning at the
     * first match, and hides it otherwise.
     */
    private void updateAssistanceVisibility() {
        List<RiskVariant> variants = insuranceOffer.getRiskVariants();
        for (RiskVariant riskVariant : variants) {
            RiskVariant2 rt = riskVariant.getRiskType();
            if (rt.equals(RiskVariant2.ASSISTANCE_BASIC) || rt.equals(RiskVariant2.ASSISTANCE_EXTENDED)) {
                yuPackageAssistanceContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        yuPackageAssistanceContainer.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selections are stored as Serializable values and cast back to RiskVariant2 when
        // restored.
        outState.putSerializable(SELECTED_ASSISTANCE_KEY, assistanceRiskType);
        outState.putSerializable(SELECTED_NNW_KEY, nnwRiskType);
        outState.putSerializable(SELECTED_THEFT_KEY, theftRiskType);
    }

    /**
     * Bound through ButterKnife, so it also runs when the checkbox is changed in code, not only by
     * the user.
     */
    @OnCheckedChanged(R2.id.yuPackageTheftCb)
    public void theftCheckChanged() {
        if (yuPackageTheftCb.isChecked()) {
            theftRiskType = RiskVariant2.STEAL_MAX;
        } else {
            theftRiskType = RiskVariant2.UNKNOWN;
        }
        updateTotalPrice();
    }

    @OnCheckedChanged(R2.id.yuPackageNwwCb)
    public void nnwCheckChanged() {
        if (yuPackageNwwCb.isChecked()) {
            nnwRiskType = RiskVariant2.NNW;
        } else {
            nnwRiskType = RiskVariant2.UNKNOWN;
        }
        updateTotalPrice();
    }

    /**
     * Adds OC plus every selected optional cover in two sums: the yearly total from amounts and
     * the monthly figure from each variant's second installment. All values are divided by 100
     * before adding.
     */
    private void updateTotalPrice() {
        int totalPrice = 0;
        int shownMonthlyPrice = 0;
        int fullPrice = 0;
        int promoPrice = 0;
        List<RiskVariant> variants = insuranceOffer.getRiskVariants();

        for (RiskVariant riskVariant : variants) {
            RiskVariant2 type = riskVariant.getRiskType();
            // Unselected slots hold UNKNOWN, so skipping UNKNOWN variants first ensures an
            // unselected slot never matches a variant.
            if (type.equals(RiskVariant2.UNKNOWN)) {
                continue;
            }
            // The checks run in order, so a variant is counted at most once per pass even if its
            // type matched several slots.
            if (type.equals(ocRiskType)) {
                // A variant with fewer than two installments adds nothing to the monthly figure
                // but is still added to the yearly total.
                if (riskVariant.getMonthlyInstallments().size() > 1) {
                    shownMonthlyPrice += riskVariant.getMonthlyInstallments().get(1) / 100;
                }
                // fullPrice and promoPrice keep only the last OC variant's values; they feed the
                // discount display below.
                fullPrice = riskVariant.getAmount() / 100;
                promoPrice = riskVariant.getDiscountedAmount() / 100;
                // The discount applies only to OC; the optional covers always add their full
                // amount.
                totalPrice += hasDiscount ? promoPrice : fullPrice;
            } else if (type.equals(theftRiskType)) {
                if (riskVariant.getMonthlyInstallments().size() > 1) {
                    shownMonthlyPrice += riskVariant.getMonthlyInstallments().get(1) / 100;
                }
                totalPrice += riskVariant.getAmount() / 100;
            } else if (type.equals(nnwRiskType)) {
                if (riskVariant.getMonthlyInstallments().size() > 1) {
                    shownMonthlyPrice += riskVariant.getMonthlyInstallments().get(1) / 100;
                }
                totalPrice += riskVariant.getAmount() / 100;
            } else if (type.equals(assistanceRiskType)) {
                if (assistanceRiskType == RiskVariant2.UNKNOWN) {
                    continue;
                }
                if (riskVariant.getMonthlyInstallments().size() > 1) {
                    shownMonthlyPrice += riskVariant.getMonthlyInstallments().get(1) / 100;
                }
                totalPrice += riskVariant.getAmount() / 100;
            }
        }


        if (hasDiscount) {
            discountValueLayout.setVisibility(View.VISIBLE);
            discountValueLayout.setOnClickListener(this::openDiscountInfo);
            // Shows promoPrice minus fullPrice as a plain number, taken from the last OC variant
            // seen.
            tvDiscountValueText.setText(String.valueOf(promoPrice - fullPrice));
            ocPrizeOldText.setVisibility(View.VISIBLE);
            // Replaces the OC price set in onViewCreated with a struck-through full price and the
            // discounted price beside it.
            ocPrizeOldText.setText(NumberFormatter.strikeThrough(getString(R.string.pln_with_value, priceFormat.format(fullPrice))));
            ocPrizeText.setText(getString(R.string.pln_with_value, priceFormat.format(promoPrice)));
            // When discounted, the total is always shown as a yearly price only.
            tvFullPrize.setText(getString(R.string.space_pln_year_with_value, priceFormat.format(totalPrice)));
        } else {
            discountValueLayout.setVisibility(View.GONE);
            ocPrizeOldText.setVisibility(View.GONE);
            // Below 600 only the yearly total is shown; for example OC 450 plus NNW 80 gives 530,
            // yearly only, while adding theft at 120 gives 650 and shows the monthly and yearly
            // figures.
            if (totalPrice < 600) {
                tvFullPrize.setText(getString(R.string.space_pln_year_with_value, priceFormat.format(totalPrice)));
            } else {
                tvFullPrize.setText(getString(R.string.pln_month_pln_year, priceFormat.format(shownMonthlyPrice), priceFormat.format(totalPrice)));
            }
        }

    }

    private void openDiscountInfo(View view) {
        getActivity().startActivity(new Intent(getActivity(), YuDiscountInfoActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be touched after this.
        unbinder.unbind();
    }

    @OnClick(R2.id.yuPackageAssistanceButton)
    public void onChooseAssistanceButtonClicked() {
        showAssistanceDialog();
    }

    /**
     * Clicking the row reopens the dialog only when a variant is already chosen; with no choice
     * the separate button is the entry point.
     */
    @OnClick(R2.id.yuPackageAssistanceContainer)
    public void onAssistanceContainerClicked() {
        if (!assistanceRiskType.equals(RiskVariant2.UNKNOWN)) {
            showAssistanceDialog();
        }
    }

    @OnClick(R2.id.link_check_owu_text)
    public void onCheckOwuTextClicked() {
        FragmentActivity activity = getActivity();
        // Uses the application context to get the DownloadManager, while the downloader itself
        // gets the activity.
        DownloadManager dm = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        fileDownloader = new PDFDownloader(activity, dm);
        fileDownloader.downloadFile("https://files.example/doc/owu.pdf");
    }

    @OnClick(R2.id.button_buy)
    public void onBuyButtonClicked() {
        showStartInsuranceDialog();
    }


    private void showAssistanceDialog() {
        // Requires getRiskVariants to return an ArrayList instance; any other List implementation
        // throws ClassCastException at this cast.
        ArrayList<RiskVariant> variants = (ArrayList<RiskVariant>) insuranceOffer.getRiskVariants();
        // Passes the current assistance choice and the monthly flag so the dialog can show the
        // same selection and price format as this screen.
        AssistanceDialogFragment assistanceDialogFragment = AssistanceDialogFragment.newInstance(variants, assistanceRiskType, isMonthlyPrice, fillDataCallback.getAssistanceDialogData());
        assistanceDialogFragment.setListener(this);

        assistanceDialogFragment.show(getChildFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onAssistanceVariantSelected(RiskVariant2 variant) {
        assistanceRiskType = variant;
        // Deselection is recognised by comparing the variant's id with UNKNOWN's id, so any
        // variant sharing that id resets the row.
        if (variant.getIdVariantName() == RiskVariant2.UNKNOWN.getIdVariantName()) {
            yuPackageAssistanceCb.setChecked(false);
            yuPackageAssistanceCb.setVisibility(View.INVISIBLE);
            yuPackageAssistanceButton.setVisibility(View.VISIBLE);
            yuPackageAssistanceEditImage.setVisibility(View.GONE);
            yuPackageAssistanceTextPrice.setVisibility(View.GONE);
            yuPackageAssistanceDesciption.setVisibility(View.GONE);
            yuPackageAssistance.setText(R.string.yu_assistance);
        } else {
            yuPackageAssistanceCb.setVisibility(View.VISIBLE);
            // Checking the box fires the assistance listener with true, which only recomputes the
            // total.
            yuPackageAssistanceCb.setChecked(true);
            yuPackageAssistanceButton.setVisibility(View.GONE);
            yuPackageAssistanceEditImage.setVisibility(View.VISIBLE);
            yuPackageAssistanceTextPrice.setVisibility(View.VISIBLE);
            yuPackageAssistanceDesciption.setVisibility(View.VISIBLE);
            yuPackageAssistance.setText(getString(variant.getNameVariantName()));
            List<RiskVariant> variants = insuranceOffer.getRiskVariants();
            // Fills the description and price from the matching offer variant; if several match,
            // the last one wins, and if none match the previous texts remain.
            for (RiskVariant riskVariant : variants) {
                if (riskVariant.getRiskType().equals(variant)) {
                    yuPackageAssistanceDesciption.setText(getString(R.string.yu_sum_oc, priceFormat.format(riskVariant.getSumInsured() / 100)));
                    if (isMonthlyPrice && riskVariant.getMonthlyInstallments().size() > 1) {
                        yuPackageAssistanceTextPrice.setText(getString(R.string.pln_month_with_value, priceFormat.format(riskVariant.getMonthlyInstallments().get(1) / 100)));
                    } else {
                        yuPackageAssistanceTextPrice.setText(getString(R.string.pln_with_value, priceFormat.format(riskVariant.getAmount() / 100)));
                    }
                }
            }
        }
        updateTotalPrice();
    }

    /**
     * Opening this dialog is the only step between the buy button and saving the offer.
     */
    private void showStartInsuranceDialog() {

        StartInsuranceConfirmDialogFragment startInsuranceConfirmDialogFragment = StartInsuranceConfirmDialogFragment.newInstance(insuranceOffer.getStartDate());
        startInsuranceConfirmDialogFragment.setListener(this);
        startInsuranceConfirmDialogFragment.show(getChildFragmentManager(), DIALOG_TAG);
    }

    @Override
    public void onDateConfirmed(int months, int priority) {
        // OC is always first, followed by NNW, assistance and theft, each only when selected.
        List<RiskVariant2> riskTypes = new ArrayList<>();
        riskTypes.add(ocRiskType);
        if (nnwRiskType != RiskVariant2.UNKNOWN) {
            riskTypes.add(nnwRiskType);
        }
        if (assistanceRiskType != RiskVariant2.UNKNOWN) {
            riskTypes.add(assistanceRiskType);
        }
        if (theftRiskType != RiskVariant2.UNKNOWN) {
            riskTypes.add(theftRiskType);
        }
        insuranceOffer.setRiskTypes(riskTypes);
        insuranceOffer.setDurationMonths(months);
        insuranceOffer.setPriority(priority);
        // The offer passed here is the same instance obtained from fillDataCallback in
        // onViewCreated, now updated with the chosen covers, duration and priority.
        fillDataCallback.saveOffer(insuranceOffer, true);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The downloader exists only after the document link was clicked; before that, permission
        // results are passed to the superclass alone.
        if (fileDownloader != null) {
            fileDownloader.checkPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
