/*
 * First step of the report order flow. It shows the offer's vehicle, location and report type, and
 * keeps the host's progress indicator up until the activity-scoped AppraiseReportViewModel
 * delivers agreementsData. Because the view model is scoped to the activity, later steps read the
 * same instance. A successful load hides the progress, a failed one shows a snackbar and closes
 * the activity, and the next button moves the host to step two.
 */
package app.order.report.step2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import offer.model.Result2
import app.ui.extensions.showFragmentSnackbar
import app.reportorder.model.AppraiseReportViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.lorletix.features.raport_order.R

class ReportStepOneFragment : BaseReportFragment() {
    private val viewModel: AppraiseReportViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AppraiseReportViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_step_first_order_report, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress is shown only on a fresh creation. When state is being restored, this call is
        // skipped.
        if (savedInstanceState == null)
            hostActivity.showProgress(true)
        // Observing with viewLifecycleOwner ties the observer to this view. It is dropped when the
        // view is destroyed and added again on the next onViewCreated.
        viewModel.agreementsData.observe(viewLifecycleOwner) { handleLoadResult(it) }
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            handleNextClick(it)
        }
        val offer = hostActivity.getOffer()
        // With no offer, the vehicle and location texts keep their layout values.
        if (offer != null) {
            requireView().findViewById<TextView>(R.id.vehicleText).text = "${offer.offerDetailsValue.brand} ${offer.offerDetailsValue.model}"
            // For example, with cityName "Kraków" the text becomes "Kraków, " followed by the
            // voivodeship string. With a null cityName, only the voivodeship string is shown.
            requireView().findViewById<TextView>(R.id.locationText).text = if (offer.offerDetailsValue.cityName != null) {
                "${offer.offerDetailsValue.cityName}, ${getString(offer.offerDetailsValue.voivodeship.text)}"
            } else getString(offer.offerDetailsValue.voivodeship.text)
        }
        requireView().findViewById<TextView>(R.id.typeText).text = hostActivity.getReportType().displayName
    }

    private fun handleNextClick(view: View) {
        // Swapping the fragment and updating the indicator are separate host calls, and both are
        // needed so the indicator matches the step on screen.
        hostActivity.showFragment(OrderReportStepTwoFragment())
        hostActivity.setStepIndicator(2)
    }

    private fun handleLoadResult(result: Result2<*>) {
        if (result.isSuccess) {
            hostActivity.showProgress(false)
        } else {
            showFragmentSnackbar("Problem z połaczeniem. Spróbuj ponownie później")
            // The 500 ms delay keeps the snackbar visible briefly before the activity finishes.
            // The coroutine is cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(500)
                activity?.finish()
            }
        }
    }
}
