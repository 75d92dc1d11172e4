/*
 * Hosts one child fragment in adultsContainer and picks it from the AdultsCouponViewModel that the
 * host activity owns. An error swaps in StatementsFragment, a non-null coupon list swaps in
 * AdultCouponsFragment, and the loading flag drives the swipe-refresh spinner. Pulling to refresh
 * asks the view model to reload. Before each swap the current child's type is checked, so repeated
 * emissions do not rebuild a child of the same kind.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.adults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.coupon.ui.AdultCouponsFragment
import app.coupon.ui.AdultsCouponViewModel
import app.coupon.ui.StatementsFragment
import app.dashboard.binding.FragmentAdultsBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class AdultsFragment : Fragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity that use activityViewModels
     * see the same error, coupons and loading state.
     */
    private val viewModel by activityViewModels<AdultsCouponViewModel>()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAdultsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAdultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scrollView.isNestedScrollingEnabled = false

        // A false value does nothing, so the child shown before stays in place after the error
        // clears.
        viewModel.error.observe(viewLifecycleOwner) { hasError ->
            if (hasError && currentChildFragment !is StatementsFragment)
                replaceChildFragment(StatementsFragment())
        }

        // Any non-null list, even an empty one, brings in AdultCouponsFragment; a null value
        // leaves the container unchanged.
        viewModel.coupons.observe(viewLifecycleOwner) { coupons ->
            coupons?.let { if (currentChildFragment !is AdultCouponsFragment) replaceChildFragment(AdultCouponsFragment()) }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    /**
     * replace drops whatever child is in adultsContainer; commit schedules the transaction, so
     * currentChildFragment can still return the old child until it runs.
     */
    private fun replaceChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
                .replace(R.id.adultsContainer, fragment)
                .commit()
    }

    private fun removeChildFragment() {
        childFragmentManager.findFragmentById(R.id.adultsContainer)?.let { childFragment ->
            childFragmentManager.beginTransaction()
                    .remove(childFragment)
                    .commit()
        }
    }

    /**
     * Looked up on every call rather than cached, so it reflects the transactions that have
     * already run.
     */
    private val currentChildFragment
        get() = childFragmentManager.findFragmentById(R.id.adultsContainer)

    companion object {
        const val TAG: String = "AdultsFragment.TAG"
    }
}
