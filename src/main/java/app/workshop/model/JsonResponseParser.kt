/*
 * Implements Fuel's Deserializable by reading the raw response bytes as characters and letting
 * Gson build a T. Subclasses supply only the target Type.
 */
package app.workshop.model

import com.google.gson.Gson

import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.Deserializable

import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.lang.reflect.Type

abstract class JsonResponseParser<T : Serializable> : Deserializable<T> {

    private val gson = Gson()

    abstract val responseType: Type

    override fun deserialize(response: Response): T {
        val inputStream = ByteArrayInputStream(response.data)
        // No charset is given, so the platform default is used to decode the bytes.
        val inputStreamReader = InputStreamReader(inputStream)

        val parsedObject = gson.fromJson<T>(inputStreamReader, responseType)
        // Closing the reader also closes the byte stream beneath it.
        inputStreamReader.close()
        return parsedObject
    }
}
