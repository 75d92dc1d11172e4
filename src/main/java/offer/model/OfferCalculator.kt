/*
 * Gets the best loan offer from a calculator server and builds a query URL for an external loan
 * form. fetchBestOffer suspends on a Fuel GET and decodes the reply into LoanOffer through
 * ComperiaResultTypeProvider. buildOfferUrl only assembles strings and makes no network call. The
 * four public tuning fields below are mutable defaults that neither method reads.
 */
package offer.model

import app.prefs.ServerEndpoint
import app.prefs.getPrivatePref
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.awaitResult
import com.github.kittinunf.result.Result
import java.net.URLEncoder

class OfferCalculator {
    var retryDelayMs: Int = 1000
    var timeoutMs: Int = 300000
    var maxRetries: Int = 3
    var refreshIntervalSec: Int = 120

    suspend fun fetchBestOffer(amount: Int, period: Int): Result<LoanOffer, FuelError> {

        // Reads the base address from a private preference on each call. Failures come back as a
        // Result failure holding a FuelError rather than as a thrown exception.
        val request = Fuel.get(
                getPrivatePref<String>(ServerEndpoint.LOAN_CALCULATOR_SERVER_ADDRESS) + "/ajax/calculateBestOffer.php?amount=\"" + amount + "\"&period=\"" + period)
                .awaitResult(ComperiaResultTypeProvider())

        return request

    }

    fun buildOfferUrl(
        price: Int,
        brandName: String,
        modelName: String,
        pictureUrl: String,
        offerUrl: String,
        period: Int,
        rata_kg: Double? = null,
        rrso: Double? = null,
        offerPrice: Long? = null) : String {
        // URL-encodes brand, model, picture and offer link as UTF-8. Numbers are inserted as their
        // toString, so a null offerPrice becomes price=null. The period is written twice, as okres
        // and as repayment-term.
        var comperiaUrl = "https://form.comperia.pl/jalmevio_auto_kalk_ks_4korzysci_k1?" +
                "price=" + offerPrice +
                "&pozyczka=" + price +
                "&title=" + URLEncoder.encode("$brandName $modelName", "UTF-8") +
                "&img=" + URLEncoder.encode(pictureUrl, "UTF-8") +
                "&link=" + URLEncoder.encode(offerUrl, "UTF-8") +
                "&brand=" + URLEncoder.encode(brandName, "UTF-8") +
                "&model=" + URLEncoder.encode(modelName, "UTF-8") +
                "&okres=" + period +
                "&repayment-term=" + period

        // Adds each optional parameter only when it is non-null. For example, rata_kg=null with
        // rrso=8.5 appends only &rrso=8.5.
        if (rata_kg != null)
            comperiaUrl = "$comperiaUrl&rata_kg=$rata_kg"
        if (rrso != null)
            comperiaUrl = "$comperiaUrl&rrso=$rrso"
        return comperiaUrl
    }
}
