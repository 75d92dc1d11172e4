/*
 * Supplies the deserializer with ArrayList<VehicleType> via a TypeToken subclass, keeping the
 * generic element type at runtime.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pl.lorletix.features.jalmevio.model.VehicleType

class VehicleTypeListToken : JsonResponseDeserializer<ArrayList<VehicleType>>() {

    override fun getType(): Type = VehicleTypeToken().type

    class VehicleTypeToken : TypeToken<ArrayList<VehicleType>>()

}
