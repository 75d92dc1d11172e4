/*
 * Runs the car dashboard screen. It watches a fragment-scoped DashboardViewModel and shows either
 * the added-car card with rankings or a placeholder card. It also wires the insurance, workshop,
 * expenses, VIN, beacon and jalmevio controls to analytics and activity launches. onViewCreated
 * hides the cards, applies remote visibility settings and subscribes to the LiveData, and each
 * profileData emission re-binds the listeners and calls showVehicle and showVehicleRankings.
 * Activities launched for a result report back through onActivityResult, which reloads the
 * profile, and the host must forward permission results through onPermissionsResult.
 */
package app.dashboard.carmain

import offer.model.ApiUrls
import app.time.milliseconds
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.coroutines.awaitStringResult
import java.io.Serializable
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_car_main.*
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.libraries.utils.kotlin.formatFloat
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car.history.VehicleHistoryActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.car.vin.CheckVinActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity
import app.action2.AppIntents
import app.action2.FeaturesProvider
import x.c.e.b.settings.VisibilitySettings
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.expenses.ExpensesRecordEvent
import app.analytics.expenses.type.ExpensesRecordAction
import app.analytics2.Analytics
import app.client.core.cards.ServiceCategory
import app.config.build.UserAccountStore
import app.dashboard.controllers.InsuranceController
import app.device.Clock2
import app.drive.flags.FeatureToggle
import app.events2.EventBus
import app.feature.available.get
import app.feature.moto.TalraLioFeature
import app.messages.showSnackbar
import app.messages.showSnackbarMessage
import app.money.Money
import app.network.dashboard.VehicleViewResponseMessage
import app.permission.ui.PermissionRequester
import app.addcar.AnalyticsEvent as AddCarAnalyticsEvent

/**
 * Views are reached through synthetic properties, so the public show methods may only be called
 * while the fragment's view exists.
 */
@SuppressLint("SimpleDateFormat", "SetTextI18n")
class CarMainFragment2 : Fragment() {
    /**
     * Makes sure "Car_visited" is logged only once per fragment instance, on the first profileData
     * emission, even a null one. It is not reset when the view is recreated.
     */
    private var visitTracked = false

    private val viewModel by lazy { ViewModelProvider(this).get(DashboardViewModel::class.java) }
    /**
     * The same requester instance is shared by onViewCreated (callback), continueAddCar (check)
     * and onPermissionsResult (forwarding), and is created on whichever touches it first.
     */
    private val providerLazy = lazy { PermissionRequester.cameraPermissionRequest() }

    companion object {
        /**
         * These codes are matched in onActivityResult. The add-car flow uses 36574 and the
         * workshop map uses 6543 as literals, so any new code must avoid those values too.
         */
        const val EXPENSES_REQUEST_CODE = 81321
        const val HISTORY_REQUEST_CODE = 82432
        /**
         * Read from the host activity's intent in the profileData observer and removed there, so
         * it triggers the expenses screen only once.
         */
        const val GO_TO_EXPENSES_EXTRA = "GO_TO_EXPENSES"

        @JvmStatic
        val TAG = "CarMainFragment"
    }

    /**
     * The analytics flag is true when the vehicle already has recorded expenses. The record screen
     * is started for a result, so an OK result reloads the profile.
     */
    private fun showExpenses(vehicle: VehicleViewResponseMessage) {
        EventBus.postEvent(
                AnalyticsEvent(
                    ExpensesRecordEvent(ExpensesRecordAction.EXPENSES_RECORD_IN_CLICK, vehicle.expensesCount > 0),
                    AnalyticsAction.EXPENSES_RECORD_WITH_DATA
                ))
        Analytics.logEvent(requireContext(), "Car_expense_click")
        FeaturesProvider.expensesModule
            .createRecordIntent(requireContext(), vehicle.expensesCount)
            .also { startActivityForResult(it, EXPENSES_REQUEST_CODE) }
    }

    /**
     * Counts the days from server time to the timestamp and accepts 0 through 14 inclusive. A
     * timestamp 10 days ahead gives 10 and returns true, 15 days gives false, and a past date
     * gives a negative count and returns false.
     */
    private fun isExpiringSoon(timestamp: Long): Boolean {
        val days = (timestamp - Clock2.getServerTime()).milliseconds().days
        return days in 0..14
    }

