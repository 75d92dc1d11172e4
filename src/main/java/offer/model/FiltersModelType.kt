/*
 * Tells the JsonResponseDeserializer base to parse responses into FiltersModel, building the Type
 * from a TypeToken subclass.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class FiltersModelType : JsonResponseDeserializer<FiltersModel>() {

	class FiltersModelTypeToken : TypeToken<FiltersModel>()

	override fun getType(): Type = FiltersModelTypeToken().type
}
