/*
 * Serializable holder of an Int-to-Int map that Gson exposes. The no-argument constructor starts
 * with an empty map, and the other constructor assigns the map it is given.
 */
package app.backup.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PromotedGates : Serializable {
    @SerializedName("promotedGatesEvenOdds")
    @Expose
    var promotedGatesEvenOdds: HashMap<Int, Int> = HashMap()

    constructor(){}
    constructor(promotedGatesEvenOdds: HashMap<Int, Int>) : this() {
        this.promotedGatesEvenOdds = promotedGatesEvenOdds
    }
}
