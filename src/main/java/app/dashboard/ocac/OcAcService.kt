/*
 * Runs one load when the service is created: it fetches policies, then offers, hands the policy
 * response to OcAcDotController and posts both lists together as OffersAndPolicies. onDestroy
 * uninitializes the repositories and the controller that onCreate set up.
 */
package app.dashboard.ocac

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.dashboard.controllers.InsuranceController
import app.dashboard.controllers.PolicyController
import app.events2.EventBus
import app.events2.EventReceiver
import app.service2.BaseService
import kotlinx.coroutines.launch

private const val SERVICE_TAG = "OcAcServiceNew.TAG"

/**
 * Service that fetches the policies and insurance offers when created and posts them together.
 */
class OcAcService(context: Context) : BaseService(context) {
    private val apiClient = EventReceiver()

    private val offersRepository = InsuranceController()
    private val policiesRepository = PolicyController()
    private val controller = OcAcDotController()

    override fun onCreate() {
        super.onCreate()
        offersRepository.initialize()
        policiesRepository.initialize()
        controller.initialize()
        lifecycleScope.launch {
            // The fetches run one after another, not in parallel.
            val policyResponses = policiesRepository.fetchPolicies()
            val offersResponses = offersRepository.fetchAndPostInsurances()
            // Applied before the combined post, so the renewal count goes out ahead of
            // OffersAndPolicies.
            controller.applyPolicyResponse(policyResponses)
            // A null response from either fetch becomes an empty list rather than skipping the
            // post.
            EventBus.postTransient(
                OffersAndPolicies(
                    offersResponses?.rankings ?: emptyList(),
                    policyResponses?.policies ?: emptyList()
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        offersRepository.uninitialize()
        policiesRepository.uninitialize()
        controller.uninitialize()
        apiClient.unsubscribeAll()
    }

    override fun provideUniqueServiceTag(): String {
        return SERVICE_TAG
    }
}
