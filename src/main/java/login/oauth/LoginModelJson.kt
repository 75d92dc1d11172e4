/*
 * Serializes a LoginModel to JSON with Gson and drops the authType property from the output.
 */
package login.oauth

import com.google.gson.Gson
import com.google.gson.JsonObject
import pl.lorletix.libraries.login.auth.LoginModel

fun LoginModel.toJsonWithoutAuthType(): String {
    val gson = Gson()
    val jsonObject: JsonObject = gson.toJsonTree(this).asJsonObject
    // Removing an absent key does nothing, and Gson leaves out null fields by default.
    jsonObject.remove("authType")
    return gson.toJson(jsonObject)
}
