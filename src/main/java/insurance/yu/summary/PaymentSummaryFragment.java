/*
 * Shows the last purchase step for the offer held by the step controller. onViewCreated binds the
 * views, reads the offer and its promotion flag, and hands the offer to bindOffer, which fills
 * every summary section and builds the risk variant, document and statement lists. The select-all
 * box and the statement list keep each other in step through the adapter callback and
 * selectAllListener. submitForm marks the offer as purchased only when every required statement is
 * chosen and the data confirmation is ticked. A tap on a document downloads its PDF, and
 * permission results go back to the downloader that started that download.
 */
package insurance.yu.summary;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.libraries.network.messages.yu.model.Statement;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.libraries.network.model.yu.models.RiskVariant;
import pl.lorletix.libraries.utils.kotlin.KotlinExtensionsKt;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.payment.PaymentTermsActivity;

import org.jetbrains.annotations.NotNull;

import app.insurance.model.form.RiskVariant2;
import app.insurance.model.form.VehicleDetails;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.yu.dialog.BuyStepFragment;
import yu.buy.resume.PriceCalculator;

public class PaymentSummaryFragment extends BuyStepFragment
implements DocumentsAdapter.OnDocumentClickListener, ConditionsAdapter.OnConditionsChangedListener {
	/**
	 * Set from getActivity in onViewCreated and used as the Context for layout managers and
	 * toasts, so it must be set before either is used.
	 */
	private Context activity;
	private InsuranceOffer offer;
	private List<CheckBox> checkBoxes;
	private List<CheckBox> checkedBoxes = new ArrayList<>();

	private TextView paymentPeriodsText;
	private TextView insurancePeriodText;
	private TextView carModelText;
	private TextView carDetailsText;
	private TextView carPlateVinText;
	private TextView steeringWheelText;
	private TextView insurerNameText;
	private TextView insurerPeselText;
	private TextView insurerAddressText;
	private TextView insurerContactText;
	private TextView summaryPriceText;
	private TextView statementsText;
	private TextView cessionText;
	private TextView paymentMethodText;

	private LinearLayout coOwnersLayout;
	private LinearLayout cessionLayout;

	private RecyclerView riskVariantsRecycler;
	private RecyclerView coOwnersRecycler;
	private RecyclerView agreementsRecycler;
	private RecyclerView conditionsRecycler;

	private RelativeLayout selectAllContainer;
	private CheckBox selectAllCheckBox;
	private RelativeLayout confirmContainer;
	private CheckBox confirmCheckBox;
	private RelativeLayout summaryPriceLayout;
	private View paymentValidationContainer;

	// Data
	private ConditionsAdapter conditionsAdapter;
	/**
	 * True when PriceCalculator reports the promotion as active for the offer. It chooses
	 * promotional amounts in the total and in the risk variant rows, so it must be set before
	 * bindOffer runs.
	 */
	private boolean isPromotion;
	private CompoundButton.OnCheckedChangeListener selectAllListener = this::onSelectAllChanged;
	private CoOwnerAdapter coOwnersAdapter;
	private RiskVariantAdapter riskVariantAdapter;

	public PaymentSummaryFragment() {
	}

	/**
	 * Every view field stays null until it is assigned here from the inflated fragment_yu_summary
	 * layout, so this must run before anything reads those fields.
	 */
	private void bindViews(View v) {
		summaryPriceLayout = (RelativeLayout) v.findViewById(R.id.yu_summary_price_layout);

		selectAllContainer = (RelativeLayout) v.findViewById(R.id.terms_select_all_container);
		confirmContainer = (RelativeLayout) v.findViewById(R.id.terms_confirm_container);
		confirmCheckBox = (CheckBox) v.findViewById(R.id.terms_confirm_checkbox);


		insurerAddressText = (TextView) v.findViewById(R.id.yu_insurer_address_tv);
		insurerContactText = (TextView) v.findViewById(R.id.yu_insurer_phone_mail_tv);

		coOwnersLayout = (LinearLayout) v.findViewById(R.id.yu_coowners_layout);
		coOwnersRecycler = (RecyclerView) v.findViewById(R.id.yu_coowners_rv);
		cessionLayout = (LinearLayout) v.findViewById(R.id.yu_cession_layout);
		cessionText = (TextView) v.findViewById(R.id.yu_cession_tv);
		paymentMethodText = (TextView) v.findViewById(R.id.yu_payment_method_tv);

		selectAllCheckBox = (CheckBox) v.findViewById(R.id.terms_select_all_checkbox);
		agreementsRecycler = (RecyclerView) v.findViewById(R.id.agreementsRecycler);
		conditionsRecycler = (RecyclerView) v.findViewById(R.id.conditionsRecycler);
		statementsText = (TextView) v.findViewById(R.id.statementsAndConsentTv);

		riskVariantsRecycler = (RecyclerView) v.findViewById(R.id.yu_risk_variants_rv);
		summaryPriceText = (TextView) v.findViewById(R.id.yu_summary_price_overall);
		paymentPeriodsText = (TextView) v.findViewById(R.id.yu_payment_periods_tv);
		insurancePeriodText = (TextView) v.findViewById(R.id.yu_insurance_period_tv);
		carModelText = (TextView) v.findViewById(R.id.yu_car_model_tv);
		carDetailsText = (TextView) v.findViewById(R.id.yu_car_details_tv);
		carPlateVinText = (TextView) v.findViewById(R.id.yu_car_plate_vin_tv);
		steeringWheelText = (TextView) v.findViewById(R.id.yu_steering_wheel_tv);
		insurerNameText = (TextView) v.findViewById(R.id.yu_insurer_name_tv);
		insurerPeselText = (TextView) v.findViewById(R.id.yu_insurer_pesel_tv);
		paymentValidationContainer = v.findViewById(R.id.yuPaymentValidationContainer);
	}

	/**
	 * Replaced on every document tap and kept afterwards so onRequestPermissionsResult can pass
	 * the permission result to the latest downloader. It is null until the first tap.
	 */
	private PDFDownloader pdfDownloader;

	private void downloadPdf(String url) {
		FragmentActivity fragmentActivity = getActivity();
		DownloadManager downloadManager =
				(DownloadManager) App.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        pdfDownloader = new PDFDownloader(fragmentActivity, downloadManager);
        pdfDownloader.downloadFile(url);
	}

	/**
	 * Runs at the end of bindOffer and builds a new conditions adapter each time.
	 * onSelectAllChanged and collectSelectedConditions both dereference that adapter.
	 */
	private void setupConditions(InsuranceOffer model) {
		// Only statements not marked hidden are listed. The fragment itself is passed as the
		// adapter's listener so selection changes can call back into it.
		this.conditionsAdapter =
				new ConditionsAdapter(filterVisibleStatements(model.getAvailableStatements()), this);
		conditionsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
		conditionsRecycler.setAdapter(conditionsAdapter);
		conditionsRecycler.setNestedScrollingEnabled(false);
	}

	private void bindOffer(InsuranceOffer model) {
		// Agreements
		agreementsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
		agreementsRecycler.setAdapter(new DocumentsAdapter(model.getSummaryDocuments(), this));
		agreementsRecycler.setNestedScrollingEnabled(false);

        // Orders the variants by the getRiskVariantName list. For each name entry, every variant
        // whose name id matches is appended, so a variant that matches two entries appears twice
        // and one that matches none is dropped.
        List<RiskVariant2> risks = model.getRiskVariantName();
        List<RiskVariant> riskVariants = model.getRiskVariant();
        List<RiskVariant> variants = new ArrayList<>();

        for (RiskVariant2 risk : risks) {
            for (RiskVariant riskVariant : riskVariants) {
                if(risk.getIdVariantName() == riskVariant.getRiskVariantName().getIdVariantName()) {
                    variants.add(riskVariant);
                }
            }
        }

        // Moves the first OC variant to the front and keeps the others in their order, so [A, OC,
        // B] becomes [OC, A, B] after remove(1) and add(0, …). The break ends the loop after that
        // single move, because the indices have shifted.
        for(int i=0; i<variants.size(); i++) {
            if(variants.get(i).getRiskVariantName().equals(RiskVariant2.OC)) {
                variants.add(0, variants.remove(i));
                break;
            }
        }


		riskVariantsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		riskVariantAdapter = new RiskVariantAdapter(variants, isPromotion);
		riskVariantsRecycler.setAdapter(riskVariantAdapter);

		// Sums the amounts in hundredths. A variant's promotional amount is used only when the
		// promotion is on and that amount is above zero; otherwise its regular amount is used.
		double price = 0;
		for (RiskVariant variant : variants) {
			int variantPrice;
			if (isPromotion && variant.getPromotionalAmount() > 0) {
				variantPrice = variant.getPromotionalAmount();
			} else {
				variantPrice = variant.getAmount();
			}
			price += variantPrice;
		}
		String priceStr;

		// For monthly payment the shown figure comes from PriceCalculator and the payment-periods
		// link is made visible. The summed price is used only for the single yearly payment.
		if (model.isSelectedMonthlyPayment()) {
			if(isPromotion) {
				priceStr =
						String.valueOf(PriceCalculator.sumSelectedPercent(model, model.getRiskVariantName()))
								+ getString(R.string.zloty_month_space);
			} else {
				priceStr =
						String.valueOf(PriceCalculator.sumSelectedDiscounts(model, model.getRiskVariantName()))
								+ getString(R.string.zloty_month_space);
			}
			paymentPeriodsText.setVisibility(View.VISIBLE);
		} else {
			// Divides by 100 and formats with no decimals, rounding half up. For example, 45000 +
			// 12050 = 57050, which gives 570.5 and is shown as "571". The default locale applies.
			priceStr = String.format("%1$.0f", price / 100) + getString(R.string.zloty_year_space);
			paymentPeriodsText.setVisibility(View.GONE);
		}
		summaryPriceText.setText(priceStr);


		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		// The offer dates are epoch seconds. The long multiplier turns them into milliseconds in
		// long arithmetic before they are formatted as day.month.year.
		String startDate = simpleDateFormat.format(new Date(model.getInsuranceStartDate() * 1000L));
		String endDate = simpleDateFormat.format(new Date(model.getInsuranceEndDate() * 1000L));
		insurancePeriodText.setText(getString(R.string.date_period, startDate, endDate));

		simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

		long vehicleId = model.getSelectedEurotaxVehicle();
		List<VehicleDetails> vehicleList = model.getEurotaxVehicle();
		// Only a vehicle whose id equals the selected one fills the car texts. If none matches,
		// the texts keep their layout defaults; if several match, the last one wins.
		for (VehicleDetails vehicle : vehicleList) {
			if (vehicle.getId() == vehicleId) {
				carModelText.setText(vehicle.getType());
				// Gives the door count, the doors label and the body type, then " | 2015 - 2019".
				// The start and end years are also epoch seconds, reduced to the year by the yyyy
				// formatter.
				StringBuilder vehicleDetails = new StringBuilder()
						.append(vehicle.getDoorsCount()).append(getString(R.string.doors)).
								append(vehicle.getBodyType())
						.append(" | ").append(simpleDateFormat.format(new Date(vehicle.getYearStart() * 1000L)))
						.append(" - ")
						.append(simpleDateFormat.format(new Date(vehicle.getYearEnd() * 1000L)));
				carDetailsText.setText(vehicleDetails.toString());
				carPlateVinText.setText(model.getInsuranceOfferOwner().getVehicle().getRegistrationNumber()
						+ " | " + model.getInsuranceOfferOwner().getVehicle().getVin());
				if (model.isSteeringWheelRight()) {
					steeringWheelText.setText(getString(R.string.steering_wheel_on_the_right));
				} else {
					steeringWheelText.setText(getString(R.string.steering_wheel_on_the_left));
				}
			}
		}
		insurerNameText.setText(model.getInsuranceOfferOwner().getPerson().getName() + " " + model.getInsuranceOfferOwner().getPerson().getLastName());
		insurerPeselText.setText(getString(R.string.owner_details_pesel_format, model.getInsuranceOfferOwner().getPerson().getIdNumber()));
		// The apartment number and its " | " separator are added only when the apartment number is
		// not empty. Without one the result reads like "Lipowa 5 10-100 Town".
		String insurerAddress = model.getInsuranceOfferOwner().getPerson().getAddress().getStreet() + " ";
		insurerAddress += model.getInsuranceOfferOwner().getPerson().getAddress().getHouseNumber() + " ";
		if (!model.getInsuranceOfferOwner().getPerson().getAddress().getApartmentNumber().isEmpty()) {
			insurerAddress += model.getInsuranceOfferOwner().getPerson().getAddress().getApartmentNumber() + " | ";
		}
		insurerAddress += model.getInsuranceOfferOwner().getPerson().getAddress().getPostCode() + " ";
		insurerAddress += model.getInsuranceOfferOwner().getPerson().getAddress().getCity();
		Address mailAddressModel = model.getMailAddress();
		// The correspondence block is appended on new lines only when the offer has a mail address
		// and the saved preference is true. The preference defaults to false when it is unset.
		if (mailAddressModel != null && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.YU_CORRESPONDENCE_CHECKED, false)) {
			insurerAddress += "\n";
			insurerAddress += getString(R.string.yu_owner_details_address_corespond) + ":\n";
			insurerAddress += mailAddressModel.getStreet() + " " + mailAddressModel.getHouseNumber();
			if (mailAddressModel.getHouseNumber() != null && !mailAddressModel.getApartmentNumber().isEmpty()) {
				insurerAddress += "/" + mailAddressModel.getApartmentNumber();
			}
			insurerAddress += " | " + mailAddressModel.getPostCode() + " " + mailAddressModel.getCity() + "\n";
		}
		insurerAddressText.setText(insurerAddress);
		insurerContactText
				.setText(model.getInsuranceOfferOwner().getPhoneNumber() + " | " + model.getInsuranceOfferOwner().getEmail());

		// A null list and an empty list both hide the section. The co-owner adapter is created
		// only when there is at least one co-owner.
		if (model.getCoOwners() == null || model.getCoOwners().isEmpty()) {
			coOwnersLayout.setVisibility(View.GONE);
		} else {
			coOwnersLayout.setVisibility(View.VISIBLE);
			coOwnersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
			coOwnersAdapter = new CoOwnerAdapter(model.getCoOwners());
			coOwnersRecycler.setAdapter(coOwnersAdapter);
		}

		// Likewise, the cession section is shown only for a non-empty bank name.
		if (model.getCessionBankName() == null || model.getCessionBankName().isEmpty()) {
			cessionLayout.setVisibility(View.GONE);
		} else {
			cessionLayout.setVisibility(View.VISIBLE);
			cessionText.setText(model.getCessionBankName());
		}

		if (model.isSelectedMonthlyPayment()) {
			paymentMethodText.setText(R.string.yu_monthly_payment);
		} else {
			paymentMethodText.setText(R.string.yu_single_payment);
		}

		// Conditions
		setupConditions(model);
	}

	/**
	 * Returns a new list, in the original order, of the statements whose hidden flag is false. An
	 * empty input gives an empty list.
	 */
	private List<Statement> filterVisibleStatements(List<Statement> statements) {
		List<Statement> filteredStatements = new ArrayList<>();
		for (Statement statement : statements) {
			if (!statement.getHidden()) {
				filteredStatements.add(statement);
			}
		}
		return filteredStatements;
	}

	/**
	 * Uses the box's current state instead of newValue and rebuilds the selection from scratch.
	 * The selection ends empty when the box is unchecked, or holds every non-auto-selected
	 * statement from the offer's full list, hidden ones included, when it is checked.
	 * Auto-selected ids are added later in collectSelectedConditions.
	 */
	private void onSelectAllChanged(CompoundButton view, boolean newValue) {
		boolean checked = selectAllCheckBox.isChecked();
		conditionsAdapter.getSelected().clear();
		if (checked) {
			for (Statement statement : offer.getAvailableStatements()) {
				if (!statement.getAutoSelect()) {
					conditionsAdapter.getSelected().add(statement.getId());
				}
			}
		}
		conditionsAdapter.notifyDataSetChanged();
	}

	private void onPayClick(View view) {
	    openPaymentTerms();
	}

	private void onSelectAllRowClick(View view) {
		selectAllCheckBox.toggle();
	}

	private void onConfirmRowClick(View view) {
		confirmCheckBox.toggle();
	}

	public static PaymentSummaryFragment newInstance() {
		Bundle args = new Bundle();
		PaymentSummaryFragment fragment = new PaymentSummaryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Adds the id of every auto-selected statement to the list from conditionsAdapter.getSelected
	 * and returns that same list. submitForm checks the required statements against it.
	 */
	private List<String> collectSelectedConditions() {
		List<String> selectedConditions = conditionsAdapter.getSelected();
		// Add auto-selected conditions
		for (Statement statement : offer.getAvailableStatements()) {
			if (statement.getAutoSelect()) {
				selectedConditions.add(statement.getId());
			}
		}
		return selectedConditions;
	}

	/**
	 * A tap on a whole row container toggles that row's checkbox, and for the select-all row this
	 * then triggers selectAllListener.
	 */
	private void setClickListeners() {
		paymentPeriodsText.setOnClickListener(this::onPayClick);
		selectAllContainer.setOnClickListener(this::onSelectAllRowClick);
		confirmContainer.setOnClickListener(this::onConfirmRowClick);
	}

	/**
	 * Casts the controller's offer to Parcelable, which throws ClassCastException if the offer
	 * does not implement it. The login state and the controller's current time are passed along
	 * under the keys shown.
	 */
	public void openPaymentTerms() {
		Intent paymentTermsIntent = new Intent(getActivity(), PaymentTermsActivity.class);
		paymentTermsIntent.putExtra("infolinia_active", controller.isLoggedIn());
		paymentTermsIntent.putExtra("insurance_offer", (Parcelable) controller.getOffer());
		paymentTermsIntent.putExtra("vehicle_id", controller.getCurrentTime());
		getActivity().startActivity(paymentTermsIntent);
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_yu_summary, container, false);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		// The result is forwarded only after a download has created the downloader.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(pdfDownloader != null) {
            pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults);
        }

	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Views must be bound before the click listeners are set and before bindOffer writes into
		// them. isPromotion must also be computed before bindOffer.
		activity = getActivity();
		bindViews(view);
		setClickListeners();

		offer = controller.getOffer();
		isPromotion = PriceCalculator.isOcActive(offer);

		KotlinExtensionsKt.setVisible(paymentValidationContainer, offer.hasPaymentValidation());

		// Attached before bindOffer creates conditionsAdapter, which onSelectAllChanged uses.
		// Binding finishes within this same call, before any user toggle can arrive.
		selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);
		checkBoxes = new ArrayList<>();



		bindOffer(offer);
	}

	/**
	 * Checks the required statements first and scrolls to the statements header if one is missing.
	 * It then checks the confirmation box and scrolls to the bottom if it is unticked. On success
	 * it writes the chosen statement ids and the purchased flag to the controller's offer and
	 * passes the offer back through setOffer.
	 */
	@Override public void submitForm() {
		// check required statements
		List<String> selectedConditions = collectSelectedConditions();
		for (Statement statement : offer.getAvailableStatements()) {
			// Auto-selected statements count as chosen here, because collectSelectedConditions has
			// added them.
			if (statement.getRequired() && !selectedConditions.contains(statement.getId())) {
				Toast.makeText(activity, R.string.select_all_clauses_required, Toast.LENGTH_SHORT).show();
				controller.moveScrollToPosition(statementsText);
				return;
			}
		}
		// check confirmation for valid data
		if (!confirmCheckBox.isChecked()) {
			Toast.makeText(activity, R.string.confirm_data_valid_required, Toast.LENGTH_SHORT).show();
			controller.scrollToBottom();
			return;
		}
		InsuranceOffer submittedOffer = controller.getOffer();
		submittedOffer.setSelectedStatements(selectedConditions);
		submittedOffer.setPurchased(true);
		controller.setOffer(submittedOffer);
	}

	@Override public int getTitleResId() {
		return R.string.yu_summary_text;
	}

	@Override public int getIconResId() {
		return R.string.yu_back_button;
	}

	@Override public int getSubmitButtonResId() {
		return R.string.yu_buy_and_pay_text;
	}

	@Override public String getSubtitle() {
		return getString(R.string.exhibit_car_steps, controller.getStep(), controller.getStep());
	}

	/**
	 * setChecked calls selectAllListener only when the value actually changes. In that case
	 * onSelectAllChanged rebuilds the whole selection from the new box state.
	 */
	@Override public void onSelectionChanged(boolean checked) {
		selectAllCheckBox.setChecked(checked);
	}

	@Override public void onUrlSelected(@NotNull String url) {
			downloadPdf(url);
	}
}
