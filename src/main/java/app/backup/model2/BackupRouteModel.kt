/*
 * Holds one route's travel statistics and raw samples as a Gson-mapped data class. Several Kotlin
 * property names differ from their JSON keys (id is written as routeId, distanceTraveled as
 * traveledDistance), so renaming a property leaves the stored format unchanged, but editing a
 * SerializedName value does change it. Each field carries Expose, so a Gson instance that excludes
 * unexposed fields still reads and writes all of them. Speed and driving style are not kept as
 * single averages: each comes with its own Int counter field.
 */
package app.backup.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, and Gson can create
 * instances through it. Keys missing from the JSON then keep their defaults: for example,
 * {"routeId":5} gives id 5, counter 0 and empty lists. Each instance gets its own new ArrayList
 * for both lists. Each location sample is a Kotlin Pair, which Gson writes as an object with first
 * and second keys.
 */
data class BackupRouteModel @JvmOverloads constructor(
        @field:Expose @SerializedName("counter")
        var counter: Int = 0,
        @field:Expose @SerializedName("routeId")
        var id: Long = -1,
        @field:Expose @SerializedName("traveledDistance")
        var distanceTraveled: Double = 0.0,
        @field:Expose @SerializedName("remainingWaypoints")
        var remainingWaypoints: Int = 0,
        @field:Expose @SerializedName("travelTimeStart")
        var travelTimeStart: Long = 0,
        @field:Expose @SerializedName("travelTimeStop")
        var travelTimeStop: Long = 0,
        @field:Expose @SerializedName("travelAverageSpeedAmount")
        var travelAverageSpeedAmount: Double = 0.0,
        @field:Expose @SerializedName("travelAverageSpeedCounter")
        var travelAverageSpeedCounter: Int = 0,
        @field:Expose @SerializedName("travelMaxSpeed")
        var travelMaxSpeed: Double = 0.0,
        @field:Expose @SerializedName("drivingStyleScore")
        var drivingStyleScore: Double = 0.0,
        @field:Expose @SerializedName("drivingStyleScoreCounter")
        var drivingStyleScoreCounter: Int = 0,
        @field:Expose @SerializedName("travelThanksAmount")
        var travelThanksAmount: Int = 0,
        @field:Expose @SerializedName("travelNotifyAmount")
        var travelNotifyAmount: Int = 0,
        @field:Expose @SerializedName("travelConfirmAmount")
        var travelConfirmAmount: Int = 0,
        @field:Expose @SerializedName("travelCancelAmount")
        var travelCancelAmount: Int = 0,
        @field:Expose @SerializedName("informVisibleAmount")
        var informVisibleAmount: Int = 0,
        @field:Expose @SerializedName("locationSamples")
        var locationSamples: MutableList<Pair<Double, Double>> = arrayListOf(),
        @field:Expose @SerializedName("driveStyleValues")
        var driveStyleValues: MutableList<Int> = arrayListOf()
) {
    // Prints the Kotlin property names rather than the JSON keys, for example id= and not
    // routeId=. Both sample lists are printed in full, so long routes give very long strings.
    override fun toString(): String {
        return "BackupRouteModel(counter=$counter, id=$id, distanceTraveled=$distanceTraveled, remainingWaypoints=$remainingWaypoints, travelTimeStart=$travelTimeStart, travelTimeStop=$travelTimeStop, travelAverageSpeedAmount=$travelAverageSpeedAmount, travelAverageSpeedCounter=$travelAverageSpeedCounter, travelMaxSpeed=$travelMaxSpeed, drivingStyleScore=$drivingStyleScore, drivingStyleScoreCounter=$drivingStyleScoreCounter, travelThanksAmount=$travelThanksAmount, travelNotifyAmount=$travelNotifyAmount, travelConfirmAmount=$travelConfirmAmount, travelCancelAmount=$travelCancelAmount, informVisibleAmount=$informVisibleAmount, locationSamples=$locationSamples, driveStyleValues=$driveStyleValues)"
    }
}
