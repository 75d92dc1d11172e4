/*
 * Holds a traffic POI card count under key l and a nullable unshown count under key n.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrafficPois(

    @SerializedName("l") var cards: Int,
    @SerializedName("n") var unshownCards: Int?

) : Serializable {

    /**
     * Labels the output DashboardTrafficPois and prints a null unshown count as null.
     */
    override fun toString(): String {
        return "DashboardTrafficPois{" +
                "cards=" + cards +
                ", unshownCards='" + unshownCards +
                '}'.toString()
    }
    
}
