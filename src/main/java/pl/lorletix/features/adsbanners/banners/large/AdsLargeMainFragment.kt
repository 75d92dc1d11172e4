/*
 * The main-screen ad slot, using the large layout and the large or map banner fragments. Each
 * state published by the activity-scoped view model is mapped to a new child fragment that
 * replaces the previous one in the container. Clicks on the container report the banner to the
 * view model.
 */
package pl.lorletix.features.adsbanners.banners.large

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.advert.AdvertScreen as StatisticsScreenType
import app.action2.FeaturesProvider
import app.advert.ui.AdvertArgs
import app.advert.ui.BannerViewModel
import app.banner.large.LargeBannerFragment
import app.banner.large.MapYuBannerFragment
import app.banner.large.SpicyBannerFragment
import pl.lorletix.features.adsbanners.R

@Keep
class AdsLargeMainFragment : Fragment() {
    /**
     * This is read lazily because requireActivity needs an attached fragment. If the activity's
     * store already holds a BannerViewModel, that instance is returned and MAIN_SCREEN is not
     * applied.
     */
    private val viewModel: BannerViewModel by lazy {
        ViewModelProvider(requireActivity(), BannerViewModel.BannerViewModelFactory(StatisticsScreenType.MAIN_SCREEN)).get(BannerViewModel::class.java)
    }

    private val adsContainer
        get() = view?.findViewById<ViewGroup>(R.id.adsContainer)


    companion object {
        fun newInstance(): AdsLargeMainFragment {
            val args = Bundle()
            val fragment = AdsLargeMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun replaceAdsFragment(fragment: Fragment) {
        // Replacing through the child fragment manager keeps only the newest banner and binds it
        // to this fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.adsContainer, fragment)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_large_ads, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends the updates when the view is destroyed.
        viewModel.bannerState.observeValue(viewLifecycleOwner) { arg ->
            val fragment = when (arg) {
                AdvertArgs.NoArgs -> SpicyBannerFragment.newInstance()
                is AdvertArgs.BannerArgs -> LargeBannerFragment.newInstance(arg.bannerId)
                is AdvertArgs.CampaignArgs -> MapYuBannerFragment.newInstance(arg.campaignType.value, arg.extraInfo)
                // Error and unknown states fall back to fragments made by the payment feature.
                AdvertArgs.ErrorArgs -> FeaturesProvider.paymentFeature.createLargeGoogleAdFragment()
                AdvertArgs.UnknownArgs -> FeaturesProvider.paymentFeature.createLargeFragment()
            }
            replaceAdsFragment(fragment)
        }

        // The click is dropped when the fragment is detached and has no context.
        adsContainer?.setOnClickListener { context?.let { viewModel.onBannerShown(it) } }
    }
}
