package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The TypeToken subclass keeps the GenerationDto element type, which erasure would drop.
 */
class GenerationListType : JsonResponseDeserializer<ArrayList<GenerationDto>>() {
    override val type: Type
        get() = GenerationListTypeToken().type

    private class GenerationListTypeToken : TypeToken<ArrayList<GenerationDto>>()
}
