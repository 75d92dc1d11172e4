/*
 * Shows the vehicle owner's summary in the add-car flow and lets the user confirm it or change it.
 * newInstance stores a CarDetails and an optional PersonalData in the arguments, and lazy
 * properties read them back. When PersonalData is present it is shown instead of the CarDetails.
 * In the insurance flow, analytics events are sent when the screen first appears and when the user
 * taps change.
 */
package pl.lorletix.features.addcar.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import app.analytics.model.InsuranceEventBuilder
import app.analytics.model.InsuranceOffers
import app.analytics.model.identityFromOffer
import app.analytics.model.ownerFromOffer
import app.analytics.model.ownerFromRecord
import app.gps.model.PersonalData
import app.dashboard.profile.CarDetails
import app.feature.addcar.CarType
import app.addcar.AddCarAnalytics
import app.util2.fragmentViewBinding
import pl.lorletix.features.addcar.ChangeOwnerDetailsActivity
import addcar.ui.binding.OwnerVehicleDetailsBinding as FragmentOwnerVehicleDetailsBinding
import pl.lorletix.features.addcar.view.CarControllerFragment

@Keep
class OwnerDetailsFragment : CarControllerFragment(R.layout.fragment_owner_vehicle_details) {

	companion object {
		const val OWNER_DETAILS = "owner_details"
		const val CORRECTED_OWNER_DETAILS = "corrected_owner_details"

		/**
		 * The corrected data is stored only when non-null, so the lazy reader below returns null
		 * unless a value was given.
		 */
		fun newInstance(
			ownerDetails: CarDetails?,
			correctedOwnerDetails: PersonalData? = null
		) = OwnerDetailsFragment().apply {
			arguments = Bundle().apply {
				putSerializable(OWNER_DETAILS, ownerDetails)
				if (correctedOwnerDetails != null) {
					putSerializable(CORRECTED_OWNER_DETAILS, correctedOwnerDetails)
				}
			}
		}
	}

	private val binding by fragmentViewBinding(FragmentOwnerVehicleDetailsBinding::bind)

	private val ownerDetails by lazy {
		arguments?.getSerializable(OWNER_DETAILS) as? CarDetails
	}

	private val correctedOwnerDetails by lazy {
		arguments?.getSerializable(CORRECTED_OWNER_DETAILS) as? PersonalData
	}

	@SuppressLint("SetTextI18n")
	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		AddCarAnalytics.logAddCarSummaryOrEdit()
		binding.backButton.setOnClickListener {
			activity?.onBackPressed()
		}

		// Corrected data takes precedence, and the run branch shows ownerDetails only when no
		// corrected data was passed.
		correctedOwnerDetails?.let { data ->
			binding.ownerName.text = "${data.names.trim()} ${data.surname.trim()}"
			// For example, house 12 with apartment 4 gives "12/4", and a blank apartment gives
			// just "12".
			val streetNumber = if (data.apartmentNumber.isNotBlank())
				"${data.houseNumber}/${data.apartmentNumber}" else data.houseNumber
			// An 11-character value gets the PESEL label, and any other length, including empty,
			// gets NIP/REGON.
			val pesel = if (data.pesel.length == 11) {
				"PESEL: ${data.pesel}"
			} else {
				"NIP/REGON: ${data.pesel}"
			}
			binding.ownerDescription.text =
				"$pesel\n" +
					"${data.streetPrefix} ${data.street} $streetNumber | " +
					"${data.postalCode} ${data.city}"
			// The savedInstanceState check stops the event from being sent again when the view is
			// recreated from saved state.
			if (controller.getAddCarType() == CarType.INSURANCE_CAR_TYPE && savedInstanceState == null) {
				InsuranceEventBuilder(viewId = 1060L)
					.setData(
						InsuranceOffers().withVehicleOwner(data.ownerFromRecord())
					).setVehicle(ownerDetails?.identityFromOffer())
					.send()
			}
		} ?: run {
			if (controller.getAddCarType() == CarType.INSURANCE_CAR_TYPE && savedInstanceState == null) {
				InsuranceEventBuilder(viewId = 1060L)
					.setData(
						InsuranceOffers().withVehicleOwner(ownerDetails?.ownerFromOffer())
					)
					.setVehicle(ownerDetails?.identityFromOffer())
					.send()
			}
			// This uses the same labelling rule, applied to the country field. If ownerDetails is
			// also null, neither text view is set.
			ownerDetails?.let { details ->
				val pesel = if (details.country.length == 11) {
					"PESEL: ${details.country}"
				} else {
					"NIP/REGON: ${details.country}"
				}
				binding.ownerName.text = details.name
				val colorCode = if (details.interiorColor.isNotBlank())
					"${details.paintCode}/${details.interiorColor}" else details.paintCode
				binding.ownerDescription.text =
					"$pesel\n" +
						"${details.engineName.ifEmpty { details.engineCode }} " +
						"$colorCode | ${details.fuelType} ${details.engineCode}"
			}
		}

		binding.confirmButton.setOnClickListener {
			presenter.addVehicle(isOwner = true, isMain = controller.isOwnerScreen)
		}

		binding.changeButton.setOnClickListener {
			Intent(activity, ChangeOwnerDetailsActivity::class.java).apply {
				// Whatever data is shown is passed on, and corrected data goes under the key
				// "corrected_details".
				if (correctedOwnerDetails != null) {
					putExtra("corrected_details", correctedOwnerDetails)
				} else {
					putExtra(OWNER_DETAILS, ownerDetails)
				}
				if (controller.getAddCarType() == CarType.INSURANCE_CAR_TYPE) {
					InsuranceEventBuilder(viewId = 1080L)
						.setData(
							InsuranceOffers().withVehicleOwner(correctedOwnerDetails?.ownerFromRecord())
						).setVehicle(ownerDetails?.identityFromOffer())
						.send()
				}
				// Starting it through the activity means the result for request code 4344 is
				// delivered to the activity, not to this fragment.
				activity?.startActivityForResult(this, 4344)
			}
		}
	}
}
