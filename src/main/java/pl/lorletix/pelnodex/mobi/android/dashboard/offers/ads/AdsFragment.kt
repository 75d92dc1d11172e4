/*
 * Shows advert banners in a list and routes banner taps. Each emission of the view model's offers
 * LiveData goes to updateAdsList, which passes the banner ids to BannerAdapter and reports each
 * one as viewed. Taps come back through onBannerClicked. A tapped URL loses its redirect prefix.
 * If it carries the view extra parameter, its coupon id is looked up in the activity-scoped coupon
 * lists; otherwise the URL goes to the ads view model. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.offers.ads

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.coupon.ui.AdultsCouponViewModel
import app.dashboard.coupons.list.CouponListViewModel
import app.dashboard.binding.AdsOfferBinding
import offers.ads.AdsViewModel
import offers.ads.BannerAdapter
import app.network.dashboard.AdvertCampaignListItem

import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.adults.AdultsCouponActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.AlnozaActionsActivity

import dashboard.offers.trackBannerClicked
import dashboard.offers.trackBannerViewed
import dashboard.offers.trackOffersTabSelected

class AdsFragment : Fragment(), BannerAdapter.OnBannerClickListener {

	private var _binding: AdsOfferBinding? = null
	private val binding get() = _binding!!

	private val adsViewModel: AdsViewModel by viewModels()
	private val couponsViewModel: CouponListViewModel by activityViewModels()
	private val adultCouponsViewModel: AdultsCouponViewModel by activityViewModels()

	private lateinit var adsAdapter: BannerAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Tracked only on first creation, not when the fragment is recreated from saved state.
		if (savedInstanceState == null) {
			trackOffersTabSelected(SCREEN_NAME)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = AdsOfferBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		// Cleared so the fragment keeps no view references after its view is destroyed; using
		// binding after this throws.
		_binding = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		adsAdapter = BannerAdapter(this)
		binding.bannersRecyclerView.adapter = adsAdapter
		// Tied to viewLifecycleOwner, so updates stop when the view is destroyed and never reach a
		// cleared binding.
		adsViewModel.offersLiveData.observe(viewLifecycleOwner, ::updateAdsList)
		// The observer ignores updates; openCouponAd reads coupons.value directly.
		adultCouponsViewModel.coupons.observe(this) {}
	}

	override fun onBannerClicked(position: Int) {
		val offerId = adsViewModel.getOfferIdAt(position)!!
		trackBannerClicked("list", offerId)
		val adUrl = adsViewModel.getOfferNameAt(position)
		val preparedBannerUrl = adUrl?.removePrefix(BANNER_REDIRECT_URL)
		// If the URL is null or empty after the prefix is removed, the click is still tracked but
		// nothing opens.
		if (preparedBannerUrl.isNullOrEmpty().not()) {
			if (preparedBannerUrl!!.contains(VIEW_EXTRA_KEY)) {
				openCouponAd(preparedBannerUrl)
			} else {
				adsViewModel.onAdvertClick(requireContext(), preparedBannerUrl)
			}
		}
	}

	/**
	 * Returns the coupon event type and id read from the banner's view extra
	 * (formatted as "typkuponu:<type>;id:<id>").
	 */
	private fun getCouponEventTypeAndId(preparedBannerUrl: String): Pair<Int?, Long?> {
		// For example, the extra "typkuponu:3;id:42" yields (3, 42); a missing parameter yields
		// (null, null).
		val eventExtra = Uri.parse(preparedBannerUrl).getQueryParameter(VIEW_EXTRA_KEY)
		val parts = eventExtra?.split(";")?.toTypedArray()
		val eventType = parts?.get(0)?.removePrefix("typkuponu:")?.toInt()
		val couponId = parts?.get(1)?.removePrefix("id:")?.toLong()
		return eventType to couponId
	}

	private fun openCouponAd(preparedBannerUrl: String) {
		val (eventType, couponId) = getCouponEventTypeAndId(preparedBannerUrl)
		// The general coupon list is searched first, then adult coupons. The first match opens its
		// activity and returns; with no match in either list, nothing opens.
		couponsViewModel.items.filterIsInstance<GeneralCoupon>().forEach {
			if (couponId == it.couponId) {
				val intent = Intent(requireContext(), AlnozaActionsActivity::class.java).apply {
					putExtra("typ_kupony orlenowego", eventType)
					putExtra("model_kuponu_nieorlenowego", it as java.io.Serializable)
				}
				requireContext().startActivity(intent)
				return
			}
		}

		adultCouponsViewModel.coupons.value?.forEach {
			if (couponId == it.couponId) {
				val intent = Intent(activity, AdultsCouponActivity::class.java).apply {
					putExtra("AdultsCouponActivity.COUPON_EXTRA", it as java.io.Serializable)
				}
				startActivity(intent)
				return
			}
		}
	}

	private fun updateAdsList(list: List<AdvertCampaignListItem>) {
		val bannersIds = list.map { it.bannerId }
		adsAdapter.setBannerIds(bannersIds)
		// Every id in each emission is reported, so a repeated emission reports the same banners
		// again.
		bannersIds.forEach {
			trackBannerViewed(it)
		}
	}

	companion object {
		const val TAG = "AdsFragment"
		const val SCREEN_NAME = "adverts"

		const val BANNER_REDIRECT_URL = "https://api.portals.example/advertproxy/bannerclickredirect?url="
		const val VIEW_EXTRA_KEY = "y_mobile_view_extra"
	}
}
