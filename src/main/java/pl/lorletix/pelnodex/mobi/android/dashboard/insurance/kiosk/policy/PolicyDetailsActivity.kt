/*
 * Shows one insurance policy passed in the intent: insurer logo, days left with a colour-coded
 * progress bar, validity dates, price, vehicle, the policy's detail options and buttons to dial
 * the insurer, download the policy PDF or start a renewal. All views are filled once in onCreate,
 * and the lazy policy, offers, downloader and adapter are first touched there. The renew button
 * picks one qualifying offer and opens the offer detail screen with request code 7777, and the
 * result code that comes back is passed on to this activity's caller through setResult. Permission
 * results are forwarded to the PDF downloader.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date

import pl.lorletix.libraries.actions.utils.PDFDownloader
import pl.lorletix.libraries.network.model.kiosk.InsurancePolicy
import pl.lorletix.libraries.network.model.kiosk.RenewalInsuranceOffer
import pl.lorletix.libraries.utils.kotlin.intentArgument
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.InsuranceOfferDetailActivity

import app.ui.widgets.BaseActivity
import lib.core.common.data.insurance.types.InsuranceType
import lib.core.common.image.ImageLoader
import lib.core.common.time.TimeSource
import lib.core.common.time.TimeUnits
import lib.core.mobile.client.main.features.insurance.kiosk.InsuranceDialogs
import lib.core.mobile.client.main.features.insurance.kiosk.InsuranceOptionsAdapter
import lib.core.mobile.client.main.util.view.ViewUtils

class PolicyDetailsActivity : BaseActivity() {

    private val policy: InsurancePolicy by lazy {
        // The non-null assertion makes opening this activity without a POLICY extra throw on first
        // access in onCreate.
        intent.getParcelableExtra<InsurancePolicy>(POLICY)!!
    }

    private val renewalOffers: ArrayList<RenewalInsuranceOffer> by intentArgument(RENEWAL_OFFERS)

    private val pdfDownloader: PDFDownloader by lazy {
        PDFDownloader(this, (App.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager))
    }

    private val adapter: InsuranceOptionsAdapter by lazy {
        // Lazy, so findViewById runs only after setContentView in onCreate; details are shown in
        // SortQueueComparator order.
        InsuranceOptionsAdapter(findViewById<RecyclerView>(R.id.insuranceOptionsRecycler), policy.details.sortedWith(SortQueueComparator()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the offer screen launched below with 7777 are relayed to the caller;
        // other request codes leave the result untouched.
        if (requestCode == 7777) {
            setResult(resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_policy_details_new)
        findViewById<ImageView>(R.id.backArrow).setOnClickListener { super.onBackPressed() }
        ImageLoader.with(this).load(InsuranceDialogs.getInsurerLogo(this, policy.insurer.id)).into(findViewById<ImageView>(R.id.cmpnyImage))

        // Counts from the later of activeFrom and now, divides by TimeUnits.SECONDS_PER_DAY *
        // 1000L with truncating integer division, then adds 1. With activeTo 10.5 days ahead: 10 +
        // 1 = 11. A policy that has not started yet counts from activeFrom, so its whole term is
        // shown. Half a day past activeTo still gives 0 + 1 = 1, and 2.5 days past gives -2 + 1 =
        // -1.
        val days = ((policy.activeTo - if (policy.activeFrom > TimeSource.currentTime()) policy.activeFrom else TimeSource.currentTime()) / (TimeUnits.SECONDS_PER_DAY * 1000L)) + 1
        findViewById<TextView>(R.id.policyValidityText).text = "Pozostało ${resources.getQuantityString(R.plurals.policy_days_left, days.toInt(), days)}"
        findViewById<TextView>(R.id.policyValidityTimeText).text = "Od ${SimpleDateFormat("dd.MM.yyyy").format(Date(policy.activeFrom))} do ${SimpleDateFormat("dd.MM.yyyy").format(Date(policy.activeTo))}"
        // The bar spans 365 days and fills as expiry nears: 30 days left gives progress 335, while
        // more than 365 days left gives a negative value.
        findViewById<ProgressBar>(R.id.progress).max = 365
        findViewById<ProgressBar>(R.id.progress).progress = 365 - days.toInt()

        // Thirty days or fewer, including zero and negative counts, tints both the text and the
        // bar lipstick; otherwise only the bar is tinted correctColor and the text keeps its
        // layout colour.
        if (days <= 30) {
            findViewById<TextView>(R.id.policyValidityText).setTextColor(ViewUtils.colorOf(R.color.lipstick, App.getContext()))
            findViewById<ProgressBar>(R.id.progress).progressTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.lipstick))
        } else {
            findViewById<ProgressBar>(R.id.progress).progressTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.correctColor))
        }

        // A zero price hides both the value and its title; otherwise integer division by 100 drops
        // the remainder, so 12345 shows as "123 zł".
        if (policy.price == 0) {
            findViewById<TextView>(R.id.priceText).visibility = View.GONE
            findViewById<TextView>(R.id.priceTitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.priceText).text = "${policy.price / 100} zł"
        }

        findViewById<TextView>(R.id.carNameText).text = policy.vehicleName
        findViewById<TextView>(R.id.registrationNumberText).text = policy.vehicleRegistrationNumber

        // Only the heading is hidden; the empty list is still attached to the RecyclerView below.
        if (policy.details.isEmpty()) {
            ViewUtils.setVisible(findViewById<TextView>(R.id.yoursPackageText), false)
        }

        findViewById<RecyclerView>(R.id.insuranceOptionsRecycler).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.insuranceOptionsRecycler).adapter = adapter
        adapter.setup()

        findViewById<LinearLayout>(R.id.infoButton).setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${policy.insurerBOKPhone}")))
        }

        findViewById<LinearLayout>(R.id.reportButton).setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${policy.insurerAgentPhone}")))
        }

        findViewById<LinearLayout>(R.id.policyPDFButton).setOnClickListener {
            // Permission results arrive in onRequestPermissionsResult, which forwards them to this
            // same lazy downloader instance.
            pdfDownloader.downloadFile(policy.policyUrl)
        }

        // An offer qualifies if it is a last-year package, covers several insurance types,
        // or is the only offer and covers OC alone
        val renewalOffer = renewalOffers.firstOrNull {
            // Beyond the rule above, an offer with no insurance types and no last-year flag never
            // qualifies. For example, with offers [OC only, OC+AC], the first fails because it is
            // not the sole offer, so the OC+AC offer is picked.
            if (!it.isLastYearPackage && it.offer.insuranceTypes.size <= 1) {
                it.offer.insuranceTypes.size == 1 && it.offer.insuranceTypes.contains(InsuranceType.OC) && renewalOffers.size == 1
            } else {
                true
            }
        }

        // The button is hidden when no offer qualifies, and the listener below also does nothing
        // when renewalOffer is null.
        ViewUtils.setVisible(findViewById<Button>(R.id.renewButton), renewalOffers.isNotEmpty() && renewalOffer != null)
        findViewById<Button>(R.id.renewButton).setOnClickListener {
            renewalOffer?.let { renewalOffer ->
                val intent = Intent(this, InsuranceOfferDetailActivity::class.java)
                // The offer is converted with toRanking for the detail screen, and request code
                // 7777 ties that screen's result to onActivityResult above.
                intent.putExtra("InsuranceOfferDetailActivity.OFFER_EXTRA", renewalOffer.toRanking())
                intent.putExtra("InsuranceOfferDetailActivity.VEHICLE_ID_EXTRA", renewalOffer.vehicleId)
                startActivityForResult(intent, 7777)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults)
    }

    override fun provideAnalyticsId() = 117

    companion object {

        const val POLICY = "policy"
        /**
         * This is the same string as PoliciesFragment.RENOWAL_OFFERS, which is how the
         * vehicle-filtered offers arrive here.
         */
        const val RENEWAL_OFFERS = "renowal_offers"
    }
}
