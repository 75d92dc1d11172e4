/*
 * Shows the renewal offer for one vehicle, taken from intent extras, and lists that vehicle's
 * offers through RenewalsAdapter. onCreate sends a stats event on first creation, wires the list,
 * then initializes the presenter and asks it to load offer data. Results come back through the
 * View callbacks: documents fill a second list, and errors open a retry-or-close dialog. Renew and
 * details clicks pick one qualifying offer and start a detail, Yu fill-data or online payment
 * screen. PDF downloads go through PDFDownloader, which also gets every permission result.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.android.synthetic.main.activity_insurance_renewal_offer.*

import pl.lorletix.libraries.actions.utils.PDFDownloader
import pl.lorletix.libraries.network.model.kiosk.DocumentData
import pl.lorletix.libraries.network.model.kiosk.InsuranceDocument
import pl.lorletix.libraries.network.model.kiosk.InsuranceOffer
import pl.lorletix.libraries.network.model.kiosk.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.PreambleData
import pl.lorletix.libraries.network.model.kiosk.RenewalInsuranceOffer
import pl.lorletix.libraries.utils.kotlin.extra
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataActivity

import app.config.build.UserAccountStore as UserAccount
import app.core.common.model.insurance.kiosk.InsurerType
import app.core.common.model.insurance.kiosk.RiskVariant
import app.prefs.PreferenceKey2 as PreferenceKey
import app.core.common.preferences.PreferenceStore
import app.core.common.stats.events.StatsEvent
import app.core.common.stats.events.StatsEventType
import app.core.common.stats.events.StatsLogger
import app.core.common.stats.events.StatsOffers
import app.core.common.stats.events.StatsProperties
import app.core.common.stats.events.StatsVehicleMapper
import app.core.common.stats.events.StatsVehicles
import app.core.common.stats.events.VehicleLookup
import app.ui.widgets.BaseActivity
import app.core.dashboard.ui.main.features.insurance.kiosk.InsuranceDialogs
import app.core.dashboard.ui.main.features.insurance.kiosk.RenewalOfferPresenter
import app.core.dashboard.ui.main.features.insurance.kiosk.RenewalsAdapter
import insurance.yu.summary.DocumentsAdapter
import app.core.dashboard.ui.main.features.insurance.kiosk.offer.RenewalOfferContract
import app.core.dashboard.ui.main.web.payment.OnlinePaymentNavigator

class InsuranceRenewalOfferActivity : BaseActivity(), RenewalsAdapter.RenewalsListener, RenewalOfferContract.View {

    companion object {
        const val RENEWAL_OFFER_EXTRA = "InsuranceRenewalOfferActivity.RENEWAL_OFFER_EXTRA"
        const val RENEWAL_OFFERS_EXTRA = "InsuranceRenewalOfferActivity.RENEWAL_OFFERS_EXTRA"
    }

    override fun provideAnalyticsId(): Int {
        return 0
    }

    private val renewalOffer by extra<RenewalInsuranceOffer>(RENEWAL_OFFER_EXTRA)
    private val renewalOffers by extra<List<RenewalInsuranceOffer>>(RENEWAL_OFFERS_EXTRA)
    /**
     * Builds a map with a single key, the shown offer's vehicleId, holding only the offers with
     * that same vehicle id. For example, offers for vehicles 5, 5 and 9 with a shown offer for
     * vehicle 5 give {5: [both offers for 5]}. If nothing matches, the value is an empty list.
     */
    private val offersByVehicle by lazy { mapOf(renewalOffer.vehicleId to renewalOffers.filter { it.vehicleId == renewalOffer.vehicleId }) }
    /**
     * Reads renewalsRecycler, so it must not be first touched before setContentView in onCreate.
     */
    private val renewalsAdapter by lazy { RenewalsAdapter(renewalsRecycler, this, offersByVehicle) }
    private val presenter: RenewalOfferContract.Presenter by lazy { RenewalOfferPresenter(this) }
    /**
     * Uses the DownloadManager obtained through the application context.
     */
    private val pdfDownloader: PDFDownloader by lazy { PDFDownloader(this, App.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager) }

    private val vehicleId by lazy { renewalOffer.vehicleId }

    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * Repeats the load from onCreate, with the same offer id and vehicle id.
     */
    private fun onTryAgainConfirmed(dialog: DialogInterface, which: Int) {
        presenter.loadOfferData(renewalOffer.offer.offerId, vehicleId)
    }

    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        finish()
    }

    /**
     * Passes every permission result on to pdfDownloader, which checks the request code itself.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Preamble and offer data are ignored here; this screen only shows documents and errors.
     */
    override fun onPreambleReceived(item: PreambleData?) {
    }

    override fun onOfferReceived(item: InsuranceOffer) {
    }

    /**
     * Hides the list when there are no documents. Each call replaces the animation, layout manager
     * and adapter. Each DocumentData keeps only its name, url and insurer.
     */
    override fun showDocuments(items: List<DocumentData>) {
        documentsRecycler.setVisible(items.isNotEmpty())
        documentsRecycler.layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)
        documentsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        documentsRecycler.adapter = DocumentsAdapter(
                items.map { InsuranceDocument(it.name, it.url, it.insurer) },
                documentsRecycler,
                pdfDownloader
        )
    }

    /**
     * The dialog cannot be cancelled, so the user must either retry the load or close the screen.
     */
    override fun showError(text: String) {
        MaterialAlertDialogBuilder(this).setMessage(text)
                .setPositiveButton(R.string.allegro_try_again) { dialog, which -> onTryAgainConfirmed(dialog, which) }
                .setNegativeButton(R.string.cancel) { dialog, which -> onCancelConfirmed(dialog, which) }
                .setCancelable(false)
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_renewal_offer)

        // The event is sent only on first creation, not when the activity is recreated from saved
        // state. The vehicle property is null when VehicleLookup finds no vehicle with this id.
        if (savedInstanceState == null) {
            StatsEvent(1640L)
                    .withVehicles(
                            StatsVehicles.create(
                                    UserAccount.userProfile.insuranceVehicles,
                                    vehicleId,
                                    renewalOffer.vehicleRegNumber
                            )
                    )
                    .withProperties(
                            StatsProperties()
                                    .withOffer(StatsOffers.fromRenewal(renewalOffer))
                                    .withVehicle(VehicleLookup.find(UserAccount.userProfile.insuranceVehicles, vehicleId)?.let { StatsVehicleMapper.map(it) })
                    )
                    .send()
        }

        backArrow.setOnClickListener { onBackClicked(it) }
        renewalsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        renewalsRecycler.adapter = renewalsAdapter
        // Initialize comes before the first load, and onDestroy pairs it with uninitialize.
        presenter.initialize()
        presenter.loadOfferData(renewalOffer.offer.offerId, vehicleId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.uninitialize()
    }

    override fun onDetailsClicked(vehicleId: Long, offers: List<RenewalInsuranceOffer>) {
        StatsLogger.log(StatsEventType.POLICY_OFFER_SUMMARY_BUY_CLICK)
        // Takes the first offer that is a last-year package, has more than one risk variant, or is
        // the only offer and covers exactly OC. For example, with [OC] and [OC, AC] the first
        // fails because two offers exist, so the second is chosen. If none match, nothing starts.
        offers.firstOrNull {
            it.isLastYearPackage || it.offer.riskVariants.size > 1 || (it.offer.riskVariants.size == 1 && it.offer.riskVariants.contains(RiskVariant.OC) && offers.size == 1)
        }?.offer?.let { offer ->
            Intent(this, InsuranceOfferDetailActivity::class.java).apply {
                // The offer is wrapped with ranking position 0.
                putExtra("InsuranceOfferDetailActivity.OFFER_EXTRA", InsuranceOfferRanking(offer, 0))
                putExtra("InsuranceOfferDetailActivity.VEHICLE_ID_EXTRA", vehicleId)
                startActivityForResult(this, 7777)
            }
        }
    }

    override fun onRenewClicked(vehicleId: Long, offers: List<RenewalInsuranceOffer>) {
        StatsLogger.log(StatsEventType.POLICY_OFFER_EXTEND_CLICK)
        // Applies the same selection rule as onDetailsClicked.
        val offer = offers.firstOrNull {
            it.isLastYearPackage || it.offer.riskVariants.size > 1 || (it.offer.riskVariants.size == 1 && it.offer.riskVariants.contains(RiskVariant.OC) && offers.size == 1)
        }?.offer

        offer?.let {
            if (it.insurer.type == InsurerType.YU) {
                val intent = Intent(this, YuFillDataActivity::class.java)
                // For YU offers, sellingUrl carries a numeric id rather than a URL.
                intent.putExtra("hestiaOfferId", it.sellingUrl.toLong())
                // Preselected variants are passed as enum ordinals.
                intent.putExtra("preselected_variants", it.riskVariants.map { it.ordinal }.toIntArray())

                // Marks the offer as OC-only when it has neither AC variant. For example, [OC,
                // NNW] stores true and [OC, AC_MIN] stores false.
                if (!it.riskVariants.contains(RiskVariant.AC_MAX) && !it.riskVariants.contains(RiskVariant.AC_MIN)) {
                    PreferenceStore.get().putBooleanPref(PreferenceKey.YU_IS_OC, true)
                } else {
                    PreferenceStore.get().putBooleanPref(PreferenceKey.YU_IS_OC, false)
                }

                intent.putExtra("vehicle_id", vehicleId)
                intent.putExtra("insurance_id", it.offerId)
                intent.putExtra("insuranceOfferFromKiosk", it)
                startActivityForResult(intent, 7777)
            } else {
                // Offers from any other insurer go to online payment, with sellingUrl used as the
                // page URL, under request code 3321 instead of 7777.
                Intent(this, OnlinePaymentNavigator.activityClass()).apply {
                    putExtra("EXTRA_URL", it.sellingUrl)
                    putExtra("EXTRA_OFFER", InsuranceOfferRanking(it, 0))
                    putExtra("EXTRA_VEHICLE_ID", vehicleId)
                    startActivityForResult(this, 3321)
                }
            }
        }
    }

    /**
     * The installments dialog gets the inner offer, not the renewal wrapper.
     */
    override fun onInstallmentsShow(offer: RenewalInsuranceOffer) {
        InsuranceDialogs.showInstallments(this, offer.offer)
    }
}
