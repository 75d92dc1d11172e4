/*
 * Shows one coupon handed over in the launching Intent: an HTML-rendered title, an optional
 * discount, a large rounded image with a logo, the expiry date, a description with tappable links,
 * and a button that opens the coupon URL in a browser. The coupon is read from the extra only on
 * first access, and the link style is built only when a non-empty description needs it. onCreate
 * wires every view, and the click listeners call the tracking functions before launching an
 * ACTION_VIEW intent. ensureScheme supplies a missing scheme for both URLs.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.adults

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.image2.ImageLoader
import app.ui.widgets.BaseActivity
import app.action2.AppIntents
import app.textlinks.ClickableLinkProcessor
import app.textlinks.LinkSpanTransform
import app.textlinks.LinkTextFormatter
import app.device.TextHelper as CouponDateFormatter
import dashboard.offers.trackCouponClicked
import dashboard.offers.trackCouponUsed
import dashboard.offers.trackCouponViewed
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class AdultsCouponActivity : BaseActivity() {

    /**
     * Read from the launching intent under COUPON_EXTRA_KEY on first access of coupon, so the
     * starter must put a GeneralCoupon there before the activity is created.
     */
    private val couponLazy = lazyIntentExtra<GeneralCoupon>(COUPON_EXTRA_KEY)

    private val coupon: GeneralCoupon get() = couponLazy.value

    /**
     * Built once on first use: a tapped link opens its own text as an external URL, with null text
     * turned into an empty string.
     */
    private val styleBuilderLazy = lazy {
        ClickableLinkProcessor.newLinkBuilder(this)
                .setClickAction { clickedText -> AppIntents.openExternalUrl(clickedText.orEmpty(), this@AdultsCouponActivity) }
                .setColor(R.color.bright_orange)
                .build()
    }

    private val styleBuilder: LinkSpanTransform get() = styleBuilderLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_adults)
        // A recreated activity receives a non-null bundle, so trackCouponUsed runs only on the
        // first creation and not again after a configuration change.
        if (savedInstanceState == null) trackCouponUsed(coupon.couponId)
        // couponName may carry HTML markup, which is shown as styled text rather than as raw tags.
        findViewById<TextView>(R.id.couponTitle).text = HtmlCompat.fromHtml(coupon.couponName, HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<TextView>(R.id.couponDiscount).run {
            setVisible(!coupon.discount.isNullOrEmpty())
            text = coupon.discount
        }
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            onBackPressed()
        }
        // The big image is center-cropped and given corners of radius 6 with no margin; both
        // listener callbacks return false, so Glide still puts the drawable into couponImage
        // itself.
        ImageLoader.with(this)
                .load(coupon.imageUrlBig)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(6, 0))))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                    ): Boolean = false

                    // The logo is loaded only once the main image is ready.
                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        // Because onLoadFailed starts nothing, a failed main image leaves the logo
                        // unloaded.
                        ImageLoader
                                .with(this@AdultsCouponActivity)
                                .load(coupon.logoUrl)
                                .into(findViewById<ImageView>(R.id.couponImageLogo))
                        return false
                    }
                })
                .into(findViewById<ImageView>(R.id.couponImage))
        findViewById<TextView>(R.id.couponExpiryText).text = CouponDateFormatter.formatDate(coupon.validTime)
        findViewById<TextView>(R.id.descriptionText).run {
            // Hidden when the text is null or empty; the block below fills the view only in the
            // same non-empty case, so a hidden view keeps its layout text.
            setVisible(!coupon.text.isNullOrEmpty())
        }
        coupon.text
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // The description is parsed for links styled by styleBuilder, and the result
                    // is applied to descriptionText.
                    LinkTextFormatter.createLinkParser(this, styleBuilder).parse(coupon.text!!).applyTo(findViewById<TextView>(R.id.descriptionText))
                }
        findViewById<Button>(R.id.checkBtn).run {
            // Spaces are stripped before the check, so a URL of "  " hides the button just as null
            // does; a visible button therefore implies a non-null buttonClickUrl for the click
            // handler below.
            setVisible(!coupon.buttonClickUrl?.replace(" ", "").isNullOrEmpty())
            // Keeps the label from the layout when buttonText is null or empty.
            if (!coupon.buttonText.isNullOrEmpty()) {
                this@AdultsCouponActivity.findViewById<Button>(R.id.checkBtn).text = coupon.buttonText
            }
        }
        findViewById<Button>(R.id.checkBtn).setOnClickListener {
            trackCouponViewed(coupon.couponId)
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(ensureScheme(coupon.buttonClickUrl!!))
            startActivity(browserIntent)
        }
        // The click is tracked on every tap, but a browser opens only when imageClickUrl is
        // non-empty.
        findViewById<ImageView>(R.id.couponImage).setOnClickListener {
            trackCouponClicked(coupon.couponId)
            coupon.imageClickUrl
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { imageClickUrl ->
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        browserIntent.data = Uri.parse(ensureScheme(imageClickUrl))
                        startActivity(browserIntent)
                    }
        }
    }

    override fun provideAnalyticsId(): Int {
        return -1
    }

    private fun ensureScheme(link: String): String {
        return if (link.contains("http://") || link.contains("https://")) {
            link
        } else "https://$link"
    }

    companion object {
        const val COUPON_EXTRA_KEY = "AdultsCouponActivity.COUPON_EXTRA"
    }
}
