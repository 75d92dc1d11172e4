/*
 * Serializable id and name pair; both default to null when absent.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Identifier(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
) : Serializable
