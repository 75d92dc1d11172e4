/*
 * Shows the dashboard advert banners in a vertical list that cannot scroll, fed by the
 * activity-scoped adverts view model, and reports which banners are shown and tapped. Each adverts
 * emission replaces the adapter items. The adapter then reports whether the list is empty, and the
 * fragment hides or shows the list. After that, the first two banners go to the analytics view
 * model. A tap travels from the view holder to the fragment's onClick, which posts analytics,
 * resolves the banner link, and either opens a coupon screen from coupons already loaded by the
 * coupon view models or hands the link to the adverts view model.
 */
package pl.lorletix.features.tornevan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterListener
import dashboard.adverts.models.AdvertsViewModel
import app.dashboard.model.Advert
import app.ui.content.ServerUrls
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.builder.EventParamsBuilder
import app.dashboard.messages.DashboardAdvert
import app.vehicle.banner.BannerType
import app.events2.EventBus
import app.image2.ImageLoader
import app.coupon.ui.AdultsCouponViewModel
import app.dashboard.coupons.list.CouponListViewModel
import app.dashboard3.DashboardAnalyticsViewModel
import app.poi.map.MapRefreshListener
import kotlinx.android.synthetic.main.adv_fragment_main.advertsRecyclerView
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.adults.AdultsCouponActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.AlnozaActionsActivity

@Keep
class MainFragment : Fragment(), AdapterListener, MapRefreshListener {

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with the host activity; the
     * first access must happen while the fragment is attached, since requireActivity throws
     * otherwise.
     */
    private val advertsViewModel by lazy { ViewModelProvider(requireActivity())[AdvertsViewModel::class.java] }

    private val couponsViewModel by activityViewModels<CouponListViewModel>()

    private val adultCouponsViewModel by activityViewModels<AdultsCouponViewModel>()

    private val analyticsViewModel by lazy { ViewModelProvider(requireActivity())[DashboardAnalyticsViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.adv_fragment_main, container, false)
    }

    /**
     * Called from AdvertsAdapter.setItems after every replacement of items. The first call comes
     * from onViewCreated with an empty list, so the list starts hidden until banners arrive.
     */
    override fun onDatasetChanged(isEmpty: Boolean) {
        advertsRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made here, so the coupon lists load with the tab and a coupon banner's first tap finds its coupon.
        couponsViewModel
        adultCouponsViewModel
        with(advertsRecyclerView) {
            layoutManager = NonScrollingLayoutManager(context)
            // setItems returns the adapter itself, which lets it be built, filled and assigned in
            // one expression.
            adapter = AdvertsAdapter(this@MainFragment).setItems(emptyList<DashboardAdvert>()).also { it.notifyDataSetChanged() }
        }

        // Bound to viewLifecycleOwner, so emissions stop once the view is destroyed and the
        // synthetic advertsRecyclerView is not touched afterwards.
        advertsViewModel.adverts.observe(
            viewLifecycleOwner,
            {
                // A null value or a null banner list empties the adapter, because setItems treats
                // null as empty; analytics then receive null.
                val adverts = it?.banners
                (advertsRecyclerView.adapter as? AdvertsAdapter)?.apply {
                    setItems(
                        adverts?.map {
                            DashboardAdvert(
                                it.campaignId,
                                it.bannerId,
                                it.bannerUrl,
                                it.additionalInfo,
                                it.advertisingBannerType
                            )
                        }
                    )
                    notifyDataSetChanged()
                }
                analyticsViewModel.updateAdvertsSet(true)
                // Of the first two banners, only dashboard banners are reported; the others stay as null entries
                val analyticAdverts = adverts?.take(2)?.map {
                    val bannerUrl = ServerUrls.bannerUrl(ServerUrls.BannerType.ADS_BANNERS_SCREEN, it.bannerId)
                    // Takes the second-to-last path segment: for a URL ending in "/dashboard/42",
                    // substringBeforeLast leaves ".../dashboard" and substringAfterLast gives
                    // "dashboard".
                    val route = bannerUrl.substringBeforeLast("/").substringAfterLast("/")
                    if (route == "dashboard" &&
                        (it.advertisingBannerType == BannerType.DASHBOARD_EXTERNAL_BANNER ||
                                it.advertisingBannerType == BannerType.DASHBOARD_INTERNAL_BANNER)) {
                        Advert(it.campaignId, it.bannerId)
                    } else {
                        null
                    }
                }
                // The list holds at most two entries, and fewer when fewer banners arrived.
                analyticsViewModel.updateAdverts(analyticAdverts)
            }
        )
    }

