/*
 * Shows a car-scan screen where the user either scans an Aztec code with the camera or goes to
 * manual entry in CarAddFragment. A camera tap checks the camera permission, then launches the
 * scanner. If no Aztec key is stored yet, the screen first fetches one through the Downloader,
 * stores it in UserAccountStore and retries the launch. The scan result comes back through
 * onActivityResult and is passed to the activity-scoped CarCommunication. A matching car then
 * arrives through carsLiveData and opens CarAddFragment prefilled with its brand, model and plate.
 */
package solroren.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.config.build.UserAccountStore
import app.action2.FeaturesProvider
import x.c.e.b.qrscan.QrScanFeature
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.analytics.builder.EventParamsBuilder
import app.network.downloader.Downloader
import app.message.vehicle.LicenseRequestMessage
import app.message.vehicle.LicenseResponseMessage
import app.permission.ui.PermissionRequester
import app.solroren.BaseSolrorenFragment
import app.login.oauth.CarCommunication
import kotlinx.coroutines.Dispatchers
import pl.lorletix.features.solroren.R

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 */
class CarScanFragment : BaseSolrorenFragment(),
        Downloader.Listener<LicenseRequestMessage, LicenseResponseMessage> {

    /**
     * Passes this fragment as the listener, so onSuccess and onNetworkFail below receive the
     * license replies; the request runs on the IO dispatcher.
     */
    private val requestManager: Downloader<LicenseRequestMessage, LicenseResponseMessage> = Downloader.Builder(this).withDispatcher(Dispatchers.IO).build()
    /**
     * Scoped to the activity, not the fragment, so the carsLiveData observed in onViewCreated is
     * the same instance that requestCarByAztecCode updates.
     */
    private val viewModel: CarCommunication by lazy { ViewModelProvider(requireActivity()).get(CarCommunication::class.java) }

    /**
     * Built lazily and kept for the fragment's life, so the callback set in startScan is still in
     * place when onRequestPermissionsResult forwards the grant result.
     */
    private val permissionManager by lazy({ PermissionRequester.cameraPermissionRequest() })

    private fun startScan() {
        // Check whether the permission has already been granted
        if (permissionManager.checkPermissions(activity)) {
            launchScanner()
        }
        // Registered on every tap, including when permission was already granted, so that a later
        // grant also ends in launchScanner.
        permissionManager.setCallback { launchScanner() }
    }

    private fun launchScanner() {
        // The scanner intent needs this key. A null, empty or whitespace-only value is treated as
        // missing and triggers a license request instead.
        val aztecKey = UserAccountStore.getAztecKey()
        if (aztecKey.isNullOrBlank()) {
            controller.showProgress()
            // When it completes, onSuccess saves the returned key and calls launchScanner again,
            // which then takes the else branch if that key is not blank.
            requestManager.send(LicenseRequestMessage())
        } else {
            val feature: QrScanFeature = FeaturesProvider.searchFeature
            // Uses REQUEST_CODE_AZTEC so that onActivityResult can tell this scan's result apart
            // from other results.
            startActivityForResult(feature.createScanIntent(requireContext(), aztecKey), REQUEST_CODE_AZTEC)
        }
    }

    private val onCameraClick: (view: View) -> Unit = {
        startScan()
    }

    private val navigateToAdd = { view: View ->
        controller.replaceFragment(CarAddFragment())
    }

    /**
     * Calls controller.showLoading for every result, including cancelled scans and other request
     * codes. Only an OK result with REQUEST_CODE_AZTEC goes further.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        controller.showLoading()
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_AZTEC) {
                // A missing Intent or missing extra becomes an empty string, so the blank check
                // below skips the lookup.
                val content = data?.getStringExtra(FeaturesProvider.searchFeature.aztecContentKey) ?: ""
                Log.d("AZTEC", content)
                if (content.isNotBlank()) {
                    controller.showProgress()
                    // The answer is not returned here. It arrives later through the carsLiveData
                    // observer set up in onViewCreated.
                    viewModel.requestCarByAztecCode(content)
                }
                return
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_carscan, container, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.title_caradd)
        controller.showLoading()

        requireView().findViewById<RelativeLayout>(R.id.camera).setOnClickListener(onCameraClick)
        requireView().findViewById<Button>(R.id.btnAdd).setOnClickListener(navigateToAdd)


        // Tied to viewLifecycleOwner so that the observer is removed with the view. A null car
        // only calls showLoading and keeps this screen.
        viewModel.carsLiveData.observe(viewLifecycleOwner) { car ->
            controller.showLoading()
            if (car != null) {
                controller.replaceFragment(CarAddFragment.newInstance(car.brand, car.model, car.licencePlateNumber))
            }
        }

        EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_CARSCAN.actionId), AnalyticsAction.SOLROREN_ANALYTICS_SEND))
    }

    companion object {
        const val REQUEST_CODE_AZTEC = 1006
    }

    /**
     * Calls showLoading on a network failure, and the scanner is not launched.
     */
    override fun onNetworkFail(request: LicenseRequestMessage) {
        controller.showLoading()
    }

    override fun onSuccess(request: LicenseRequestMessage, response: LicenseResponseMessage) {
        UserAccountStore.setAztecKey(response.aztecKey)
        launchScanner()
    }

}
