/*
 * Gives JsonResponseDeserializer the runtime Type it needs to parse a response into a Dealer.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DealerType : JsonResponseDeserializer<Dealer>() {
    override fun getType(): Type =
        object : TypeToken<Dealer>() {}.type
}
