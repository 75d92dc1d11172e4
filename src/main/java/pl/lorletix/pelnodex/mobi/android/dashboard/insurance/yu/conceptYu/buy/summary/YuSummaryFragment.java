/*
 * Shows the last step of the insurance purchase: a read-only summary of the offer from the step
 * callback, plus the consent checkboxes the user must tick before the offer is submitted.
 * onViewCreated reads the offer, hides every term row, resets the checkbox lists and calls
 * populateSummary. populateSummary fills the price, dates, vehicle, owner, co-owner and cession
 * views and then calls populateTerms, which shows a row for each attachment clause and records its
 * checkbox. The select-all box, the per-term checkboxes and syncSelectAllCheckbox keep each other
 * in step through the shared termCheckBoxes list. submitOffer reads requiredTermCheckBoxes and
 * collectSelectedClauses before handing the offer back to the callback.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.summary;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.pelnodex.mobi.android.common.utils.FontsTypefaceSpan;
import app.device.TextHelper;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;
import app.insurance.model.form.ClauseEntry;
import app.insurance.model.form.ClauseType;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.Coverage;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.InsuranceOffer;
import app.insurance.model.form.RiskVariant2;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuOfferUtils;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.BuyStepFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.payment.PaymentTermsActivity;

public class YuSummaryFragment extends BuyStepFragment {
    /**
     * Checkboxes of the term rows made visible by populateTerms; select-all toggles exactly these,
     * and syncSelectAllCheckbox counts them. Stays null until onViewCreated assigns it.
     */
    private List<CheckBox> termCheckBoxes;
    /**
     * Subset of termCheckBoxes whose clause is obligatory; submitOffer refuses to submit while any
     * of them is unchecked.
     */
    private List<CheckBox> requiredTermCheckBoxes = new ArrayList<>();
    /**
     * Kept in a field so syncSelectAllCheckbox can detach this same listener and reattach it after
     * changing the select-all box in code.
     */
    private CompoundButton.OnCheckedChangeListener selectAllListener;

    @BindView(R2.id.yu_summary_price_overall_textview)
    TextView summaryPriceOverallTextView;

    @BindView(R2.id.yu_summary_price_layout)
    RelativeLayout summaryPriceLayout;

    @BindView(R2.id.yu_insurance_period_textview)
    TextView insurancePeriodTextView;

    @BindView(R2.id.yu_payment_periods_text_view)
    TextView paymentPeriodsTextView;

    @BindView(R2.id.yu_payment_method_textview)
    TextView paymentMethodTextView;

    @BindView(R2.id.yu_car_model_textview)
    TextView carModelTextView;

    @BindView(R2.id.yu_car_details_textview)
    TextView carDetailsTextView;

    @BindView(R2.id.yu_car_plate_vin_textview)
    TextView carPlateVinTextView;

    @BindView(R2.id.yu_insurer_name_textview)
    TextView insurerNameTextView;

    @BindView(R2.id.yu_insurer_pesel_textview)
    TextView insurerPeselTextView;

    @BindView(R2.id.yu_insurer_address_textview)
    TextView insurerAddressTextView;

    @BindView(R2.id.yu_manager_phone_mail_textview)
    TextView insurerPhoneMailTextView;

    @BindView(R2.id.yu_co_owners_layout)
    LinearLayout coownersLayout;

    @BindView(R2.id.yu_co_owners_list)
    RecyclerView coownersRecyclerView;

    @BindView(R2.id.yu_cession_layout)
    LinearLayout cessionLayout;

    @BindView(R2.id.yu_cession_textview)
    TextView cessionTextView;

    @BindView(R2.id.yu_summary_price_all_select_all_checkbox)
    CheckBox termsSelectAllCheckbox;

    @BindView(R2.id.yu_summary_price_all_select_all_container)
    RelativeLayout termsSelectAllContainer;

    @BindView(R2.id.yu_summary_price_terms_1_container)
    RelativeLayout terms1Container;

    @BindView(R2.id.yu_summary_price_terms_1_checkbox)
    CheckBox terms1CheckBox;

    @BindView(R2.id.yu_summary_price_terms_1_checkbox_text)
    TextView terms1CheckboxText;

    @BindView(R2.id.yu_summary_price_terms_2_container)
    RelativeLayout terms2Container;

    @BindView(R2.id.yu_summary_price_terms_2_checkbox)
    CheckBox terms2CheckBox;

    @BindView(R2.id.yu_summary_price_terms_2_checkbox_text)
    TextView terms2CheckboxText;

    @BindView(R2.id.yu_summary_price_terms_3_container)
    RelativeLayout terms3Container;

    @BindView(R2.id.yu_summary_price_terms_3_checkbox)
    CheckBox terms3CheckBox;

    @BindView(R2.id.yu_summary_price_terms_3_checkbox_text)
    TextView terms3CheckboxText;

    @BindView(R2.id.yu_summary_price_terms_4_container)
    RelativeLayout terms4Container;

    @BindView(R2.id.yu_summary_price_terms_4_checkbox)
    CheckBox terms4CheckBox;

    @BindView(R2.id.yu_summary_price_terms_4_checkbox_text)
    TextView terms4CheckboxText;

    @BindView(R2.id.yu_summary_price_terms_5_container)
    RelativeLayout terms5Container;

    @BindView(R2.id.yu_summary_price_terms_5_checkbox)
    CheckBox terms5CheckBox;

    @BindView(R2.id.yu_summary_price_terms_5_checkbox_text)
    TextView terms5CheckboxText;

    @BindView(R2.id.yu_summary_price_terms_6_container)
    RelativeLayout terms6Container;

    @BindView(R2.id.yu_summary_price_terms_6_checkbox)
    CheckBox terms6Checkbox;

    @BindView(R2.id.yu_summary_price_terms_6_checkbox_text)
    TextView terms6CheckboxText;

    @BindView(R2.id.yu_summary_price_terms_7_container)
    RelativeLayout terms7Container;

    @BindView(R2.id.yu_summary_price_terms_7_checkbox)
    CheckBox terms7Checkbox;

    @BindView(R2.id.yu_summary_price_terms_7_checkbox_text)
    TextView terms7CheckboxText;

    @BindView(R2.id.yu_summary_price_terms_31_container)
    RelativeLayout terms31Container;

    @BindView(R2.id.yu_summary_price_terms_31_checkbox)
    CheckBox terms31Checkbox;

    @BindView(R2.id.yu_summary_price_terms_31_checkbox_text)
    TextView terms31CheckboxText;

    @BindView(R2.id.yu_summary_price_terms_32_container)
    RelativeLayout terms32Container;

    @BindView(R2.id.yu_summary_price_terms_32_checkbox)
    CheckBox terms32Checkbox;

    @BindView(R2.id.yu_summary_price_terms_32_checkbox_text)
    TextView terms32CheckboxText;

    @BindView(R2.id.yu_summary_price_terms_33_container)
    RelativeLayout terms33Container;

    @BindView(R2.id.yu_summary_price_terms_33_checkbox)
    CheckBox terms33Checkbox;

    @BindView(R2.id.yu_summary_price_terms_33_checkbox_text)
    TextView terms33CheckboxText;

    /**
     * Clause K8 has no checkbox; populateTerms writes its content here as plain text, and
     * collectSelectedClauses always reports it.
     */
    @BindView(R2.id.yu_summary_price_text_clause_k8)
    TextView textClauseK8;

    @BindView(R2.id.yu_summary_price_terms_confirm_container)
    RelativeLayout termsConfirmContainer;

    @BindView(R2.id.yu_summary_price_terms_confirm_checkbox)
    CheckBox termsConfirmCheckbox;

    @BindView(R2.id.yu_summary_price_hestia_link_text_1)
    TextView yuHestiaLinkText1;

    @BindView(R2.id.yu_summary_price_yu_hestia_link_text_2)
    TextView yuHestiaLinkText2;

    @BindView(R2.id.yu_summary_price_yu_hestia_link_text_3)
    TextView yuHestiaLinkText3;

    @BindView(R2.id.yu_summary_price_yu_hestia_link_text_4)
    TextView yuHestiaLinkText4;

    @BindView(R2.id.yu_risk_variant_recycler)
    RecyclerView yuRiskVariantRecycler;

    @BindView(R2.id.yu_summary_price_yu_statements_and_consent_text)
    TextView statementsAndConsentTv;

    private RiskVariantAdapter riskVariantAdapter;
    private CoownersAdapter coownersAdapter;
    private InsuranceOffer insuranceOffer;
    Unbinder unbinder;
    /**
     * Set once per view from the offer; it decides whether variant limits replace amounts in the
     * yearly total and which monthly price helper is used.
     */
    private boolean discountEnabled;
    private Context context;

    /**
     * Holds only the downloader made by the most recent link tap, so permission results reach that
     * download alone.
     */
    private PDFDownloader fileDownloader;

    /**
     * Arguments bundle is empty; all data comes from the step callback in onViewCreated.
     */
    public static YuSummaryFragment newInstance() {
        Bundle args = new Bundle();
        YuSummaryFragment fragment = new YuSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The lambda defers to onSelectAllChanged, which reads the select-all box itself rather than
     * the passed state.
     */
    public YuSummaryFragment() {
        selectAllListener = (button, isChecked) -> onSelectAllChanged(button, isChecked);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_yu_summary, container, false);
        // Binding here wires the @OnClick and @OnCheckedChanged handlers below; onDestroyView
        // releases it.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored for the Toasts in submitOffer.
        context = getActivity();
        this.insuranceOffer = callback.getInsuranceOffer();
        // Must run before populateSummary, which reads discountEnabled for the adapter and the
        // price.
        discountEnabled = YuOfferUtils.isDiscountEnabled(this.insuranceOffer);

        // Underlines the whole text of each of the four document links so they look tappable;
        // their taps start PDF downloads in the handlers at the end of the class.
        SpannableString spannableString = new SpannableString(yuHestiaLinkText1.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        yuHestiaLinkText1.setText(spannableString);

        spannableString = new SpannableString(yuHestiaLinkText2.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        yuHestiaLinkText2.setText(spannableString);

        spannableString = new SpannableString(yuHestiaLinkText3.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        yuHestiaLinkText3.setText(spannableString);

        spannableString = new SpannableString(yuHestiaLinkText4.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        yuHestiaLinkText4.setText(spannableString);

        // OC and UNKNOWN are excluded from "other covers". E.g. types [OC, NNW] show links 3 and
        // 4, [OC] shows only link 3, and [NNW] or [OC, UNKNOWN] without OC or with no other cover
        // hides link 4, while no OC hides both.
        boolean OCExist = false;
        boolean excistOtherCovers = false;
        for (RiskVariant2 riskType : insuranceOffer.getRiskTypes()) {
            if (riskType == RiskVariant2.OC) {
                OCExist = true;
                continue;
            }
            if (riskType != RiskVariant2.UNKNOWN) {
                excistOtherCovers = true;
            }
        }

        if (OCExist) {
            yuHestiaLinkText3.setVisibility(View.VISIBLE);
            if (excistOtherCovers) {
                yuHestiaLinkText4.setVisibility(View.VISIBLE);
            } else {
                yuHestiaLinkText4.setVisibility(View.GONE);
            }
        } else {
            yuHestiaLinkText3.setVisibility(View.GONE);
            yuHestiaLinkText4.setVisibility(View.GONE);
        }

        // The select-all listener is attached before the term lists are filled; toggling it while
        // termCheckBoxes is empty changes no term.
        termsSelectAllCheckbox.setOnCheckedChangeListener(selectAllListener);

        // Every term row starts hidden; populateTerms reveals only rows whose clause appears in
        // the offer's attachments.
        terms1Container.setVisibility(View.GONE);
        terms2Container.setVisibility(View.GONE);
        terms3Container.setVisibility(View.GONE);
        terms4Container.setVisibility(View.GONE);
        terms5Container.setVisibility(View.GONE);
        terms6Container.setVisibility(View.GONE);
        terms7Container.setVisibility(View.GONE);
        terms31Container.setVisibility(View.GONE);
        terms32Container.setVisibility(View.GONE);
        terms33Container.setVisibility(View.GONE);

        // onViewCreated runs again whenever the view is recreated, and populateTerms only appends,
        // so both lists are rebuilt here to drop checkboxes of the old view.
        termCheckBoxes = new ArrayList<>();
        requiredTermCheckBoxes = new ArrayList<>();
        populateSummary(insuranceOffer);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills every summary view from the offer in one pass and ends by building the term rows. The
     * order of variants shown follows the offer's risk types.
     */
    private void populateSummary(InsuranceOffer insuranceOffer) {
        List<RiskVariant2> riskTypes = insuranceOffer.getRiskTypes();
        List<RiskVariant> riskVariants = insuranceOffer.getRiskVariants();
        List<RiskVariant> selectedVariants = new ArrayList<>();

        // make list of user selected variants
        for (RiskVariant2 riskType : riskTypes) {
            // Collects variants in risk-type order: for each selected type, every variant whose
            // type has the same getIdVariantName value is added, so a type with two matching
            // variants contributes both.
            for (RiskVariant riskVariant : riskVariants) {
                if (riskType.getIdVariantName() == riskVariant.getType().getIdVariantName())
                    selectedVariants.add(riskVariant);
            }
        }
        // move OC to the beginning of list
        for (int i = 0; i < selectedVariants.size(); i++) {
            // Only the first OC variant is moved; e.g. [AC, NNW, OC] becomes [OC, AC, NNW], and a
            // list without OC is left as it was.
            if (selectedVariants.get(i).getType().equals(RiskVariant2.OC)) {
                RiskVariant temp = selectedVariants.remove(i);
                selectedVariants.add(0, temp);
                break;
            }
        }
        // The adapter gets the same discountEnabled flag used for the total, so row prices and the
        // total agree on limit versus amount.
        yuRiskVariantRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        riskVariantAdapter = new RiskVariantAdapter(selectedVariants, discountEnabled);
        yuRiskVariantRecycler.setAdapter(riskVariantAdapter);

        // Summed in hundredths and only used by the single-payment branch below; the auto-renew
        // branch takes a monthly price from YuOfferUtils.
        double insurancePriceOverall = 0;

        //sum the prices of the selected variants
        for (RiskVariant rv :
                selectedVariants) {
            // With a discount, a positive limit replaces the amount; a zero or negative limit
            // falls back to the amount. E.g. amount 45000, limit 40000 adds 40000 when discounted
            // and 45000 otherwise.
            if (discountEnabled && rv.getLimit() > 0)
                insurancePriceOverall += (double) rv.getLimit();
            else
                insurancePriceOverall += (double) rv.getAmount();
        }

        //format this price
        String priceOverallNew;
        // Auto-renew offers show a monthly price and reveal the payment-periods link; others show
        // a yearly price and hide it.
        if (insuranceOffer.isAutoRenew()) {
            priceOverallNew = String.valueOf(discountEnabled
                    ? YuOfferUtils.calculateDiscountedMonthlyPrice(insuranceOffer, insuranceOffer.getRiskTypes())
                    : YuOfferUtils.calculateMonthlyPrice(insuranceOffer, insuranceOffer.getRiskTypes()));
            priceOverallNew = priceOverallNew + getString(R.string.zloty_month_space);
            paymentPeriodsTextView.setVisibility(View.VISIBLE);
        } else {
            // Divides by 100 and rounds to whole units with no decimals; e.g. totals 45000 + 12000
            // = 57000 give "570" followed by the year suffix string.
            priceOverallNew = String.format("%1$.0f", insurancePriceOverall / 100.0) + getString(R.string.zloty_year_space);
            paymentPeriodsTextView.setVisibility(View.GONE);
        }

        summaryPriceOverallTextView.setText(priceOverallNew);

        // The period string combines two day.month.year dates, each built by scaling an offer
        // value by 1000 into milliseconds.
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        insurancePeriodTextView.setText(getString(R.string.date_period,
                simpleFormatter.format(new Date(insuranceOffer.getDurationMonths() * 1000L)),
                simpleFormatter.format(new Date(insuranceOffer.getPriority() * 1000L))
        ));

        // Reassigned to a year-only format for the vehicle's coverage years below.
        simpleFormatter = new SimpleDateFormat("yyyy", Locale.getDefault());
        long validCovId = insuranceOffer.getValidUntil();


        // Only a coverage whose id equals validCovId fills the vehicle views; if none match, those
        // views keep their layout text.
        for (Coverage cov :
                insuranceOffer.getCoverages()) {
            if (cov.getId() == validCovId) {
                carModelTextView.setText(cov.getType());
                carDetailsTextView.setText(
                        cov.getDoorsCount() + getString(R.string.doors) + cov.getBodyType() + " | " + simpleFormatter.format(new Date(cov.getStartDate() * 1000L))
                                + " - " + simpleFormatter.format(new Date(cov.getEndDate() * 1000L))
                );
                // Plate and VIN come from the offer's vehicle, not from the coverage, but are only
                // set inside the matching branch.
                carPlateVinTextView.setText(insuranceOffer.getOfferType().getVehicle().getRegistrationNumber() + " | "
                        + insuranceOffer.getOfferType().getVehicle().getVin());
            }
        }


        // Owner name and ID number come from the offer type's person; the ID is placed into a
        // format string.
        insurerNameTextView.setText(insuranceOffer.getOfferType().getPerson().getName() + " " + insuranceOffer.getOfferType().getPerson().getLastName());
        insurerPeselTextView.setText(getString(R.string.owner_details_pesel_format, insuranceOffer.getOfferType().getPerson().getIdNumber()));

        // Builds "prefix street house [apartment | ]postcode city"; when the apartment is empty
        // the " | " separator is left out too.
        String address = insuranceOffer.getOfferType().getPerson().getAddress().getStreetPrefix() + " ";
        address += insuranceOffer.getOfferType().getPerson().getAddress().getStreet() + " ";
        address += insuranceOffer.getOfferType().getPerson().getAddress().getHouseNumber() + " ";
        if (!insuranceOffer.getOfferType().getPerson().getAddress().getApartmentNumber().isEmpty())
            address += insuranceOffer.getOfferType().getPerson().getAddress().getApartmentNumber() + " | ";
        address += insuranceOffer.getOfferType().getPerson().getAddress().getPostCode() + " ";
        address += insuranceOffer.getOfferType().getPerson().getAddress().getCity();
        Address correspondenceAddress = insuranceOffer.getAddress();
        // The correspondence address is appended only when the offer has one and the stored
        // preference is true; the preference defaults to false when absent.
        if (correspondenceAddress != null && PreferencesProvider.getInstance().getBoolean(PreferenceKey2.YU_CORRESPONDENCE_CHECKED, false)) {
            address += "\n";
            address += getString(R.string.yu_owner_details_address_corespond) + ":\n";

            // Correspondence lines use "house/apartment | postcode city", with the slash part only
            // for a non-empty apartment, and end with a newline.
            String corrAdd = correspondenceAddress.getStreetPrefix() + " ";
            corrAdd += correspondenceAddress.getStreet() + " ";
            corrAdd += correspondenceAddress.getHouseNumber();
            if (correspondenceAddress.getHouseNumber() != null && !correspondenceAddress.getApartmentNumber().isEmpty())
                corrAdd += "/" + correspondenceAddress.getApartmentNumber();
            corrAdd += " | " + correspondenceAddress.getPostCode() + " ";
            corrAdd += correspondenceAddress.getCity();
            address += corrAdd + "\n";

        }

        // Contact line joins phone and email with " | ".
        insurerAddressTextView.setText(address);
        insurerPhoneMailTextView.setText(insuranceOffer.getOfferType().getPhoneNumber() + " | " + insuranceOffer.getOfferType().getEmail());

        //show co-owners list if exist
        if (insuranceOffer.getCoOwners() != null && !insuranceOffer.getCoOwners().isEmpty()) {
            // A null or empty co-owner list hides the whole section; otherwise a fresh adapter is
            // built on every call.
            coownersLayout.setVisibility(View.VISIBLE);
            coownersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            coownersAdapter = new CoownersAdapter(insuranceOffer.getCoOwners());
            coownersRecyclerView.setAdapter(coownersAdapter);
        } else
            coownersLayout.setVisibility(View.GONE);


        //show cession field if non-empty
        if (insuranceOffer.getTitle() != null && !insuranceOffer.getTitle().isEmpty()) {
            // The offer's title fills the cession field; null or empty hides the section.
            cessionLayout.setVisibility(View.VISIBLE);
            cessionTextView.setText(insuranceOffer.getTitle());
        } else
            cessionLayout.setVisibility(View.GONE);

        // Same auto-renew switch as the price above, so the payment method label and price form
        // always match.
        if (insuranceOffer.isAutoRenew()) {
            paymentMethodTextView.setText(R.string.yu_monthly_payment);
        } else {
            paymentMethodTextView.setText(R.string.yu_single_payment);
        }

        // Runs last, after onViewCreated has hidden all rows and reset both checkbox lists.
        populateTerms(insuranceOffer);
    }

    /**
     * Maps each attachment clause to its fixed row: it records the checkbox in termCheckBoxes,
     * also in requiredTermCheckBoxes when obligatory, shows the row and sets its text. Clauses
     * without a case here are ignored.
     */
    private void populateTerms(InsuranceOffer insuranceOffer) {
        List<ClauseEntry> attachments = insuranceOffer.getAttachments();

        List<RiskVariant2> riskTypes = insuranceOffer.getRiskTypes();

        // Attachment order decides the order of termCheckBoxes, not the order of rows on screen.
        for (ClauseEntry attachment : attachments) {
            switch (attachment.getClause()) {
                case NOWA:
                    termCheckBoxes.add(terms6Checkbox);
                    if (attachment.isObligatory())
                        requiredTermCheckBoxes.add(terms6Checkbox);

                    terms6Container.setVisibility(View.VISIBLE);
                    setClauseText(terms6CheckboxText, attachment);
                    break;

                case K2:
                    termCheckBoxes.add(terms1CheckBox);
                    if (attachment.isObligatory())
                        requiredTermCheckBoxes.add(terms1CheckBox);

                    terms1Container.setVisibility(View.VISIBLE);
                    setClauseText(terms1CheckboxText, attachment);
                    break;
                case K3:
                    termCheckBoxes.add(terms2CheckBox);
                    if (attachment.isObligatory())
                        requiredTermCheckBoxes.add(terms2CheckBox);

                    terms2Container.setVisibility(View.VISIBLE);
                    setClauseText(terms2CheckboxText, attachment);
                    break;
                case K31A:
                    termCheckBoxes.add(terms31Checkbox);
                    if (attachment.isObligatory())
                        requiredTermCheckBoxes.add(terms31Checkbox);

                    terms31Container.setVisibility(View.VISIBLE);
                    setClauseText(terms31CheckboxText, attachment);
                    break;
                case K32A:
                    termCheckBoxes.add(terms32Checkbox);
                    if (attachment.isObligatory())
                        requiredTermCheckBoxes.add(terms32Checkbox);

                    terms32Container.setVisibility(View.VISIBLE);
                    setClauseText(terms32CheckboxText, attachment);
                    break;
                case K33A:
                    termCheckBoxes.add(terms33Checkbox);
                    if (attachment.isObligatory())
                        requiredTermCheckBoxes.add(terms33Checkbox);

                    terms33Container.setVisibility(View.VISIBLE);
                    setClauseText(terms33CheckboxText, attachment);
                    break;
                case K9:
                    termCheckBoxes.add(terms5CheckBox);
                    if (attachment.isObligatory())
                        requiredTermCheckBoxes.add(terms5CheckBox);

                    terms5Container.setVisibility(View.VISIBLE);
                    setClauseText(terms5CheckboxText, attachment);
                    break;
                case K6:
                    // K6 needs at least one of the seven listed additional covers and K7 needs
                    // none of them, so for a given offer at most one of these two rows appears.
                    if (riskTypes.contains(RiskVariant2.AUTOCASCO_MIN)
                            || riskTypes.contains(RiskVariant2.AUTOCASCO_MAX)
                            || riskTypes.contains(RiskVariant2.ASSISTANCE_BASIC)
                            || riskTypes.contains(RiskVariant2.ASSISTANCE_EXTENDED)
                            || riskTypes.contains(RiskVariant2.STEAL_MAX)
                            || riskTypes.contains(RiskVariant2.NNW)
                            || riskTypes.contains(RiskVariant2.STEAL_MIN)) {
                        termCheckBoxes.add(terms3CheckBox);
                        if (attachment.isObligatory())
                            requiredTermCheckBoxes.add(terms3CheckBox);

                        terms3Container.setVisibility(View.VISIBLE);
                        setClauseText(terms3CheckboxText, attachment);
                    }
                    break;
                case K7:
                    // only shown when none of the additional covers is selected
                    if (!riskTypes.contains(RiskVariant2.AUTOCASCO_MIN)
                            && !riskTypes.contains(RiskVariant2.AUTOCASCO_MAX)
                            && !riskTypes.contains(RiskVariant2.ASSISTANCE_BASIC)
                            && !riskTypes.contains(RiskVariant2.ASSISTANCE_EXTENDED)
                            && !riskTypes.contains(RiskVariant2.STEAL_MAX)
                            && !riskTypes.contains(RiskVariant2.NNW)
                            && !riskTypes.contains(RiskVariant2.STEAL_MIN)) {
                        termCheckBoxes.add(terms4CheckBox);
                        if (attachment.isObligatory())
                            requiredTermCheckBoxes.add(terms4CheckBox);

                        terms4Container.setVisibility(View.VISIBLE);
                        setClauseText(terms4CheckboxText, attachment);
                    }
                    break;
                case K8:
                    // K8 text replaces the view text with no required prefix and no checkbox.
                    textClauseK8.setText(attachment.getContent());
                    break;

            }
        }
    }

    /**
     * Prepends the required label for obligatory clauses and for K27, then styles that label with
     * a medium sans-serif typeface at the terms text size.
     */
    private void setClauseText(TextView textView, ClauseEntry attachment) {
        String clauseText = attachment.getContent();
        String requiredText = getString(R.string.yu_required);
        boolean isRequired = attachment.isObligatory() || attachment.getClause().equals(ClauseType.K27);
        if (isRequired) {
            clauseText = requiredText + " " + clauseText;
        }

        TextHelper.SpanBuilder spannableText = new TextHelper.SpanBuilder(clauseText);


        // The text size is read from one dimension resource and used for every clause row.
        float textSizeTerms = terms2CheckBox.getContext().getResources().getDimension(R.dimen.evlanor_coffee_coupon_expire_text_size);
        final Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        //create typeface span for the required prefix
        FontsTypefaceSpan notRequiredSpan = new FontsTypefaceSpan("", typeface, textSizeTerms, 0);
        //create click span for link part
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(terms3CheckBox.getContext(), R.color.yu_blue));
            }

            @Override
            public void onClick(View view) {

            }
        };

        //if required set prefix
        if (isRequired) {
            // addTypeface gets the label text itself, so the style applies to the prefix and not
            // to the clause content.
            spannableText = spannableText.addTypeface(notRequiredSpan, requiredText);
        }

        //check if link exist, if yes set link, else leave it as is
        if (!"".isEmpty() && !"".isEmpty()) {
            spannableText = spannableText.addClickable(clickableSpan, "");
        }
        // The built spannable replaces any earlier text on the row.
        textView.setText(spannableText.build());
    }

    @Override
    public int getBackButtonText() {
        return R.string.yu_back_button;
    }

    @Override
    public int getNextButtonText() {
        return R.string.yu_buy_and_pay_text;
    }

    @Override
    public String getStepsTitle() {
        // Fills the shared step title format with step 5 of 5.
        return getString(R.string.exhibit_car_steps, 5, 5);
    }

    @Override
    public int getTitleText() {
        return R.string.yu_summary_text;
    }

    /**
     * Validates in a fixed order: every obligatory term first, then the data confirmation box.
     * Only when both pass is the offer updated with the chosen clauses and passed to the callback.
     */
    @Override
    public void submitOffer() {
        // The first unchecked required box stops the loop; the user gets one Toast and the screen
        // scrolls to the consent header.
        for (CheckBox box :
                requiredTermCheckBoxes) {
            if (!box.isChecked()) {
                Toast.makeText(context, R.string.select_all_clauses_required, Toast.LENGTH_SHORT).show();
                callback.moveScrollToPosition(statementsAndConsentTv);
                return;
            }
        }
        // Checked only after all required terms pass, so a user missing both sees the terms
        // message first.
        if (!termsConfirmCheckbox.isChecked()) {
            Toast.makeText(context, R.string.confirm_data_valid_required, Toast.LENGTH_SHORT).show();
            callback.showConfirmRequired();
            return;
        }
        // The offer is fetched again from the callback, so changes are applied to the callback's
        // current offer rather than the copy read in onViewCreated.
        InsuranceOffer offer = callback.getInsuranceOffer();
        List<ClauseType> clauseTypeList = collectSelectedClauses();
        offer.setOptions(clauseTypeList);
        offer.setFeatured(true);
        callback.submitInsuranceOffer(offer);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields no longer point to views, so nothing here may touch
        // them once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * This view is visible only for auto-renew offers, so in practice this opens the payment terms
     * screen for monthly plans, passing the helpline flag and the offer as extras.
     */
    @OnClick(R2.id.yu_payment_periods_text_view)
    public void onPaymentPeriodsTvClicked() {
        Intent intent = new Intent(getActivity(), PaymentTermsActivity.class);
        intent.putExtra("infolinia_active", callback.getInfoliniaActive());
        intent.putExtra("insurance_offer", (Parcelable) callback.getInsuranceOffer());
        getActivity().startActivity(intent);
    }

    /**
     * checkThemAll is read once before the loop because each setChecked fires
     * syncSelectAllCheckbox, which resets the select-all box during the loop. With three terms it
     * is unchecked after the first and second and checked again after the third.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        boolean checkThemAll = termsSelectAllCheckbox.isChecked();

        // Only boxes of visible rows are in this list, so hidden rows never change. A box already
        // in the target state fires no listener.
        for (CheckBox box :
                termCheckBoxes) {
            box.setChecked(checkThemAll);
        }
    }

    /**
     * Every per-term handler below only re-syncs select-all, whether the change came from the
     * user, a row tap or the select-all loop.
     */
    @OnCheckedChanged(R2.id.yu_summary_price_terms_1_checkbox)
    public void setTerms1CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    @OnCheckedChanged(R2.id.yu_summary_price_terms_2_checkbox)
    public void setTerms2CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    @OnCheckedChanged(R2.id.yu_summary_price_terms_3_checkbox)
    public void setTerms3CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    @OnCheckedChanged(R2.id.yu_summary_price_terms_4_checkbox)
    public void setTerms4CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    @OnCheckedChanged(R2.id.yu_summary_price_terms_5_checkbox)
    public void setTerms5CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    @OnCheckedChanged(R2.id.yu_summary_price_terms_6_checkbox)
    public void setTerms6CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    @OnCheckedChanged(R2.id.yu_summary_price_terms_7_checkbox)
    public void setTerms7CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    @OnCheckedChanged(R2.id.yu_summary_price_terms_31_checkbox)
    public void setTerms31CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    @OnCheckedChanged(R2.id.yu_summary_price_terms_32_checkbox)
    public void setTerms32CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    @OnCheckedChanged(R2.id.yu_summary_price_terms_33_checkbox)
    public void setTerms33CheckBoxChanged() {
        syncSelectAllCheckbox();
    }

    /**
     * Tapping the row toggles the box, which then fires selectAllListener like a direct tap.
     */
    @OnClick(R2.id.yu_summary_price_all_select_all_container)
    public void setAllTermsSelected() {
        termsSelectAllCheckbox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_1_container)
    public void setTerms1ContainerClicked() {
        terms1CheckBox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_2_container)
    public void setTerms2ContainerClicked() {
        terms2CheckBox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_3_container)
    public void setTerms3ContainerClicked() {
        terms3CheckBox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_4_container)
    public void setTerms4ContainerClicked() {
        terms4CheckBox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_5_container)
    public void setTerms5ContainerClicked() {
        terms5CheckBox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_6_container)
    public void setTerms6ContainerClicked() {
        terms6Checkbox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_7_container)
    public void setTerms7ContainerClicked() {
        terms7Checkbox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_31_container)
    public void setTerms31ContainerClicked() {
        terms31Checkbox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_32_container)
    public void setTerms32ContainerClicked() {
        terms32Checkbox.toggle();
    }

    @OnClick(R2.id.yu_summary_price_terms_33_container)
    public void setTerms33ContainerClicked() {
        terms33Checkbox.toggle();
    }

    /**
     * The confirmation box is outside termCheckBoxes, so select-all never ticks it and submitOffer
     * checks it on its own.
     */
    @OnClick(R2.id.yu_summary_price_terms_confirm_container)
    public void setTermsConfirmClicked() {
        termsConfirmCheckbox.toggle();
    }

    /**
     * Builds the clause list from checkbox states in a fixed order, not attachment order. E.g. K2
     * and K9 ticked on an auto-renew offer gives [K2, K9, K27, K8].
     */
    private List<ClauseType> collectSelectedClauses() {
        List<ClauseType> temp = new ArrayList<>();
        if (terms1CheckBox.isChecked())
            temp.add(ClauseType.K2);

        if (terms2CheckBox.isChecked())
            temp.add(ClauseType.K3);

        if (terms3CheckBox.isChecked())
            temp.add(ClauseType.K6);

        if (terms4CheckBox.isChecked())
            temp.add(ClauseType.K7);

        if (terms5CheckBox.isChecked()) {
            temp.add(ClauseType.K9);
        }

        if (terms31Checkbox.isChecked()) {
            temp.add(ClauseType.K31A);
        }
        if (terms32Checkbox.isChecked()) {
            temp.add(ClauseType.K32A);
        }
        if (terms33Checkbox.isChecked()) {
            temp.add(ClauseType.K33A);
        }
        if (terms6Checkbox.isChecked()) {
            temp.add(ClauseType.NOWA);
        }
        //recurring payments
        if (callback.getInsuranceOffer().isAutoRenew()) {
            // K27 has no checkbox; it is added whenever the current offer is auto-renew.
            temp.add(ClauseType.K27);
        }
        // K8 is always last and added without any checkbox, matching its text-only row.
        temp.add(ClauseType.K8);

        return temp;
    }

    /**
     * Ticks select-all only when every visible term is checked; e.g. 2 of 3 checked leaves it
     * unchecked. With an empty list, 0 equals 0, so it is ticked.
     */
    private void syncSelectAllCheckbox() {
        int checkCount = 0;
        int termsCount = termCheckBoxes.size();
        for (CheckBox box :
                termCheckBoxes) {
            if (box.isChecked()) {
                checkCount++;
            }
        }
        // detach the listener so that updating this checkbox doesn't change all terms
        termsSelectAllCheckbox.setOnCheckedChangeListener(null);
        // Without the detach above, setChecked(false) would reach onSelectAllChanged and untick
        // every term the user had already ticked.
        if (checkCount != termsCount) {
            termsSelectAllCheckbox.setChecked(false);
        } else {
            termsSelectAllCheckbox.setChecked(true);
        }
        // Reattaches the same listener instance so later user taps on select-all still toggle all
        // terms.
        termsSelectAllCheckbox.setOnCheckedChangeListener(selectAllListener);
    }

    /**
     * Each link tap makes a new PDFDownloader bound to the current activity and the system
     * DownloadManager, replacing the one kept from any earlier tap.
     */
    @OnClick(R2.id.yu_summary_price_hestia_link_text_1)
    public void onYuHestiaLinkText1Clicked() {
        FragmentActivity activity = getActivity();
        // The DownloadManager comes from the application context, while the downloader also gets
        // the activity.
        DownloadManager downloadManager = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        fileDownloader = new PDFDownloader(activity, downloadManager);
        fileDownloader.downloadFile("https://files.example/doc/pelnomocnictwo.pdf");
    }

    @OnClick(R2.id.yu_summary_price_yu_hestia_link_text_2)
    public void onYuHestiaLinkText2Clicked() {
        FragmentActivity activity = getActivity();
        DownloadManager downloadManager = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        fileDownloader = new PDFDownloader(activity, downloadManager);
        fileDownloader.downloadFile("https://files.example/doc/informacje_dla_kosumenta.pdf");
    }

    /**
     * Permission results are forwarded to the latest downloader only; before any link tap it is
     * null and the result is just passed to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fileDownloader != null) {
            fileDownloader.checkPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Link 3 is visible only when the offer includes OC, as set in onViewCreated.
     */
    @OnClick(R2.id.yu_summary_price_yu_hestia_link_text_3)
    public void onYuHestiaLinkText3Clicked() {
        FragmentActivity activity = getActivity();
        DownloadManager downloadManager = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        fileDownloader = new PDFDownloader(activity, downloadManager);
        fileDownloader.downloadFile("https://files.example/doc/oc_info.pdf");
    }

    /**
     * Link 4 is visible only when the offer has OC plus at least one other cover that is not
     * UNKNOWN.
     */
    @OnClick(R2.id.yu_summary_price_yu_hestia_link_text_4)
    public void onYuHestiaLinkText4Clicked() {
        FragmentActivity activity = getActivity();
        DownloadManager downloadManager = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        fileDownloader = new PDFDownloader(activity, downloadManager);
        fileDownloader.downloadFile("https://files.example/doc/kid.pdf");
    }
}