    @SuppressLint("SetTextI18n")
    fun showVehicle(vehicle: VehicleModel, hasHistory: Boolean) {
        carName.text = vehicle.brand + " " + vehicle.model
        // If no FeatureToggle is retained, the VIN container keeps its current visibility.
        EventBus.getRetainedOfType(FeatureToggle::class.java)?.run {
            vinCheckContainer.setVisible(this.enable)
        }
        // With history, the history screen opens directly with the current profile. Without it,
        // refreshHistory runs, and the refreshDoneEvent observer then opens the same screen.
        carLayout.setOnClickListener {
            if (hasHistory) {
                val intent = Intent(context, VehicleHistoryActivity::class.java).apply {
                    putExtra("VehicleHistoryModel", viewModel.profileData.value as Serializable?)
                    putExtra("VinHistory", false)
                }
                startActivityForResult(intent, HISTORY_REQUEST_CODE)
            } else {
                viewModel.refreshHistory()
            }
        }
        vinCheckButton.setOnClickListener {
            Analytics.logEvent(requireContext(), "Car_vininfo_click")
            // Hides the button while the request runs, so it cannot be tapped again. It is shown
            // again after any response, success or failure.
            vinCheckButton.visibility = View.INVISIBLE
            lifecycleScope
                .launchWhenStarted {
                    // Each path segment is URI-encoded; a null field becomes the text "null"
                    // through the string template.
                    val url = ApiUrls.baseUrl + "/offer/reportVIN/" + Uri.encode("${vehicle.vinNumber}") + "/" + Uri.encode("${vehicle.vehicleId}") + "/" + Uri.encode("${vehicle.model}") + "/" + Uri.encode("${vehicle.brand}") + "/" + Uri.encode("${UserAccountStore.getUserId()}") + "/PELNODEX_ANDROID"
                    val result = Fuel.get(url)
                        .header("Accept" to "application/vnd.vehicle-reports-3+json")
                        .awaitStringResult()
                    vinCheckButton.setVisible(true)
                    // component1 is the success value of the Fuel result and is null on failure. A
                    // failed request and a blank body both show the snackbar, and any other body
                    // is opened as a URL with ACTION_VIEW.
                    if (result.component1().isNullOrBlank()) {
                        activity?.let {
                            it.showSnackbarMessage("Problem z połączeniem, spróbuj ponownie później")
                        }
                    } else {
                        startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .apply { data = Uri.parse(result.component1()) }
                        )
                    }
                }
        }

