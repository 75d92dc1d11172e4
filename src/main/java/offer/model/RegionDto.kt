/*
 * Gson-mapped, Serializable region. Its districts are held as a nullable list of Place.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RegionDto : Serializable {

    /**
     * Only this class, or Gson through reflection, can assign the id.
     */
    @SerializedName("id")
    var id: Long? = null
        private set

    @SerializedName("name")
    var name: String? = null

    @SerializedName("districts")
    var districts: ArrayList<Place>? = null
}
