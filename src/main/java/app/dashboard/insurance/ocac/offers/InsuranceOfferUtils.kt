/*
 * Reads prices, coverage labels and image URLs from insurance offers, and builds a URL query
 * string from the signed-in account. The three installment getters prefer the promo price over the
 * regular price. hasAnyPrice combines all three of them. Every query property is a getter, so each
 * buildQuery call reads UserAccountStore and Clock2 again and never reuses an earlier result.
 */
package app.dashboard.insurance.ocac.offers

import android.content.Context
import android.telephony.PhoneNumberUtils
import app.config.build.UserAccountStore
import app.device.Clock2
import app.util4.isNightMode
import java.net.URLEncoder
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOffer
import pl.lorletix.libraries.network.model.kiosk.v2.Price
import kotlin.collections.distinct

object InsuranceOfferUtils {

    /**
     * Takes element 1 of halfYearInstallmentAmounts from the promo price when the promo price's
     * halfYearInstallments list is non-empty. Otherwise it takes element 1 from the regular price.
     * It returns null when both lists are empty.
     */
    fun getFirstValue(price: Price, promoPrice: Price?): Int? {
        return when {
            promoPrice != null && promoPrice.halfYearInstallments.isNotEmpty() -> promoPrice.halfYearInstallmentAmounts[1]
            price.halfYearInstallments.isNotEmpty() -> price.halfYearInstallmentAmounts[1]
            else -> null
        }
    }

    /**
     * Same promo-first fallback as getFirstValue, but it checks monthlyInstallments and reads
     * monthlyInstallmentAmounts.
     */
    fun getSecondValue(price: Price, promoPrice: Price?): Int? {
        return when {
            promoPrice != null && promoPrice.monthlyInstallments.isNotEmpty() -> promoPrice.monthlyInstallmentAmounts[1]
            price.monthlyInstallments.isNotEmpty() -> price.monthlyInstallmentAmounts[1]
            else -> null
        }
    }

    /**
     * Same promo-first fallback, but it checks quarterInstallments and reads
     * quarterInstallmentAmounts.
     */
    fun getThirdValue(price: Price, promoPrice: Price?): Int? {
        return when {
            promoPrice != null && promoPrice.quarterInstallments.isNotEmpty() -> promoPrice.quarterInstallmentAmounts[1]
            price.quarterInstallments.isNotEmpty() -> price.quarterInstallmentAmounts[1]
            else -> null
        }
    }

    /**
     * True when at least one of the three installment getters finds a value in either the promo
     * price or the regular price.
     */
    fun hasAnyPrice(offer: InsuranceOffer): Boolean {
        val firstValue = getFirstValue(offer.price, offer.promoPrice)
        val thirdValue = getThirdValue(offer.price, offer.promoPrice)
        val secondValue = getSecondValue(offer.price, offer.promoPrice)
        return firstValue != null ||
               thirdValue != null ||
               secondValue != null
    }

    /**
     * Replaces every ".png" in the URL, not only the extension. For example, "logo.png" becomes
     * "logo_dark-mode.png". In day mode the URL comes back unchanged.
     */
    fun getDarkModeUrl(context: Context, url: String): String {
        return if (isNightMode(context)) {
            url.replace(".png", "_dark-mode.png")
        } else {
            url
        }
    }

    /**
     * Always present, so buildQuery never returns an empty string.
     */
    private val pelnodexQuery: String
        get() = "&yanosikts=" + Clock2.getServerTime()

    private val emailQuery: String
        get() {
            val email = UserAccountStore.getEmail()
            // An empty email leaves out the whole "&email=" part instead of sending an empty
            // parameter.
            return if (email.isNotEmpty()) {
                "&email=" + encodeEmail(email)
            } else {
                ""
            }
        }

    private val phoneQuery: String
        get() {
            val number = UserAccountStore.getPhoneNumber()
            return if (number.isNotEmpty()) {
                // The encoded number is checked again, so if formatting leaves it empty the phone
                // parameter is dropped.
                val encoded = encodePhone(number)
                "&phoneNumber=$encoded".takeIf { encoded.isNotEmpty() } ?: ""
            } else {
                ""
            }
        }

    /**
     * URL-encodes the email, also escaping dots as "%2E".
     */
    private fun encodeEmail(email: String): String {
        return URLEncoder.encode(email, "UTF-8").replace(".", "%2E")
    }

    /**
     * Formats a Polish phone number to E.164 and normalizes it.
     */
    private fun formatPhone(phone: String): String {
        // With region "PL", a local number such as "600 100 200" becomes "+48600100200". The "+"
        // then turns into "%2B" when encodePhone encodes it.
        val formatted = PhoneNumberUtils.formatNumberToE164(phone, "PL")
        return PhoneNumberUtils.normalizeNumber(formatted)

    }

    /**
     * URL-encodes the formatted phone number.
     */
    private fun encodePhone(phone: String): String {
        return URLEncoder.encode(formatPhone(phone), "UTF-8")
    }

    /**
     * The order is email, then phone, then timestamp. Each part starts with "&", so the result
     * always starts with "&".
     */
    fun buildQuery(): String {
        return (emailQuery + phoneQuery + pelnodexQuery)
    }

    fun getMinimumValue(offer: InsuranceOffer): Int {
        val price = offer.price.priceAmount
        val promoPrice = offer.promoPrice.priceAmount
        // A promo amount of 0 or less means there is no promo. For example, price 1200 with promo
        // 900 gives 900, and price 1200 with promo 0 gives 1200.
        return if (promoPrice > 0) minOf(price, promoPrice) else price
    }

    /**
     * Maps each risk variant to a label. Variants that match none of the checks become empty
     * entries.
     */
    fun getCoverageLabels(offer: InsuranceOffer): String {
        val labels = offer.risksVariants.map { risk ->
            when {
                risk.isOC() -> "OC"
                risk.isAC() -> "AC"
                risk.isMinicasco() -> "Minicasco"
                risk.isNNW() -> "NNW"
                risk.isAssistance() -> "Assistance"
                else -> ""
            }
        }
        // distinct keeps the first occurrence of each label, in order. For example, OC, AC, OC
        // gives "OC • AC".
        return labels.distinct().joinToString(" • ")
    }
}
