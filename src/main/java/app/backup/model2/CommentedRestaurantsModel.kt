/*
 * Serializable holder for a list of restaurant ids that Gson reads and writes under the key
 * commentedRestaurants.
 */
package app.backup.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CommentedRestaurantsModel : Serializable {

    @Expose
    @SerializedName("commentedRestaurants")
    var commentedRestaurants: ArrayList<Long> = arrayListOf()

    constructor() {}

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    constructor(commentedRestaurants: ArrayList<Long>) {
        this.commentedRestaurants = commentedRestaurants
    }
}
