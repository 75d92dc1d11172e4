/*
 * Holds a vehicle's specification and converts it to and from the Messages4.Detail message. The
 * secondary constructor reads Detail fields into the primary constructor by position.
 * toEurotaxVehicle writes each property back into the same Detail field, so the two mappings
 * mirror each other.
 */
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
     * Arguments bind by position, so width fills doorsCount and height fills engineCapacity.
     * Swapping two lines of the same type would still compile but put the data in the wrong place.
     */
    constructor(eurotaxVehicle: Messages4.Detail) : this(
            eurotaxVehicle.code,
            eurotaxVehicle.title,
            eurotaxVehicle.subtitle,
            eurotaxVehicle.summary,
            eurotaxVehicle.body,
            eurotaxVehicle.width,
            eurotaxVehicle.height,
            eurotaxVehicle.depth,
            eurotaxVehicle.limit,
            eurotaxVehicle.offset,
            eurotaxVehicle.footer,
            eurotaxVehicle.top,
            eurotaxVehicle.right,
            eurotaxVehicle.left,
            eurotaxVehicle.caption
    )

    /**
     * Builds a new Detail on each call, using the same field pairing as the constructor above.
     */
    fun toEurotaxVehicle(): Messages4.Detail {
        val v = Messages4.Detail()
        v.setCode(id)
        v.setTitle(brand)
        v.setSubtitle(model)
        v.setSummary(type)
        v.setBody(bodyType)
        v.setWidth(doorsCount)
        v.setHeight(engineCapacity)
        v.setDepth(gears)
        v.setLimit(productionStart)
        v.setOffset(productionEnd)
        v.setFooter(gearboxType)
        v.setTop(powerKw)
        v.setRight(powerHp)
        v.setLeft(seatCount)
        v.setCaption(fuel)
        return v
    }
}
