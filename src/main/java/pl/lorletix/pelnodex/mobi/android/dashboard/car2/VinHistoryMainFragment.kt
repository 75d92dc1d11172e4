/*
 * Shows the signed-in user's vehicles in a non-scrolling list inside a swipe-to-refresh scroll
 * view, and lets the user add a car, open a vehicle's history, or fetch a VIN report link. Data
 * comes from DashboardViewModel.loadProfile into profileData. Each emitted vehicle is merged into
 * the otherVehicles list of the UserAccount profile, and that list is then handed to
 * VehicleAdapter. The adapter reports back through onDatasetChanged so the list can hide itself
 * when empty. A reload runs in onStart, on swipe, on refreshDoneEvent, and when the add-car or
 * history screen returns RESULT_OK.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car2

import offer.model.ApiUrls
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.build.UserAccountStore as UserAccount
import app.analytics2.Analytics
import app.events2.EventBus
import app.drive.flags.FeatureToggle
import app.action2.FeaturesProvider
import app.permission.ui.PermissionRequester
import app.addcar.AnalyticsEvent
import app.messages.showSnackbarMessage
import app.dashboard.carmain.DashboardViewModel
import app.dashboard.carmain.VehicleListListener
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.coroutines.awaitStringResult
import kotlinx.android.synthetic.main.fragment_vin_history_main.*
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car.history.VehicleHistoryActivity

@SuppressLint("SimpleDateFormat", "SetTextI18n")
class VinHistoryMainFragment : Fragment(), VehicleListListener {

    private var isInitialized = false

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, which
     * happens in onViewCreated or onStart.
     */
    private val viewModel: DashboardViewModel by lazy {
        ViewModelProvider(this).get(DashboardViewModel::class.java)
    }
    /**
     * Its callback, set in onViewCreated, launches the add-car screen, so permission results must
     * reach it through onPermissionsResult.
     */
    private val permissionHelper by lazy { PermissionRequester.cameraPermissionRequest() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vin_history_main, container, false)
    }

    /**
     * Called from VehicleAdapter.setVehicles; GONE makes the empty list take no space in the
     * scroll view.
     */
    override fun onDatasetChanged(isEmpty: Boolean) {
        carAddedRecycler.apply {
            visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        viewModel.loadProfile()
        (carAddedRecycler.adapter as? VehicleAdapter)?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionHelper.setCallback { launchAddCarActivity() }
        view.apply {
            vinHistorySwipeRefresh.setColorSchemeColors(resolveColor(R.color.lipstick))
            vinHistoryScrollView.isNestedScrollingEnabled = false
            // The whole view starts transparent and fades in over 500 ms.
            alpha = 0f
            animate().alpha(1f).setDuration(500).start()
            cardCarNotAdded.setVisible(true)
            carAddedRecycler.apply {
                // Vertical scrolling is switched off here and nested scrolling is off on the outer
                // view, so only vinHistoryScrollView scrolls.
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean = false
                }
                // The adapter starts empty, and setVehicles(emptyList()) calls
                // onDatasetChanged(true), which hides the list until profile data arrives.
                adapter = VehicleAdapter(this@VinHistoryMainFragment).apply {
                    setVehicles(emptyList())
                    notifyDataSetChanged()
                }
            }
            addCarButton.setOnClickListener { onAddCarClick(it) }
            // The loading state drives the refresh spinner, so it also shows for loads not started
            // by a swipe.
            viewModel.loading.observe(this@VinHistoryMainFragment){
                vinHistorySwipeRefresh.isRefreshing = it
            }
            viewModel.refreshDoneEvent.observe(this@VinHistoryMainFragment){
                viewModel.loadProfile()
            }
            viewModel.profileData.observe(this@VinHistoryMainFragment){

                // Null emissions are ignored and leave the current list unchanged.
                it?:return@observe
                (carAddedRecycler.adapter as? VehicleAdapter)?.apply {
                    // A non-null vehicle from each profile emission is appended to the shared
                    // otherVehicles list, and that whole list is then shown.
                    // A vehicle whose id is already in the list is not added again.
                    val vehicle = it.vehicle
                    // Example: if otherVehicles holds ids 5 and 7, an emission with id 7 leaves
                    // two rows, while one with id 9 appends it and shows three.
                    if (vehicle != null && UserAccount.getUserProfile().otherVehicles.none { v -> v?.vehicleId == vehicle.vehicleId }){
                        UserAccount.getUserProfile().otherVehicles.add(vehicle)
                    }
                    // setVehicles copies the list into the adapter's own list, so later changes to
                    // otherVehicles appear only after the next call.
                    setVehicles(UserAccount.getUserProfile().otherVehicles)
                    notifyDataSetChanged()
                }
            }

            vinHistorySwipeRefresh.setOnRefreshListener { onRefreshRequested() }
            // The VIN check area follows the retained FeatureToggle's enable flag; with no
            // retained toggle it keeps its layout visibility.
            EventBus.getRetainedOfType(FeatureToggle::class.java)?.let {
                vinHistoryVinCheckContainer.setVisible(it.enable)
            }
            vinHistoryVinCheckButton.setOnClickListener(this@VinHistoryMainFragment::onVinCheckClick)
        }
    }

    private fun onRefreshRequested() {
        viewModel.loadProfile()
        (carAddedRecycler.adapter as? VehicleAdapter)?.notifyDataSetChanged()

    }

    private fun onVinCheckClick(view: View) {
        Analytics.logEvent(requireContext(),"Car_vininfo_click")
        // INVISIBLE keeps the button's space in the layout and blocks repeat taps until the
        // request finishes.
        vinHistoryVinCheckButton.visibility = View.INVISIBLE

        // asks for a VIN report link for the current vehicle and opens it
        lifecycleScope.launchWhenResumed {
            // Model and brand are percent-encoded because they form path segments; the Accept
            // header asks for a specific JSON media type.
            val vinResult =  Fuel.get(
                ApiUrls.baseUrl + "/offer/reportVIN/" + UserAccount.getUserProfile().currentVehicle?.vinNumber + "/" +
                        UserAccount.getUserProfile().currentVehicle?.vehicleId + "/"+ Uri.encode(UserAccount.getUserProfile().currentVehicle?.model) + "/" +
                        Uri.encode(UserAccount.getUserProfile().currentVehicle?.brand) + "/" +
                        UserAccount.getUserId()  + "/CLIENT_ANDROID",
            ).header("Accept" to "application/vnd.vinreport.example-3+json")
                .awaitStringResult()

            // The button comes back whatever the outcome.
            vinHistoryVinCheckButton.setVisible(true)
            // component1 is the success value and is null on failure, so both a failed request and
            // a blank body show the snackbar; any other body is opened as a URI.
            if(!vinResult.component1().isNullOrBlank())
                startActivity(
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse(vinResult.component1()))
                )
            else activity?.showSnackbarMessage("Problem z połączeniem, spróbuj ponownie później")

        }
    }

    private fun launchAddCarActivity() {
        // Request code 36574 is matched in onActivityResult to reload the profile.
        AnalyticsEvent.newBuilder(4102).send()
        startActivityForResult(
            FeaturesProvider.cameraFeature.createAddPelnodexCarIntent(requireContext()),
            36574)
    }

    private fun checkPermissionThenLaunch() {
        // The add-car screen opens directly only when checkPermissions reports true.
        if (permissionHelper.checkPermissions(requireActivity())) {
            launchAddCarActivity()
        }
    }

    private fun onAddCarClick(view: View) {
        checkPermissionThenLaunch()
    }

    fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // This is what lets permissionHelper fire its callback after the user answers the
        // permission prompt.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onItemSelected(item: VehicleModel) {
        // The selected vehicle is set on the shared profile object in place, and the whole profile
        // is then sent as the extra.
        viewModel.profileData.value?.setVehicle(item)
        startActivityForResult(
            Intent(context, VehicleHistoryActivity::class.java)
        .apply {
            putExtra("VehicleHistoryModel", viewModel.profileData.value)
            putExtra("VinHistory", true)
        }, VEHICLE_HISTORY_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; both known request codes just reload the
        // profile.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            36574 -> {
                viewModel.loadProfile()
            }
            VEHICLE_HISTORY_REQUEST_CODE -> {
                viewModel.loadProfile()
            }
        }
    }

    /**
     * Besides being inner, it keeps an explicit fragment reference, which it uses for row clicks
     * and emptiness reports.
     */
    inner class VehicleAdapter(val fragment: VinHistoryMainFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val vehicles: MutableList<VehicleModel> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LayoutInflater.from(parent.context).inflate(R.layout.vin_history_car_added_card, parent, false)
                .let(::CarViewHolder)
        }

        override fun getItemCount() = vehicles.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            vehicles[position].also {vehicle ->
                (holder as CarViewHolder).apply {
                    // Each row shows brand and model separated by a space, and a tap opens that
                    // vehicle's history.
                    carNameView.text = "${vehicle.brand} ${vehicle.model}"
                    carLayout.setOnClickListener {
                        onItemClick(vehicle, it)
                    }
                }
            }
        }

        private fun onItemClick(vehicle: VehicleModel, view: View) {
            fragment.onItemSelected(vehicle)
        }

        /**
         * Replaces the contents and reports emptiness, but does not notify; callers call
         * notifyDataSetChanged themselves.
         */
        fun setVehicles(list: List<VehicleModel>): VehicleAdapter {
            vehicles.apply {
                clear()
                addAll(list)
            }
            fragment.onDatasetChanged(vehicles.isEmpty())
            return this
        }

        fun clearVehicles(): VehicleAdapter {
            // Unlike setVehicles, this neither notifies nor calls onDatasetChanged, so the list's
            // visibility stays as it was.
            vehicles.clear()
            return this
        }

        inner class CarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val carLayout: RelativeLayout = view.findViewById(R.id.vinHistoryCarLayout)
            val carNameView: TextView = view.findViewById(R.id.vinHistoryCarName)
        }
    }

    companion object {
        private val TAG = "CarMainFragment"
        @JvmStatic
        val fragmentTag get() = TAG

        const val PERMISSION_REQUEST_CODE = 81321
        const val VEHICLE_HISTORY_REQUEST_CODE = 82432
    }
}
