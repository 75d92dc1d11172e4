/*
 * Drives a service activation form in which the user attaches up to two cars, fills in contact and
 * optional invoice data, accepts the terms and submits. Three LiveData streams from the
 * activity-scoped SolrorenViewModel feed it: the service status fills the car buttons and supplies
 * the balance, car-status results report adding a car, and activation results either start a
 * payment through PaymentController or show an error. The car-add activity's result calls back
 * into the view model, and the serviceStatus field is shared by that callback, the car buttons and
 * the save handler. When ten or fewer days remain in the month, an extra start-month picker is
 * shown, validated and sent. Form checks run through EditTextValidation bindings set up once per
 * view.
 */
package solroren.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

import app.config.build.UserAccountStore
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.builder.EventParamsBuilder
import app.torbevio.ActivationStatus
import app.torbevio.CarStatus
import app.torbevio.ServiceStatusResponse
import app.events2.EventBus
import app.device.TextHelper
import app.ui.spinner.selectedItem
import app.ui.spinner.setItems

import app.solroren.BaseSolrorenFragment
import solroren.ui.carlimit.CarLimitDialog
import solroren.ui.carlimit.SolrorenErrorView
import app.login.oauth.SolrorenViewModel
import app.login.oauth.NamedValue
import app.solroren.state.CarButtonListener
import app.solroren.state.CarState
import app.form.validation.EditTextValidation
import app.form.validation.EmailRule
import app.form.validation.FormValidator
import app.form.validation.MinLengthRule
import app.form.validation.NameRule
import app.form.validation.NotBlankRule
import app.form.validation.PatternRule
import app.form.validation.PhoneRule
import app.form.validation.PostalCodeRule
import app.form.validation.TenDigitRule
import app.form.validation.TitleCaseRule

import pl.lorletix.features.solroren.R
import pl.lorletix.features.solroren.controllers.PaymentController
import pl.lorletix.features.solroren.ui.CarButton

/**
 * Besides being a fragment, it acts as the SolrorenErrorView that PaymentController reports to.
 */
