/*
 * Shows a dashboard advert image fetched by banner id, with a placeholder until the image arrives.
 * newInstance puts the id in the arguments. onCreateView sets the placeholder, obtains the
 * activity-scoped BannerViewModel and, for a non-zero id, builds the server URL and passes it to
 * loadBannerImage. The Glide listener makes the image clickable and records an impression once a
 * drawable is ready. On failure it drops the click handler unless an external dashboard banner id
 * has been recorded from the view model's banner events.
 */
package app.banners.dashboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.ui.content.ServerUrls
import app.advert.ui.AdvertFragment
import app.advert.ui.BannerViewModel
import app.image2.ImageLoader
import app.vehicle.banner.BannerType
import app.advert.AdvertScreen as StatisticsScreenType
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import pl.lorletix.features.adsbanners.R

class DashboardBannerFragment : AdvertFragment() {

    private var viewModel: BannerViewModel? = null
    /**
     * Zero means no external dashboard banner has been recorded, and onLoadFailed checks for this.
     */
    private var bannerId: Long = 0
    private var bannerImage: ImageView? = null
    private var bannerType: BannerType? = null

    companion object {
        private val placeholderResId = R.drawable.dashboard_banner_advert_placeholder

        fun newInstance(bannerId: Long): DashboardBannerFragment {
            val args = Bundle()
            args.putLong("banner_id", bannerId)
            val fragment = DashboardBannerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dashboard_banner_view, container, false)
        // getLong returns 0 when the key is missing, which skips the image load below.
        // requireArguments throws if the fragment has no arguments at all.
        val argumentBannerId = requireArguments().getLong("banner_id")

        bannerImage = rootView.findViewById<View>(R.id.mapBanner_image) as ImageView
        bannerImage!!.setImageResource(placeholderResId)

        // Reads the view model's current value rather than the emitted one
        viewModel?.bannerEvents?.observe(viewLifecycleOwner) { _ ->
            viewModel?.bannerEvents!!.value?.banners?.forEach {
                // When several banners match, each overwrites the previous one, so the last
                // matching banner in the list wins.
                if (it.advertisingBannerType == BannerType.DASHBOARD_EXTERNAL_BANNER) {
                    bannerId = it.bannerId
                    bannerType = it.advertisingBannerType
                }
            }
        }

        // The view model is assigned before loadBannerImage runs, and the listener callbacks
        // dereference it with !!.
        viewModel = ViewModelProvider(requireActivity(), BannerViewModel.BannerViewModelFactory(StatisticsScreenType.ADS_BANNERS_SCREEN)).get(BannerViewModel::class.java)
        if (argumentBannerId != 0L) {
            val bannerUrl = buildBannerUrl(argumentBannerId)
            loadBannerImage(bannerUrl)
        }
        return rootView
    }

    /**
     * The URL is built for the ADS_BANNERS_SCREEN banner type and the id from the arguments.
     */
    private fun buildBannerUrl(bannerId: Long) = ServerUrls.bannerUrl(ServerUrls.BannerType.ADS_BANNERS_SCREEN, bannerId)

    fun loadBannerImage(url: String?) {
        // Each early return leaves the placeholder set in onCreateView in place.
        if (bannerImage == null) return
        if (url == null) return
        if (url == "") return

        ImageLoader.with(requireContext()).load(url)
            .placeholder(placeholderResId).listener(object : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                if (bannerType != BannerType.DASHBOARD_EXTERNAL_BANNER || bannerId == 0L) {
                    bannerImage?.setOnClickListener(null)
                }
                // Returning false lets Glide continue with its own failure handling on the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The click handler is replaced on each successful load. context is checked
                // because a click can arrive while the fragment is detached, when context is null.
                bannerImage?.setOnClickListener { _ ->
                    context?.let {
                        viewModel!!.onBannerShown(it)
                    }
                }
                viewModel!!.trackBannerImpression()
                // Returning false lets Glide put the drawable into bannerImage itself.
                return false
            }
        }).into(bannerImage!!)
    }
}
