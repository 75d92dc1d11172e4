/*
 * Builds the large map-screen banner whose title is personalised from campaign JSON carried in the
 * fragment arguments. newInstance stores the campaign type and the JSON in a Bundle. onCreateView
 * parses the JSON: Yu data with a non-zero price and a non-empty registration number gives a
 * styled custom title, and anything else gives the stock title. An impression is recorded through
 * the activity-scoped BannerViewModel every time the view is created, whichever title is shown.
 */
package app.banner.large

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

class MapYuBannerFragment: AdvertFragment() {

    private val campaignType by lazyArgument<Long>("campaign_type")
    private val campaignJson by lazyArgument<String>("campaign_json")

    /**
     * ViewModelProvider returns the BannerViewModel already stored for this activity if there is
     * one, so this MAP_SCREEN factory only takes effect when this fragment is the first to request
     * it.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), BannerViewModel.BannerViewModelFactory(StatisticsScreenType.MAP_SCREEN)).get(BannerViewModel::class.java)
    }

    companion object {
        fun newInstance(campaignType: Long, json: String): MapYuBannerFragment {
            val fragment = MapYuBannerFragment()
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

        // The elvis branch below runs when parsing returns null and also when the result is not
        // AdditionalInfoYu. The failed cast makes the inner let return null, so this outer let
        // returns null too, while the if/else yields Unit.
        AdditionalInfoParser.parseAdditionalInfo(campaignJson)?.let { parsedData ->
            val additionalInfo = parsedData as? AdditionalInfoYu

            additionalInfo?.let { additionalInfoYu ->
                if (additionalInfoYu.offerPrice != 0 && additionalInfoYu.regNumber.isNotEmpty()) {
                    // offerPrice is in hundredths, so 12345 becomes 123.45. The format uses the
                    // default locale, so under a Polish locale it prints 123,45 zł.
                    val price = "${"%.2f".format(additionalInfoYu.offerPrice / 100.0)} zł"
                    val string = SpannableString(getString(R.string.yu_large_banner_custom_title, additionalInfoYu.regNumber, price))
                    with(SpanUtils) { string.applyTypefaceSpan(requireActivity(), "sans-serif-medium", R.color.white_four, 32f, price) }
                    with(SpanUtils) { string.applyStyleSpan(additionalInfoYu.regNumber, Typeface.BOLD) }
                    with(SpanUtils) { string.applyStyleSpan("OC", Typeface.BOLD) }
                    with(SpanUtils) { string.applyStyleSpan(price, Typeface.BOLD) }
                    with(SpanUtils) { string.applyStyleSpan("dla", Typeface.NORMAL) }
                    // The same price string passed to getString is reused for the spans, so the
                    // styled text matches what the title actually contains.
                    yuTitle.text = string
                } else {
                    yuTitle.setText(R.string.yu_large_banner_title)
                }
            }
        } ?: run {
            yuTitle.setText(R.string.yu_large_banner_title)
        }

        viewModel.trackBannerImpression()

        return view
    }
}
