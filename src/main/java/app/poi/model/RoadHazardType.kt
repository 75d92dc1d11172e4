/*
 * Road hazard kinds; fromValue maps unknown numbers to NONE, and filterByValues drops them.
 */
package app.poi.model

enum class RoadHazardType(val value: Int) {
    NONE(0),
    SNOW(1),
    GARBAGE(2);

    companion object {
        fun filterByValues(value: List<Int>) = values().filter { value.contains(it.value) }

        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: NONE
    }
}
