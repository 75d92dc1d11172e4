/*
 * Wraps one partner identifier, declared non-null and read as a string from JSON key id.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Partner(
    @SerializedName("id")
    var partnerId: String
) : Serializable {
    override fun toString(): String = "DashboardPartners{partnerId=$partnerId}"
}
