/*
 * Base for Fuel deserializers that read raw response bytes with Gson into the type a subclass
 * gives in responseType. That Type can carry generic parameters, which a Class cannot.
 */
package app.message.dealer

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.lang.reflect.Type

abstract class JsonResponseParser<T : Serializable> : ResponseDeserializable<T> {
    private val gson = Gson()

    abstract val responseType: Type

    override fun deserialize(response: Response): T {
        // No charset is given, so the reader decodes with the platform default charset.
        val inputStreamReader = InputStreamReader(ByteArrayInputStream(response.data))
        val result: T = gson.fromJson(inputStreamReader, responseType)
        inputStreamReader.close()
        return result
    }
}
