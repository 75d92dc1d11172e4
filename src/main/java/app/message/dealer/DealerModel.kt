/*
 * Holds only the company name, which stays null when the JSON lacks it.
 */
package app.message.dealer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DealerModel(@Expose @SerializedName("companyName") val companyName: String?) : Serializable
