/*
 * Lets JsonResponseDeserializer decode a LoanOffer. OfferCalculator.fetchBestOffer passes an
 * instance to awaitResult to parse the calculator server's reply.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ComperiaResultTypeProvider : JsonResponseDeserializer<LoanOffer>() {

    override fun getType() : Type {
        return ComperiaResultTypeToken().type
    }

    class ComperiaResultTypeToken : TypeToken<LoanOffer>()
}