        // The insurance card gets the fetched response only when it belongs to this vehicle's id;
        // any other state or id passes null.
        EventBus.getRetainedOfType(InsuranceController.InsuranceState::class.java).also {
            cardOcAc.setContent(
                (it?.insuranceStatus as? InsuranceController.InsuranceStatus.Fetched)
                    ?.response
                    ?.takeIf { response -> response.vehicle.id == vehicle.vehicleId }
            )
        }
    }

    /**
     * Horsepower and year are cut to whole numbers with toInt. Capacity keeps one decimal in
     * Locale.US, so 1.6 always prints with a dot.
     */
    @SuppressLint("SetTextI18n")
    fun showVehicleRankings(vehicle: VehicleModel) {
        powerRanking.setProgress(vehicle.horsepower.rankingPlace)
        powerRanking.setSubtitle(getString(R.string.horsepower))
        powerRanking.setValue(vehicle.horsepower.value.toInt().toString())
        capacityRanking.setProgress(vehicle.engineCapacity.rankingPlace)
        capacityRanking.setSubtitle(getString(R.string.capacity))
        capacityRanking.setValue(vehicle.engineCapacity.value.formatFloat(1, Locale.US))
        yearRanking.setProgress(vehicle.productionYear.rankingPlace)
        yearRanking.setSubtitle(getString(R.string.year))
        yearRanking.setValue(vehicle.productionYear.value.toInt().toString())
    }

    /**
     * The placeholder card shows zero progress and "?" for every ranking, because no vehicle data
     * exists.
     */
    @SuppressLint("SetTextI18n")
    fun showNoVehicleRankings() {
        powerRankingNoAdded.setProgress(0)
        powerRankingNoAdded.setSubtitle(getString(R.string.horsepower))
        powerRankingNoAdded.setValue("?")
        capacityRankingNoAdded.setProgress(0)
        capacityRankingNoAdded.setSubtitle(getString(R.string.capacity))
        capacityRankingNoAdded.setValue("?")
        yearRankingNoAdded.setProgress(0)
        yearRankingNoAdded.setSubtitle(getString(R.string.year))
        yearRankingNoAdded.setValue("?")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Canceled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // 36574 is the add-car flow started in openLoginScreen, and it refreshes the profile
            // like expenses and history do.
            36574, EXPENSES_REQUEST_CODE -> viewModel.loadProfile()
            HISTORY_REQUEST_CODE -> viewModel.loadProfile()
            // 6543 is the workshop map; the toast appears only when the map returns the
            // FINISHED_APPOINTMENT extra.
            6543 -> {
                data?.let {
                    if (it.hasExtra("FINISHED_APPOINTMENT")) {
                        Toast.makeText(
                            context,
                            R.string.make_appointment_success,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_car_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered before any add-car attempt, so the requester can open the
        // add-car flow through openLoginScreen.
        providerLazy.value.setCallback { openLoginScreen() }

        swipeRefresh.setColorSchemeColors(resolveColor(R.color.lipstick))
        scrollView.isNestedScrollingEnabled = false

        view.alpha = 0f
        view.animate().alpha(1f).setDuration(500).start()

        // Every card stays hidden until profileData arrives and decides which one applies.
        cardCarNotAdded.setVisible(false)
        cardCarAdded.setVisible(false)
        extraServicesContainer.setVisible(false)

        // Remote config decides which optional cards appear; jalmevio also needs an active reward
        // feature.
        RemoteConfigRegistry.getSelectedPrefs()
                .getObject(FeatureConfig.MY_CAR_CONFIG, VisibilitySettings::class.java)
                .apply {
                    cardOcAc.setVisible(this.showOcAc)
                    jalmevioContainer.setVisible(showMoto && FeaturesProvider.findActiveRewardFeature() != null)
                    cardWorkshop.setVisible(showWorkshops)
                    cardSolroren.setVisible(showSolroren)
                }


        // The screen-visit event carries whether the user has a non-empty nick.
        EventBus.postEvent(
                AnalyticsEvent(
                    ExpensesRecordEvent(ExpensesRecordAction.EXPENSES_AUTO_SCREEN, UserAccountStore.getNick().isNotEmpty()),
                    AnalyticsAction.EXPENSES_RECORD_WITH_DATA
                ))

        cardOcAc.setOnClickListener {
            Analytics.logEvent(requireContext(), "Car_insurance_click")
            startActivity(
                Intent(activity, AppViewActivity::class.java)
                    .putExtra("EXTRA_CONFIGURATOR", "DashboardPackOcAcFragment")
            )
        }

        cardWorkshop.setOnClickListener {
            Analytics.logEvent(requireContext(), "Car_mechanic_click")
            EventBus.postEvent(
                AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.WORKSHOP_MY_GARAGE_CARD.actionId),
                        AnalyticsAction.WORKSHOP_SEND
                    )
            )
            openWorkshopAppointment()
        }

        // If no beacon feature is active, the chain yields null and nothing is started.
        cardSolroren.setOnClickListener {
            FeaturesProvider.findActiveBeaconFeature()
                ?.createOpenIntent(requireContext())
                ?.putExtra("source", "AUTO")
                ?.let { startActivity(it) }
        }

        addCarButton.setOnClickListener { continueAddCar() }

        // loading drives the pull-to-refresh spinner, and refreshing drives the history progress
        // view.
        viewModel.loading.observe(viewLifecycleOwner) { swipeRefresh.isRefreshing = it }
        viewModel.refreshing.observe(viewLifecycleOwner) { historyErrorProgress.setVisible(it) }
        // Each emission replaces the listeners set here, so they always capture the latest
        // profileData.
        viewModel.profileData.observe(viewLifecycleOwner) { profileData ->
            if (!visitTracked) {
                visitTracked = true
                Analytics.logEventWithParam(
                    requireContext(),
                    "Car_visited",
                    "car",
                    if (profileData?.isInsured == true) "true" else "false"
                )
            }

            // A null profile is counted for the visit log but leaves all cards hidden.
            profileData ?: return@observe

            // isInsured picks the card: false shows the placeholder with "?" rankings, and true
            // shows the added-car card.
            cardCarNotAdded.setVisible(!profileData.isInsured)
            if (!profileData.isInsured) showNoVehicleRankings()

            cardCarAdded.setVisible(profileData.isInsured)

            extraServicesContainer.setVisible(true)
            jalmevioButtonLeft.setOnClickListener {
                Analytics.logEvent(requireContext(), "Car_jalmevio_click")
                lifecycleScope.launchWhenResumed {
                    val sellIntent = get(TalraLioFeature::class.java)
                        ?.createSellIntent(requireActivity())
                    sellIntent?.let { startActivity(it) }
                }
            }

            jalmevioButtonRight.setOnClickListener {
                Analytics.logEvent(requireContext(), "Car_jalmevio_click")
                lifecycleScope.launchWhenResumed {
                    startActivity(Intent(activity, AppViewActivity::class.java)
                            .putExtra("EXTRA_CONFIGURATOR", "DashboardPackJalmevioFragment")
                    )
                }
            }


            // History counts as present when the three values do not sum to zero. With all three
            // at 0 the result is false, so tapping the car triggers refreshHistory instead.
            val computeHasHistory =
                profileData.run { insuranceEndDate + servicingEndDate + mileage } != 0L

            // Without a vehicle, the VIN button opens CheckVinActivity. With one, showVehicle
            // replaces that listener with the report request.
            if (profileData.vehicle == null) {
                vinCheckButton.setOnClickListener { startActivity(Intent(context, CheckVinActivity::class.java)) }
            } else {
                profileData.vehicle!!.apply {
                    showVehicle(this, computeHasHistory)
                    showVehicleRankings(this)
                }
            }

            // The result is not used; the second date is only checked when the first one is not expiring.
            isExpiringSoon(profileData.insuranceEndDate) || isExpiringSoon(profileData.servicingEndDate)

            // With recorded expenses, the subtitle shows the sum as rounded units; with none, it
            // shows a prompt.
            val expensesRecordSubtitleText =
                if (profileData.expensesCount > 0) {
                    getString(R.string.expenses_summary, Money(profileData.expensesSum).roundedUnits())
                } else {
                    getString(R.string.check_your_expenses)
                }

            expensesRecordSubtitle.text = expensesRecordSubtitleText
            expensesRecord.setOnClickListener { showExpenses(profileData) }

            // The extra is removed before showExpenses runs, so later emissions or a recreated
            // view do not open expenses again.
            if (requireActivity().intent.hasExtra(GO_TO_EXPENSES_EXTRA)) {
                requireActivity().intent.removeExtra(GO_TO_EXPENSES_EXTRA)
                showExpenses(profileData)
            }
        }
        viewModel.refreshFailedEvent.observe(viewLifecycleOwner) {
            activity?.let { it.showSnackbar(R.string.account_network_error) }
        }
        viewModel.profileRetryEvent.observe(viewLifecycleOwner) { }
        // Runs after refreshHistory finishes and opens history with the same extras as the direct
        // path in showVehicle.
        viewModel.refreshDoneEvent.observe(viewLifecycleOwner) {
            val intent = Intent(context, VehicleHistoryActivity::class.java).apply {
                putExtra("VehicleHistoryModel", viewModel.profileData.value as Serializable?)
                putExtra("VinHistory", false)
            }
            startActivityForResult(intent, HISTORY_REQUEST_CODE)
        }

        // Pull-to-refresh reloads the whole profile, and the loading observer then updates the
        // spinner.
        swipeRefresh.setOnRefreshListener { viewModel.loadProfile() }
    }

    /**
     * When checkPermissions returns false, nothing opens from here; openLoginScreen is then
     * reached only through the callback set in onViewCreated.
     */
    private fun continueAddCar() {
        if (providerLazy.value.checkPermissions(requireActivity())) {
            openLoginScreen()
        }
    }

    /**
     * Opens the nearby map with the default workshop category; code 6543 lets onActivityResult
     * confirm a booked appointment.
     */
    private fun openWorkshopAppointment() {
        val intent = AppIntents.nearbyMapIntent(requireContext())
        intent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.WorkshopCategory.DefaultWorkshop)
        startActivityForResult(intent, 6543)
    }

    /**
     * Sends the add-car analytics event, then starts the add-car flow with code 36574, whose OK
     * result reloads the profile.
     */
    private fun openLoginScreen() {
        AddCarAnalyticsEvent.newBuilder(4102).send()
        startActivityForResult(
            FeaturesProvider.cameraFeature.createAddPelnodexCarIntent(requireContext()),
            36574
        )
    }

    /**
     * The host must call this with its permission results; if the requester was not yet used, this
     * first access creates it.
     */
    fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        providerLazy.value.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
