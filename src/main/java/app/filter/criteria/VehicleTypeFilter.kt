/*
 * Represents one vehicle-type choice as a filter criterion under the shared TAGS key. Its numeric
 * tag is sent as the single parameter value and shown through a short Polish label. The companion
 * holds the tag codes and two lookup tables: full labels, and the short labels used for display
 * and toString. Equality compares tags only.
 */
package app.filter.criteria

import android.content.Context
import app.filter.FilterCriterion
import app.filter.FilterKey

class VehicleTypeFilter(val tag: Int) : FilterCriterion {
    /**
     * Accepts only the seven base categories 1 to 7. ALL (0) and the extra codes such as FAMILY
     * (57) or SUV (28) count as invalid even though they have labels.
     */
    fun isValid() = 0 < tag && tag <= 7

    companion object {
        const val ALL = 0

        const val PASSENGER = 1 /** Samochody osobowe **/
        const val MOTORCYCLE = 2 /** Motocykle **/
        const val DELIVERY = 3 /** samochody dostawcze **/
        const val SPECIAL = 4 /** pojazdy specjalne **/
        const val TRAILER = 5 /** przyczepy naczepy **/
        const val CAMPER = 6 /** pojazdy kempingowe **/
        const val HEAVY = 7 /** samochody ciężarowe **/

        const val FAMILY = 57 /** Rodzinne **/
        const val CITY = 52 /** miejskie **/
        const val VINTAGE = 51 /** zabytkowe **/
        const val SPORT = 56 /** sportowe **/
        const val SUV = 28 /** suv **/

        /**
         * Builds a fresh map on every call and falls back to an empty string for unknown tags, so
         * getLabel(8) returns an empty string.
         */
        fun getLabel(tag: Int) : String {
            val tags = HashMap<Int, String>().apply {
                put(ALL, "Wszystkie pojazdy")
                put(FAMILY, "Rodzinne")
                put(CITY, "Miejskie")
                put(VINTAGE, "Zabytkowe")
                put(SPORT, "Sportowe")
                put(SUV, "SUVy")
                put(PASSENGER, "Samochody osobowe")
                put(MOTORCYCLE, "Motocykle")
                put(DELIVERY, "Samochody dostawcze")
                put(SPECIAL, "Pojazdy specjalne")
                put(TRAILER, "Przyczepy naczepy")
                put(CAMPER, "Pojazdy kempingowe")
                put(HEAVY, "Samochody ciężarowe")
            }

            return tags[tag] ?: ""
        }

        /**
         * Unlike getLabel, this table has no ALL entry, so getShortLabel(0), and with it toString
         * of an ALL filter, gives an empty string.
         */
        fun getShortLabel(tag: Int) : String {
            val tags = HashMap<Int, String>().apply {
                put(FAMILY, "Rodzinne")
                put(CITY, "Miejskie")
                put(VINTAGE, "Zabytkowe")
                put(SPORT, "Sportowe")
                put(SUV, "SUVy")
                put(PASSENGER, "Osobowe")
                put(MOTORCYCLE, "Motocykle")
                put(DELIVERY, "Dostawcze")
                put(SPECIAL, "Specjalne")
                put(TRAILER, "Przyczepy")
                put(CAMPER, "Kampery")
                put(HEAVY, "Ciężarowe")
            }

            return tags[tag] ?: ""
        }
    }

    override val key: FilterKey
        get() = FilterKey.TAGS
    /**
     * Adds no key-value pairs here; the tag reaches the request only through getStringParamValue,
     * where PASSENGER gives "1".
     */
    override fun getParams(): List<Pair<String, String>> = ArrayList()
    override fun getStringParamValue(): String = tag.toString()
    override fun isSingleChoice(): Boolean = false
    override fun isMultipleKeys(): Boolean = false

    override fun getHumanReadableString(context: Context?): String {
        return getShortLabel(tag)
    }

    /**
     * Two filters with the same tag are equal, so list lookups such as contains or remove match by
     * tag alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is VehicleTypeFilter) {
            return false
        }

        return tag == other.tag
    }

    override fun toString(): String {
        return getShortLabel(this.tag)
    }
}
