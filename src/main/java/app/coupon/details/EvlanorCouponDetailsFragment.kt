/*
 * Shows a coupon taken from the host activity, along with the Alnoza card that
 * LocationPresenterImpl reports through showCity and storeCity. onCreate gets the coupon from the
 * host's CouponProvider or from saved state, and onViewCreated wires the clicks and binds the
 * views. onSaveInstanceState keeps the coupon, card barcode, card number and container visibility
 * so they can be reapplied after recreation. The host must implement
 * CouponCallbacks.CouponActionListener, and on first creation also CouponProvider. The overriding
 * bindCoupon() either opens the coupon's button link or shows a DeleteCouponDialog, whose
 * confirmation finishes the activity with RESULT_OK.
 */
package app.coupon.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import app.action2.AppIntents
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.CouponsShowedList
import app.coupons.view.CouponBaseFragment
import app.coupons.view.CouponCallbacks
import app.coupons.view.CouponProvider
import app.dashboard.binding.FragmentCommonEvlanorCouponBinding
import app.dashboard.power.CountdownFormatter
import app.dashboard.profile.code.CampaignType
import app.dashboard.profile.code.CouponType
import app.image2.ImageLoader
import app.prefs.AppPreferencesHolder as Preferences
import app.prefs.PreferenceKey2 as PrefType
import app.snackbar.location.LocationPresenter
import app.snackbar.location.LocationPresenterImpl
import app.snackbar.location.LocationView
import app.textlinks.ClickableLinkProcessor
import app.textlinks.LinkTextFormatter
import app.util2.fragmentViewBinding
import x.c.h.b.a.g.j.coupondelete.CouponsDialogContract
import x.c.h.b.a.g.j.coupondelete.DeleteCouponDialog
import dashboard.offers.trackCouponClicked
import dashboard.offers.trackCouponUsed
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.zoom.BarcodeZoomActivity
import androidx.core.text.HtmlCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.engine.GlideException

/**
 * Shows one EvlanorCoupon: its code by type, expiry, image with logo and linked description, plus
 * the card barcode and number reported through LocationView.
 */
@Suppress("TooManyFunctions")
class EvlanorCouponDetailsFragment : CouponBaseFragment<LocationPresenter>(), LocationView {
    /**
     * Set in onCreate; most methods below read it with !!, so it must be present before
     * onViewCreated runs.
     */
    private var coupon: EvlanorCoupon? = null

