/*
 * Converts a highway drive interval between the SyncInfo proto message and a model with typed
 * enums. The secondary constructor reads each SyncInfo field, turning raw integers into Highway,
 * HighwayOperator, VehicleType2 and VehicleEuroClass through findByValue. toDriveInterval writes
 * each enum's value back to the same fields, so both directions must use the same field pairing.
 */
package app.gps.model

import app.proto.messages2.Messages8.SyncInfo
import app.roadservice.model.Highway
import app.roadservice.model.HighwayOperator
import app.roadservice.model.VehicleEuroClass
import app.roadservice.model.VehicleType2

class HighwayDriveDetails {
    var highway : Highway = Highway.UNKNOWN_HIGHWAY
    var operator : HighwayOperator = HighwayOperator.UNKNOWN_HIGHWAY_OPERATOR
    var vehicle: VehicleType2 = VehicleType2.UNKNOWN_HIGHWAY_VEHICLE
    var euroClass: VehicleEuroClass = VehicleEuroClass.UNKNOWN_VEHICLE_EURO
    var startTime : Long? = null
    var endTime : Long? = null
    var duration : Int? = null
    var highwayName: String? = null
    var operatorName: String? = null
    var vehicleClass: Int? = null
    var distance: Long? = null
    var vehicleId: String? = null


    constructor()

    /**
     * Proto fields are reused under unrelated names: duration comes from retries, vehicle from
     * battery level, euroClass from screen type, distance from session id and vehicleId from
     * locale text. Keep this pairing identical to toDriveInterval.
     */
    constructor(highwayDriveInterval: SyncInfo) {
        startTime = highwayDriveInterval.longField1
        endTime = highwayDriveInterval.longField2
        duration = highwayDriveInterval.getRetries()
        highway = Highway.findByValue(highwayDriveInterval.getNetType())
        operator = HighwayOperator.findByValue(highwayDriveInterval.getOsType())
        vehicle = VehicleType2.findByValue(highwayDriveInterval.getBatteryLevel())
        euroClass = VehicleEuroClass.findByValue(highwayDriveInterval.getScreenType())
        highwayName = highwayDriveInterval.getVersionName()
        operatorName = highwayDriveInterval.getBuildName()
        vehicleClass = highwayDriveInterval.getErrorCode()
        distance = highwayDriveInterval.getSessionId()
        vehicleId = highwayDriveInterval.getLocaleText()
    }

    fun toDriveInterval(): SyncInfo {
        val protoInterval = SyncInfo()
        // Requires startTime, endTime, duration, vehicleClass and distance to be set; if any of
        // them is null, its !! throws a NullPointerException and no message is returned.
        protoInterval.longField1 = startTime!!
        protoInterval.longField2 = endTime!!
        protoInterval.setRetries(duration!!)
        protoInterval.setNetType(highway.value)
        protoInterval.setOsType(operator.value)
        protoInterval.setBatteryLevel(vehicle.value)
        protoInterval.setScreenType(euroClass.value)
        protoInterval.setVersionName(highwayName)
        protoInterval.setBuildName(operatorName)
        protoInterval.setErrorCode(vehicleClass!!)
        protoInterval.setSessionId(distance!!)
        protoInterval.setLocaleText(vehicleId)

        return protoInterval
    }
}
