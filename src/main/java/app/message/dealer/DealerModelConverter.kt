/*
 * Parses a dealer response body into DealerModel, building a new Gson for each call.
 */
package app.message.dealer

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

class DealerModelConverter : ResponseDeserializable<DealerModel> {
    override fun deserialize(content: String): DealerModel? {
        return Gson().fromJson(content, DealerModel::class.java)
    }
}
