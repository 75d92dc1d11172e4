/*
 * Converts between a length in a named unit and an angle in radians using one factor per unit, the
 * amount of that unit per radian. It also wraps angles before converting between degrees and
 * radians.
 */
package app.geo.units

object UnitConverter {
    /**
     * Keys must match UnitNames strings exactly; any other key makes toRadians and fromRadians
     * throw through !!.
     */
    private val factorsByUnit = hashMapOf<String, Double>().also {
        it[UnitNames.miles] = 3960.0
        it[UnitNames.nauticalMiles] = 3441.145
        it[UnitNames.degrees] = 57.2957795
        it[UnitNames.radians] = 1.0
        it[UnitNames.inches] = 2.509056E8
        it[UnitNames.yards] = 6.9696E6
        it[UnitNames.meters] = 6.373E6
        it[UnitNames.centimeters] = 6.373E8
        it[UnitNames.kilometers] = 6373.0
        it[UnitNames.feet] = 2.090879265E7
        it[UnitNames.centimetres] = 6.373E8
        it[UnitNames.metres] = 6.373E6
        it[UnitNames.kilometres] = 6373.0
    }

    /**
     * Kotlin % keeps the sign of num, so −450 becomes −90 before conversion.
     */
    fun degreesToRadians(num : Double) : Double{
        val fullTurn = (2 * 180).toDouble()
        return num % fullTurn * Math.PI / 180
    }

    fun radiansToDegrees(num: Double) : Double{
        val fullTurn = (2 * Math.PI)
        return num % fullTurn * 180 / Math.PI
    }

    fun convert(distance: Double, originalUnit: String, finalUnits: String? = UnitNames.kilometersAlias): Double {
        // Example: 6.373 kilometers becomes 0.001 radians, then 6373 meters.
        val radianDistance = toRadians(distance, originalUnit)
        return fromRadians(radianDistance, finalUnits ?: UnitNames.kilometersAlias)
    }

    fun toDegrees(distance: Double, units: String): Double =
        radiansToDegrees(toRadians(distance, units))

    fun toRadians(distance: Double, units: String = UnitNames.kilometersAlias): Double {
        return distance / factorsByUnit[units]!!
    }

    fun fromRadians(distance: Double, units: String? = UnitNames.kilometersAlias): Double {
        return distance * factorsByUnit[units]!!
    }
}
