/*
 * Groups a nullable list of traffic cards with a nullable traffic POI summary, both private and
 * read from JSON keys f and w.
 */
package app.dashboard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DashboardTrafficInfo(

    @SerializedName("f") private var favInfos: List<TrafficCard>?,
    @SerializedName("w") private var trafficInfos: TrafficPois?

) : Serializable {

    /**
     * Prints the nested list and summary through their own toString, labelled fav and traffic.
     */
    override fun toString(): String {
        return "DashboardTrafficInfo{" +
                "fav=" + favInfos +
                ", traffic=" + trafficInfos
    }

}
