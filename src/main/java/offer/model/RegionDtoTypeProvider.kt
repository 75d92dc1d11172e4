/*
 * Supplies the Gson Type that JsonResponseDeserializer needs to decode a single RegionDto from a
 * response.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RegionDtoTypeProvider : JsonResponseDeserializer<RegionDto>() {

    override fun getType() : Type {
        return RegionDtoTypeToken().type
    }

    class RegionDtoTypeToken : TypeToken<RegionDto>()
}
