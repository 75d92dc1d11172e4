/*
 * Shows one vehicle's details and its history list, built from a serialized response passed in as
 * fragment arguments. onCreate hands the vehicle to an activity-scoped view model, and
 * onViewCreated fills the info rows, sets the visibility of the separators and the summary, and
 * observes the view model's loading, item and error streams. Refresh clicks go to the view model,
 * which pushes results back through those observers. The servicing button opens a map screen for a
 * result, and a RESULT_OK reply shows a toast.
 */
package app.alert.history

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility.SimpleDialogFragment
import app.action2.AppIntents
import app.addcar.AnalyticsEvent as Analytics
import app.client.core.cards.ServiceCategory
import app.dashboard.binding.VehicleHistoryItemBinding
import app.dashboard.config.BindingVariables
import app.network.dashboard.VehicleViewResponseMessage
import app.ui.widgets.BaseActivity
import com.github.nitrico.lastadapter.LastAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_vehicle_history.*
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.libraries.utils.kotlin.formatFloat
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class VehicleHistoryFragment : Fragment() {
    private val vehicleModel by lazyArgument<VehicleViewResponseMessage>(VEHICLE_MODEL_KEY)
    private val showSummary by lazyArgument<Boolean>(VIN_HISTORY_KEY)

    /**
     * Scoped to the host activity, so this fragment shares the instance with the activity and its
     * other fragments, and the instance outlives view recreation.
     */
    private val viewModel: VehicleHistoryViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VehicleHistoryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_vehicle_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        vehicleHistoryRecycler.layoutManager = LinearLayoutManager(activity)
        // A refValue of 0 counts as "no timestamp" and leaves the label empty; any other value is
        // formatted as day.month.year, for example 05.03.2021.
        historyUpdateTime.text = vehicleModel.refValue.takeIf { it != 0L }
            ?.let { "Ostatnia aktualizacja: " + SimpleDateFormat("dd.MM.yyyy").format(it) }
            .orEmpty()

        infoInsurance.setEndDate(vehicleModel.insuranceEndDate)
        infoInsurance.setButtonAction {
            startActivity(AppIntents.appViewIntent(context, "DashboardPackOcAcFragment"))
        }
        infoServicing.setEndDate(vehicleModel.servicingEndDate)
        infoServicing.setButtonAction {
            val intent = AppIntents.nearbyMapIntent(requireContext()).apply {
                putExtra(
                    "EXTRA_CONFIGURATOR",
                    ServiceCategory.WorkshopCategory.TechnicalMaintenanceWorkshop
                )
            }
            startActivityForResult(intent, REQUEST_SERVICE_RESERVATION)
        }
        infoMileage.setMileage(vehicleModel.mileage)

        // These visibility checks read the rows after their setters have run above. separator1
        // needs both insurance and servicing visible; if only mileage is visible, both separators
        // stay hidden.
        separator1.setVisible(
            infoInsurance.isVisible && infoServicing.isVisible
        )

        // separator2 sits above mileage, so it appears only when mileage is visible and at least
        // one row above it is visible.
        separator2.setVisible(
            infoMileage.isVisible && (
                    infoInsurance.isVisible || infoServicing.isVisible
                    )
        )

        // The summary needs at least one visible row and the showSummary argument to be true.
        summary.setVisible(
            (
                    infoInsurance.isVisible || infoServicing.isVisible || infoMileage.isVisible
                    ) && showSummary
        )

        refreshButton.setOnClickListener {
            onRefreshClick(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            (activity as? BaseActivity)?.showProgress(it)
        }

        // Each emission builds a new adapter over the full list rather than updating the existing
        // one.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            LastAdapter(items, BindingVariables.item)
                .map<VehicleHistoryItem, VehicleHistoryItemBinding>(R.layout.item_vehicle_history) {
                    // no separator above the first entry
                    onBind { it.binding.separator.setVisible(it.bindingAdapterPosition != 0) }
                }
                .into(vehicleHistoryRecycler)

            // An empty list hides the history and its source text and shows the error layout in
            // their place.
            historySourceText.setVisible(items.isNotEmpty())
            historyLayout.setVisible(items.isNotEmpty())

            errorLayout.setVisible(items.isEmpty())
        }

        // Every error shows the same dialog, and its OK button finishes the whole host activity,
        // not just this fragment.
        viewModel.errors.observe(viewLifecycleOwner) {
            SimpleDialogFragment.Builder(context!!).apply {
                setMessage(R.string.autostop_network_fail)
                setPositiveBtnText(R.string.ok_text)
                setPositiveAction { activity?.finish() }
            }.build().show(childFragmentManager, "SimpleDialogFragment.TAG")
        }

        // If the vehicle is null, the detail views keep their layout defaults.
        vehicleModel.vehicle?.let {
            showVehicleDetails(it)
        }

        vinLayout.setOnClickListener {
            copyVinToClipboard(context, it)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showVehicleDetails(vehicle: VehicleModel) {
        // The production year value is truncated with toInt for display, so 2015.0 becomes "2015".
        carDetails.text = vehicle.registrationNumber + " • " + vehicle.productionYear.value.toInt() + " • "
        vinNumberText.text = getString(R.string.vin_number_value, vehicle.vinNumber)
        powerRanking.setProgress(vehicle.horsepower.rankingPlace)
        powerRanking.setSubtitle(getString(R.string.horsepower))
        powerRanking.setValue(vehicle.horsepower.value.toInt().toString())
        capacityRanking.setProgress(vehicle.engineCapacity.rankingPlace)
        capacityRanking.setSubtitle(getString(R.string.capacity))
        // Capacity is passed to formatFloat with 1 and Locale.US, rather than the device locale.
        capacityRanking.setValue(vehicle.engineCapacity.value.formatFloat(1, Locale.US))
        yearRanking.setProgress(vehicle.productionYear.rankingPlace)
        yearRanking.setSubtitle(getString(R.string.year))
        yearRanking.setValue(vehicle.productionYear.value.toInt().toString())
    }

    private fun onRefreshClick(view: View) {
        viewModel.refresh()
    }

    private fun copyVinToClipboard(context: Context, view: View) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // removePrefix leaves the text unchanged when it does not start with "VIN ", so the clip
        // holds either the bare number or the full displayed string.
        val clip = ClipData.newPlainText("VIN number", vinNumberText.text.removePrefix("VIN "))
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, R.string.clipbard_copy, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and only REQUEST_SERVICE_RESERVATION gets a
        // reply.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_SERVICE_RESERVATION -> {
                Toast.makeText(context, R.string.make_appointment_success, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every onCreate, so the event fires again when the fragment is recreated.
        Analytics.newBuilder(4401).send()

        // The vehicle is required: a null value throws here, before any view exists.
        val model = vehicleModel.vehicle!!

        viewModel.setVehicleModel(model)
    }

    companion object {
        const val TAG = "VehicleHistoryFragment"
        private const val VEHICLE_MODEL_KEY = "vehicleHistoryModel"
        private const val VIN_HISTORY_KEY = "vinHistory"

        /**
         * Matches the servicing map launch to its reply in onActivityResult.
         */
        private const val REQUEST_SERVICE_RESERVATION = 6543

        /**
         * This is the supported way to build the fragment, because the lazy properties read these
         * same two keys back. showSummary defaults to true when omitted.
         */
        @JvmStatic
        fun create(vehicleResponse: VehicleViewResponseMessage, showSummary: Boolean = true) =
            VehicleHistoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(VEHICLE_MODEL_KEY, vehicleResponse)
                    putSerializable(VIN_HISTORY_KEY, showSummary)
                }
            }
    }
}
