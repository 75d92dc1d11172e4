/*
 * Renders the dashboard variant of the Yu offer banner. It uses the same large layout and title
 * rules as the map version, but records statistics for the ads banners screen. The fragment is
 * created through newInstance with a campaign type and JSON. On each onCreateView it picks between
 * a formatted offer title and the stock title, then counts one impression through the
 * activity-scoped BannerViewModel.
 */
package app.banners.dashboard

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.content.SpanUtils
import app.ui.content.info.AdditionalInfoParser
import app.ui.content.info.AdditionalInfoYu
import app.advert.ui.AdvertFragment
import app.advert.ui.BannerViewModel
import app.advert.AdvertScreen as StatisticsScreenType
import pl.lorletix.features.adsbanners.R
import pl.lorletix.libraries.utils.kotlin.lazyArgument

class DashboardYuBannerFragment : AdvertFragment() {

    private val campaignType by lazyArgument<Long>("campaign_type")
    private val campaignJson by lazyArgument<String>("campaign_json")

    private val viewModel by lazy {
        // Because the provider is activity-scoped, an existing BannerViewModel is returned
        // unchanged, and this ADS_BANNERS_SCREEN factory matters only when none exists yet.
        ViewModelProvider(requireActivity(), BannerViewModel.BannerViewModelFactory(StatisticsScreenType.ADS_BANNERS_SCREEN)).get(BannerViewModel::class.java)
    }

    companion object {
        fun newInstance(campaignType: Long, json: String): DashboardYuBannerFragment {
            val fragment = DashboardYuBannerFragment()
            fragment.arguments = Bundle().apply {
                this.putLong("campaign_type", campaignType)
                this.putString("campaign_json", json)
            }
            return fragment
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_banner_yu_large, container, false)

        val yuTitle = view.findViewById<TextView>(R.id.yuBannerTitle)

        // If the JSON parses but is not AdditionalInfoYu, the null from the cast propagates out of
        // both lets, so the elvis branch sets the stock title. A Yu object with a zero price or an
        // empty registration number takes the else branch instead.
        AdditionalInfoParser.parseAdditionalInfo(campaignJson)?.let { parsedData ->
            val additionalInfo = parsedData as? AdditionalInfoYu

            additionalInfo?.let { additionalInfoYu ->
                if (additionalInfoYu.offerPrice != 0 && additionalInfoYu.regNumber.isNotEmpty()) {
                    // Divides hundredths by 100.0 and rounds to two decimals in the default
                    // locale. For example, 4999 becomes 49.99 zł, or 49,99 zł where the locale
                    // uses a comma.
                    val price = "${"%.2f".format(additionalInfoYu.offerPrice / 100.0)} zł"
                    val string = SpannableString(getString(R.string.yu_large_banner_custom_title, additionalInfoYu.regNumber, price))
                    // The typeface span gives the price the medium font, the white_four colour and
                    // a 32 size. The bold style spans follow it.
                    with(SpanUtils) { string.applyTypefaceSpan(requireActivity(), "sans-serif-medium", R.color.white_four, 32f, price) }
                    with(SpanUtils) { string.applyStyleSpan(additionalInfoYu.regNumber, Typeface.BOLD) }
                    with(SpanUtils) { string.applyStyleSpan("OC", Typeface.BOLD) }
                    with(SpanUtils) { string.applyStyleSpan(price, Typeface.BOLD) }
                    with(SpanUtils) { string.applyStyleSpan("dla", Typeface.NORMAL) }
                    yuTitle.text = string
                } else {
                    yuTitle.setText(R.string.yu_large_banner_title)
                }
            }
        } ?: run {
            yuTitle.setText(R.string.yu_large_banner_title)
        }

        // Runs after the title is set, whichever branch was taken, and again whenever the view is
        // recreated.
        viewModel.trackBannerImpression()

        return view
    }
}
