/*
 * Supplies the Gson Type that JsonResponseDeserializer needs to decode a response body into a
 * CharacteristicsDictionary.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pl.lorletix.features.jalmevio.model.CharacteristicsDictionary

/**
 * Targets the CharacteristicsDictionary from pl.lorletix.features.jalmevio.model, not a type in this
 * package.
 */
class CharacteristicsDictionaryTypeProvider : JsonResponseDeserializer<CharacteristicsDictionary>() {

    /**
     * Creates a new token on every call. Subclassing TypeToken is what lets Gson read the type
     * argument at runtime.
     */
    override fun getType() : Type {
        return CharacteristicsDictionaryTypeToken().type
    }

    class CharacteristicsDictionaryTypeToken : TypeToken<CharacteristicsDictionary>()
}
