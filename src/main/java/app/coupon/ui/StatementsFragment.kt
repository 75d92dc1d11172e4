/*
 * Shows the restricted adults screen and sends the user to the adult terms screen. This happens
 * either from the check button or automatically when the launching intent carries a true
 * "statements:" boolean extra. The terms screen is started for a result, and its return refreshes
 * the activity-scoped AdultsCouponViewModel shared with AdultCouponsFragment.
 */
package app.coupon.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.action2.FeaturesProvider
import app.addcar.AnalyticsEvent
import app.dashboard.binding.RestrictedAdultsBinding
import app.feature.alwaysavailable.findAlwaysAvailableFeature
import app.feature.terms.TermsFeature
import app.rules.TermsStatementsHelper

class StatementsFragment : Fragment() {
    private val viewModel by activityViewModels<AdultsCouponViewModel>()

    lateinit var binding: RestrictedAdultsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent on every creation, recreation included.
        AnalyticsEvent.newBuilder(1)
            .addInteger("current_screen", 141)
            .send()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RestrictedAdultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.checkBtn.setOnClickListener { openStatements() }
        handleStatementsExtra()
    }

    private fun handleStatementsExtra() {
        val intent = activity?.intent ?: return
        val shouldCheckOffer = intent.getBooleanExtra("statements:", false)

        if (shouldCheckOffer) {
            openStatements()
        }

        // Removed after reading, so a recreated view does not open the terms screen again.
        if (intent.hasExtra("statements:")) {
            intent.removeExtra("statements:")
        }
    }

    private fun openStatements() {
        val intent: Intent = FeaturesProvider.findAlwaysAvailableFeature<TermsFeature>().createZone18TermsIntent(requireContext()).apply {
            // The terms intent carries the extras built by TermsStatementsHelper on top of those
            // from TermsFeature.
            putExtras(TermsStatementsHelper.createAdultsCouponIntent())
        }
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code triggers the refresh, including a cancelled return.
        if (requestCode == REQUEST_CODE) {
            viewModel.refresh()
        }
    }
}

/**
 * Visible only within this file; onActivityResult matches on it.
 */
private const val REQUEST_CODE = 9120
