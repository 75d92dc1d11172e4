/*
 * Shows the car tab of the dashboard: on view creation it hides the car sections, applies remote
 * visibility settings and wires the fixed click handlers, then fills the car section each time the
 * view model's profileData emits. DashboardViewModel drives the refresh spinner, the history
 * progress view, the error snackbar and the vehicle history screen through its LiveData and
 * events. Screens opened for a result come back through onActivityResult, which reloads the
 * profile on success. Camera permission for adding a car goes through permissionManager, whose
 * results arrive only via handlePermissionsResult.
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.build.UserAccountStore
import app.analytics2.Analytics
import app.events2.EventBus
import app.drive.flags.FeatureToggle
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.expenses.ExpensesRecordEvent
import app.analytics.expenses.type.ExpensesRecordAction
import app.action2.FeaturesProvider
import app.action2.AppIntents
import app.feature.moto.TalraLioFeature
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.core.common.features.lookup.awaitFeature
import x.c.e.b.settings.VisibilitySettings
import app.permission.ui.PermissionRequester
import app.client.core.cards.ServiceCategory
import app.addcar.AnalyticsEvent as AddCarAnalyticsEvent
import app.messages.showSnackbarMessage as showSnackbar
import app.messages.showSnackbar as showSnackbarRes
import app.device.Clock2 as Clock
import app.money.Money
import app.coupon.base.BaseTabFragment
import app.dashboard.controllers.InsuranceController
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car.history.VehicleHistoryActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.car.vin.CheckVinActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.car2.views.CarOcAcCardView

@SuppressLint("SimpleDateFormat", "SetTextI18n")
class CarMainFragment : BaseTabFragment() {

	/**
	 * Scoped to this fragment, so the profile state outlives configuration changes but not the
	 * fragment.
	 */
	private val viewModel by lazy {
		ViewModelProvider(this).get(DashboardViewModel::class.java)
	}

	/**
	 * Created on first use; onViewCreated registers openAddCarScreen as its callback before the
	 * add-car button can be tapped.
	 */
	private val permissionManager by lazy {
		PermissionRequester.cameraPermissionRequest()
	}
	
	override fun getTabTag(): String {
		return TAG
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_car_main, container, false)
	}

	/**
	 * The fragment does not override onRequestPermissionsResult, so camera permission results
	 * reach permissionManager only when passed in here.
	 */
	fun handlePermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Cancelled or failed results are ignored for every request code, so a cancelled screen
		// never triggers a reload.
		if (resultCode != Activity.RESULT_OK) return

		when (requestCode) {
			// request code of the appointment configurator
			6543 -> if (data?.hasExtra("FINISHED_APPOINTMENT") == true) {
				// Shown only when the result carries the FINISHED_APPOINTMENT extra; an OK result
				// without it shows nothing.
				Toast.makeText(context, R.string.make_appointment_success, Toast.LENGTH_LONG).show()
			}
			HISTORY_REQUEST_CODE -> {
				viewModel.loadProfile()
				// After vehicle history the controller also gets the add-car request code with an
				// OK result, the same call made when refreshDoneEvent fires.
				controller.setProgress(36574, Activity.RESULT_OK)
			}
			// 36574 is the request code of the add-car screen
			36574, EXPENSES_REQUEST_CODE -> {
				viewModel.loadProfile()
			}
		}
	}

	/**
	 * Makes Car_visited fire once per fragment instance although profileData may emit many times;
	 * it is set on the first emission even when that value is null, which logs "false".
	 */
	private var visitedTracked = false

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		permissionManager.setCallback { openAddCarScreen() }
		appBarListener.setBackButtonVisible(false)
		appBarListener.setMenuVisible(false)
		val swipeRefresh: SwipeRefreshLayout = requireView().findViewById(R.id.swipeRefresh)
		swipeRefresh.setColorSchemeColors(R.color.lipstick.resolveColor())
		requireView().findViewById<NestedScrollView>(R.id.scrollView).isNestedScrollingEnabled = false
		view.alpha = 0f
		view.animate().alpha(1f).setDuration(500L).start()

		// All three sections start hidden and are shown only once a non-null profile arrives.
		requireView().findViewById<View>(R.id.cardCarNotAdded).setVisible(false)
		requireView().findViewById<View>(R.id.cardCarAdded).setVisible(false)
		requireView().findViewById<View>(R.id.extraServicesContainer).setVisible(false)

		// Remote config decides which service cards are shown; this is read once per view.
		val visibilitySettings = RemoteConfigRegistry.getSelectedPrefs().getObject(FeatureConfig.MY_CAR_CONFIG, VisibilitySettings::class.java)
		requireView().findViewById<View>(R.id.cardOcAc).setVisible(visibilitySettings.showOcAc)
		// The jalmevio buttons need both the remote flag and an active reward feature.
		val jalmevioButtonsVisible = visibilitySettings.showMoto && FeaturesProvider.findActiveRewardFeature() != null
		requireView().findViewById<View>(R.id.jalmevioContainer).setVisible(jalmevioButtonsVisible)
		requireView().findViewById<View>(R.id.cardWorkshop).setVisible(visibilitySettings.showWorkshops)
		requireView().findViewById<View>(R.id.cardSolroren).setVisible(visibilitySettings.showSolroren)

		val event = ExpensesRecordEvent(
				ExpensesRecordAction.EXPENSES_AUTO_SCREEN,
				UserAccountStore.getUserProfile().getVehicle() != null
		)
		EventBus.postEvent(AnalyticsEvent(event, AnalyticsAction.EXPENSES_RECORD_WITH_DATA))

		requireView().findViewById<CarOcAcCardView>(R.id.cardOcAc).setOnClickListener {
			Analytics.logEvent(requireContext(), "Car_insurance_click")
			startActivity(AppIntents.appViewIntent(requireContext(), "DashboardPackOcAcFragment"))
		}
		requireView().findViewById<CardView>(R.id.cardWorkshop).setOnClickListener {
			Analytics.logEvent(requireContext(), "Car_mechanic_click")
			openAppointmentConfigurator()
		}
		requireView().findViewById<CardView>(R.id.cardSolroren).setOnClickListener {
			// With no active beacon feature the intent is null and the tap does nothing.
			val intent = FeaturesProvider.findActiveBeaconFeature()?.createOpenIntent(requireContext())
			intent?.putExtra("source", "AUTO")
			intent?.let { startActivity(it) }
		}
		requireView().findViewById<MaterialButton>(R.id.addCarButton).setOnClickListener {
			// If permission is already granted the screen opens at once; otherwise it is left to
			// the callback registered with permissionManager above.
			if (permissionManager.checkPermissions(requireActivity())) {
				openAddCarScreen()
			}
		}

		viewModel.loading.observeValue(viewLifecycleOwner) {
			requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it
		}
		viewModel.refreshing.observeValue(viewLifecycleOwner) {
			requireView().findViewById<View>(R.id.historyErrorProgress).setVisible(it)
		}
		// Runs on every emission, so the listeners below are replaced each time and capture the
		// latest profile.
		viewModel.profileData.observeValue(viewLifecycleOwner) {
			if (!visitedTracked) {
				visitedTracked = true
				Analytics.logEventWithParam(
						requireContext(),
						"Car_visited",
						"car",
						if (it?.let { it.isInsured() } == true) "true" else "false"
				)
			}
			if (it == null) return@observeValue
			requireView().findViewById<View>(R.id.cardCarNotAdded).setVisible(!it.isInsured())
			requireView().findViewById<View>(R.id.cardCarAdded).setVisible(it.isInsured())
			requireView().findViewById<View>(R.id.extraServicesContainer).setVisible(true)

			requireView().findViewById<CardView>(R.id.jalmevioButtonLeft).setOnClickListener {
				Analytics.logEvent(requireContext(), "Car_jalmevio_click")
				// The suspending feature lookup starts an activity only while the fragment is
				// resumed; nothing opens if the feature or its intent is null.
				lifecycleScope.launchWhenResumed {
					awaitFeature(TalraLioFeature::class.java)?.createSellIntent(requireActivity())?.let { startActivity(it) }
				}
			}
			requireView().findViewById<MaterialCardView>(R.id.jalmevioButtonRight).setOnClickListener {
				Analytics.logEvent(requireContext(), "Car_jalmevio_click")
				lifecycleScope.launchWhenResumed {
					startActivity(AppIntents.appViewIntent(requireContext(), "DashboardPackJalmevioFragment"))
				}
			}

			// Any non-zero insurance end date, servicing end date or mileage counts as history; 0,
			// 0 and 0 give false, so tapping the car calls refreshHistory instead of opening the
			// history screen.
			val hasHistory = (it.insuranceEndDate + it.servicingEndDate + it.mileage) != 0L
			val vehicleModel = it.vehicle
			// Without a vehicle only the VIN button is wired, to open CheckVinActivity; with a
			// vehicle showVehicle sets its listener instead.
			if (vehicleModel == null) {
				requireView().findViewById<CardView>(R.id.vinCheckButton).setOnClickListener {
					startActivity(Intent(context, CheckVinActivity::class.java))
				}
			} else {
				showVehicle(
						vehicleModel,
						hasHistory
				)
			}

			val reminderVisible = it.insuranceEndDate.isDateWithinDays() || it.servicingEndDate.isDateWithinDays()
			// With at least one expense the subtitle shows the sum rounded to units; with zero it
			// shows a prompt.
			val expensesReminder = if (it.expensesCount > 0) {
				getString(R.string.expenses_summary, Money(it.expensesSum).roundedUnits())
			} else {
				getString(R.string.check_your_expenses)
			}
			requireView().findViewById<TextView>(R.id.expensesRecordSubtitle).text = expensesReminder
			// The listener captures this emission's profile, so the analytics flag and the count
			// passed to the expenses screen match what is shown.
			requireView().findViewById<CardView>(R.id.expensesRecord).setOnClickListener { _ ->
				val event = ExpensesRecordEvent(
						ExpensesRecordAction.EXPENSES_RECORD_IN_CLICK,
						it.expensesCount > 0
				)
				EventBus.postEvent(AnalyticsEvent(event, AnalyticsAction.EXPENSES_RECORD_WITH_DATA))
				Analytics.logEvent(requireContext(), "Car_expense_click")
				// Returns under EXPENSES_REQUEST_CODE, which reloads the profile on an OK result.
				startActivityForResult(FeaturesProvider.expensesModule.createRecordIntent(requireContext(), it.expensesCount), EXPENSES_REQUEST_CODE)
			}
		}
		viewModel.refreshFailedEvent.observe(viewLifecycleOwner) {
			activity?.showSnackbarRes(R.string.account_network_error)
		}
		viewModel.refreshDoneEvent.observe(viewLifecycleOwner) {
			controller.setProgress(36574, Activity.RESULT_OK)
		}
		// Opens vehicle history with the current profile value, which can be null if no profile
		// has loaded yet.
		viewModel.profileRetryEvent.observe(viewLifecycleOwner) {
			val intent = Intent(context, VehicleHistoryActivity::class.java)
			intent.putExtra("VehicleHistoryModel", viewModel.profileData.value)
			startActivityForResult(intent, HISTORY_REQUEST_CODE)
		}

		// Pull-to-refresh reloads the profile; the loading LiveData turns the spinner off again.
		swipeRefresh.setOnRefreshListener {
			viewModel.loadProfile()
		}
	}

	// true when the date lies between now and 14 days ahead
	private fun Long.isDateWithinDays(): Boolean {
		// Difference from server time in days: a date 3 days ahead gives 3 and passes, a past date
		// gives a negative value and 15 days ahead falls outside.
		val diff = (this - Clock.getServerTime()).milliseconds().days
		return diff in 0L..14L
	}

	@SuppressLint("SetTextI18n")
	fun showVehicle(vehicleModel: VehicleModel, hasHistory: Boolean) {
		requireView().findViewById<TextView>(R.id.carName).text = "${vehicleModel.brand} ${vehicleModel.model}"
		// The VIN container changes only when a FeatureToggle is retained on the bus; otherwise it
		// keeps its current visibility.
		EventBus.getRetainedOfType(FeatureToggle::class.java)?.let {
			requireView().findViewById<View>(R.id.vinCheckContainer).setVisible(it.enable)
		}
		requireView().findViewById<RelativeLayout>(R.id.carLayout).setOnClickListener {
			if (hasHistory) {
				val intent = Intent(context, VehicleHistoryActivity::class.java)
				intent.putExtra("VehicleHistoryModel", viewModel.profileData.value)
				startActivityForResult(intent, HISTORY_REQUEST_CODE)
			} else viewModel.refreshHistory()
		}
		requireView().findViewById<CardView>(R.id.vinCheckButton).setOnClickListener {
			Analytics.logEvent(requireContext(), "Car_vininfo_click")
			// Made invisible while the request runs so it cannot be tapped again, and shown again
			// once the response arrives.
			requireView().findViewById<CardView>(R.id.vinCheckButton).visibility = View.INVISIBLE
			lifecycleScope.launchWhenStarted {
				// Model and brand are URL-encoded because they may hold spaces or slashes; the
				// VIN, vehicle id and user id go in as they are.
				val result = Fuel.get("${ApiUrls.baseUrl}/offer/reportVIN/${vehicleModel.vinNumber}/${vehicleModel.vehicleId}/${Uri.encode(vehicleModel.model)}/${Uri.encode(vehicleModel.brand)}/${UserAccountStore.getUserId()}/NAVI_ANDROID")
						.header("Accept" to "application/vnd.car-reports.example-3+json")
						.awaitResult(StringDeserializer(Charsets.UTF_8))
				requireView().findViewById<View>(R.id.vinCheckButton).setVisible(true)
				// component1 is the body on success and null on failure, so a failed request and a
				// blank body both end in the snackbar; otherwise the body is opened as a URL.
				if (!result.component1().isNullOrBlank()) {
					startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(result.component1()) })
				} else {
					activity?.showSnackbar("Problem z połączeniem, spróbuj ponownie później")
				}
			}
		}
		// The retained insurance state is used only when it is Fetched and its vehicle id matches
		// this vehicle; in every other case the card gets null.
		val loaded = EventBus.getRetainedOfType(InsuranceController.InsuranceState::class.java)?.run {
			this.insuranceStatus as? InsuranceController.InsuranceStatus.Fetched
		}?.response?.takeIf {
			it.vehicle.id == vehicleModel.vehicleId
		}
		requireView().findViewById<CarOcAcCardView>(R.id.cardOcAc).setContent(loaded)
	}

	private fun openAddCarScreen() {
		AddCarAnalyticsEvent.newBuilder(4102).send()
		val feature = FeaturesProvider.cameraFeature
		val intent = feature.createAddPelnodexCarIntent(requireContext())
		// Its OK result reloads the profile in onActivityResult.
		startActivityForResult(intent, 36574)
	}

	private fun openAppointmentConfigurator() {
		val startIntent = AppIntents.nearbyMapIntent(requireContext())
		startIntent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.WorkshopCategory.DefaultWorkshop)
		// The result is handled under 6543 in onActivityResult.
		startActivityForResult(startIntent, 6543)
	}

	companion object {

		/**
		 * JvmStatic exposes TAG as a static getter to Java callers; getTabTag returns it.
		 */
		@JvmStatic
		val TAG: String = "CarMainFragment"

		/**
		 * Both codes differ from 6543 and 36574, so each branch in onActivityResult matches only
		 * its own screen.
		 */
		const val EXPENSES_REQUEST_CODE = 81321

		const val HISTORY_REQUEST_CODE = 82432

	}

}
