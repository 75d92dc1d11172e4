/*
 * Serializable holder for a list of point-of-interest ids under the JSON key shownPois. The second
 * constructor stores the caller's list itself, not a copy.
 */
package app.backup.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShownPoisModel : Serializable {

    @Expose
    @SerializedName("shownPois")
    var shownPois: ArrayList<Long> = arrayListOf()

    constructor() {}

    constructor(shownPois: ArrayList<Long>) {
        this.shownPois = shownPois
    }
}
