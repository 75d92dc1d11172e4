/*
 * Tells the JSON response deserializer to decode bodies into JalmevioConfigModel, supplying the
 * full type through an anonymous Gson TypeToken subclass.
 */
package jalmevio.service.fetch.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model.JalmevioConfigModel
import java.lang.reflect.Type

class JalmevioConfigType : JsonResponseDeserializer<JalmevioConfigModel>() {

    override fun getType(): Type =
        object : TypeToken<JalmevioConfigModel>() {

        }.type

}
