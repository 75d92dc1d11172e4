/*
 * Acts as the entry screen of the solroren flow: it shows a loading state, asks the
 * activity-scoped SolrorenViewModel for all service data, and forwards to another screen based on
 * what comes back. Service status emissions pass through onServiceStatusChanged into
 * applyServiceStatus, which picks an access-lock, intro or main screen. When the fragment was
 * opened with the appointment action, it starts a deactivate request instead. Payment emissions
 * are routed separately by code-generation status, and the code-limit case also shows a dialog
 * naming next month. Arguments written by newInstance are read back only in the ACTIVE_USER_ACTIVE
 * branch.
 */
package solroren.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.analytics.builder.EventParamsBuilder
import app.torbevio.ActiveUserStatus
import app.torbevio.GenerateWashCodeStatus
import app.torbevio.ServiceStatusResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import app.solroren.BaseSolrorenFragment
import app.login.oauth.SolrorenViewModel
import pl.lorletix.features.solroren.R

class SolrorenStartFragment : BaseSolrorenFragment() {
    /**
     * Scoped to the activity, so this fragment reads the same LiveData and fields as the other
     * solroren screens.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller.showTitleRes(R.string.solroren_feature_name)

        // The method reference takes a nullable response, so a null emission also reaches
        // onServiceStatusChanged, which then closes the activity.
        viewModel.solrorenLiveData.observe(viewLifecycleOwner, Observer(::onServiceStatusChanged))
        viewModel.paymentLiveData.observe(viewLifecycleOwner) {
            val status = it.generateCodeStatus.status
            // A code-limit failure shows the dialog and then still falls back to
            // SolrorenFragment.
            if (status == GenerateWashCodeStatus.CODE_GENERATE_FAILURE_GENERATED.status) {
                showCodesLimitDialog()
                controller.replaceFragment(SolrorenFragment(), false)
            } else if (status == GenerateWashCodeStatus.CODE_GENERATE_SUCCESS.status) {
                // Only a successful code generation moves on to car selection; every other status
                // goes back to SolrorenFragment.
                controller.replaceFragment(SelectCarFragment())
            } else {
                controller.replaceFragment(SolrorenFragment(), false)
            }
        }

        // Loading stays shown until an emission replaces this fragment; both observers are
        // registered before requestAllServices so its results reach them.
        controller.showLoading()

        viewModel.requestAllServices()
    }

    private fun showCodesLimitDialog() {
        val calendar = Calendar.getInstance()
        // Twelve entries in Calendar.MONTH order, so index 0 is January's form and index 11
        // December's.
        val monthNames = arrayListOf<String>("styczniu", "lutym", "marcu", "kwietniu", "maju", "czerwcu", "lipcu", "sierpniu", "wrześniu", "październiku", "listopadzie", "grudniu")
        // Moving to the 1st and then adding a month gives the first day of next month; for example
        // a current MONTH of 11 rolls into the next year with MONTH 0, selecting the first entry.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, 1)

        val month = monthNames[calendar.get(Calendar.MONTH)]

        MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.solroren_codeslimit_title))
                .setMessage(getString(R.string.solroren_codeslimit_description, month))
                .setPositiveButton(getString(R.string.solroren_isee)) { _, _ -> }
                .show()

        // Analytics
        EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_MAP_DETAILS.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND))
    }

    private fun onServiceStatusChanged(m: ServiceStatusResponse?) {
        // Shown again on every status emission; the branches below either replace the fragment or
        // leave it as it is.
        controller.showLoading()
        if (m != null) {
            val serviceStatus = m
            applyServiceStatus(serviceStatus)
        } else {
            // A null status ends the whole activity, not just this screen.
            requireActivity().finish()
        }
    }

    private fun applyServiceStatus(serviceStatus: ServiceStatusResponse) {
        // Statuses not listed fall into the empty else branch, which leaves this fragment and its
        // loading state in place.
        when(serviceStatus.status) {
            ActiveUserStatus.UNAVAILABLE -> {
                val message = getString(R.string.unavailable_service)
                // A missing serviceCode is passed on as an empty string.
                controller.replaceFragment(AccessLockFragment.newInstance(message, serviceStatus.serviceCode ?: ""), false)

                // Analytics
                EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_UNAVAILABLE_SERVICE.actionId),
                        AnalyticsAction.SOLROREN_ANALYTICS_SEND))
            }

            // UNKNOWN is handled exactly like a ban, with the access-lock message and the ban
            // analytics event.
            ActiveUserStatus.ACTIVE_USER_BAN, ActiveUserStatus.UNKNOWN-> {
                val message = getString(R.string.solroren_accesslock)
                controller.replaceFragment(AccessLockFragment.newInstance(message, serviceStatus.serviceCode ?: ""), false)

                // Analytics
                EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_BAN_SERVICE.actionId),
                        AnalyticsAction.SOLROREN_ANALYTICS_SEND))
            }

            // Fragment drops to main intro fragment.
            ActiveUserStatus.ACTIVE_USER_NEW -> {
                controller.replaceFragment(MainIntroFragment(), false)

                // Analytics
                EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.SOLROREN_INTRO_MAIN.actionId),
                        AnalyticsAction.SOLROREN_ANALYTICS_SEND))
            }

            ActiveUserStatus.ACTIVE_USER_ACTIVE -> {
                val action = arguments?.getString("action")
                // Removed after reading, so a later ACTIVE_USER_ACTIVE emission opens
                // SolrorenFragment instead of repeating the appointment request.
                arguments?.remove("action")

                // newInstance always writes all four keys, so the 0 and empty defaults apply only
                // when the fragment is built without it.
                val solrorenId = arguments?.getLong("solrorenId", 0)?:0
                val solrorenName = arguments?.getString("solrorenName", "")?:""
                val solrorenPhone = arguments?.getString("solrorenPhone", "")?:""

                if(action == "solrorenAppointment") {
                    // The appointment id, name and phone go into the view model's lastUpdate,
                    // statusMessage and errorMessage before requestDeactivate runs with
                    // monthsLeft.
                    viewModel.lastUpdate = solrorenId
                    viewModel.statusMessage = solrorenName
                    viewModel.errorMessage = solrorenPhone

                    viewModel.requestDeactivate(viewModel.monthsLeft)
                } else {
                    controller.replaceFragment(SolrorenFragment(), false)
                }
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Each value is stored under a fixed key that applyServiceStatus reads back; only action
         * has no default.
         */
        fun newInstance(action: String, solrorenId: Long = 0, solrorenName: String = "",
                        solrorenPhone: String = ""): SolrorenStartFragment {
            val f = SolrorenStartFragment()
            val args = Bundle()
            args.putString("action", action)
            args.putLong("solrorenId", solrorenId)
            args.putString("solrorenName", solrorenName)
            args.putString("solrorenPhone", solrorenPhone)
            f.arguments = args
            return f
        }
    }
}
