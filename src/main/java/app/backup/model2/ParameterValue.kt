/*
 * Serializable parameter record that Gson maps to the JSON keys named by SerializedName. The
 * no-argument constructor leaves value empty, parameterType at 0, and unit and code null.
 */
package app.backup.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ParameterValue : Serializable {
    @SerializedName("value")
    var value: String = ""
    @SerializedName("ParameterType")
    var parameterType: Int = 0
    @SerializedName("unit")
    var unit: String? = null
    @SerializedName("code")
    var code: String? = null

    constructor(parameterType: Int, value: String) : this() {
        this.parameterType = parameterType
        this.value = value
    }

    constructor() {}
}
