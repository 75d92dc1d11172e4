/*
 * Drives the second step of ordering an appraisal report: a buyer-details form for either a person
 * or a company, with agreement checkboxes and clause texts that contain clickable links.
 * onViewCreated hides the checkboxes for agreements already present in the shared view model,
 * builds the linked texts, attaches per-field focus validators and subscribes to the order result.
 * A buy click runs validateForm, builds a ReportBuyerDetails with the ticked agreements, shows
 * progress and calls orderAppraiserReport. The observer then hides progress and either advances to
 * step three or shows a connection-error snackbar. Switching the radio group clears both name
 * fields and toggles which inputs are shown.
 */
package app.order.report.step2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.agreement.AgreementKind
import app.agreement.UserAgreementWriteDto
import app.appraisal.report.LegalPersonality
import app.appraisal.report.ReportBuyerDetails
import app.device.TextHelper
import app.reportorder.model.AppraiseReportViewModel
import app.ui.extensions.showFragmentSnackbar
import app.ui.widgets.addFocusValidator
import app.ui.widgets.addPostCodeFormatter
import app.ui.widgets.addPriceFormatter
import app.util2.ValidationErrors
import kotlinx.android.synthetic.main.fragment_step_two_order_report.*
import pl.lorletix.features.raport_order.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class OrderReportStepTwoFragment : BaseReportFragment() {

  /**
   * Scoped to the activity, so any fragment asking the same activity gets this same instance,
   * including its agreementsData and orderResultData.
   */
  private val viewModel by lazy {
    ViewModelProvider(requireActivity()).get(AppraiseReportViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_step_two_order_report, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Null when no agreement data is loaded; both find calls then return null and both checkbox
    // containers stay visible.
    val agreements = viewModel.agreementsData.value?.value

    val apMarketing = agreements?.find { it.agreementId == AgreementKind.AP_MARKETING.name }

    if (apMarketing != null) {
      termscheckBoxContainer.setVisible(false)
    }

    // If setVisible(false) leaves container2 GONE, validateForm treats the partner agreement as
    // satisfied without the checkbox.
    val apPartners = agreements?.find { it.agreementId == AgreementKind.AP_PARTNERS.name }

    if (apPartners != null) {
      termscheckBoxContainer2.setVisible(false)
    }


    // The partner clause is shown only outside the rebuy flow; the same flag is sent later as
    // reportFromResell.
    partnerClausuleText.setVisible(!hostActivity.isRebuyFlag())

    // Each builder starts from a localized string, and each addClickable call passes a span
    // together with a link phrase; build produces the text assigned to the view.
    val partnersBuilder = TextHelper.spanBuilder(getString(R.string.partners_terms))

    partnersBuilder.addClickable(
      object : ClickableSpan() {
        override fun onClick(widget: View) {
          // activity is null-checked, so a click after this fragment is detached does nothing
          // instead of throwing.
          val browserIntent =
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://marketplace.example/partnerzy") };
          activity?.startActivity(browserIntent)
        }

        // Styles the link as underlined, fake-bold text in the report type's primary color,
        // resolved through requireContext when drawn; every link below repeats this styling.
        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = true
          ds.isFakeBoldText = true
          ds.color = ContextCompat.getColor(requireContext(), hostActivity.getReportType().primaryColor)
        }
      }, "Partnerzy biznesowi"
    )

    termsText2.text = partnersBuilder.build()
    // Without LinkMovementMethod a TextView does not route touches to a ClickableSpan, so onClick
    // would never run.
    termsText2.movementMethod = LinkMovementMethod.getInstance()

    val clausuleBuilder = TextHelper.spanBuilder(getString(R.string.clausule_lorletix))

    clausuleBuilder.addClickable(
      object : ClickableSpan() {
        override fun onClick(widget: View) {
          val browserIntent =
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://marketplace.example/polityka-prywatnosci") }
          activity?.startActivity(browserIntent)
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = true
          ds.isFakeBoldText = true
          ds.color = ContextCompat.getColor(requireContext(), hostActivity.getReportType().primaryColor)
        }
      }, "Czytaj więcej"
    )

    clausuleBuilder.addClickable(
      object : ClickableSpan() {
        override fun onClick(widget: View) {
          val browserIntent =
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://marketplace.example/regulamin-zamowien-serwisu") }
          activity?.startActivity(browserIntent)
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = true
          ds.isFakeBoldText = true
          ds.color = ContextCompat.getColor(requireContext(), hostActivity.getReportType().primaryColor)
        }
      }, "Regulamin"
    )

    clausuleTextLorletix.text = clausuleBuilder.build()
    clausuleTextLorletix.movementMethod = LinkMovementMethod.getInstance()

    val clausuleBuilder2 = TextHelper.spanBuilder(getString(R.string.clausule_erzeczoznawcy))

    clausuleBuilder2.addClickable(
      object : ClickableSpan() {
        override fun onClick(widget: View) {
          val browserIntent =
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://appraisers.example/") }
          activity?.startActivity(browserIntent)
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = true
          ds.isFakeBoldText = true
          ds.color = ContextCompat.getColor(requireContext(), hostActivity.getReportType().primaryColor)
        }
      }, "Czytaj więcej"
    )


    clausuleBuilder2.addClickable(
      object : ClickableSpan() {
        override fun onClick(widget: View) {
          val browserIntent =
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://marketplace.example/regulamin-partnera") }
          activity?.startActivity(browserIntent)
        }

        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.isUnderlineText = true
          ds.isFakeBoldText = true
          ds.color = ContextCompat.getColor(requireContext(), hostActivity.getReportType().primaryColor)
        }
      }, "Regulamin"
    )


    partnerClausuleText.text = clausuleBuilder2.build()
    partnerClausuleText.movementMethod = LinkMovementMethod.getInstance()

    // Phone-class input gives a numeric keypad for the postal code field.
    postCodeEditText.inputType = InputType.TYPE_CLASS_PHONE

    phoneEditText.addPriceFormatter()
    // Focus validators check a single field when focus changes, passing false as the second
    // argument; validateForm repeats the checks with the one-argument form before any order is
    // sent.
    phoneEditText.addFocusValidator { ValidationErrors.validatePhone(phoneEditText, false) }

    nameEditText.addFocusValidator { ValidationErrors.validateNotEmpty(nameEditText, false) }

    companyNameEditText.addFocusValidator {
      ValidationErrors.validateNotEmpty(
        companyNameEditText, false
      )
    }
    emailEditText.addFocusValidator { ValidationErrors.validateEmailFormat(emailEditText, false) }
    streetEditText.addFocusValidator { ValidationErrors.validateStreetLength(streetEditText, false) }
    cityEditText.addFocusValidator { ValidationErrors.validateNameLength(cityEditText, false) }
    postCodeEditText.addFocusValidator { ValidationErrors.validatePostalCode(postCodeEditText, false) }
    nipEditText.addFocusValidator { ValidationErrors.validateNipLength(nipEditText, false) }

    postCodeEditText.addPostCodeFormatter()


    // Observing with viewLifecycleOwner removes the observer when this view is destroyed; both
    // branches hide the progress that onBuyButtonClick showed.
    viewModel.orderResultData.observe(viewLifecycleOwner) {
      if (it.isSuccess) {

        hostActivity.showProgress(false)
        hostActivity.showFragment(ReportStepThreeFragment())
        hostActivity.setStepIndicator(3)

      } else {
        showFragmentSnackbar("Wystąpił problem z połączeniem. Spróbuj ponownie później.")

        hostActivity.showProgress(false)
      }
    }


    buyButton.setOnClickListener {
      onBuyButtonClick(it)
    }
    radioGroup.setOnCheckedChangeListener { _, id ->
      onPersonTypeChanged(id)
    }
    // Tapping anywhere in a container flips its checkbox.
    termscheckBoxContainer.setOnClickListener {
      onTermsCheckBoxContainerClick(it)
    }

    termscheckBoxContainer2.setOnClickListener {
      onTermsCheckBox2ContainerClick(it)
    }

  }


  @Suppress("UNUSED_PARAMETER")
  private fun onTermsCheckBoxContainerClick(view: View) {
    termsCheckBox.isChecked = !termsCheckBox.isChecked
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onTermsCheckBox2ContainerClick(view: View) {
    termsCheckBox2.isChecked = !termsCheckBox2.isChecked
  }

  /**
   * Each check is stored in its own value before combining, so every validator runs even after one
   * fails; a single && chain would stop at the first false. With radioPerson checked, only the
   * name is required; otherwise the company name and NIP are checked and the name is skipped.
   */
  private fun validateForm(): Boolean {
    val validator = ValidationErrors
    val isCompany = radioPerson.isChecked

    val companyErrorFree: Boolean = if (isCompany) true else {
      validator.validateNotEmpty(
        companyNameEditText
      )
    }

    val nameErrorFree: Boolean = if (isCompany) {
      validator.validateNotEmpty(
        nameEditText
      )
    } else true

    val emailErrorFree: Boolean = validator.validateEmailFormat(
      emailEditText
    )

    val phoneErrorFree: Boolean = validator.validatePhone(
      phoneEditText
    )
    val nipErrorFree: Boolean = if (isCompany) true else {
      validator.validateNipLength(nipEditText)
    }

    val addressErrorFree: Boolean = validator.validateStreetLength(
      streetEditText
    )
    // Passes when the partner box is ticked or its container is GONE; termsCheckBox is never
    // required here.
    val agreementChecked = termsCheckBox2.isChecked || termscheckBoxContainer2.visibility == View.GONE

    // An empty postal code is accepted.
    val postCodeErrorFree: Boolean =
      validator.validatePostalCode(postCodeEditText) || postCodeEditText.text.isNullOrBlank()

    val cityErrorFree: Boolean = validator.validateNameLength(
      cityEditText
    )

    // Only the agreement failure shows a snackbar; field failures rely on the validators
    // themselves.
    if (!agreementChecked) {
      showFragmentSnackbar("Zaznacz wszystkie wymagane zgody.")
    }

    return (nameErrorFree && companyErrorFree && emailErrorFree && phoneErrorFree
        && nipErrorFree && addressErrorFree && agreementChecked && postCodeErrorFree && cityErrorFree)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onBuyButtonClick(view: View) {
    if (validateForm()) {

      // Only ticked boxes become agreements; the marketing entry passes an extra 3 to
      // UserAgreementWriteDto, while the partner entry relies on its defaults.
      val agreements = ArrayList<UserAgreementWriteDto>()
      if (termsCheckBox.isChecked)
        agreements.add(UserAgreementWriteDto(AgreementKind.AP_MARKETING.name, 3))

      if (termsCheckBox2.isChecked)
        agreements.add(UserAgreementWriteDto(AgreementKind.AP_PARTNERS.name))


      val buyerDetails = ReportBuyerDetails().apply {

        address = streetEditText.text.toString()
        city = cityEditText.text.toString()

        // Only the field for the selected type is filled: fullName for a person, companyName
        // otherwise.
        if (radioPerson.isChecked) {
          fullName = nameEditText.text.toString()
        } else {
          companyName = companyNameEditText.text.toString()
        }
        email = emailEditText.text.toString()
        reportFromResell = hostActivity.isRebuyFlag()
        legalPersonality =
          if (radioPerson.isChecked) LegalPersonality.PERSON else LegalPersonality.COMPANY
        // nip is read from its field whatever the person type.
        nip = nipEditText.text?.toString()
        // Null when the host has no offer or the offer has no details.
        offerId = hostActivity.getOffer()?.offerDetailsValue?.hashedId
        // Spaces are stripped, and a 12-character number loses its first three characters before
        // +48 is prefixed. For example, "+48 600 700 800" becomes "+48600700800" (12 characters),
        // then "600700800", then "+48600700800"; a plain "600700800" is prefixed directly.
        var phone = phoneEditText.text?.toString() ?: ""
        phone = phone.replace(" ", "")

        if (phone.length == 12) {
          phone = phone.substring(3)
        }

        phoneNumber = "+48${phone}"


        // May be an empty string, because validateForm accepts a blank postal code.
        postalCode = postCodeEditText.text?.toString()
        variant = hostActivity.getReportType()
        this.agreements = agreements

      }

      // Progress stays visible until the orderResultData observer hides it on either outcome.
      hostActivity.showProgress(true)


      viewModel.orderAppraiserReport(buyerDetails)

    }
  }

  /**
   * Both name fields are cleared on every switch, so text typed for the other type is dropped. The
   * company name and NIP layouts are shown only for a company, and the name layout only for a
   * person.
   */
  private fun onPersonTypeChanged(id: Int) {
    val isPerson = id == R.id.radioPerson
    nameEditText.text?.clear()
    companyNameEditText.text?.clear()
    companyNnameInputLayout.setVisible(!isPerson)
    nameInputLayout.setVisible(isPerson)
    nipInputLayout.setVisible(!isPerson)
  }

}
