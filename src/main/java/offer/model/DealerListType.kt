/*
 * Tells the response deserializer to read a JSON body as a list of dealers.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DealerListType : JsonResponseDeserializer<ArrayList<Dealer>>() {
    override fun getType(): Type {
        // The anonymous TypeToken subclass keeps the full ArrayList<Dealer> type, which erasure
        // would otherwise drop.
        return object : TypeToken<ArrayList<Dealer>>() {

        }.type
    }

}