    /**
     * The Alnoza card barcode and number are stored by showBarcode and showCardNumber only when
     * non-empty. They are saved in onSaveInstanceState and reapplied in onViewCreated after
     * recreation.
     */
    private var barcode: String? = null
    private var cardNumber: String? = null
    /**
     * Holds a View visibility constant copied from alnozaContainer; the initial 0 equals
     * View.VISIBLE.
     */
    private var cardVisibility = 0
    /**
     * Assigned in onAttach from the host activity. It receives the decoded coupon name in
     * bindCoupon, and onCancelled on first creation.
     */
    private var snackBarSetter: CouponCallbacks.CouponActionListener? = null
    /**
     * Assigned only on first creation; after recreation the coupon comes from saved state instead.
     */
    private var parentListener: CouponProvider? = null
    /**
     * Runs when the delete dialog confirms: it reports RESULT_OK to the caller and closes the host
     * activity. onCreate hands it again to a dialog restored by tag, so confirmation still reaches
     * this instance.
     */
    private val deleteListener = CouponsDialogContract {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * TabFragment wraps the inflated layout in its own views, so the binding takes the layout
     * itself: the parent of its barcode image.
     */
    private val binding by fragmentViewBinding { view ->
        FragmentCommonEvlanorCouponBinding.bind(view.findViewById<View>(R.id.barcode_image).parent as View)
    }

    /**
     * Sets the visited flag, then records the coupon's id in the stored showed-coupons map under
     * its event type's value. A new list is created when that type has none, an id already present
     * is not added twice, and the map is written back in every case. It reads this.coupon, so
     * coupon must be set.
     */
    private fun markCouponShown(coupon: EvlanorCoupon) {
        val appPreferences = Preferences.appPreferences
        appPreferences.putBooleanPref(
            PrefType.COFFEE_COUPON_ASSIGNED_AND_VISITED,
            true
        )

        val showedCouponsMap =
            appPreferences.getObject(PrefType.COUPONS_SHOWED_LIST, CouponsShowedList::class.java).couponsShowed
        val showedCoupons = showedCouponsMap[this.coupon!!.evlanorEventType.value] ?: ArrayList()

        if (!showedCoupons.contains(this.coupon!!.couponId)) {
            showedCoupons += this.coupon!!.couponId
            showedCouponsMap[this.coupon!!.evlanorEventType.value] = showedCoupons
        }

        appPreferences.putObjectPref(PrefType.COUPONS_SHOWED_LIST, CouponsShowedList(showedCouponsMap))

    }

    private fun bindTimeLeft(coupon: EvlanorCoupon) {

        val expireTimeAsMillisecs = coupon.validTime
        // TIRED coupons show a countdown from validTime and are also marked shown here. Other
        // types show the expiry as dd.MM.yyyy in the device time zone, e.g. validTime 0 gives
        // 01.01.1970 when that zone is UTC.
        val validText =
            if (coupon.evlanorEventType == CampaignType.TIRED) {
                markCouponShown(coupon)
                CountdownFormatter.formatCountdown(requireContext(), expireTimeAsMillisecs)
            } else {
                val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
                val expireTimeAsDate = Date(expireTimeAsMillisecs)
                dateFormat.format(expireTimeAsDate)
            }

        binding.expireText.text = validText
    }

    private fun bindCoupon(coupon: EvlanorCoupon?) {
        // The coupon name may hold HTML, so it is decoded to plain text before going to the host.
        // This line throws if coupon is null.
        snackBarSetter?.onCodeCopied(HtmlCompat.fromHtml(coupon!!.couponName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())

        // BARCODE codes get full screen brightness (1f). The window attributes must be assigned
        // back for the change to apply. The shortened code is shown under the barcode.
        if (coupon?.codeType == CouponType.BARCODE) {
            val attributes = requireActivity().window.attributes

            attributes.screenBrightness = 1f
            requireActivity().window.attributes = attributes

            binding.couponBarcode.setBarcode(this.coupon!!.code)
            binding.couponNumberText.text = CountdownFormatter.shortenText(this.coupon!!.code)
        }
        // DISCOUNT hides both barcode views but keeps the code text; NO_CODE below also hides the
        // text. Any other code type leaves all three views as laid out.
        if (coupon?.codeType == CouponType.DISCOUNT) {
            binding.couponBarcodeZoom.root.visibility = View.GONE
            binding.couponBarcode.visibility = View.GONE
            binding.couponNumberText.text = buildCodeText(this.coupon!!.code)
        }
        if (coupon?.codeType == CouponType.NO_CODE) {
            binding.couponBarcodeZoom.root.visibility = View.GONE
            binding.couponBarcode.visibility = View.GONE
            binding.couponNumberText.visibility = View.GONE
        }

        // The image load waits for the first layout pass of the image view. The listener removes
        // itself first, so it runs only once.
        binding.evlanorCouponDetailsImage.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.evlanorCouponDetailsImage.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )

                    val logo = binding.evlanorCouponDetailsLogo

                    // Loads the large image center-cropped with rounded corners (radius 6, margin
                    // 0). The logo is requested only once this image is ready, so a failed image
                    // leaves the logo empty.
                    ImageLoader.with(requireContext())
                        .load(this@EvlanorCouponDetailsFragment.coupon!!.imageUrlBig)
                        .centerCrop()
                        .apply(
                            RequestOptions
                                .bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(6, 0)))
                        )
                        .listener(
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide handle the failure on the target
                                    // as usual.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    ImageLoader.with(requireContext())
                                        .load(this@EvlanorCouponDetailsFragment.coupon!!.logoUrl)
                                        .into(logo)
                                    // Returning false lets Glide still put the loaded drawable
                                    // into the image view.
                                    return false
                                }
                            }
                        )
                        .into(binding.evlanorCouponDetailsImage)
                }
            }
        )

        // Runs after the code views are set; for TIRED coupons it also records the coupon as
        // shown.
        bindTimeLeft(coupon!!)

        // Links in the description are drawn in bright_orange and open externally; a null url is
        // passed on as an empty string.
        val builderFactory = ClickableLinkProcessor.newLinkBuilder(requireActivity())
            .setClickAction { url ->
                AppIntents.openExternalUrl(url ?: "", App.getContext())
            }
            .setColor(R.color.bright_orange)
            .build()

        val clickableLinkProcessor = LinkTextFormatter.createLinkParser(requireContext(), builderFactory)
        // coupon.text must be non-null, or this throws.
        val formattedText = clickableLinkProcessor.parse(coupon?.text!!)
        formattedText.applyTo(binding.descriptionText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restored path: values come from the bundle written by onSaveInstanceState. Barcode and
        // number are optional because they are saved only when set.
        if (savedInstanceState != null) {
            coupon = savedInstanceState.getParcelable(COUPON_KEY)
            cardVisibility = savedInstanceState.getInt(CARD_VISIBILITY_KEY)
            if (savedInstanceState.containsKey(BARCODE_KEY)) {
                barcode = savedInstanceState.getString(BARCODE_KEY)
            }

            if (savedInstanceState.containsKey(NUMBER_KEY)) {
                cardNumber = savedInstanceState.getString(NUMBER_KEY)
            }

            // A delete dialog shown before recreation is restored by the fragment manager under
            // its tag. Giving it deleteListener again keeps confirmation working.
            val dialog = parentFragmentManager.findFragmentByTag("DeleteCouponDialogFragment")
            if (dialog != null) {
                (dialog as DeleteCouponDialog).setListener(deleteListener)
            }
        } else {
            // First creation: the activity must implement CouponProvider, or the cast throws
            // ClassCastException. A null activity leaves parentListener and coupon null.
            parentListener = activity as CouponProvider?
            coupon = parentListener?.getEvlanorCoupon()

            // onCancelled is sent only on first creation, and only for excluded types or coupons
            // with a non-empty buttonClickUrl.
            if (shouldShowDescription()) {
                snackBarSetter?.onCancelled()
            }
        }
    }

    /**
     * Opens the zoom screen for the coupon's own code, with type 1 and the coupon name as title.
     * openCardZoom below instead uses type 0, the Alnoza barcode and a delete flag.
     */
    private fun openBarcodeZoom() {
        val intent = Intent(context, BarcodeZoomActivity::class.java).apply {
            putExtra("BarcodeZoomActivity.BARCODE_NUMBER", coupon!!.code)
            putExtra("BarcodeZoomActivity.COUPON_TYPE", 1)
            putExtra(
                "BarcodeZoomActivity.TOOLBAR_TEXT",
                coupon!!.couponName
            )
        }

        startActivity(intent)
    }

    private fun openCardZoom() {
        val intent = Intent(context, BarcodeZoomActivity::class.java).apply {
            // barcode is null if no card was shown; it goes into the intent as is.
            putExtra("BarcodeZoomActivity.BARCODE_NUMBER", barcode)
            putExtra("BarcodeZoomActivity.COUPON_TYPE", 0)
            putExtra("BarcodeZoomActivity.TOOLBAR_TEXT", this@EvlanorCouponDetailsFragment.getString(R.string.your_card_alnoza))
            putExtra("BarcodeZoomActivity.SHOULD_SHOW_DELETE", true)
        }

        startActivity(intent)
    }

    /**
     * For these campaign types, bindCoupon never opens buttonClickUrl, and
     * shouldShowDescription is always true.
     */
    private val excludedTypes = listOf(
        CampaignType.TIRED,
        CampaignType.SLOW_SCHOOL,
        CampaignType.DROPS,
        CampaignType.COFFEE_FOR_WINNERS_AWARD,
        CampaignType.ZIPPER_QUIZ_AWARD
    )

    private fun setupClickListeners() {

        // For both the card and the coupon, the zoom button and the barcode itself open the same
        // zoom screen.
        binding.alnozaBarcodeZoom.root.setOnClickListener { openCardZoom() }
        binding.barcodeImage.setOnClickListener { openCardZoom() }

        binding.couponBarcodeZoom.root.setOnClickListener { openBarcodeZoom() }
        binding.couponBarcode.setOnClickListener { openBarcodeZoom() }

        // The click is tracked even when there is no link; imageClickUrl opens only when it is
        // non-null and non-empty.
        binding.evlanorCouponDetailsImage.setOnClickListener {
            trackCouponClicked(coupon!!.couponId)
            coupon?.let { coupon ->
                coupon.imageClickUrl?.let { imageClickUrl ->
                    imageClickUrl.ifEmpty { null }?.let {
                        AppIntents.openExternalUrl(it, requireContext())
                    }
                }
            }
        }
    }

    /**
     * Falls back to the default string when buttonText is null or empty.
     */
    override fun getScreenTitle(): String {
        val coupon = this.coupon!!

        return coupon.buttonText?.ifEmpty { null } ?: getString(R.string.coupon_evlanor_snackbard_text)
    }

    /**
     * Shows the delete dialog when there is no usable button link or the type is excluded.
     * Otherwise it hands the link, code and id to openCouponLink.
     */
    override fun bindCoupon() {
        val coupon = this.coupon!!

        val link = coupon.buttonClickUrl?.ifEmpty { null }

        if (link == null || excludedTypes.contains(coupon.evlanorEventType)) {
            // Any dialog still registered under the tag is removed first, so only one is shown;
            // the transaction is committed only in that case.
            parentFragmentManager.beginTransaction().let { ft ->
                parentFragmentManager.findFragmentByTag("DeleteCouponDialogFragment")?.let { dialog ->
                    ft.remove(dialog)
                    ft.commit()
                }

                DeleteCouponDialog.newInstance(coupon).apply {
                    setListener(deleteListener)
                    show(this@EvlanorCouponDetailsFragment.parentFragmentManager, "DeleteCouponDialogFragment")
                }
            }
        } else {
            openCouponLink(link, coupon.code, coupon.couponId)
        }
    }

    // LocationPresenterImpl hands the Alnoza card from AlnozaViewResponse to these two.
    override fun showCity(city: String) = showBarcode(city)

    override fun storeCity(city: String) = showCardNumber(city)

    /**
     * Empty input is ignored, so a previous number and its saved value stay.
     */
    fun showCardNumber(card: String) {
        if (card.isNotEmpty()) {
            binding.alnozaCardNumberText.text = CountdownFormatter.shortenText(card)
            cardNumber = card
        }
    }

    /**
     * An empty card hides the whole container. cardVisibility mirrors the result so
     * onSaveInstanceState keeps it.
     */
    fun showBarcode(card: String) {
        if (card.isNotEmpty()) {
            binding.alnozaContainer.visibility = View.VISIBLE
            binding.barcodeImage.setBarcode(card)
            barcode = card
        } else {
            binding.alnozaContainer.visibility = View.GONE
        }

        cardVisibility = binding.alnozaContainer.visibility
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time, so later snackBarSetter calls always have a host listener.
        if (requireActivity() !is CouponCallbacks.CouponActionListener) {
            throw IllegalStateException(
                "${requireActivity()::class.java.simpleName} must implement CouponSnackBarSetterListener"
            )
        } else {
            snackBarSetter = requireActivity() as CouponCallbacks.CouponActionListener
        }
    }

    override fun usesNestedScrolling(): Boolean {
        return true
    }

    /**
     * A null barcode or number is skipped, which is why onCreate checks containsKey.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(COUPON_KEY, coupon)
        outState.putInt(CARD_VISIBILITY_KEY, cardVisibility)
        barcode?.let { outState.putString(BARCODE_KEY, it) }
        cardNumber?.let { outState.putString(NUMBER_KEY, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        // Use is tracked only on first creation, so a recreation such as rotation does not count
        // it again.
        if (savedInstanceState == null) trackCouponUsed(coupon!!.couponId)

        // Calls the private bindCoupon(coupon), not the argument-less override that opens the link
        // or dialog.
        bindCoupon(coupon)

        // Restores the saved container visibility, then reapplies any saved card. showBarcode sets
        // the visibility again when a barcode exists.
        if (savedInstanceState != null) {
            binding.alnozaContainer.visibility = cardVisibility
            barcode?.let { showBarcode(it) }
            cardNumber?.let { showCardNumber(it) }
        }
    }

    /**
     * The fragment itself is the LocationView that the presenter reports the card to.
     */
    override fun createPresenter(savedInstanceState: Bundle?): LocationPresenter = LocationPresenterImpl(this)

    override fun getTabTag(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_evlanor_coupon
    }

    /**
     * Needs coupon set; onCreate uses it on first creation to decide whether to send onCancelled.
     */
    fun shouldShowDescription() = with(this.coupon!!) {
        excludedTypes.contains(evlanorEventType).or(
            (!buttonClickUrl.isNullOrEmpty())
        )
    }

    companion object {
        private const val COUPON_KEY = "COUPON"
        private const val CARD_VISIBILITY_KEY = "CARD_VISIBILITY"
        private const val BARCODE_KEY = "BARCODE"
        private const val NUMBER_KEY = "NUMBER"
        private const val TAG = "DropletEvlanorCouponFragm"
        private const val API_REQUEST_CODE = 24345

        /**
         * The arguments bundle stays empty: the coupon comes from the host's CouponProvider in
         * onCreate, and later from saved state.
         */
        fun newInstance() = EvlanorCouponDetailsFragment().apply {
            arguments = Bundle()
        }
    }
}
