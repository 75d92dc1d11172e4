/*
 * Wraps the single JSON Boolean under key zone18 for Gson and Java serialization.
 */
package x.c.e.b.promotiles

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Zone18Flag(@Expose @SerializedName("zone18") val zone18: Boolean) : Serializable
