/*
 * Tells the JSON response deserializer to produce an ArrayList of VehicleGeneration, here imported
 * as GenerationDto.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import offer.model.VehicleGeneration as GenerationDto
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class GenerationListType : JsonResponseDeserializer<ArrayList<GenerationDto>>() {
    override fun getType(): Type =
        GenerationListTypeToken().type

    /**
     * The subclass keeps the list's element type, which erasure would otherwise drop from a plain
     * ArrayList class.
     */
    private class GenerationListTypeToken : TypeToken<ArrayList<GenerationDto>>()
}
