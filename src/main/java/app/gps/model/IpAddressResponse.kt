/*
 * Carries the ip value that Gson reads from the JSON key "ip"; toString prints only that field.
 */
package app.gps.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IpAddressResponse(
    @Expose @SerializedName("ip") val ip: String
) {

    override fun toString(): String {
        return "IPAdressResponseModel(ip=$ip)"
    }
}
