/*
 * Shows an error message for a failed wash-code generation, with buttons chosen by a flag passed
 * in the arguments. newInstance writes the title, body, regenerateCode flag and status into the
 * arguments. onViewCreated reads back the body, the flag and the status under the same string
 * keys, so those keys must stay matched in both places. When regeneration is offered, the
 * regenerate button asks the activity-scoped SolrorenViewModel for a new booking, and the other
 * button opens a mail app to reach support. Every view setup posts an analytics event that records
 * whether the status meant the code was already generated.
 */
package solroren.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.analytics.builder.EventParamsBuilder
import app.torbevio.GenerateWashCodeStatus
import app.solroren.BaseSolrorenFragment
import app.login.oauth.SolrorenViewModel
import pl.lorletix.features.solroren.R

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 * Use the [CodeErrorFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class CodeErrorFragment : BaseSolrorenFragment() {

    /**
     * ACTION_SENDTO with a mailto URI opens only apps that handle email, with the recipient
     * already filled in. An analytics event is posted after the activity starts.
     */
    private val onEmailClick = { view: View ->
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@helpdesk.example"))
        startActivity(intent)
        EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_BOK.actionId), AnalyticsAction.SOLROREN_ANALYTICS_SEND))
    }

    /**
     * Shared with the activity, so it holds the booking values that requestCodeRegeneration sends
     * again.
     */
    private val viewModel: SolrorenViewModel by lazy { ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java) }


    private val onCloseClick = { view: View ->
        controller.hideProgress()
    }

    private fun requestCodeRegeneration() {
        // The overlay shows until the answer arrives or the request throws.
        controller.showProgress()
        // Any Exception thrown by requestPoiBooking is caught so that the tap cannot crash the
        // screen. The catch switches the controller to showLoading.
        try{
            // All four arguments are read back from the view model, so a retry repeats the
            // previous request's values.
            viewModel.requestPoiBooking(viewModel.monthsLeft, viewModel.lastUpdate, viewModel.userId, viewModel.invoiceId)
        }catch (e:Exception){
            controller.showLoading()
        }
    }

    private val onRegenerateClick = { view: View ->
        controller.hideProgress()
        requestCodeRegeneration()
        EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_REGENERATE_CODE.actionId), AnalyticsAction.SOLROREN_ANALYTICS_SEND))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_codeerror, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.title_code_error)
        view.findViewById<TextView>(R.id.body).text = arguments?.getString("body")
        // The check is true only when arguments exist and the flag was stored as true. Null
        // arguments fall through to the close-only layout.
        if (arguments?.getBoolean("regenerateCode" ) == true) {
            view.findViewById<Button>(R.id.btnCodeRegenerate).visibility =
                View.VISIBLE
            view.findViewById<Button>(R.id.btnBOK).visibility =
                View.VISIBLE
            view.findViewById<Button>(R.id.btnClose).visibility =
                View.GONE
        } else {
            view.findViewById<Button>(R.id.btnCodeRegenerate).visibility =
                View.GONE
            view.findViewById<Button>(R.id.btnBOK).visibility =
                View.GONE
            view.findViewById<Button>(R.id.btnClose).visibility =
                View.VISIBLE
        }
        // Listeners are attached to all three buttons whatever their visibility, and hidden (GONE)
        // buttons cannot be tapped.
        view.findViewById<Button>(R.id.btnCodeRegenerate).setOnClickListener(onRegenerateClick)
        view.findViewById<Button>(R.id.btnBOK).setOnClickListener(onEmailClick)
        view.findViewById<Button>(R.id.btnClose).setOnClickListener(onCloseClick)

        // With no arguments this is null. With arguments but no "status" key, getInt returns 0.
        val status = arguments?.getInt("status")
        // Example: a status equal to CODE_GENERATE_FAILURE_GENERATED.status gives true, and any
        // other value, or null, gives false.
        val status_is_code_used_already = status != null && status == GenerateWashCodeStatus.CODE_GENERATE_FAILURE_GENERATED.status
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_GENERATE_CODE_ERROR.actionId)
                    .putBoolean("solroren_is_code_used_already", status_is_code_used_already), AnalyticsAction.SOLROREN_ANALYTICS_SEND))




    }


    companion object {
        /**
         * Stores the enum's numeric status instead of the enum itself, which is why onViewCreated
         * compares with an Int.
         */
        fun newInstance(title: String, body: String, regenerateCode: Boolean, status: GenerateWashCodeStatus) =
                CodeErrorFragment().apply {
                    arguments = Bundle().apply {
                        putString("title", title)
                        putString("body", body)
                        putBoolean("regenerateCode", regenerateCode)
                        putInt("status", status.status)
                    }
                }
    }
}
