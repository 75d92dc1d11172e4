/*
 * Maps a stored integer code to its quality constant and falls back to HD for unknown codes. Each
 * constant is shown as its localized label, which toString looks up through the application
 * context.
 */
package app.backup.model2

import pl.lorletix.pelnodex.mobi.android.common.App as App2
import pl.lorletix.libraries.preferences.R

/**
 * DVR video quality levels, each with the string resource used to display it.
 */
enum class DvrQuality(val value: Int, val resName: Int) {
    SD(0, R.string.dvr_quality_sd),
    HD(1, R.string.dvr_quality_hd),
    FHD(2, R.string.dvr_quality_fhd),
    UHD(3, R.string.dvr_quality_uhd);

    override fun toString() = App2.getContext().getString(resName)

    companion object {
        private val DEFAULT_QUALITY = HD

        fun getDefault() = DEFAULT_QUALITY

        @JvmStatic
        fun getItem(value: Int) = values().find { it.value == value } ?: getDefault()

        @JvmStatic
        @JvmName("getValuesToDisplay")
        fun getValuesToDisplay() = values().toList()
    }
}
