/*
 * Shows the last screen of an insurance purchase: summary rows built from the offer in
 * offerViewModel, the chosen risk packages, the statements to accept, the linked documents and the
 * price. onViewCreated sets up four RecyclerViews, shows PriceInfoDialog when the offer's price
 * differs from the one the view model last stored, and registers the listeners. Each create*Item
 * turns one part of the offer into a SummaryItem, and editing a row moves offerViewModel.step back
 * to the matching PurchaseStep. The select-all box and ConditionsAdapter share the checked flag
 * and the adapter's checkedItems, and confirming assigns those to the offer, checks required
 * statements and calls purchaseOffer.
 */
package app.dashboard.labels

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.action2.AppIntents
import app.dashboard.binding.FentadorSummaryBinding as FragmentFentadorSummaryBinding
import app.device.DateFormats
import app.insurance.purchase.PurchaseStep
import app.insurance.purchase.ui.AgreementsAdapter
import app.insurance.purchase.ui.ConditionsAdapter
import app.insurance.purchase.ui.PackageAdapter
import app.insurance.purchase.ui.PurchaseMenuListener
import app.insurance.purchase.ui.SummaryAdapter
import app.insurance.risk.Offer
import app.util2.fragmentViewBinding
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.libraries.utils.kotlin.showShortToast
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import fentador.summary.SummaryItem

