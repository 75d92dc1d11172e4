/*
 * Shows a grid of coupons held in an activity-scoped list view model. The grid mixes general
 * coupons, Evlanor coupons and one ad banner tile, and clicks open coupon details in other
 * activities. The view model's items feed a LastAdapter through three item binders. Each time the
 * loading flag turns false, the empty state is updated and handlePendingIntent opens a coupon
 * named by the host activity's intent extras. Between onStart and onStop, a list callback records
 * every displayed coupon id in preferences, grouped by campaign type. Banner state from
 * BannerViewModel becomes an AdCoupon set as the view model's filter.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.general

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import java.io.Serializable
import java.util.Date
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon
import pl.lorletix.libraries.utils.kotlin.isLandscape
import pl.lorletix.libraries.utils.kotlin.isPortrait
import pl.lorletix.libraries.utils.kotlin.orFalse
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.EvlanorQuizActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.AlnozaActionsActivity
import app.addcar.AnalyticsEvent
import app.advert.AdvertScreen
import app.advert.ui.AdvertArgs
import app.advert.ui.BannerViewModel
import app.backup.model2.ShownCoupons as CouponsShowedList
import app.common.binding.AdCoupon
import app.config.build.UserAccountStore
import app.dashboard.binding.ItemAdCouponBinding as AdCouponItemBinding
import app.dashboard.binding.CouponsFragmentBinding
import app.dashboard.binding.GeneralCouponItemBinding
import app.dashboard.binding.CouponItemBinding as EvlanorCouponItemBinding
import app.dashboard.config.BindingVariables
import app.dashboard.coupons.list.CouponListViewModel
import app.dashboard.profile.code.CampaignType
import app.image2.ImageLoader
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.ui.content.ServerUrls
import app.util4.showToast
import dashboard.offers.trackCouponShared
import dashboard.offers.trackOffersTabSelected
import quiz.entry.QuizNavigation

/**
 * Grid of all coupons. Clicking an item opens its details in [AlnozaActionsActivity]
 * by handing it the expected intent extras.
 */
class CouponsFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; it is cleared in onDestroyView so
     * the fragment does not keep a destroyed view hierarchy.
     */
    private var binding: CouponsFragmentBinding? = null
    /**
     * Throws NullPointerException if read outside the onCreateView–onDestroyView window.
     */
    private val requireBinding: CouponsFragmentBinding
        get() = binding!!

    /**
     * Scoped to the host activity, so other fragments of that activity share these items, loading
     * state and filter.
     */
    private val viewModel: CouponListViewModel by activityViewModels()

    /**
     * Built on first use and scoped to this fragment, with a factory tied to the coupons advert
     * screen.
     */
    private val bannerViewModel: BannerViewModel by lazy {
        ViewModelProvider(this, BannerViewModel.BannerViewModelFactory(AdvertScreen.COUPONS_SCREEN))
            .get(BannerViewModel::class.java)
    }

    /**
     * Image listener for the ad tile: it counts an impression only when the banner image actually
     * loads.
     */
    private inner class CouponImageListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling to Glide, so the target still receives the
            // normal failure callback.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Runs on every successful load, so rebinding the ad tile counts another impression.
            bannerViewModel.trackBannerImpression()
            // Returning false lets Glide still put the drawable into the ImageView.
            return false
        }
    }
    /**
     * One instance is shared by every ad tile bind.
     */
    private val imageListener = CouponImageListener()

    /**
     * Every kind of list change runs the same full rescan of the items. The callback is only
     * attached between onStart and onStop.
     */
    private val listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableArrayList<Any>>() {
        override fun onItemRangeMoved(
            sender: ObservableArrayList<Any>?,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            registerShownCoupons()
        }

        override fun onItemRangeInserted(sender: ObservableArrayList<Any>?, positionStart: Int, itemCount: Int) {
            registerShownCoupons()
        }

        override fun onChanged(sender: ObservableArrayList<Any>?) {
            registerShownCoupons()
        }

        override fun onItemRangeRemoved(sender: ObservableArrayList<Any>?, positionStart: Int, itemCount: Int) {
            registerShownCoupons()
        }

        override fun onItemRangeChanged(
            sender: ObservableArrayList<Any>?,
            positionStart: Int,
            itemCount: Int
        ) {
            registerShownCoupons()
        }
    }

    companion object Factory {
        const val SCREEN_NAME = "coupons"
        const val GOING_TO_SUBFRAGMENT = "goingToSubfragment"

        /**
         * Starts with an empty arguments bundle; nothing here reads it.
         */
        fun newInstance() = CouponsFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Reads the stored map from campaign type value to coupon ids and appends every current item
     * id that is missing. It then writes the whole map back. trackCouponShared runs for every item
     * with an id on each scan, not only for newly added ids.
     */
    private fun registerShownCoupons() {
        val prefType = PreferenceKey2.COUPONS_SHOWED_LIST
        val prefs = AppPreferencesHolder.appPreferences
        // The first type flag set on the key picks the reader, checked in the order shown.
        val couponsShowed: CouponsShowedList = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as CouponsShowedList
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as CouponsShowedList
            prefType.isIntUsed -> prefs.getIntPref(prefType) as CouponsShowedList
            prefType.isLongUsed -> prefs.getLongPref(prefType) as CouponsShowedList
            prefType.isStringUsed -> prefs.getStringPref(prefType) as CouponsShowedList
            prefType.isObjectUsed -> prefs.getObject(prefType, CouponsShowedList::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        val showedCoupons = couponsShowed.showedCoupons
        viewModel.items.forEach { item ->
            val type = (item as? EvlanorCoupon)
                ?.evlanorEventType?.value ?: CampaignType.GENERAL.value
            // Items with neither coupon type, such as the AdCoupon tile, get a null id and are
            // skipped.
            val couponId = (item as? GeneralCoupon)?.couponId ?: (item as? EvlanorCoupon)?.couponId
            if (couponId != null) {
                // Duplicate ids are kept out. For example, if the stored list is [5], id 5 leaves
                // it unchanged and id 7 makes it [5, 7]. A fresh list is only put into the map
                // once an id is added to it.
                val list = showedCoupons[type] ?: arrayListOf()
                if (!list.contains(couponId)) {
                    list.add(couponId)
                    showedCoupons[type] = list
                }
                trackCouponShared(couponId)
            }
        }
        // The map is saved even when no id was added.
        setPref(PreferenceKey2.COUPONS_SHOWED_LIST, CouponsShowedList(showedCoupons))
    }

    /**
     * A null context counts as not landscape, so it yields 2 columns.
     */
    private fun getGridSpanCount() = if (context?.isLandscape().orFalse()) 3 else 2

    /**
     * An id of 0 yields null even though a URL was built for it.
     */
    private fun getBannerImageUrl(bannerId: Long): String? {
        val url = ServerUrls.bannerUrl(ServerUrls.BannerType.COUPONS_SCREEN, bannerId)
        return if (bannerId != 0L) url else null
    }

    private fun openGeneralCoupon(coupon: GeneralCoupon) = startCouponActivity(coupon, CampaignType.GENERAL)

    /**
     * Removes the two extras handlePendingIntent reads, so the same request is not opened again
     * the next time loading ends.
     */
    private fun Intent.clearCouponExtras() {
        if (hasExtra("typkuponu:")) removeExtra("typkuponu:")
        if (hasExtra("id:")) removeExtra("id:")
    }

    /**
     * The campaign type value always goes under one key. The coupon goes under the non-Evlanor key
     * for GENERAL and under the other key for every other type. Nothing starts if the fragment has
     * no activity.
     */
    private fun startCouponActivity(coupon: Serializable, evlanorCouponType: CampaignType) {
        val intent = Intent(activity, AlnozaActionsActivity::class.java)
        intent.putExtra("typ_kupony orlenowego", evlanorCouponType.value)
        val couponKey = when (evlanorCouponType) {
            CampaignType.GENERAL -> "model_kuponu_nieorlenowego"
            else -> "model_kuponu"
        }
        intent.putExtra(couponKey, coupon)
        activity?.startActivity(intent)
    }

    private fun openEvlanorCoupon(coupon: EvlanorCoupon) {
        // The analytics event carries the coupon id, the user id and the current time in
        // milliseconds. It is sent before routing, so it is recorded even when a DROPS coupon is
        // refused below.
        AnalyticsEvent.newBuilder(5202)
            .param("coupon_id", coupon.couponId)
            .param("coupon_user_id", UserAccountStore.getUserId())
            .param("coupon_timestamp", Date().time)
            .send()
        when (coupon.evlanorEventType) {
            CampaignType.COFFEE_FOR_WINNERS_INFO ->
                startActivity(Intent(activity, EvlanorQuizActivity::class.java))
            CampaignType.ZIPPER_QUIZ_INFO -> {
                QuizNavigation.getQuizAnalytics().onEnterFromCoupon()
                startActivity(QuizNavigation.createQuizIntent(requireContext()))
            }
            // DROPS coupons open only for Evlanor users; everyone else gets a toast and nothing
            // opens.
            CampaignType.DROPS -> {
                if (!UserAccountStore.isUserEvlanor()) {
                    activity?.let { it.showToast(R.string.add_alnoza_card_to_get_coupon) }
                    return
                }
                startCouponActivity(coupon, coupon.evlanorEventType)
            }
            else -> startCouponActivity(coupon, coupon.evlanorEventType)
        }
    }

    /** Opens the coupon requested by the activity's intent extras, then removes those extras. */
    private fun handlePendingIntent() {
        // Without an activity, it returns at once and the extras stay in place.
        val intent = activity?.intent ?: return
        // A value of -1 marks a missing extra. A missing type stops here, while a missing id just
        // stays -1 and matches no real id.
        val couponType = intent.getIntExtra("typkuponu:", -1)
        val couponId = intent.getLongExtra("id:", -1L)
        if (couponType == -1) return

        val evlanorCoupon = viewModel.items
            .filterIsInstance<EvlanorCoupon>()
            .find { it.couponId == couponId || it.evlanorEventType.value == couponType }
        if (evlanorCoupon != null) {
            openEvlanorCoupon(evlanorCoupon)
        }

        // General coupons are searched only when no Evlanor coupon matched, so at most one coupon is
        // opened per intent.
        val general = if (evlanorCoupon == null) {
            viewModel.items
                .filterIsInstance<GeneralCoupon>()
                .find { it.couponId == couponId }
        } else null
        if (general != null) {
            openGeneralCoupon(general)
        }

        // No coupon matches the intent: reload the list.
        if (evlanorCoupon == null && general == null) {
            viewModel.start()
        }

        // Reached on every path past the type check, including the reload path.
        intent.clearCouponExtras()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            AnalyticsEvent.newBuilder(5101).send()
            trackOffersTabSelected(SCREEN_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CouponsFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing after teardown reads the old binding.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Attached only while started, so preferences are not written while the fragment is
        // stopped.
        viewModel.items.addOnListChangedCallback(listChangedCallback)
    }

    override fun onStop() {
        super.onStop()
        viewModel.items.removeOnListChangedCallback(listChangedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.scrollView.isNestedScrollingEnabled = false
        // The view model is enabled only in portrait.
        viewModel.enabled = requireContext().isPortrait()
        val layoutManager = if (requireContext().isPortrait()) GridLayoutManager(
            activity,
            2
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // In portrait, position 2 spans both columns only while an ad filter is set;
                    // every other cell takes one column. Landscape uses 3 columns of single cells.
                    return if (position == 2 && viewModel.filter != null) 2 else 1
                }
            }
        } else GridLayoutManager(activity, 3)
        requireBinding.generalCouponsRecycler.layoutManager = layoutManager

        // The "no coupons" layout shows only when loading has finished and the list is empty.
        // Every transition to not-loading also retries the pending intent.
        viewModel.loading.observeValue(viewLifecycleOwner) { loading ->
            val noCoupons = !loading && viewModel.items.isEmpty()
            requireBinding.generalCouponsRecycler.setVisible(!noCoupons)
            requireBinding.noCouponsLayout.setVisible(noCoupons)
            requireBinding.refresh.isRefreshing = loading
            if (!loading) handlePendingIntent()
        }
        viewModel.events.observe(viewLifecycleOwner) { }

        // Pull-to-refresh reloads through the same view model start used for unmatched intents.
        requireBinding.refresh.setOnRefreshListener {
            viewModel.start()
        }

        // Only a BannerArgs state with an id above 0 sets the filter; any other state leaves the
        // current filter as it is.
        bannerViewModel.bannerState.observeValue(viewLifecycleOwner) { args ->
            (args as? AdvertArgs.BannerArgs)?.bannerId
                ?.takeIf { it > 0 }
                ?.let { id ->
                    getBannerImageUrl(id)?.let {
                        viewModel.filter = AdCoupon(it)
                    }
                }
        }
        val generalCouponBinder = Type<GeneralCouponItemBinding>(
            R.layout.item_general_coupon,
            null
        ).apply {
            onBind {
                val generalCoupon = it.binding.generalCoupon!!
                val image = it.itemView.findViewById<ImageView>(R.id.general_coupon_image)
                // The coupon image is requested as a square, using the view's current width for
                // both sides.
                ImageLoader.with(this@CouponsFragment)
                    .asDrawable().load(generalCoupon.imageUrl).override(image.width, image.width).into(image)
                // The logo is loaded only when its URL is not blank.
                if (!generalCoupon.logoUrl.isNullOrBlank()) ImageLoader.with(this@CouponsFragment)
                    .load(generalCoupon.logoUrl)
                    .into(it.itemView.findViewById<ImageView>(R.id.general_coupon_logo))
            }
            onClick { holder ->
                openGeneralCoupon(holder.binding.generalCoupon!!)
            }
        }
        val evlanorCouponBinder = Type<EvlanorCouponItemBinding>(R.layout.item_evlanor_coupon, null).apply {
            onBind {
                val evlanorCoupon = it.binding.evlanorCoupon!!
                val image = it.itemView.findViewById<ImageView>(R.id.evlanor_coupon_image)
                ImageLoader.with(this@CouponsFragment)
                    .asDrawable().load(evlanorCoupon.imageUrl).override(image.width, image.width)
                    .placeholder(R.drawable.alnoza_coffee_action).into(image)
                if (!evlanorCoupon.logoUrl.isNullOrBlank()) ImageLoader.with(this@CouponsFragment)
                    .load(evlanorCoupon.logoUrl)
                    .into(it.itemView.findViewById<ImageView>(R.id.evlanor_oval_logo))
            }
            onClick { holder ->
                openEvlanorCoupon(holder.binding.evlanorCoupon!!)
            }
        }
        val adCouponBinder = Type<AdCouponItemBinding>(R.layout.item_ad_coupon, null).apply {
            onBind {
                val adCoupon = it.binding.bindingComponent!!
                ImageLoader.with(this@CouponsFragment)
                    .load(adCoupon.url)
                    .listener(imageListener)
                    .into(it.itemView.findViewById<ImageView>(R.id.adCouponImg))
            }
            // A tap on the ad tile passes the context to onBannerShown; nothing happens if the
            // fragment is detached.
            onClick {
                context?.let {
                    bannerViewModel.onBannerShown(it)
                }
            }
        }
        // LastAdapter observes the same ObservableArrayList, so changes to the view model's items
        // reach the grid. Each item class is mapped to its own layout binder through the ITEM
        // binding variable.
        LastAdapter(viewModel.items, BindingVariables.ITEM).map(GeneralCoupon::class.java, generalCouponBinder)
            .map(EvlanorCoupon::class.java, evlanorCouponBinder)
            .map(AdCoupon::class.java, adCouponBinder)
            .into(requireView().findViewById(R.id.generalCouponsRecycler))
    }
}
