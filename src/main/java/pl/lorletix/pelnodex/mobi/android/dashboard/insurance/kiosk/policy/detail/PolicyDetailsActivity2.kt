/*
 * Shows one insurance policy with its offers, read from the launching intent, in a single-item
 * list, and sends each action from that list to an offer flow, a PDF download or the phone dialer.
 * ExtendedPolicyAdapter reports user actions through PolicyContactListener. Most offer flows start
 * with request code 7777, and only their result codes are passed back to this activity's caller.
 * The lazily built PDF downloader also receives permission results from
 * onRequestPermissionsResult.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy.detail

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.device.intDpToPxAppContext
import app.kiosk.mapper.InsurerId
import app.kiosk.mapper.RiskType
import app.ui.widgets.BaseActivity
import pl.lorletix.libraries.actions.utils.PDFDownloader
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.pelnodex.mobi.android.common.App
import app.dashboard.binding.PolicyDetailsBinding
import app.dashboard.insurance.ocac.offers.OfferIntents
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.dashboard.insurance.ocac.offers.SpacingItemDecoration
import app.dashboard.insurance.ocac.offers.VerifyDataDialog
import app.insurance.detail.adapters.ExtendedPolicyAdapter
import app.insurance.detail.adapters.PolicyAdapter
import insurance.events.KioskEventReporter

class PolicyDetailsActivity2 : BaseActivity() {

    companion object PolicyDetailsActivityFactory {

        /**
         * The caller must put an InsurancePolicyWithOffers under this key; it is first read when
         * the adapter is built in onCreate.
         */
        const val POLICY_EXTRA_KEY = "PolicyDetailsActivity2.POLICY_EXTRA"

    }

    private val policy by lazyIntentExtra<InsurancePolicyWithOffers>(POLICY_EXTRA_KEY)

    /**
     * Built on first use, either a PDF request or a permission result; DownloadManager comes from
     * the application context while the downloader itself gets this activity.
     */
    private val pdfDownloader by lazy {
        PDFDownloader(this, App.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
    }

    /**
     * NONE skips synchronisation; binding is touched only from lifecycle callbacks and UI
     * listeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PolicyDetailsBinding.inflate(layoutInflater) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results of the offer flows started from this screen are passed back to the caller
        if (requestCode == 7777) {
            // Only the result code is forwarded and the data intent is dropped. Results for 3321,
            // used by the verify-data flow, are not forwarded.
            setResult(resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it is already in place while the base activity's onCreate
        // runs.
        lockOrientation = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.backArrow.setOnClickListener { super.onBackPressed() }

        binding.policiesRecycler.layoutManager = LinearLayoutManager(this)
        // 16 dp of spacing between items, converted to pixels.
        binding.policiesRecycler.addItemDecoration(SpacingItemDecoration(intDpToPxAppContext(16)))
        // A one-element list: just the policy from the intent.
        binding.policiesRecycler.adapter = ExtendedPolicyAdapter(binding.policiesRecycler, listOf(policy), object : PolicyAdapter.PolicyContactListener {
            override fun onOffersSelected(offers: List<InsuranceOfferRanking>, itemType: OfferItemType, vehicle: VehicleData) {
                KioskEventReporter.sendOfferEvent(itemType, offers, vehicle)
                // The offer event is reported before the offers screen is launched.
                startActivityForResult(OfferIntents.createOffersTypeIntent(this@PolicyDetailsActivity2, itemType, vehicle, offers), 7777)
            }

            override fun onPdfRequested(pdfUrl: String) {
                pdfDownloader.downloadFile(pdfUrl)
            }

            override fun onPolicySelected(policy: InsurancePolicy, vehicle: VehicleData) {
                // The selected policy argument is ignored; only the vehicle goes into the intent.
                startActivityForResult(OfferIntents.createYuFillDataForOfferIntent(this@PolicyDetailsActivity2, vehicle, 0L), 7777)
            }

            override fun onOfferRiskVariantsSelected(offer: InsuranceOfferRanking, vehicle: VehicleData, selectedRiskVariants: List<RiskType>) {
                // YU gets a fill-data flow carrying the chosen risk variants, and YU_KILOMETERS a
                // separate path that drops them. Any other insurer first needs confirmation in the
                // verify-data dialog.
                when (offer.offer.insurer.company) {
                    InsurerId.YU -> startActivityForResult(OfferIntents.createYuFillDataIntent(this@PolicyDetailsActivity2, vehicle, offer, selectedRiskVariants), 7777)
                    InsurerId.YU_KILOMETERS -> startActivityForResult(OfferIntents.createFentadorPathIntent(this@PolicyDetailsActivity2, vehicle, offer), 7777)
                    else -> {
                        VerifyDataDialog.showVerifyDataDialog(this@PolicyDetailsActivity2) {
                            startActivityForResult(OfferIntents.createOfferIntent(this@PolicyDetailsActivity2, vehicle, offer), 3321)
                        }
                        // Sent as soon as the dialog is shown, whether or not the user confirms.
                        KioskEventReporter.sendOfferSelected(vehicle, offer)
                    }
                }
            }

            override fun onPhoneCallRequested(phoneNumber: String) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phoneNumber") })
            }

            // Left empty, so selecting a policy with offers here has no effect.
            override fun onPolicyWithOffersSelected(policy: InsurancePolicyWithOffers) {

            }

        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Fixed analytics id reported for this screen.
     */
    override fun provideAnalyticsId() = 117

}
