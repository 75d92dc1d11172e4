/*
 * Supplies the Gson Type that JsonResponseDeserializer needs to decode a response into the
 * imported VinRecognitionDto.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pl.lorletix.features.jalmevio.model.VinRecognitionDto

/**
 * Targets the VinRecognitionDto from pl.lorletix.features.jalmevio.model, not VehicleRecognitionDto
 * here.
 */
class VinRecognitionDtoTypeProvider : JsonResponseDeserializer<VinRecognitionDto>() {

    /**
     * Creates a new token on every call. The TypeToken subclass keeps the concrete type available
     * to Gson at runtime.
     */
    override fun getType() : Type {
        return VinRecognitionDtoTypeToken().type
    }

    class VinRecognitionDtoTypeToken : TypeToken<VinRecognitionDto>()
}
