/*
 * Shows the insurance kiosk for one vehicle: its ranked offers, active renewals, general
 * documents, a featured offer and an optional popup, all read from the arguments bundle that
 * newInstance fills. The offer list is sorted once by ranking, then split into OC-only, steal and
 * AC groups that feed the type adapter, with the agreement adapter shown instead when the kiosk
 * statement is off. onViewCreated wires each RecyclerView and decides whether to show the
 * grouped-renewals dialog or the popup. Clicks from the adapters come back through the listener
 * methods, which start YU fill-data, web kiosk, detail or terms screens on the host activity with
 * startActivityForResult. The adapter getters build a new adapter on every read and need the view,
 * so they can only be used from onViewCreated onward.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.launch
import pl.lorletix.libraries.actions.utils.PDFDownloader
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.libraries.network.model.kiosk.InsuranceDocument
import pl.lorletix.libraries.network.model.kiosk.InsuranceOffer
import pl.lorletix.libraries.network.model.kiosk.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.Popup
import pl.lorletix.libraries.network.model.kiosk.RenewalInsuranceOffer
import pl.lorletix.libraries.utils.kotlin.bundleValue
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataActivity
import app.core.common.actions.ExternalLinks
import app.core.common.actions.terms.TermsNavigator
import app.core.common.actions.locator.provider.ServiceLocator
import app.core.common.statements.config.StatementConfig
import app.core.common.time.DateUtils
import app.core.common.tracking.analytics.Analytics
import app.core.common.tracking.analytics.AnalyticsEvent
import app.core.common.tracking.analytics.AnalyticsParams
import app.core.common.tracking.analytics.AnalyticsRequest
import app.core.common.tracking.analytics.OfferMapper
import app.core.common.tracking.analytics.StatementMapper
import app.core.common.tracking.analytics.SummaryMapper
import app.core.common.tracking.analytics.VehicleMapper
import app.core.common.insurance.kiosk.model.InsurerType
import app.core.common.insurance.kiosk.model.RiskVariant
import app.prefs.PreferenceKey2 as PreferenceKey
import app.core.common.preferences.PreferenceStore
import app.core.features.main.ui.base.web.WebActivities
import app.core.features.main.ui.base.views.ViewUtils
import app.core.features.main.ui.dashboard.home.tabs.TabHost
import app.core.features.main.ui.dashboard.insurance.offers.BaseInsuranceFragment
import app.core.features.main.ui.dashboard.insurance.offers.FeaturedOffersAdapter
import app.core.features.main.ui.dashboard.insurance.offers.InsuranceDialogs
import app.core.features.main.ui.dashboard.insurance.offers.InsuranceTypeAdapter
import app.core.features.main.ui.dashboard.insurance.offers.RenewalsAdapter
import app.core.features.main.ui.dashboard.insurance.offers.TypeAgreementAdapter
import insurance.yu.summary.DocumentsAdapter

@SuppressLint("UseSparseArrays")
@Keep
class InsuranceOffersFragment : BaseInsuranceFragment(), FeaturedOffersAdapter.FeaturedOffersListener,
        RenewalsAdapter.RenewalsListener, InsuranceTypeAdapter.InsuranceTypeListener,
        TypeAgreementAdapter.TypeAgreementListener {

    /**
     * Read once on first access; a missing list gives an empty one, so every derived group is then
     * empty too.
     */
    private val offers: ArrayList<InsuranceOfferRanking> by lazy {
        arguments?.getParcelableArrayList<InsuranceOfferRanking>(OFFERS_KEY) ?: arrayListOf()
    }

    private val generalDocuments: ArrayList<InsuranceDocument> by lazy {
        arguments?.getParcelableArrayList<InsuranceDocument>(GENERAL_DOCUMENTS_KEY) ?: arrayListOf()
    }

    /**
     * Ascending rankingIndex order; all three risk groups below filter this list, so each keeps
     * the same order and its first element is the best ranked.
     */
    private val filtered by lazy {
        offers.sortedWith(OfferRankingComparator<InsuranceOfferRanking>())
    }

    /**
     * The cast to a non-null type throws if the arguments or the vehicle entry are absent, so the
     * fragment must be created through newInstance.
     */
    private val vehicleModel by lazy {
        arguments?.getSerializable(VEHICLE_KEY) as VehicleModel
    }

    /**
     * Any offer carrying AC_MAX or AC_MIN, whatever else it holds.
     */
    private val onlyAcOffers by lazy {
        filtered.filter { offer ->
            offer.offerInfo.riskVariants.contains(RiskVariant.AC_MAX) || offer.offerInfo.riskVariants.contains(RiskVariant.AC_MIN)
        }
    }

    /**
     * Steal offers without full AC, plus any offer with AC_MINI. Example: [OC, STEAL_MIN] lands
     * here, as does [OC, AC_MINI]; [OC, AC_MINI, AC_MAX] lands both here and in the AC group.
     */
    private val onlyYuStealOffers by lazy {
        filtered.filter { offer ->
            ((offer.offerInfo.riskVariants.contains(RiskVariant.STEAL_MAX) ||
                    offer.offerInfo.riskVariants.contains(RiskVariant.STEAL_MIN)) &&
                    !(offer.offerInfo.riskVariants.contains(RiskVariant.AC_MAX) ||
                            offer.offerInfo.riskVariants.contains(RiskVariant.AC_MIN))) ||
                    offer.offerInfo.riskVariants.contains(RiskVariant.AC_MINI)
        }
    }

    /**
     * Offers with none of the five steal or AC variants, for example [OC] alone; this group never
     * overlaps the other two.
     */
    private val onlyOcOffers by lazy {
        filtered.filter { offer ->
            !offer.offerInfo.riskVariants.contains(RiskVariant.STEAL_MIN) &&
                    !offer.offerInfo.riskVariants.contains(RiskVariant.STEAL_MAX) &&
                    !offer.offerInfo.riskVariants.contains(RiskVariant.AC_MAX) &&
                    !offer.offerInfo.riskVariants.contains(RiskVariant.AC_MIN) &&
                    !offer.offerInfo.riskVariants.contains(RiskVariant.AC_MINI)
        }
    }

    /**
     * Only non-empty groups get a key, so the adapter never receives an empty list, and the OC
     * group is left out when all offers are YU. mutableMapOf keeps insertion order, so entries
     * come as OC, OC_STEAL, OC_AC.
     */
    private val typeAdapter get() = run {
        val offers = mutableMapOf<InsuranceTypeAdapter.InsuranceType, List<InsuranceOfferRanking>>()
        if (!isOnlyYuOffers && onlyOcOffers.isNotEmpty()) offers[InsuranceTypeAdapter.InsuranceType.OC] = onlyOcOffers
        if (onlyYuStealOffers.isNotEmpty()) offers[InsuranceTypeAdapter.InsuranceType.OC_STEAL] = onlyYuStealOffers
        if (onlyAcOffers.isNotEmpty()) offers[InsuranceTypeAdapter.InsuranceType.OC_AC] = onlyAcOffers
        InsuranceTypeAdapter(
                offers = offers,
                context = requireView().findViewById(R.id.offersRecycler),
                listener = this,
                isRecyclerViewSmall = isOnlyYuOffers
        )
    }

    /**
     * Used when the new kiosk statement is disabled; it always shows the same three fixed items.
     */
    private val typeAgreementAdapter get() = run {
        TypeAgreementAdapter(
                agreements = listOf(
                        TypeAgreementAdapter.FirstItem(),
                        TypeAgreementAdapter.SecondItem(),
                        TypeAgreementAdapter.ThirdItem()
                ),
                context = requireView().findViewById(R.id.offersRecycler),
                listener = this
        )
    }

    /**
     * Each read creates a new adapter that shares the single pdfDownloader.
     */
    private val documentsAdapter get() = run {
        DocumentsAdapter(generalDocuments, requireView().findViewById(R.id.documentsRecycler), pdfDownloader)
    }

    /**
     * Needs the fragment to be attached on first access, since the activity is cast to a non-null
     * Activity.
     */
    private val pdfDownloader: PDFDownloader by lazy {
        PDFDownloader(activity as Activity, App.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
    }

    private val renewals by lazy {
        // Keeps only policies whose end is not before the moment of first access; the filter is
        // not re-run later.
        arguments?.getParcelableArrayList<RenewalInsuranceOffer>(RENEWALS_KEY)?.filter { it.policyActiveTo >= DateUtils.now() } ?: arrayListOf()
    }

    /**
     * Maps each vehicleId to its renewals; groupBy keeps the order in which vehicles first appear.
     */
    private val groupedRenewals by lazy {
        renewals.groupBy { it.vehicleId }
    }

    /**
     * Holds at most one entry, the one whose key equals the shown vehicle's id.
     */
    private val groupedRenewalsForActualVehicle by lazy {
        groupedRenewals.filter { (vehicleId) ->
            vehicleModel.id == vehicleId
        }
    }

    private val renewalsAdapter get() = run {
        RenewalsAdapter(requireView().findViewById(R.id.renewalsRecycler), this, groupedRenewalsForActualVehicle)
    }

    private val featuredOffers: List<InsuranceOffer> by bundleValue(FEATURED_OFFERS_KEY)

    /**
     * Only the first featured offer is passed on, even when more are supplied.
     */
    private val featuredAdapter get() = run {
        FeaturedOffersAdapter(requireView().findViewById(R.id.featuredRecycler),
                this, featuredOffers.take(1), vehicleModel, isOnlyYuOffers)
    }

    /**
     * Computed from the unsorted offers, once, and used both to hide the OC group and to pick the
     * YU click path.
     */
    private val isOnlyYuOffers by lazy {
        InsuranceDialogs.isOnlyYu(offers)
    }

    private val popup: Popup? by bundleValue(POPUP_KEY)

    /**
     * Inflates the layout; all view wiring waits for onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_insurance_offers, container, false)
    }

    override fun provideScrollView(): ScrollView? {
        return view?.findViewById(R.id.scrollView)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //UI
        requireView().findViewById<TextView>(R.id.carName).text = "${vehicleModel.brand} ${vehicleModel.model}"
        requireView().findViewById<TextView>(R.id.carRegNr).text = vehicleModel.regNumber
        //offers

        requireView().findViewById<RecyclerView>(R.id.offersRecycler).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The new kiosk statement flag chooses between the risk-group list and the agreement list.
        requireView().findViewById<RecyclerView>(R.id.offersRecycler).adapter =
                if (StatementConfig.isEnabled(StatementType.NEW_PELNODEX_KIOSK)) {
                    typeAdapter
                } else {
                    typeAgreementAdapter
                }

        // The header shows only when at least one offer exists, even if the agreement adapter is
        // used.
        ViewUtils.setVisible(requireView().findViewById(R.id.bestOffersText), filtered.isNotEmpty())
        //renewals
        if (groupedRenewalsForActualVehicle.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.renewalsContainer).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.renewalsContainer).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.renewalsRecycler).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Kept in a local because the getter makes a new adapter per read; refresh must reach
            // the instance that is actually attached.
            val newRenewalsAdapter = renewalsAdapter
            requireView().findViewById<RecyclerView>(R.id.renewalsRecycler).adapter = newRenewalsAdapter
            newRenewalsAdapter.refresh()
        }


        // A copy without the current vehicle shows whether other vehicles have active renewals.
        // Example: renewals for vehicles 5 and 8 while showing 5 leaves {8}, so the grouped dialog
        // appears with all groups and the popup is skipped. Its action selects tab 1 on a TabHost
        // two fragment levels up.
        if (groupedRenewals.toMutableMap().also { it.remove(vehicleModel.id) }.isNotEmpty()) {
            InsuranceDialogs.showGroupedRenewals(context!!, groupedRenewals) {
                (this@InsuranceOffersFragment.parentFragment?.parentFragment as? TabHost)?.selectTab(1)
            }
        } else {
            popup?.let {
                InsuranceDialogs.showPopup(context!!, it) { url ->
                    if (url.contains("pdf", true)) {
                        pdfDownloader.downloadFile(url)
                    } else {
                        ExternalLinks.open(url, context!!)
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.documentsRecycler).layoutAnimation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        requireView().findViewById<RecyclerView>(R.id.documentsRecycler).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is attached even with no documents; the container is then hidden below.
        requireView().findViewById<RecyclerView>(R.id.documentsRecycler).adapter = documentsAdapter
        ViewUtils.setVisible(requireView().findViewById(R.id.documentsContainer), generalDocuments.isNotEmpty())
        requireView().findViewById<RecyclerView>(R.id.featuredRecycler).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.featuredRecycler).adapter = featuredAdapter
        ViewUtils.setVisible(requireView().findViewById(R.id.featuredContainer), featuredOffers.isNotEmpty())

        // Both buttons hand the action to the controller from the base class.
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.calculateOtherCarButton).setOnClickListener {
            controller.onCalculateOtherCar()
        }

        requireView().findViewById<Button>(R.id.changeCar).setOnClickListener {
            showChooseCarDialog()
        }
    }

    /**
     * Scroll callbacks from the base class are deliberately left empty here.
     */
    override fun onDownScroll() {}

    override fun onUpScroll() {}

    /**
     * Routes a chosen offer: YU offers go to the native fill-data screen with request code 7777,
     * others to the web kiosk with REFRESH_REQUEST_CODE.
     */
    private fun handleOfferClick(offer: InsuranceOffer) {
        if (offer.insurer.type == InsurerType.YU) {
            Intent(context, YuFillDataActivity::class.java)
                .also {
                    // For YU offers sellingUrl must hold a numeric id; toLong throws otherwise.
                    it.putExtra("hestiaOfferId", offer.sellingUrl.toLong())
                    // Variants travel as enum ordinals, so the receiver must decode them with the
                    // same RiskVariant order.
                    it.putExtra("preselected_variants", offer.riskVariants.map { riskVariant -> riskVariant.ordinal }.toIntArray())
                    // YU_IS_OC is stored as false only for full AC offers; steal or AC_MINI offers
                    // count as OC.
                    if (offer.riskVariants.contains(RiskVariant.AC_MAX) || offer.riskVariants.contains(RiskVariant.AC_MIN)) {
                        PreferenceStore.instance.put(PreferenceKey.YU_IS_OC, false)
                    } else {
                        PreferenceStore.instance.put(PreferenceKey.YU_IS_OC, true)
                    }
                    it.putExtra("vehicle_id", vehicleModel.id)
                    it.putExtra("insurance_id", offer.offerId)
                    it.putExtra("insuranceOfferFromKiosk", offer)
                }.also {
                    activity?.startActivityForResult(it, 7777)
                }
        } else {
            activity?.let {
                val intent = Intent(context, WebActivities.kioskClass())
                intent.putExtra("EXTRA_URL", offer.sellingUrl)
                // The offer is wrapped with ranking index 0 because the web screen expects a
                // ranking object.
                intent.putExtra("EXTRA_OFFER", InsuranceOfferRanking(offer, 0))
                intent.putExtra("EXTRA_VEHICLE_ID", vehicleModel.id)
                it.startActivityForResult(intent, REFRESH_REQUEST_CODE)
            }
        }
    }

    /**
     * Opens the detail screen with request code 7777; nothing happens when the fragment is
     * detached.
     */
    private fun openDetailsActivity(offer: InsuranceOffer, vehicleId: Long) {
        activity?.let {
            val intent = Intent(
                    context,
                    InsuranceOfferDetailActivity::class.java
            ).apply {
                this.putExtra("InsuranceOfferDetailActivity.OFFER_EXTRA", InsuranceOfferRanking(offer, 0))
                this.putExtra("InsuranceOfferDetailActivity.VEHICLE_ID_EXTRA", vehicleId)
            }

            it.startActivityForResult(intent, 7777)
        }
    }

    /**
     * Non-YU offers must be confirmed in a dialog before handleOfferClick runs; YU offers go
     * straight through.
     */
    override fun onBuyFeaturedClicked(offer: InsuranceOffer) {
        Analytics.track(AnalyticsEvent.FEATURED_BUY_CLICK)
        if (offer.insurer.type != InsurerType.YU) {
            context?.let {
                MaterialAlertDialogBuilder(it)
                        .setTitle(R.string.text_verify_data)
                        .setMessage(R.string.text_verify_data_description)
                        .setPositiveButton(R.string.understood) { _, _ ->
                            handleOfferClick(offer)
                        }
                        .show()
            }
            // Sent as soon as the dialog appears, whether or not the user later confirms.
            AnalyticsRequest(3000L)
                    .withParams(AnalyticsParams()
                            .withOffer(OfferMapper.toParams(offer, VehicleMapper.idOf(vehicleModel)))
                            .withVehicle(SummaryMapper.summaryOf(vehicleModel)))
                    .withVehicleId(VehicleMapper.idOf(vehicleModel))
                    .send()

        } else {
            handleOfferClick(offer)
        }
    }

    override fun onCheckFeaturedClicked(offer: InsuranceOffer, vehicleId: Long) {
        Analytics.track(AnalyticsEvent.FEATURED_SUMMARY_BUY_CLICK)
        openDetailsActivity(offer, vehicleId)
    }

    /**
     * Opens details for the first renewal that counts as a full package; without one the click
     * does nothing.
     */
    override fun onDetailsClicked(vehicleId: Long, offers: List<RenewalInsuranceOffer>) {
        Analytics.track(AnalyticsEvent.RENEWAL_SUMMARY_BUY_CLICK)
        (offers.firstOrNull {
            // An offer passes if it is last year's package, has two or more variants, or is a lone
            // OC offer in a list of one. Example: in [{OC}, {OC, AC_MAX}] the first fails because
            // the list has two items, so the second is opened.
            !(!it.isLastYearPackage && it.offer.riskVariants.size <= 1 &&
                    (it.offer.riskVariants.size != 1 || (!it.offer.riskVariants.contains(RiskVariant.OC) || offers.size != 1)))
        } ?: return).let {
            openDetailsActivity(it.offer, vehicleId)
        }
    }

    override fun onInstallmentsShow(offer: RenewalInsuranceOffer) {
        InsuranceDialogs.showInstallments(requireContext(), offer.offer)
    }

    /**
     * With only YU offers the first, best-ranked offer of the tapped group goes straight to
     * fill-data; otherwise the whole group goes to the company detail screen.
     */
    override fun onInsuranceTypeClicked(offers: List<InsuranceOfferRanking>, type: InsuranceTypeAdapter.InsuranceType) {
        if (isOnlyYuOffers) {
            when (type) {
                InsuranceTypeAdapter.InsuranceType.OC_STEAL -> {
                    Analytics.track(AnalyticsEvent.YU_OC_STEAL_BUY_CLICK)
                }
                InsuranceTypeAdapter.InsuranceType.OC_AC -> {
                    Analytics.track(AnalyticsEvent.YU_OC_AC_BUY_CLICK)
                }
                else -> {
                }
            }
            // offers[0] relies on the type adapter passing only non-empty groups.
            offers[0].apply {
                val intent = Intent(context, YuFillDataActivity::class.java)
                        .also {
                            it.putExtra("hestiaOfferId", this.offerInfo.sellingUrl.toLong())
                            it.putExtra("preselected_variants", this.offerInfo.riskVariants.map { riskVariant -> riskVariant.ordinal }.toIntArray())
                            if (this.offerInfo.riskVariants.contains(RiskVariant.AC_MAX) || this.offerInfo.riskVariants.contains(RiskVariant.AC_MIN)) {
                                PreferenceStore.instance.put(PreferenceKey.YU_IS_OC, false)
                            } else {
                                PreferenceStore.instance.put(PreferenceKey.YU_IS_OC, true)
                            }
                            it.putExtra("vehicle_id", vehicleModel.id)
                            it.putExtra("insurance_id", this.offerInfo.offerId)
                            it.putExtra("insuranceOfferFromKiosk", this.offerInfo)
                        }.also {
                            // Same request code as the other YU and detail launches.
                            activity?.startActivityForResult(it, 7777)
                        }
            }
        } else {
            activity?.let {
                Intent(context, InsuranceCompanyDetailActivity::class.java).apply {
                    this.putParcelableArrayListExtra("InsuranceCompanyDetailActivity.OFFERS_EXTRA", ArrayList(offers))
                    this.putExtra("InsuranceCompanyDetailActivity.VEHICLE_ID_EXTRA", vehicleModel.id)
                    // The group type is passed so the company detail screen knows which risk group
                    // it lists.
                    this.putExtra("InsuranceCompanyDetailActivity.OFFERS_TYPE", type)
                }.also { intent ->
                    it.startActivityForResult(intent, 7777)
                }
            }
        }
    }

    /**
     * Picks a renewal with the same rule as onDetailsClicked, then follows the YU or web kiosk
     * path like handleOfferClick.
     */
    override fun onRenewClicked(vehicleId: Long, offers: List<RenewalInsuranceOffer>) {
        Analytics.track(AnalyticsEvent.RENEWAL_EXTEND_CLICK)
        (offers.firstOrNull {
            !(!it.isLastYearPackage && it.offer.riskVariants.size <= 1 &&
                    (it.offer.riskVariants.size != 1 || (!it.offer.riskVariants.contains(RiskVariant.OC) || offers.size != 1)))
        } ?: return).apply {
            val offer = this.offer
            if (offer.insurer.type == InsurerType.YU) {
                Intent(context, YuFillDataActivity::class.java)
                        .also {
                            it.putExtra("hestiaOfferId", offer.sellingUrl.toLong())
                            it.putExtra("preselected_variants", offer.riskVariants.map { riskVariant -> riskVariant.ordinal }.toIntArray())
                            if (offer.riskVariants.contains(RiskVariant.AC_MAX) || offer.riskVariants.contains(RiskVariant.AC_MIN)) {
                                PreferenceStore.instance.put(PreferenceKey.YU_IS_OC, false)
                            } else {
                                PreferenceStore.instance.put(PreferenceKey.YU_IS_OC, true)
                            }
                            // Uses the vehicle id from the callback, not the shown vehicle, since
                            // renewals are grouped per vehicle.
                            it.putExtra("vehicle_id", vehicleId)
                            it.putExtra("insurance_id", offer.offerId)
                            it.putExtra("insuranceOfferFromKiosk", offer)
                        }.also {
                            activity?.startActivityForResult(it, 7777)
                        }
            } else {
                activity?.let {
                    val intent = Intent(context, WebActivities.kioskClass())
                    intent.putExtra("EXTRA_URL", offer.sellingUrl)
                    intent.putExtra("EXTRA_OFFER", InsuranceOfferRanking(offer, 0))
                    intent.putExtra("EXTRA_VEHICLE_ID", vehicleId)
                    it.startActivityForResult(intent, REFRESH_REQUEST_CODE)
                }
            }
        }
    }

    /**
     * Forwards permission results so the downloader can continue a pending download.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // Any NullPointerException from the downloader is caught and ignored, so the callback
            // always returns normally.
            pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults)
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Runs in lifecycleScope and stops early if the fragment is no longer attached.
     */
    override fun onTypeAgreementClicked() {
        lifecycleScope.launch {
            val activity = activity ?: return@launch
            val agreementsEnabled = StatementConfig.enabledTypes()
            // Disabled types are all types minus enabled ones. Example: all {A, B, C}, enabled {B}
            // gives summary [A off, C off, B on].
            val agreementsDisabled = StatementConfig.allTypes().toMutableList().also { it.removeAll(agreementsEnabled) }

            val summary = StatementMapper.map(agreementsDisabled, false).toMutableList().also { it.addAll(StatementMapper.map(agreementsEnabled, true)) }
            AnalyticsRequest(1020L)
                    .withVehicleId(VehicleMapper.idOf(vehicleModel))
                    .withParams(AnalyticsParams().withStatements(summary))
                    .send()

            // The terms screen returns with REFRESH_REQUEST_CODE, the same code as the web kiosk.
            activity.startActivityForResult(ServiceLocator.get(TermsNavigator::class.java)
                    .createIntent(activity).apply {
                        putExtras(StatementConfig.extras())
                        putExtra("AbstractTermsActivity.HIDE_STATEMENT_DATA_CONTROLLER", true)
                    }, REFRESH_REQUEST_CODE)
        }
    }

    /**
     * Public entry that hands car selection to the controller; also used by the change-car button.
     */
    fun showChooseCarDialog() {
        controller.onChooseCar()
    }

    companion object {

        /**
         * Argument keys shared by newInstance and the lazy readers above.
         */
        const val VEHICLE_KEY = "vehicle_key"
        const val OFFERS_KEY = "offers_key"
        const val RENEWALS_KEY = "renewals_key"
        const val GENERAL_DOCUMENTS_KEY = "documents_key"
        const val FEATURED_OFFERS_KEY = "featured_offers_key"
        const val POPUP_KEY = "popup_key"

        /**
         * Request code for web kiosk and terms launches; YU and detail screens use 7777.
         */
        const val REFRESH_REQUEST_CODE = 3321

        /**
         * The only supported way to build the fragment, since vehicleModel requires its argument
         * to be present.
         */
        fun newInstance(
                offers: ArrayList<InsuranceOfferRanking>,
                vehicle: VehicleModel,
                renewals: ArrayList<RenewalInsuranceOffer>,
                generalDocuments: ArrayList<InsuranceDocument>,
                featuredOffers: ArrayList<InsuranceOffer>,
                popup: Popup?
        ): InsuranceOffersFragment = InsuranceOffersFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(OFFERS_KEY, offers)
                putSerializable(VEHICLE_KEY, vehicle)
                putParcelableArrayList(RENEWALS_KEY, renewals)
                putParcelableArrayList(GENERAL_DOCUMENTS_KEY, generalDocuments)
                putParcelableArrayList(FEATURED_OFFERS_KEY, featuredOffers)
                // A null popup leaves the key absent from the bundle.
                popup?.apply {
                    putParcelable(POPUP_KEY, this)
                }
            }
        }
    }
}