    /**
     * Positions 0 and 1 post fixed internal and external actions whatever the banner's own type
     * is; other positions post no analytics.
     */
    override fun onClick(position: Int) {
        when (position) {
            0 -> EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_AD_BANNER_INTERNAL.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
            1 -> EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.DASHBOARD_AD_BANNER_EXTERNAL.actionId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND))
        }
        // Names without the redirect prefix pass through unchanged. Analytics are already posted
        // even when no link is found below.
        val advertUrl = advertsViewModel
            .getAdvertNameAt(position)
            ?.removePrefix("https://api.portal.example/advertproxy/bannerclickredirect?url=")
        if (advertUrl.isNullOrEmpty()) {
            return
        }
        // Links that carry this query parameter open an in-app coupon screen rather than going
        // through openAdvert.
        if (advertUrl.contains("y_mobile_view_extra")) {
            openCouponAd(advertUrl)
        } else {
            advertsViewModel.openAdvert(requireContext(), advertUrl)
        }
    }

    override fun refresh() {
        advertsViewModel.loadAdverts()
    }

    /**
     * Searches general coupons first and adult coupons second; if neither list holds the id,
     * nothing opens. This depends on the view models having loaded their lists, which
     * onViewCreated starts.
     */
    private fun openCouponAd(advertUrl: String) {
        val (typKuponu, idKuponu) = getCouponEventTypeAndId(advertUrl)
        val kupony = couponsViewModel.items.filterIsInstance<GeneralCoupon>()
        kupony.firstOrNull { it.couponId == idKuponu }?.let {
            Intent(requireContext(), AlnozaActionsActivity::class.java).apply {
                putExtra("typ_kupony orlenowego", typKuponu)
                putExtra("model_kuponu_nieorlenowego", it as java.io.Serializable)
                requireContext().startActivity(this)
            }
        } ?: run kuponyKojarzacz@{
            adultCouponsViewModel.coupons.value?.let {
                val kuponKojarzacz = it.firstOrNull { it.couponId == idKuponu } ?: return@kuponyKojarzacz

                Intent(activity, AdultsCouponActivity::class.java).apply {
                    putExtra("AdultsCouponActivity.COUPON_EXTRA", kuponKojarzacz as java.io.Serializable)
                    startActivity(this)
                }
            }
        }
    }

    // The query extra is expected as "typkuponu:<type>;id:<id>"
    private fun getCouponEventTypeAndId(url: String): Pair<Int?, Long?> {
        // For example, a query value "typkuponu:3;id:57" gives Pair(3, 57), and a link without the
        // parameter gives Pair(null, null).
        val urlQueryString = Uri.parse(url).getQueryParameter("y_mobile_view_extra")
        val split = urlQueryString?.split(";")?.toTypedArray()

        val typ = split?.get(0)?.removePrefix("typkuponu:")?.toInt()
        val id = split?.get(1)?.removePrefix("id:")?.toLong()

        return Pair(typ, id)
    }

    /**
     * Inner so the view holder can call the fragment's onClick directly; listener receives only
     * dataset-change callbacks.
     */
    inner class AdvertsAdapter(val listener: AdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<DashboardAdvert>()

        /**
         * Only dashboard internal and external banners load an image; other types clear the view
         * so a recycled holder does not keep showing a previous banner.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is BannerViewHolder) {
                val advert = items[position]
                when (advert.advertisingBannerType) {
                    BannerType.DASHBOARD_EXTERNAL_BANNER, BannerType.DASHBOARD_INTERNAL_BANNER -> holder.bind(advert.bannerId)
                    else -> ImageLoader.with(holder.itemView.context).clear(holder.imageView)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adv_item, parent, false))

        /**
         * Replaces every item but does not notify RecyclerView itself, so callers must call
         * notifyDataSetChanged afterwards, as both callers here do.
         */
        fun setItems(values: List<DashboardAdvert>?): AdvertsAdapter {
            items.clear()
            if (values != null) {
                items.addAll(values)
            }
            listener.onDatasetChanged(items.isEmpty())
            return this
        }

        override fun getItemCount(): Int = items.size

        inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

            init {
                itemView.setOnClickListener(this)
            }

            val imageView: ImageView = itemView.findViewById(R.id.image)

            private fun bannerUrl(bannerId: Long): String = ServerUrls.bannerUrl(ServerUrls.BannerType.ADS_BANNERS_SCREEN, bannerId)

            fun bind(bannerId: Long) {
                ImageLoader.with(itemView.context).load(bannerUrl(bannerId)).into(imageView)
            }

            override fun onClick(v: View?) {
                // adapterPosition is NO_POSITION while the item is being removed or a layout is
                // pending, and such taps are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    this@MainFragment.onClick(position)
                }
            }
        }
    }
}
