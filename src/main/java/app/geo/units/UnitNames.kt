/*
 * Holds the unit strings UnitConverter accepts, exposing the private constants through read-only
 * properties delegated to them.
 */
package app.geo.units

object UnitNames{
    private const val MILES = "miles"
    private const val NAUTICAL_MILES = "nauticalmiles"
    private const val KILOMETERS = "kilometers"
    private const val RADIANS = "radians"
    private const val DEGREES = "degrees"
    private const val INCHES = "inches"
    private const val YARDS = "yards"
    private const val METERS = "meters"
    private const val CENTIMETERS = "centimeters"
    private const val FEET = "feet"
    private const val CENTIMETRES = "centimetres"
    private const val METRES = "metres"
    private const val KILOMETRES = "kilometres"
    /**
     * This is the same string as KILOMETERS, so kilometersAlias and kilometers look up a single
     * factor entry.
     */
    private const val KILOMETERS_ALIAS = "kilometers"

    /**
     * Spelling variants such as centimeters and centimetres are distinct strings, and each needs
     * its own entry in the converter.
     */
    val centimeters: String by ::CENTIMETERS
    val centimetres: String by ::CENTIMETRES
    val kilometersAlias: String by ::KILOMETERS_ALIAS
    val degrees: String by ::DEGREES
    val feet: String by ::FEET
    val inches: String by ::INCHES
    val kilometers: String by ::KILOMETERS
    val kilometres: String by ::KILOMETRES
    val meters: String by ::METERS
    val metres: String by ::METRES
    val miles: String by ::MILES
    val nauticalMiles: String by ::NAUTICAL_MILES
    val radians: String by ::RADIANS
    val yards: String by ::YARDS
}
