/*
 * Describes one maneuver on a route: its location, index, exit index, length and street naming,
 * with the maneuver type derived once at construction from a turn code and modifier through
 * InstructionMapper. Instances come only from ManeuverBuilder, whose setters may be called in any
 * order before build. Two comparisons exist: isSameLocation uses GeoPoint equality alone, while
 * isSameAs matches type, exit index, index and coordinates within a small tolerance.
 */
package app.navigation.route

import app.geo.util.InstructionMapper
import app.navigation.point.GeoPoint

class Maneuver2 private constructor(
        val location: GeoPoint,
        val index: Int,
        val exitIndex: Int,
        val length: Int,
        val streetName: String,
        val streetRef: String,
        turnCode: Int,
        turnModifier: Int
) {


    /**
     * The turn code and modifier are constructor parameters only, not stored, so this mapped value
     * is all that remains of them.
     */
    var type: ManeuverType

    init {
        type = InstructionMapper.mapInstruction(turnCode, turnModifier)
    }

    fun isSameLocation(other: Maneuver2): Boolean = location == other.location

    class ManeuverBuilder {

        private var location: GeoPoint? = null
        private var index: Int? = null
        private var exitIndex: Int? = null
        private var length: Int? = null
        /**
         * Street name and ref default to empty strings, so build succeeds without them; every
         * other field starts null, and build throws NullPointerException for any left unset.
         */
        private var streetName = ""
        private var streetRef: String  = ""
        private var turnCode: Int? = null
        private var turnModifier: Int? = null

        fun setExitIndex(exitIndex: Int): ManeuverBuilder {
            this.exitIndex = exitIndex
            return this
        }

        fun setIndex(index: Int): ManeuverBuilder {
            this.index = index
            return this
        }

        fun build(): Maneuver2 {
            return Maneuver2(
                this.location!!,
                this.index!!,
                this.exitIndex!!,
                this.length!!,
                this.streetName!!,
                this.streetRef!!,
                this.turnCode!!,
                this.turnModifier!!,
            )
        }

        fun setLength(length: Int): ManeuverBuilder {
            this.length = length
            return this
        }

        fun setLocation(location: GeoPoint): ManeuverBuilder {
            this.location = location
            return this
        }

        fun setTurnModifier(turnModifier: Int): ManeuverBuilder {
            this.turnModifier = turnModifier
            return this
        }

        fun setTurnCode(turnCode: Int): ManeuverBuilder {
            this.turnCode = turnCode
            return this
        }

        fun setStreetName(streetName: String): ManeuverBuilder {
            this.streetName = streetName
            return this
        }
        fun setStreetRef(streetRef: String): ManeuverBuilder {
            this.streetRef = streetRef
            return this
        }
    }

    /**
     * Length and street names are ignored; each coordinate may differ by at most 0.00001 degrees,
     * so latitudes 52.000000 and 52.000008 match while 52.000000 and 52.000020 do not.
     */
    fun isSameAs(manuever: Maneuver2): Boolean {
        if (this.type != manuever.type) return false
        if (this.exitIndex != manuever.exitIndex) return false
        if (this.index != manuever.index) return false
        if (kotlin.math.abs(this.location.latitude - manuever.location.latitude) > (1.0 / 1e5)) return false
        if (kotlin.math.abs(this.location.longitude - manuever.location.longitude) > (1.0 / 1e5)) return false
        return true
    }
}
