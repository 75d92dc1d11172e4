/*
 * Lets the JSON response deserializer turn a response into VehicleApiResponse by returning its
 * TypeToken type.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class VehicleApiResponseType : JsonResponseDeserializer<VehicleApiResponse>() {

    override fun getType(): Type =
        VehicleApiResponseTypeToken().type

    private class VehicleApiResponseTypeToken : TypeToken<VehicleApiResponse>()
}
