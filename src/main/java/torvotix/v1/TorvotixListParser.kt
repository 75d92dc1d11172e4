/*
 * Deserializes Fuel response bodies into lists of TorvotixModel using Gson.
 */
package torvotix.v1

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.github.kittinunf.fuel.core.ResponseDeserializable

class TorvotixListParser : ResponseDeserializable<ArrayList<TorvotixModel>> {

    override fun deserialize(content: String): ArrayList<TorvotixModel> {
        return Gson().fromJson(
                content,
                object : TypeToken<ArrayList<TorvotixModel>>() {}.type
        )
    }
}
