package fentador.summary

import app.insurance.risk.VehicleSpec

/**
 * List entry that is either a section header or a vehicle item.
 */
public class ListEntry {
    public val kind: ItemKind
    public val headerText: String?
    public val vehicle: VehicleSpec?
    public var isSelected: Boolean = false

    /**
     * Header entries always have a null vehicle.
     */
    constructor(headerText: String) {
        this.kind = ItemKind.HEADER
        this.headerText = headerText
        this.vehicle = null
    }

    /**
     * Vehicle entries always have a null headerText.
     */
    constructor(eurotaxVehicle: VehicleSpec) {
        this.kind = ItemKind.ITEM
        this.headerText = null
        this.vehicle = eurotaxVehicle
    }
}
