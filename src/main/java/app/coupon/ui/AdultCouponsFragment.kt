/*
 * Shows the activity's adult coupons in a grid and opens a chosen coupon in AdultsCouponActivity.
 * The shared view model's coupon list drives the screen. Each emitted list toggles the empty-state
 * layout, rebuilds the grid adapter and tracks every coupon id. It then tries to open a coupon
 * named by the launching intent. Those intent extras are consumed after that attempt, so a
 * deep-linked coupon opens at most once even when the list is emitted again.
 */
package app.coupon.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.dashboard.binding.FragmentCouponsAdultsBinding
import app.dashboard.binding.ItemAdultCouponBinding
import app.dashboard.config.BindingVariables
import app.image2.ImageLoader
import com.github.nitrico.lastadapter.LastAdapter
import dashboard.offers.trackCouponShared
import dashboard.offers.trackOffersTabSelected
import java.io.Serializable
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import pl.lorletix.libraries.utils.kotlin.isLandscape
import pl.lorletix.libraries.utils.kotlin.orFalse
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.adults.AdultsCouponActivity

class AdultCouponsFragment : Fragment() {
    /**
     * Scoped to the activity, so StatementsFragment in the same activity gets this same instance,
     * and its refresh feeds the observer below.
     */
    private val viewModel by activityViewModels<AdultsCouponViewModel>()

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentCouponsAdultsBinding

    private fun startAdultsCouponActivity(coupon: Serializable) {
        with(Intent(activity, AdultsCouponActivity::class.java)) {
            // AdultsCouponActivity must read the coupon under this exact key.
            putExtra("AdultsCouponActivity.COUPON_EXTRA", coupon)
            startActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a recreated fragment does not count the tab selection
        // twice.
        if (savedInstanceState == null) {
            trackOffersTabSelected("adultCoupons")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCouponsAdultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adultsCouponsRecycler.layoutManager = GridLayoutManager(activity, spanCount())
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // re-attaches with the new view; a null list is ignored.
        viewModel.coupons.observe(viewLifecycleOwner) { coupons ->
            coupons?.let {
                binding.noCouponsLayout.setVisible(it.isEmpty())
                setupCouponAdapter(it)
                it.forEach { coupon ->
                    trackCouponShared(coupon.couponId)
                }
                openCouponFromIntent()
            }
        }
    }

    private fun openCouponFromIntent() {
        val intent = activity?.intent ?: return
        val type = intent.getIntExtra("typkuponu:", -1)
        // When "id:" is absent the id is -1, and nothing opens unless some coupon has that id.
        val id = intent.getLongExtra("id:", -1)

        val coupon = viewModel.coupons.value?.find { it.couponId == id }
        coupon?.let {
            openCoupon(it)
        }

        // Extras are removed even when no coupon matched, so later list emissions, such as after a
        // refresh, cannot reopen it.
        if (intent.hasExtra("typkuponu:")) {
            intent.removeExtra("typkuponu:")
        }

        if (intent.hasExtra("id:")) {
            intent.removeExtra("id:")
        }
    }

    /**
     * Three grid columns in landscape, two otherwise.
     */
    private fun spanCount() = if (context?.isLandscape().orFalse()) 3 else 2

    private fun openCoupon(coupon: GeneralCoupon) {
        startAdultsCouponActivity(coupon)
    }

    /**
     * A new adapter is built for every emitted list; each item binds a GeneralCoupon into
     * item_adult_coupon through BindingVariables.itemVariable.
     */
    private fun setupCouponAdapter(coupons: List<GeneralCoupon>) {
        LastAdapter(coupons)
            .map<GeneralCoupon, ItemAdultCouponBinding>(R.layout.item_adult_coupon, BindingVariables.itemVariable) {
                onBind { holder ->
                    val coupon = holder.binding.generalCoupon!!
                    val couponView = holder.itemView.findViewById<ImageView>(R.id.general_coupon_image)
                    // The image is requested as a square whose side is the view's current width,
                    // then center-cropped.
                    ImageLoader.with(requireContext())
                        .load(coupon.imageUrl)
                        .centerCrop()
                        .override(couponView.width, couponView.width)
                        .into(couponView)
                    // The logo loads only for a non-blank URL; otherwise no logo load is started.
                    if (!coupon.logoUrl.isNullOrBlank()) {
                        ImageLoader.with(requireContext())
                            .load(coupon.logoUrl)
                            .into(holder.itemView.findViewById<ImageView>(R.id.general_coupon_logo))
                    }
                }
                onClick { holder ->
                    val coupon = holder.binding.generalCoupon!!
                    openCoupon(coupon)
                }
            }
            .into(binding.adultsCouponsRecycler)
    }
}
