/*
 * Defines three report packages, each bundling a theme style, two colour resources, a price, a
 * rebuy price, a list of Polish feature lines, a display name and a speedometer drawable. Gson
 * reads and writes each constant by its name. Java serialization of an enum stores only the name,
 * so the resource ids are taken from the constant on the receiving side rather than carried along.
 */
package app.appraisal.report

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import pl.lorletix.feature.talralio.R

/**
 * price and rebuyPrice are plain Ints with no unit attached.
 */
@Suppress("SpellCheckingInspection")
enum class ReportVariant(
    @param:StyleRes val styleRes: Int,
    @param:ColorRes val blurColor: Int,
    @param:ColorRes val primaryColor: Int,
    val price: Int,
    val rebuyPrice: Int,
    val values: List<String>,
    val displayName: String,
    @param:DrawableRes val variantSpeedMeter: Int,
) : Serializable {
    /**
     * Without SerializedName, Gson still uses the name STANDARD; its last line promises a test
     * drive in a parking area, the others on roads.
     */
    STANDARD(R.style.AppTheme_Standard,
        R.color.standard_blur,
        R.color.standard,
        299, 49,
        values = listOf(
            "Przeprowadzimy fachowe i szczegółowe oględziny zewnętrzne i wewnętrzne",
            "Sprawdzimy czy pojazd jest po zmianach, czy ma oryginalne części",
            "Dokonamy dokumentacji fotograficznej",
            "Wiarygodnie ocenimy stan techniczny pojazdu",
            "Wykonamy jazdę testową w warunkach parkingowych",
        ),
        displayName = "Standard",
        variantSpeedMeter = R.drawable.ic_speedometer1
    ),
    /**
     * Priced 399, 100 above STANDARD, with the same 49 rebuy price.
     */
    @SerializedName("STANDARD_PLUS")
    STANDARD_PLUS(R.style.AppTheme_StandardPlus,
        R.color.standard_plus_blur,
        R.color.standard_plus,
        399, 49,
        values = listOf(
            "Przeprowadzimy fachowe i szczegółowe oględziny zewnętrzne i wewnętrzne",
            "Sprawdzimy czy pojazd jest po zmianach, czy ma oryginalne części",
            "Dokonamy dokumentacji fotograficznej",
            "Wiarygodnie ocenimy stan techniczny pojazdu",
            "Wykonamy jazdę testową w warunkach drogowych",
        ),
        displayName = "Standard Plus",
        variantSpeedMeter = R.drawable.ic_speedometer2
    ),
    /**
     * At 499 the dearest, and the only variant with a sixth line, an underbody inspection.
     */
    @SerializedName("PREMIUM")
    PREMIUM(R.style.AppTheme_Premium,
        R.color.premium_blur_color,
        R.color.premium_color,
        499, 49,
        values = listOf(
            "Przeprowadzimy fachowe i szczegółowe oględziny zewnętrzne i wewnętrzne",
            "Sprawdzimy czy pojazd jest po zmianach, czy ma oryginalne części",
            "Dokonamy dokumentacji fotograficznej",
            "Wiarygodnie ocenimy stan techniczny pojazdu",
            "Wykonamy jazdę testową w warunkach drogowych",
            "Wykonamy oględziny podwozia",
        ),
        displayName = "Premium",
        variantSpeedMeter = R.drawable.ic_speedometer3
    ) ;
}
