/*
 * Serializable holder that maps Long restaurant ids to Int values under the JSON key
 * ignoredRestaurants. Gson writes the map keys as JSON strings.
 */
package app.backup.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IgnoredRestaurantsModel : Serializable {

    @Expose
    @SerializedName("ignoredRestaurants")
    var ignoredRestaurants: HashMap<Long, Int> = HashMap()

    constructor() {}

    /**
     * Stores the given map itself, so the caller and this object share it.
     */
    constructor(ignoredRestaurants: HashMap<Long, Int>) {
        this.ignoredRestaurants = ignoredRestaurants
    }
}
