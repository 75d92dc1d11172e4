/*
 * Shows a small text banner whose title depends on a campaign JSON passed in the fragment
 * arguments. newInstance packs the campaign type and JSON into a Bundle, and the lazy delegates
 * read them back by the same keys on first access. onCreateView parses the JSON, picks either a
 * custom or a default title, and records an impression through the activity-scoped banner view
 * model.
 */
package app.banner.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.advert.AdvertScreen as StatisticsScreenType
import app.advert.ui.AdvertFragment
import app.advert.ui.BannerViewModel
import app.ui.content.info.AdditionalInfoParser
import app.ui.content.info.AdditionalInfoYu
import pl.lorletix.features.adsbanners.R
import pl.lorletix.libraries.utils.kotlin.lazyArgument

class SmallBannerFragment2 : AdvertFragment() {

    /**
     * Read from the arguments only on first access. The keys must match the ones newInstance
     * writes.
     */
    private val campaignType: Long by lazyArgument("campaign_type")
    private val campaignJson: String by lazyArgument("campaign_json")

    /**
     * Scoped to the activity, so fragments in the same activity that ask with this factory get one
     * shared instance.
     */
    private val bannerViewModel: BannerViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            BannerViewModel.BannerViewModelFactory(
                StatisticsScreenType.MAP_SCREEN
            )
        ).get(
            BannerViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_banner_yu_small, container, false)
        val tv = view.findViewById<TextView>(R.id.yuBannerTitle)

        when (val info = AdditionalInfoParser.parseAdditionalInfo(campaignJson)) {
            is AdditionalInfoYu -> {
                // The custom title needs both a non-empty registration number and a non-zero
                // price. Any other parse result falls back to the generic title.
                if (info.regNumber.isNotEmpty() && info.offerPrice != 0) {
                    // offerPrice is in hundredths, so 12345 becomes 123.45 followed by zł. The
                    // decimal separator comes from the default locale.
                    tv.text = getString(
                        R.string.yu_small_banner_custom_title,
                        info.regNumber,
                        "${"%.2f".format(info.offerPrice / 100.0)} zł"
                    )
                } else {
                    tv.setText(R.string.yu_small_banner_title)
                }
            }
            else -> {
                tv.setText(R.string.yu_small_banner_title)
            }
        }
        // Runs on every view creation, so recreating the view records another impression.
        bannerViewModel.trackBannerImpression()
        return view
    }

    companion object {
        /**
         * Stores both values under the keys the lazy delegates read, so the fragment survives
         * recreation with its arguments intact.
         */
        fun newInstance(campaignType: Long, json: String): SmallBannerFragment2 {
            val instance = SmallBannerFragment2()
            val args = Bundle()

            args.putLong("campaign_type", campaignType)
            args.putString("campaign_json", json)

            instance.arguments = args

            return instance
        }
    }
}
