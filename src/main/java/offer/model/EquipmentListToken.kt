/*
 * Supplies the JsonResponseDeserializer with the generic type ArrayList<EquipmentElement>, read
 * from a TypeToken subclass so Gson keeps the element type at runtime.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pl.lorletix.features.jalmevio.model.EquipmentElement

class EquipmentListToken : JsonResponseDeserializer<ArrayList<EquipmentElement>>() {
    override fun getType(): Type = EquipmentElementToken().type
    class EquipmentElementToken : TypeToken<ArrayList<EquipmentElement>>()
}
