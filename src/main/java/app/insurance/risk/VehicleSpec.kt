package app.insurance.risk

import app.proto.messages.Messages4

class VehicleSpec(
        val id: Long,
        val brand: String,
        val model: String,
        val type: String,
        val bodyType: String,
        val doorsCount: Int,
        val engineCapacity: Int,
        val gears: Int,
        val productionStart: Int,
        val productionEnd: Int,
        val gearboxType: String,
        val powerKw: Int,
        val powerHp: Int,
        val seatCount: Int,
        val fuel: String
) {
    /**
     * Arguments map by position: width is doorsCount, height engineCapacity, depth gears,
     * limit/offset production start/end, top/right/left power kW, power hp and seat count.
     */
    constructor(eurotaxVehicle: Messages4.Detail) : this(
            eurotaxVehicle.code,
            eurotaxVehicle.mark,
            eurotaxVehicle.model,
            eurotaxVehicle.type,
            eurotaxVehicle.bodyType,
            eurotaxVehicle.width,
            eurotaxVehicle.height,
            eurotaxVehicle.depth,
            eurotaxVehicle.limit,
            eurotaxVehicle.offset,
            eurotaxVehicle.gearboxType,
            eurotaxVehicle.top,
            eurotaxVehicle.right,
            eurotaxVehicle.left,
            eurotaxVehicle.fuel
    )

    /**
     * Writes each field back to the same message field the secondary constructor reads, so both
     * mappings must change together.
     */
    fun toEurotaxVehicle(): Messages4.Detail {
        val v = Messages4.Detail()
        v.code = id
        v.mark = brand
        v.model = model
        v.type = type
        v.bodyType = bodyType
        v.width = doorsCount
        v.height = engineCapacity
        v.depth = gears
        v.limit = productionStart
        v.offset = productionEnd
        v.gearboxType = gearboxType
        v.top = powerKw
        v.right = powerHp
        v.left = seatCount
        v.fuel = fuel
        return v
    }
}
