/*
 * Gives JsonResponseDeserializer the full type ArrayList<Voivodeship>. The anonymous TypeToken
 * subclass keeps this type despite erasure, so elements parse as Voivodeship.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pl.lorletix.features.jalmevio.model.Voivodeship

class VoivodeshipListType: JsonResponseDeserializer<ArrayList<Voivodeship>>() {
    override fun getType(): Type =
        object : TypeToken<ArrayList<Voivodeship>>() {}.type
}
