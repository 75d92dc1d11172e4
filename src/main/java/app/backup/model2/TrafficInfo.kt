/*
 * Serializable holder of Long ids under the JSON key trafficInfoShownPois. The property has no
 * initializer, so each constructor must set it, and the no-argument constructor sets an empty
 * ArrayList.
 */
package app.backup.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class TrafficInfo : Serializable {
    @SerializedName("trafficInfoShownPois")
    @Expose
    var trafficInfoShownPois: ArrayList<Long>

    constructor(trafficInfoShownPois: ArrayList<Long>) : super() {
        this.trafficInfoShownPois = trafficInfoShownPois
    }

    constructor() : super() {
        trafficInfoShownPois = ArrayList()
    }
}