class FentadorSummaryFragment : BaseOfferFragment(R.layout.fragment_fentador_summary), PurchaseMenuListener,
    ConditionsAdapter.ConditionListener, AgreementsAdapter.AgreementListener
 {

    private val binding by fragmentViewBinding(FragmentFentadorSummaryBinding::bind)
    // Set by onConditionChecked and read by onConditionsToggled. When false, the next unticking of
    // the select-all box only resets this to true and leaves the adapter's ticks alone, so
    // unticking one statement does not clear all the others.
    private var checked = true

    // Assigned in onViewCreated only when an offer exists.
    lateinit var packageAdapter: PackageAdapter
    // Assigned in onViewCreated only when an offer exists. Reading it earlier, or after a view was
    // created without an offer, throws UninitializedPropertyAccessException.
    lateinit var conditionsAdapter: ConditionsAdapter

    override val screenId: Long = 4700L

    // Maps a row's title resource to the step that edits it. The second co-owner row also uses
    // R.string.coowner, so both co-owner rows lead to COOWNER_USER, as does the
    // inexperienced-driver row. The mailing-address row matches no branch, so editing it only sets
    // purchased and the step stays where it is.
    private fun navigateToSection(item: SummaryItem) {
        val offer = offerViewModel.offer.value
        // Set before the step changes, so whatever observes the step already sees the flag.
        offer?.purchased = true
        when(item.getTitleResId()) {
            R.string.insurance_period -> offerViewModel.step.value = PurchaseStep.PROTECTION_START
            R.string.vehicle_data -> offerViewModel.step.value = PurchaseStep.VEHICLE_INFO
            R.string.insurer_insured -> offerViewModel.step.value = PurchaseStep.OWNER
            R.string.vehicle_additional_info -> offerViewModel.step.value = PurchaseStep.VEHICLE_ADDITIONAL_INFO
            R.string.coowner -> offerViewModel.step.value = PurchaseStep.COOWNER_USER
            R.string.payment_method -> offerViewModel.step.value = PurchaseStep.PAYMENT_METHOD
            R.string.inexperienced_driver -> offerViewModel.step.value = PurchaseStep.COOWNER_USER
        }
    }

    // Rows appear in this fixed order, and listOfNotNull drops the optional ones. Every
    // create*Item applies !! to the offer, so this may run only while offerViewModel.offer holds a
    // value, as it does inside onViewCreated's offer?.let block.
    private fun buildSummaryItems(): List<SummaryItem> {
        val offer = offerViewModel.offer.value
        return listOfNotNull(
            createInsurancePeriodItem(),
            createVehicleDataItem(),
            createInsuredItem(),
            if (offer?.mailingAddress != null) createMailingAddressItem() else null,
            createVehicleAdditionalInfoItem(),
            if (!offer?.coowners.isNullOrEmpty()) createCoownerItem() else null,
            if (offer?.coowners?.size == 2) createSecondCoownerItem() else null,
            createInexperiencedDriverItem(),
            createPaymentMethodItem()
        )
    }

    private fun createInsurancePeriodItem(): SummaryItem {
        val offer = offerViewModel.offer.value!!
        return SummaryItem(R.string.insurance_period, getString(R.string.from_to,
            DateFormats.dotDateFormat.format(offer.startProtectionDate),
            // end date is 364 days after the start
            DateFormats.dotDateFormat.format(offer.startProtectionDate + 31449600000L))
        )
    }

    private fun createVehicleDataItem(): SummaryItem {
        val offer = offerViewModel.offer.value!!
        // Throws when no entry in eurotaxVehicles has the offer's eurotaxId, so the offer must
        // carry the chosen vehicle in that list.
        val eurotax = offer.eurotaxVehicles.firstOrNull { it.id == offer.eurotaxId }!!
        return SummaryItem(R.string.vehicle_data, subtitle = eurotax.type, value = getString(
            R.string.vehicle_data_template,
            eurotax.doorsCount.toString(),
            eurotax.bodyType,
            eurotax.productionStart.toString(),
            eurotax.productionEnd.toString(),
            eurotax.id,
            eurotax.powerKw
        ))
    }

    private fun createInsuredItem(): SummaryItem {
        val offer = offerViewModel.offer.value!!
        return SummaryItem(
            title = R.string.insurer_insured,
            subtitle = "${offer.owner.name} ${offer.owner.surname}",
            value = getString(
                R.string.insured_template,
                offer.owner.pesel,
                offer.owner.address.streetPrefix,
                offer.owner.address.street,
                offer.owner.address.apartmentNumber.let {
                    // Home number 12 with apartment 3 gives "12 / 3". A null or blank apartment
                    // gives just "12".
                    if (it.isNullOrBlank()) offer.owner.address.homeNumber
                    else "${offer.owner.address.homeNumber} / $it" },
                offer.owner.address.postCode,
                offer.owner.address.city,
                offer.phoneNumber,
                offer.email
            )
        )
    }

    private fun createMailingAddressItem(): SummaryItem {
        val offer = offerViewModel.offer.value!!
        val address = offer.mailingAddress!!
        return SummaryItem(
            title = R.string.mailing_address,
            subtitle = "${offer.owner.name} ${offer.owner.surname}",
            value = getString(
                R.string.mailing_address_template,
                address.streetPrefix,
                address.street,
                address.apartmentNumber.let {
                    if (it.isNullOrBlank()) address.homeNumber
                    else "${address.homeNumber} / $it"
                },
                address.postCode,
                address.city
            )
        )
    }

    // The template is passed through formatHtmlTemplate, and toString keeps only the rendered
    // text, so any HTML tags in the resource become plain text with no styling. Mileage 12345
    // appears as "12 345".
    private fun createVehicleAdditionalInfoItem(): SummaryItem {
        val offer = offerViewModel.offer.value!!
        val q = offer.userData
        return SummaryItem(
            title = R.string.vehicle_additional_info,
            subtitle = null,
            value = requireContext().formatHtmlTemplate(
                R.string.additional_info_template,
                getString(q.vehicleUse.stringRes),
                getString(q.antiTheftProtection.stringRes),
                getString(if (q.activeTechnicalTests) R.string.yes_text else R.string.no_text),
                getString(if (q.steeringWheelRight) R.string.steering_wheel_right else R.string.steering_wheel_left),
                getString(q.vehicleOrigin.stringRes),
                getString(q.vehicleOriginCountry.stringRes),
                getString(if (q.hasMajorDamage) R.string.yes_text else R.string.no_text),
                q.mileage.toString().formatMileage(),
                getString(q.predictedMileage.stringRes)
            ).toString()
        )
    }

    // Describes coowners[0]. buildSummaryItems calls it only when the list is non-empty.
    // addCoowner is true unless the list holds exactly two co-owners, so the row offers adding
    // another co-owner when there is one.
    private fun createCoownerItem(): SummaryItem {
        val offer = offerViewModel.offer.value!!
        return SummaryItem(
            title = R.string.coowner,
            subtitle = "${offer.coowners[0].name} ${offer.coowners[0].surname}",
            value = getString(R.string.coowner_template,
                offer.coowners[0].pesel,
                offer.coowners[0].address.streetPrefix,
                offer.coowners[0].address.street,
                offer.coowners[0].address.apartmentNumber.let {
                    if (it.isNullOrBlank()) offer.coowners[0].address.homeNumber
                    else "${offer.coowners[0].address.homeNumber} / $it"
                },
                offer.coowners[0].address.postCode,
                offer.coowners[0].address.city
            ),
            addCoowner = offer.coowners.size!=2
        )
    }

    // Describes coowners[1]. buildSummaryItems calls it only when the list has exactly two
    // entries.
    private fun createSecondCoownerItem(): SummaryItem {
        val offer = offerViewModel.offer.value!!
        return SummaryItem(
            title = R.string.coowner,
            subtitle = "${offer.coowners[1].name} ${offer.coowners[1].surname}",
            value = getString(R.string.coowner_template,
                offer.coowners[1].pesel,
                offer.coowners[1].address.streetPrefix,
                offer.coowners[1].address.street,
                offer.coowners[1].address.apartmentNumber.let {
                    if (it.isNullOrBlank()) offer.coowners[1].address.homeNumber
                    else "${offer.coowners[1].address.homeNumber} / $it"
                },
                offer.coowners[1].address.postCode,
                offer.coowners[1].address.city
            )
        )
    }

    // A yes/no row with no value text.
    private fun createInexperiencedDriverItem(): SummaryItem {
        val offer = offerViewModel.offer.value!!
        return SummaryItem(
            title = R.string.inexperienced_driver,
            subtitle = if (offer.userData.inexperiencedDriver) getString(R.string.yes_text) else getString(R.string.no_text),
            value = null
        )
    }

    // Shows the two-instalment label when selectedHalfYearPayment is set, and the one-time label
    // otherwise.
    private fun createPaymentMethodItem(): SummaryItem {
        val offer = offerViewModel.offer.value!!
        return SummaryItem(
            title = R.string.payment_method,
            subtitle = if (offer.selectedHalfYearPayment) getString(R.string.payment_two_installments)
                else getString(R.string.one_time_payment),
            value = null
        )
    }

    // Only the edit action is handled. Any other menu id is ignored.
    override fun onMenuItemSelected(menuItemId: Int, item: SummaryItem) {
        if (menuItemId == R.id.menu_edit) {
            navigateToSection(item)
        }
    }

    // Each digit gets a trailing space when the digits still to its right are a multiple of three.
    // For "12345" the spaces fall after "2" and after "5", and the final trim gives "12 345".
    // Surrounding blanks are trimmed first, so they do not upset the count.
    private fun String.formatMileage(): String = trim().let { digits ->
        // groups digits in threes counted from the right
        digits.foldIndexed("") { index, acc, char ->
            acc + char + if ((digits.length - index - 1) % 3 == 0) " " else ""
        }.trim()
    }

    // The offer is read once here. The confirm listener later uses this same reference, not a
    // fresh value from the view model.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offer = offerViewModel.offer.value
        val lastPrice = offerViewModel.price
        val newPrice = offer?.price?.price

        // If both values are null, for example when there is no offer, no dialog is shown.
        if (lastPrice != newPrice) {
            with(offerViewModel) {
                priceChangeInfoShown = true
                dialogTitle = null
                dialogMessage = R.string.data_changed_price_change
                // Stores the new price so the dialog is not shown again for the same price when
                // the view is recreated.
                price = offerViewModel.offer.value?.price?.price
            }
            PriceInfoDialog().show(childFragmentManager, "PriceCanChangeDialog")
        }

        // Without an offer none of the lists are set up and conditionsAdapter stays uninitialised.
        offer?.let { offer ->
            conditionsAdapter = ConditionsAdapter(offer.statements, this)
            with(binding.conditionsRecycler) {
                layoutManager = LinearLayoutManager(this@FentadorSummaryFragment.context, LinearLayoutManager.VERTICAL, false)
                adapter = conditionsAdapter
                isNestedScrollingEnabled = false
            }

            with(binding.agreementsRecycler) {
                layoutManager = LinearLayoutManager(this@FentadorSummaryFragment.context, LinearLayoutManager.VERTICAL, false)
                adapter = AgreementsAdapter(offer.summaryDocuments, this@FentadorSummaryFragment)
                isNestedScrollingEnabled = false
            }

            // Keeps only the risk details whose riskVariant is among the selected variants.
            // Duplicate entries in riskDetail are kept.
            val riskDetails = offer.riskDetail.filter { risk ->
                offer.selectedRiskVariant.contains(risk.riskVariant)
            }
            packageAdapter = PackageAdapter(riskDetails)
            with(binding.chosenInsurancesRecycler) {
                layoutManager = LinearLayoutManager(this@FentadorSummaryFragment.context, LinearLayoutManager.VERTICAL, false)
                adapter = packageAdapter
                isNestedScrollingEnabled = false
            }

            with(binding.summaryRecycler) {
                layoutManager = LinearLayoutManager(this@FentadorSummaryFragment.context, LinearLayoutManager.VERTICAL, false)
                // The fragment is passed as the menu listener, so edit choices on rows come back
                // through onMenuItemSelected.
                adapter = SummaryAdapter(buildSummaryItems(), binding.summaryRecycler, this@FentadorSummaryFragment)
                isNestedScrollingEnabled = false
            }
            bindPrices(offer)
            binding.endingTextView.text = offerViewModel.offer.value?.informClause
        }

        // This listener also fires when onConditionChecked changes the box from code, which is why
        // the checked flag is needed.
        binding.selectAllCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onConditionsToggled(buttonView, isChecked)
        }
        // Any value from paymentUrl, null included, moves the purchase to the PAYMENT step; the
        // value itself is not used.
        offerViewModel.paymentUrl.observe(viewLifecycleOwner) { onPaymentUpdated(it) }
        binding.nextButton.setOnClickListener { v ->
            onConfirmClicked(offer, v) }
    }

    // When a statement is unticked while select-all is on, checked becomes false || !true = false.
    // Unticking the box then fires onConditionsToggled, which only resets checked and keeps the
    // other ticks. A true argument ticks the box, and if it was off, its listener then marks every
    // statement as checked.
    override fun onConditionChecked(checked: Boolean) {
        this.checked = checked || !binding.selectAllCheckBox.isChecked
        binding.selectAllCheckBox.isChecked = checked
    }

    override fun onUrlSelected(url: String) =
        AppIntents.openExternalUrl(url, requireContext())

    // The one-time branch hides the total and the second date. The half-year branch fills them but
    // does not change their visibility. Requires offer.price to be non-null.
    private fun bindPrices(offer: Offer) {
        val price = offer.price!!
        if(!offer.selectedHalfYearPayment){
            binding.pricePerInstallment.text = getString(R.string.pln_with_value, (price.price / 100).toString())
            binding.instalmentsPaymentDate.text = DateFormats.dotDateFormat.format(price.paymentDate)
            binding.priceTotal.setVisible(false)
            binding.instalmentsPaymentSecondDate.setVisible(false)
        } else {
            // The instalment keeps its cents, e.g. 12 345 becomes "123.45". This
            // branch needs at least two entries in `halfYearPaymentDates` and one in
            // `halfYearFrequency`, or indexing throws.
            binding.pricePerInstallment.text = getString(R.string.two_installments, "%.2f".format(price.halfYearFrequency[0] / 100.0))
            // The total is the sum of all entries in halfYearFrequency, not twice the first
            // instalment.
            binding.priceTotal.text = getString(R.string.total_pln, (price.halfYearFrequency.sum()/100).toString())
            binding.instalmentsPaymentDate.text = DateFormats.dotDateFormat.format(price.halfYearPaymentDates[0])
            binding.instalmentsPaymentSecondDate.text = DateFormats.dotDateFormat.format(price.halfYearPaymentDates[1])
        }
    }

    // Ticking the box replaces checkedItems with the id of every statement and redraws the list.
    // Unticking clears the ticks only when checked is true; otherwise it just restores checked to
    // true.
    private fun onConditionsToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            conditionsAdapter.checkedItems.clear()
            conditionsAdapter.checkedItems.addAll(
                offerViewModel.offer.value?.statements?.map { statement -> statement.id } ?: emptyList()
            )
            conditionsAdapter.notifyDataSetChanged()
        } else if (checked) {
            conditionsAdapter.checkedItems.clear()
            conditionsAdapter.notifyDataSetChanged()
        } else {
            checked = true
        }
    }

    private fun onPaymentUpdated(paymentMethod: String?) {
        offerViewModel.step.value = PurchaseStep.PAYMENT
    }

    // Does nothing when the offer was null at view creation. purchaseOffer is called only when
    // every required statement is ticked.
    private fun onConfirmClicked(offer: Offer?, view: View) {
            offer?.apply {
                selectedStatements = conditionsAdapter.checkedItems
                val areRequiredStatementsChecked = validateConditions()
                if(areRequiredStatementsChecked){
                    offerViewModel.purchaseOffer(offer)
                }
            }
    }

    // Reads the offer from the view model again, so it sees the selectedStatements just assigned
    // only when that is the same object captured in onViewCreated. With no required statements,
    // all returns true. With no offer, it returns false without a toast.
    private fun validateConditions(): Boolean {
        val offer = offerViewModel.offer.value ?: return false
        val requiredStatements = offer.statements.filter { it.required }
        val allRequiredStatementsChecked =  requiredStatements.all { statement ->
            offer.selectedStatements.contains(statement.id)
        }
        if(!allRequiredStatementsChecked){
            requireContext().showShortToast(R.string.not_all_required_conditions)
        }
        return allRequiredStatementsChecked
    }

     // Fills the string resource's format placeholders first and parses the result as HTML
     // afterwards, so markup inside the arguments is parsed as well.
     fun Context.formatHtmlTemplate(
        @StringRes id: Int,
        vararg args: Any
    ): CharSequence =
        HtmlCompat.fromHtml(
            String.format(getString(id), *args),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

     companion object{
        // Takes no arguments; the fragment gets all its data from offerViewModel.
        fun create() = FentadorSummaryFragment()
    }
 }
