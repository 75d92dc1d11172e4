/*
 * Base Fuel deserializer that parses a response body as JSON with Gson into the Type a subclass
 * returns from getType. deserialize logs the response, reads the raw bytes through a reader,
 * parses them and closes the reader before returning the result.
 */
package app.net.message

import android.util.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.lang.reflect.Type

abstract class JsonResponseDeserializer<T>: ResponseDeserializable<T> where T : Serializable {

    private val gson = Gson()

    override fun deserialize(response: Response): T {
        Log.e("response", response.toString())
        val inputStreamReader = InputStreamReader(
                ByteArrayInputStream(
                        response.data
                )
        )
        // Passing a reflective Type lets generic targets keep their type arguments.
        val result = gson.fromJson<T>(
                inputStreamReader,
                getType()
        )
        inputStreamReader.close()
        return result
    }

    /**
     * gibt den Typ Deines Response-Objektes zurück.
     */
    abstract fun getType(): Type
}
