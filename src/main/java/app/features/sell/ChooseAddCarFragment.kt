/*
 * Lets the user choose between scanning an Aztec code and entering car details by hand; both paths
 * end by opening SellStepFirstFragment. Scanning first checks the camera permission, then needs a
 * stored Aztec key: with none, it requests one through the downloader, and onSuccess saves it and
 * retries. The scan activity's result goes to viewModel.noteAztecCode, and the offerEvents
 * observer then moves on. The host's progress indicator is shown before each network step and
 * hidden in every success and failure callback.
 */
package app.features.sell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.action2.FeaturesProvider
import app.config.build.UserAccountStore
import app.message.vehicle.LicenseRequestMessage
import app.message.vehicle.LicenseResponseMessage
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.permission.ui.PermissionRequester
import app.ui.extensions.showFragmentSnackbar
import offer.model.Result2
import pl.jalmevio.features.sell.R
import kotlinx.coroutines.Dispatchers

class ChooseAddCarFragment :
	BaseSellFragment(),
	Downloader.Listener<LicenseRequestMessage, LicenseResponseMessage> {


	/**
	 * This fragment is the listener, and callbacks run on the Main dispatcher, so they can update
	 * the UI directly.
	 */
	private val downloader = Downloader.Builder<LicenseRequestMessage, LicenseResponseMessage>(this)
		.withTag("motoSell")
		.withDispatcher(Dispatchers.Main)
		.build()

	private val permissionHelper by lazy { PermissionRequester.cameraPermissionRequest() }

	private fun checkPermissionsAndScan() {
		// The callback is set on every call, so a grant later reported through
		// forwardPermissionResult also starts the scan.
		if (permissionHelper.checkPermissions(activity)) {
			startScanFlow()
		}

		permissionHelper.setCallback {
			startScanFlow()
		}
	}

	private fun startScanFlow() {
		val aztecKey = UserAccountStore.getAztecKey()

		// With no key yet, one is fetched first; onSuccess stores it and calls this method again,
		// which then takes the scan branch.
		if (aztecKey.isNullOrBlank()) {
			hostActivity.showProgress(true)
			downloader.send(LicenseRequestMessage())
		} else {
			val intent = FeaturesProvider.searchFeature.createScanIntent(requireActivity(), aztecKey)

			// onActivityResult matches this request code.
			startActivityForResult(intent, 2345)
		}
	}

	private fun onAddManualClick(view: View) {
		// Manual entry is multi-step; onScanClick sets the flag to false.
		viewModel.isMultiStep = true

		hostActivity.openFragment(SellStepFirstFragment())
	}

	private fun onConnectionResult(r: Result2<*>) {
		if (r.isSuccess) {
			hostActivity.showProgress(false)
		} else {
			hostActivity.showProgress(false)
			showFragmentSnackbar("Problem z połączeniem. Spróbuj ponownie później.")
		}
	}

	private fun onScanClick(view: View) {
		viewModel.isMultiStep = false

		checkPermissionsAndScan()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (requestCode == 2345 && resultCode == Activity.RESULT_OK) {
			// A missing intent or extra becomes an empty string, which the check below ignores.
			val rcvContent =
				data?.getStringExtra(FeaturesProvider.searchFeature.aztecContentKey) ?: ""

			if (rcvContent.isBlank().not()) {
				hostActivity.showProgress(true)
				// Progress stays shown until offerEvents emits, and its observer hides it.
				viewModel.noteAztecCode(rcvContent)
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
		inflater.inflate(R.layout.fragment_choose_add_car, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<Button>(R.id.scanButton).setOnClickListener { onScanClick(it) }
		requireView().findViewById<Button>(R.id.addManual).setOnClickListener { onAddManualClick(it) }

		// Any emission opens the first step; the emitted value is not read.
		viewModel.offerEvents.observe(
			viewLifecycleOwner,
			{
				hostActivity.openFragment(SellStepFirstFragment())

				hostActivity.showProgress(false)
			}
		)

		viewModel.brandsState.observe(viewLifecycleOwner, ::onConnectionResult)

		hostActivity.setStepShown(1, false)

		// Skipped when restored from saved state, so brands are fetched only on a fresh creation.
		if (savedInstanceState == null) {
			viewModel.getBrandsAndCars()
			hostActivity.showProgress(true)
		}
	}

	/**
	 * The host activity must pass permission results here, or the callback set in
	 * checkPermissionsAndScan never runs.
	 */
	fun forwardPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	/**
	 * On a key request failure, progress is hidden and the scan is not retried.
	 */
	override fun onCustomError(request: LicenseRequestMessage, response: ProtobufMessage?) {
		super.onCustomError(request, response)
		hostActivity.showProgress(false)
	}

	override fun onNetworkFail(request: LicenseRequestMessage) {
		hostActivity.showProgress(false)
	}

	override fun onSuccess(request: LicenseRequestMessage, response: LicenseResponseMessage) {
		hostActivity.showProgress(false)

		// The key is saved before startScanFlow, so that call reads it and launches the scanner.
		UserAccountStore.setAztecKey(response.aztecKey)

		startScanFlow()
	}

	companion object {
		const val TAG = "SellChooseFragment"
	}
}
