/*
 * Formats offer data for display as stateless helpers. The time strings compare offer timestamps
 * in milliseconds with Clock2.getServerTime() and pick a days, hours or minutes plural resource by
 * the size of the gap. The other two helpers rewrite free text: one hides marketplace names in
 * descriptions, the other forces links to https.
 */
package app.alvitia

import android.content.Context
import app.device.Clock2
import offer.model.Offer
import pl.lorletix.feature.talralio.R
import java.util.Locale
import java.util.concurrent.TimeUnit

object OfferTextFormatter {

    fun formatTimeUntilEnd(offer: Offer, context: Context): String {
        val offerEnd = offer.offerDetailsValue.auctionEndTime ?: 0
        // Whole hours left, truncated, and a missing end time counts as 0 and reads as ended. For
        // example, 50 hours gives 2 days, 23.9 hours gives 23 hours, and anything under one hour
        // gives 0 and the ended text.
        val timeBetween = (offerEnd - Clock2.getServerTime()) / TimeUnit.HOURS.toMillis(1)
        return if (timeBetween >= 24) {
            context.resources.getQuantityString(
                R.plurals.days_plural,
                (timeBetween / 24).toInt(),
                (timeBetween / 24).toInt()
            )
        } else if (timeBetween <= 0) {
            "Zakończona"
        } else {
            context.resources.getQuantityString(
                R.plurals.hours_plural,
                timeBetween.toInt(),
                timeBetween.toInt()
            )
        }
    }

    /**
     * Each space-separated word that contains one of the names, in any case, becomes "...".
     * Because replace hits every occurrence of that word in the whole text, "see olx.pl" becomes
     * "see ...".
     */
    fun maskMarketplaceNames(description: String): String {
        var description = description
        description
            .split(" ")
            .forEach {
                if (
                    it.lowercase(Locale.getDefault()).contains("otomoto") ||
                    it.lowercase(Locale.getDefault()).contains("olx") ||
                    it.lowercase(Locale.getDefault()).contains("allegro")
                ) {
                    description = description.replace(it, "...")
                }
            }
        return description
    }

    fun formatTimeElapsed(offer: Offer, context: Context): String {
        val offerEnd = offer.offerDetailsValue.insertTime?.toLong()
        // A missing insert time counts as zero elapsed and lands in the minutes branch.
        val timeBetween = if (offerEnd == null) 0L else Clock2.getServerTime() - offerEnd
        // For example, 30 hours elapsed gives 1 day, 90 minutes gives 1 hour, and 59 minutes is 0
        // hours and shows as 59 minutes.
        return if (timeBetween / TimeUnit.HOURS.toMillis(1) >= 24) {
            context.resources.getQuantityString(
                R.plurals.days_plural,
                (timeBetween / TimeUnit.HOURS.toMillis(1) / 24).toInt(),
                (timeBetween / TimeUnit.HOURS.toMillis(1) / 24).toInt()
            )
        } else if (timeBetween / TimeUnit.HOURS.toMillis(1) <= 0) {
            context.resources.getQuantityString(
                R.plurals.minutes_plural,
                (timeBetween / TimeUnit.MINUTES.toMillis(1)).toInt(),
                (timeBetween / TimeUnit.MINUTES.toMillis(1)).toInt()
            )
        } else {
            context.resources.getQuantityString(
                R.plurals.hours_plural,
                (timeBetween / TimeUnit.HOURS.toMillis(1)).toInt(),
                (timeBetween / TimeUnit.HOURS.toMillis(1)).toInt()
            )
        }
    }

    fun normalizeUrl(url: String): String {
        val withHttps = if (url.startsWith("http://")) {
            url.replace("http://", "")
        } else {
            url
        }

        val cleanedUrl = if (withHttps.startsWith("http:''")) {
            withHttps.replace("http:''", "")
        } else {
            withHttps
        }

        return if (cleanedUrl.startsWith("https://")) {
            cleanedUrl
        } else {
            "https://$cleanedUrl"
        }
    }
}