class ActivateFragment : BaseSolrorenFragment(), SolrorenErrorView {
    /**
     * Latest value from solrorenLiveData; it stays null until the first emission. Its balance is
     * sent as 0 while null.
     */
    private var serviceStatus: ServiceStatusResponse? = null
    /**
     * Scoped to the activity, so it is shared with the other fragments that ask the same provider.
     */
    private val solrorenViewModel: SolrorenViewModel by lazy { ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java) }
    private val presenter by lazy { CarLimitDialog() }
    /**
     * Created in onViewCreated, so it must not be used before the view exists.
     */
    private lateinit var paymentController: PaymentController
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches the CREATED state. Registering later would throw.
     */
    private var carAddLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val resultCode = activityResult.resultCode
            // Results other than RESULT_OK, such as a cancelled add, are ignored.
            val data = activityResult.data
            if (resultCode == Activity.RESULT_OK) {
                // Missing extras fall back to 0 for carId and to empty strings for the text
                // fields, and are still sent to addCar.
                val carId = data?.getLongExtra("carId", 0L) ?: 0L
                val brand = data?.getStringExtra("brand") ?: ""
                val model = data?.getStringExtra("model") ?: ""
                val number = data?.getStringExtra("number") ?: ""
                // The outcome arrives later through carStatusLiveData.
                controller.showLoading()
                solrorenViewModel.addCar(serviceStatus?.balance ?: 0L, carId, brand, model, number)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the fragment container adds the view.
        return inflater.inflate(R.layout.fragment_activate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.title_activate)

        // The fragment is passed for both arguments; it is a fragment and also the
        // SolrorenErrorView.
        paymentController = PaymentController(this, this)
        // The setup helpers below use view!!, which is only non-null from onViewCreated on, so
        // they cannot be moved into onCreateView.
        setupTermsText()
        // Runs before the terms listener is registered below, so resetting termsCheckBox here does
        // not trigger that listener.
        clearForm()

        view.findViewById<ImageView>(R.id.dateInfo).setOnClickListener {
            showStartDateDialog()
        }

        // Computed from today's date, so a view created on day 21 of a 31-day month (10 days left)
        // shows the picker and one created on day 20 (11 left) hides it.
        if (isLessThanTenDaysLeft()) {
            setupStartDateChoices()
        } else {
            hideStartDateFields()
        }

        // Both buttons start in add mode until solrorenLiveData fills them in.
        view.findViewById<CarButton>(R.id.carButton1).setAddMode()
        // The listener ignores the state it receives and looks up the car by the button's current
        // carId. The final true is passed through to CarLimitDialog.
        view.findViewById<CarButton>(R.id.carButton1).setOnClickListener(object : CarButtonListener {
            override fun onStateChanged(button: CarButton, state: CarState) {
                presenter.handleCarActivation(
                    requireContext(),
                    solrorenViewModel.findCarById(view.findViewById<CarButton>(R.id.carButton1).carId),
                    serviceStatus,
                    carAddLauncher,
                    true
                )
            }
        })

        // Same handling as the first button, for the second car slot.
        view.findViewById<CarButton>(R.id.carButton2).setAddMode()
        view.findViewById<CarButton>(R.id.carButton2).setOnClickListener(object : CarButtonListener {
            override fun onStateChanged(button: CarButton, state: CarState) {
                presenter.handleCarActivation(
                requireContext(),
                solrorenViewModel.findCarById(view.findViewById<CarButton>(R.id.carButton2).carId),
                serviceStatus,
                carAddLauncher,
                true
                )
            }
        })

        // Each emission first resets both buttons and then redraws them from the new status, so a
        // car that is no longer active disappears from its button.
        solrorenViewModel.solrorenLiveData.observe(viewLifecycleOwner) {
            controller.showLoading()
            view.findViewById<CarButton>(R.id.carButton1).setAddMode()
            view.findViewById<CarButton>(R.id.carButton2).setAddMode()

            // Stored before the null check, so a null emission clears the balance used later by
            // addCar and activateService.
            serviceStatus = it
            it?.let {
                // Only active cars are shown, in list order. With three active cars the third is
                // not shown. With one, the second button stays in add mode.
                val cars = it.cars.filter { it.active }
                if (cars.isNotEmpty()) {
                    view.findViewById<CarButton>(R.id.carButton1).showCar(
                        cars.get(0).carId,
                        cars.get(0).carBrand + " " + cars.get(0).carModel,
                        cars.get(0).vehicleRegistration
                    )
                }
                if (cars.size > 1) {
                    view.findViewById<CarButton>(R.id.carButton2).showCar(
                        cars.get(1).carId,
                        cars.get(1).carBrand + " " + cars.get(1).carModel,
                        cars.get(1).vehicleRegistration
                    )
                }
            }
        }

        // Reports the result of addCar started from carAddLauncher.
        solrorenViewModel.carStatusLiveData.observe(viewLifecycleOwner) {
            when(it.carStatus) {
                // After a successful add the missing-car error is hidden, and all services are
                // requested again.
                CarStatus.SUCCESS_CAR_STATUS -> {
                    view.findViewById<TextView>(R.id.carbuttonsError).visibility = View.GONE
                    solrorenViewModel.requestAllServices()
                }
                // The three failure cases differ only in the fixed message they show.
                CarStatus.CANT_CHANGE_CAR_STATUS -> {
                    controller.showLoading()
                    controller.showMessage("Nie można zmienić pojazdu.")
                }
                CarStatus.WRONG_DATA_CAR_STATUS -> {
                    controller.showLoading()
                    controller.showMessage("Błędne dane.")
                }
                CarStatus.UNKNOWN_CAR_STATUS -> {
                    controller.showLoading()
                    controller.showMessage("Nie udało się dodać pojazdu.")
                }
                else -> {
                }
            }
        }

        // Carries the result of activateService called from the save button.
        solrorenViewModel.activeLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                // Payment covers solrorenViewModel.monthsLeft as read at the moment activation
                // succeeds.
                ActivationStatus.SUCCESS -> paymentController.startPayment(solrorenViewModel.monthsLeft)
                // The service is already active, so this screen is replaced by SolrorenFragment.
                ActivationStatus.ALREADY_ACTIVE -> {
                    controller.replaceFragment(SolrorenFragment(), false)
                }
                ActivationStatus.ERROR -> {
                    controller.showLoading()
                    // The dialog's positive button does nothing more than close it.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.solroren_unexpected_error))
                        .setMessage(getString(R.string.solroren_try_again))
                        .setPositiveButton(getString(R.string.solroren_understand)) { _, _ -> }
                        .show()
                }
                else -> {
                    // Any other status only calls showLoading.
                    controller.showLoading()
                }
            }
        }

        // Unchecking the terms shows the error at once, and checking hides it.
        view.findViewById<MaterialCheckBox>(R.id.termsCheckBox).setOnCheckedChangeListener { _, isChecked ->
            view.findViewById<TextView>(R.id.termsError).visibility =
                if (isChecked) View.GONE else View.VISIBLE
        }

        // Both error labels start hidden, so they appear only after a failed save or after
        // unchecking the terms.
        view.findViewById<TextView>(R.id.termsError).visibility = View.GONE
        view.findViewById<TextView>(R.id.carbuttonsError).visibility = View.GONE

        // Must run after the view is inflated because it binds rules to the views by id.
        setupValidation()

        view.findViewById<Button>(R.id.btnSave).setOnClickListener {
            // Called before isFormValid because isFormValid combines its checks with &&, which
            // skips every field after the first failure. validateAll touches each field and error
            // label so all problems are checked at once.
            validateAll()
            if (isFormValid()) {
                controller.showLoading()
                // Address, zip, city, NIP, house and apartment are sent as empty strings when
                // invoiceCheckBox is unchecked, while mobile and email are always sent. The result
                // comes back through activeLiveData.
                solrorenViewModel.activateService(serviceStatus?.balance ?: 0L,
                    if (view.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked) view.findViewById<TextInputEditText>(R.id.address).text.toString() else "",
                    view.findViewById<TextInputEditText>(R.id.invoiceName).text.toString(),
                    if (view.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked) view.findViewById<TextInputEditText>(R.id.zip).text.toString() else "",
                    if (view.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked) view.findViewById<TextInputEditText>(R.id.city).text.toString() else "",
                    view.findViewById<TextInputEditText>(R.id.mobile).text.toString(),
                    view.findViewById<TextInputEditText>(R.id.email).text.toString(),
                    getStartMonth(),
                    if (view.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked) view.findViewById<TextInputEditText>(R.id.invoiceNip).text.toString() else "",
                    if (view.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked) view.findViewById<TextInputEditText>(R.id.house).text.toString() else "",
                    if (view.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked) view.findViewById<TextInputEditText>(R.id.apartment).text.toString() else "")
            }
        }

        // Logs each time the view is created, with whether the start-month picker applies as the
        // string "true" or "false".
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_ACTIVATE.actionId)
                    .putString(
                        "solroren_is_less_than_10_days",
                        (if (isLessThanTenDaysLeft()) "true" else "false")
                    ),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )

        // Shows or hides the seven invoice field layouts together.
        view.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox)
            .setOnCheckedChangeListener { _, isChecked ->
                setInvoiceFieldsVisible(isChecked)
            }
        // Tapping the label flips the checkbox, which also fires the checked listener above.
        view.findViewById<TextView>(R.id.invoiceText).setOnClickListener {
            view.findViewById<CheckBox>(R.id.invoiceCheckBox).isChecked = view.findViewById<CheckBox>(R.id.invoiceCheckBox).isChecked.not()
        }
        // Setting false on a box that is already false does not fire the listener, so the next
        // line applies the hidden state directly.
        view.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked = false
        setInvoiceFieldsVisible(view.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked)
    }

    /**
     * Used when more than ten days remain, so only the current month is used as the start month.
     */
    private fun hideStartDateFields() {
        view!!.findViewById<RelativeLayout>(R.id.startdateContainer).visibility = View.GONE
        view!!.findViewById<TextInputLayout>(R.id.startdateLayout).visibility = View.GONE
    }

    /**
     * Inclusive: exactly 10 days left counts. For example, 31 minus 21 gives 10, which returns
     * true.
     */
    private fun isLessThanTenDaysLeft() = daysUntilMonthEnd() <= 10

    /**
     * Returns a 1-based month number, 1 for January through 12 for December.
     */
    private fun getStartMonth(): Int {
        // With more than ten days left the picker is hidden, so its value is not read.
        if (isLessThanTenDaysLeft()) {
            val autoCompleteTextView = view!!.findViewById<AutoCompleteTextView>(R.id.startdate)
            val namedValue = autoCompleteTextView.selectedItem<NamedValue>()
            // If nothing is selected, the method falls back to the current month below.
            if (namedValue != null) {
                return namedValue.value as Int
            }
        }
        // Calendar.MONTH counts from 0, so March (2) becomes 3.
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.MONTH) + 1
    }

    /**
     * Returns true only if every part passes: mobile, email, the start month when shown, at least
     * one car, accepted terms, and the invoice fields when invoiceCheckBox is checked.
     */
    private fun isFormValid(): Boolean {
        var result = true

        // A carId above -1 counts as a chosen car, and either button is enough.
        val carbuttonsSelected = view!!.findViewById<CarButton>(R.id.carButton1).carId > -1 || view!!.findViewById<CarButton>(R.id.carButton2).carId > -1

        // Stays true when invoicing is off, so invoice fields are not checked then.
        var invoiceValid = true
        view!!.let {
            // The apartment field has no rule bound and is not part of this check.
            if (it.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked) {
                invoiceValid = invoiceValid && EditTextValidation.isValid(it.findViewById(R.id.invoiceName))
                invoiceValid = invoiceValid && EditTextValidation.isValid(it.findViewById(R.id.invoiceNip))
                invoiceValid = invoiceValid && EditTextValidation.isValid(it.findViewById(R.id.address))
                invoiceValid = invoiceValid && EditTextValidation.isValid(it.findViewById(R.id.house))
                invoiceValid = invoiceValid && EditTextValidation.isValid(it.findViewById(R.id.zip))
                invoiceValid = invoiceValid && EditTextValidation.isValid(it.findViewById(R.id.city))
            }
        }

        view!!.let {
            result = result && EditTextValidation.isValid(it.findViewById(R.id.mobile))
            // Same condition as in setupValidation, so startdate is only checked when its
            // validation was bound.
            if (isLessThanTenDaysLeft()) {
                result = result && EditTextValidation.isValid(it.findViewById(R.id.startdate))
            }
            result = result && EditTextValidation.isValid(it.findViewById(R.id.email))
            // Car and terms checks come last, so an invalid text field short-circuits them.
            result = result && carbuttonsSelected
            result = result && it.findViewById<MaterialCheckBox>(R.id.termsCheckBox).isChecked
            result = result && invoiceValid
        }

        return result
    }

    /**
     * Empties the address and invoice fields, unchecks the terms, and pre-fills mobile and email
     * from UserAccountStore.
     */
    private fun clearForm() {
        view!!.findViewById<TextInputEditText>(R.id.address).setText("")
        view!!.findViewById<TextInputEditText>(R.id.house).setText("")
        view!!.findViewById<TextInputEditText>(R.id.apartment).setText("")
        view!!.findViewById<TextInputEditText>(R.id.zip).setText("")
        view!!.findViewById<TextInputEditText>(R.id.city).setText("")
        // Spaces are removed from the stored phone number, so "12 34" becomes "1234".
        view!!.findViewById<EditText>(R.id.mobile).setText(UserAccountStore.getPhoneNumber().replace(" ", ""))
        view!!.findViewById<TextInputEditText>(R.id.email).setText(UserAccountStore.getEmail())
        view!!.findViewById<MaterialCheckBox>(R.id.termsCheckBox).isChecked = false

        view!!.findViewById<TextInputEditText>(R.id.invoiceName).setText("")
        view!!.findViewById<TextInputEditText>(R.id.invoiceNip).setText("")
    }

    /**
     * Only the layouts change visibility; typed text stays in the fields while hidden.
     */
    private fun setInvoiceFieldsVisible(invoiceVisible: Boolean) {
        val visibility = if (invoiceVisible) View.VISIBLE else View.GONE
        view!!.findViewById<TextInputLayout>(R.id.invoiceNameLayout).visibility = visibility
        view!!.findViewById<TextInputLayout>(R.id.invoiceNipLayout).visibility = visibility
        view!!.findViewById<TextInputLayout>(R.id.addressLayout).visibility = visibility
        view!!.findViewById<TextInputLayout>(R.id.houseLayout).visibility = visibility
        view!!.findViewById<TextInputLayout>(R.id.apartmentLayout).visibility = visibility
        view!!.findViewById<TextInputLayout>(R.id.zipLayout).visibility = visibility
        view!!.findViewById<TextInputLayout>(R.id.cityLayout).visibility = visibility
    }

    /**
     * Attaches a FormValidator to each field together with the TextInputLayout that belongs to it;
     * apartment gets none. Rules are added in the order written.
     */
    private fun setupValidation() {
        val addressValid = FormValidator()
            .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
            .addRule(PatternRule(getString(R.string.solroren_streethouse_incorrect)))
            .addRule(MinLengthRule(3, getString(R.string.solroren_city_incorrect)))
        view!!.findViewById<EditText>(R.id.address).let {
            EditTextValidation.bindValidation(
                it,
                addressValid,
                view!!.findViewById<TextInputLayout>(R.id.addressLayout)
            )
        }

        // House only has to be non-blank.
        view!!.findViewById<EditText>(R.id.house).let {
            EditTextValidation.bindValidation(
                it,
                FormValidator()
                    .addRule(NotBlankRule(getString(R.string.solroren_field_required))),
                view!!.findViewById<TextInputLayout>(R.id.houseLayout)
            )
        }
        view!!.findViewById<EditText>(R.id.zip).let {
            EditTextValidation.bindValidation(
                it,
                FormValidator()
                    .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                    .addRule(PostalCodeRule(getString(R.string.solroren_zip_incorrect))),
                view!!.findViewById<TextInputLayout>(R.id.zipLayout)
            )
        }
        // City takes the most rules: non-blank, title case, name pattern and a minimum length of
        // 3.
        view!!.findViewById<EditText>(R.id.city).let {
            EditTextValidation.bindValidation(
                it,
                FormValidator()
                    .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                    .addRule(TitleCaseRule())
                    .addRule(NameRule(getString(R.string.solroren_city_incorrect)))
                    .addRule(MinLengthRule(3, getString(R.string.solroren_city_incorrect))),
                view!!.findViewById<TextInputLayout>(R.id.cityLayout)
            )
        }
        // The true flag is passed through to PhoneRule unchanged.
        view!!.findViewById<EditText>(R.id.mobile).let {
            EditTextValidation.bindValidation(
                it,
                FormValidator()
                    .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                    .addRule(
                        PhoneRule(
                            getString(R.string.solroren_incorrect_mobile),
                            true
                        )
                    ),
                view!!.findViewById<TextInputLayout>(R.id.mobileLayout)
            )
        }
        view!!.findViewById<EditText>(R.id.email).let {
            EditTextValidation.bindValidation(
                it,
                FormValidator()
                    .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                    .addRule(EmailRule(getString(R.string.solroren_incorrect_email))),
                view!!.findViewById<TextInputLayout>(R.id.emailLayout)
            )
        }
        // Bound under the same ten-day condition that shows the picker.
        if (isLessThanTenDaysLeft()) {
            view!!.findViewById<EditText>(R.id.startdate).let {
                EditTextValidation.bindValidation(
                    it,
                    FormValidator()
                        .addRule(NotBlankRule(getString(R.string.solroren_field_required))),
                    view!!.findViewById<TextInputLayout>(R.id.startdateLayout)
                )
            }
        }

        view!!.findViewById<EditText>(R.id.invoiceName).let {
            EditTextValidation.bindValidation(
                it,
                FormValidator()
                    .addRule(NotBlankRule(getString(R.string.solroren_field_required))),
                view!!.findViewById<TextInputLayout>(R.id.invoiceNameLayout)
            )
        }

        // NIP must be non-blank and must pass TenDigitRule.
        view!!.findViewById<EditText>(R.id.invoiceNip).let {
            EditTextValidation.bindValidation(
                it,
                FormValidator()
                    .addRule(NotBlankRule(getString(R.string.solroren_field_required)))
                    .addRule(TenDigitRule(getString(R.string.solroren_invoice_nip_incorrect))),
                view!!.findViewById<TextInputLayout>(R.id.invoiceNipLayout)
            )
        }
    }

    /**
     * Runs each field check and discards the results, keeping only the effects of the calls;
     * unlike isFormValid it does not stop at the first failure.
     */
    private fun validateAll() {
        view!!.let {
            EditTextValidation.isValid(it.findViewById(R.id.mobile))
            if (isLessThanTenDaysLeft()) {
                EditTextValidation.isValid(it.findViewById(R.id.startdate))
            }
            EditTextValidation.isValid(it.findViewById(R.id.email))

            // Invoice fields are only checked while invoicing is on, matching isFormValid.
            if (it.findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked) {
                EditTextValidation.isValid(it.findViewById(R.id.invoiceName))
                EditTextValidation.isValid(it.findViewById(R.id.invoiceNip))
                EditTextValidation.isValid(it.findViewById(R.id.address))
                EditTextValidation.isValid(it.findViewById(R.id.house))
                EditTextValidation.isValid(it.findViewById(R.id.zip))
                EditTextValidation.isValid(it.findViewById(R.id.city))
            }

            // Uses the same car rule as isFormValid, but only sets the error label's visibility.
            val carbuttonsSelected = it.findViewById<CarButton>(R.id.carButton1).carId > -1 || it.findViewById<CarButton>(R.id.carButton2).carId > -1
            it.findViewById<TextView>(R.id.carbuttonsError).visibility = if (carbuttonsSelected) View.GONE else View.VISIBLE
            // Shows the terms error if the box is still unchecked when saving.
            it.findViewById<TextView>(R.id.termsError).visibility = if (it.findViewById<MaterialCheckBox>(R.id.termsCheckBox).isChecked) View.GONE else View.VISIBLE
        }
    }

    /**
     * Explains the start-month choice and logs that the info icon was tapped.
     */
    private fun showStartDateDialog() {
        // Passed in as the format argument of the dialog message.
        val days = daysUntilMonthEnd()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.solroren_month_start))
            .setMessage(getString(R.string.solroren_month_start_description, days))
            .setNegativeButton(getString(R.string.solroren_close)) { _, _ -> }
            .show()
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_ACTIVATE_DATE.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    /**
     * Counts the days after today in the current month: 0 on the last day, 5 on the 25th of a
     * 30-day month, 30 on the 1st of a 31-day month.
     */
    private fun daysUntilMonthEnd(): Int {
        val c = Calendar.getInstance()
        val today = c.get(Calendar.DAY_OF_MONTH)
        val last = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        val result = last - today
        return result
    }

    /**
     * Offers the current and next month. Labels come from string resources and values are 1-based
     * month numbers.
     */
    private fun setupStartDateChoices() {
        view!!.findViewById<RelativeLayout>(R.id.startdateContainer).visibility = View.VISIBLE
        view!!.findViewById<TextInputLayout>(R.id.startdateLayout).visibility = View.VISIBLE
        // Listed in Calendar.MONTH order, so the index 0 to 11 taken from Calendar picks the
        // matching name.
        val months = arrayListOf(
            getString(R.string.january),
            getString(R.string.february),
            getString(R.string.march),
            getString(R.string.april),
            getString(R.string.may),
            getString(R.string.june),
            getString(R.string.july),
            getString(R.string.august),
            getString(R.string.september),
            getString(R.string.october),
            getString(R.string.november),
            getString(R.string.december)
        )
        val calendar = Calendar.getInstance()
        val current = NamedValue(months[calendar.get(Calendar.MONTH)], calendar.get(Calendar.MONTH) + 1)
        // Calendar.add rolls over the year, so in December the choices are (December, 12) and
        // (January, 1).
        calendar.add(Calendar.MONTH, 1)
        val next = NamedValue(months[calendar.get(Calendar.MONTH)], calendar.get(Calendar.MONTH) + 1)
        val items = arrayListOf(current, next)

        // The current month is selected first, so getStartMonth returns it unless the user picks
        // the next one.
        view!!.findViewById<AutoCompleteTextView>(R.id.startdate).setItems(items, items[0])
    }

    override fun retryAction() {
    }

    /**
     * The message argument is not shown here; it calls showLoading and logs a payment error event.
     */
    override fun showError(message: String) {
        controller.showLoading()
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_PAYMENT_ERROR.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    /**
     * Leaves the activation flow for WelcomeFragment and logs the welcome event.
     */
    private fun showWelcome() {
        // Called before the replacement, which is added with false.
        controller.clearPopback()
        controller.replaceFragment(WelcomeFragment(), false)
        controller.showLoading()
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_WELCOME.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    /**
     * Closing an error from PaymentController leads to the welcome screen.
     */
    override fun dismissError() {
        showWelcome()
    }

    /**
     * Turns the terms sentence into styled links for the terms and privacy pages, and makes the
     * whole row toggle the checkbox.
     */
    private fun setupTermsText() {
        val text = getString(R.string.solroren_terms)
        val termsText = getString(R.string.solroren_terms_clickable)
        val policyText = getString(R.string.solroren_policy_clickable)
        // The full text and both link parts are each trimmed, so spaces at their ends in the
        // resources are dropped.
        val terms = TextHelper.spanBuilder(text.trim())
        // Opens termsUrl from BaseSolrorenFragment with a plain ACTION_VIEW intent.
        terms.addClickable(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(BaseSolrorenFragment.termsUrl)
                    )
                )
            }

            // Draw settings shared by both links: underline, fake bold and the lipstick color,
            // read through requireContext each time the text is drawn.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
                ds.color = ContextCompat.getColor(requireContext(), R.color.lipstick)
            }
        }, termsText.trim())
        // Same styling as the terms link, but opens privacyUrl.
        terms.addClickable(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(BaseSolrorenFragment.privacyUrl)
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
                ds.color = ContextCompat.getColor(requireContext(), R.color.lipstick)
            }
        }, policyText.trim())

        view!!.findViewById<TextView>(R.id.termsText).text = terms.build()
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
        // links would not open.
        view!!.findViewById<TextView>(R.id.termsText).movementMethod = LinkMovementMethod.getInstance()
        view!!.findViewById<RelativeLayout>(R.id.termsContainer)
            .setOnClickListener {
                // Flipping the box fires its listener in onViewCreated, which also updates
                // termsError.
                view!!.findViewById<CheckBox>(R.id.termsCheckBox).isChecked = view!!.findViewById<CheckBox>(R.id.termsCheckBox).isChecked.not()
            }
    }
}
