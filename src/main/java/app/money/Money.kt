/*
 * Stores an amount as a Long count of hundredths and derives whole units, rounding and text from
 * it. Division truncates toward zero and the remainder keeps the amount's sign, so the formatters
 * take the absolute fraction and write the minus themselves below one unit. add and subtract
 * return new instances.
 */
package app.money

import java.io.Serializable
import kotlin.math.abs
import pl.lorletix.libraries.utils.kotlin.trimAndJoinWithSpaces

data class Money(private val pennies: Long) : Serializable {
    fun compareTo(other: Money) = pennies.compareTo(other.pennies)

    fun toDouble() = pennies / 100.0

    fun wholeUnits() = pennies / 100

    fun formatWholeUnits() = wholeUnits().toString().trimAndJoinWithSpaces()

    // Rounds half up to whole units
    fun roundedUnits() = wholeUnits() + if (fractionPart() >= 50) 1 else 0

    fun formatRounded() = roundedUnits().toString().trimAndJoinWithSpaces()

    fun formatDecimal(): String {
        // For -5 pennies the fraction 5 is padded to "05" and whole units are 0, which gives
        // "-0.05". For -105 the minus comes from wholeUnits, which gives "-1.05".
        var decimalPart = abs(pennies % 100).toString()
        if (decimalPart.length == 1) decimalPart = "0$decimalPart"
        return "${minusBelowOneUnit()}${wholeUnits()}.$decimalPart"
    }

    fun formatCommaDecimal(): String {
        var decimalPart = abs(pennies % 100).toString()
        if (decimalPart.length == 1) decimalPart = "0$decimalPart"
        return "${minusBelowOneUnit()}${formatWholeUnits()},$decimalPart"
    }

    /**
     * Negative for negative amounts: -150 gives -50, so roundedUnits adds nothing and only
     * truncates (-1.50 becomes -1).
     */
    fun fractionPart() = pennies % 100

    /** An amount between -1 and 0 units shows no minus in its whole units (0), so it is written before them. */
    private fun minusBelowOneUnit() = if (pennies < 0 && wholeUnits() == 0L) "-" else ""

    fun getPennies() : Long {
        return pennies
    }

    fun subtract(other: Money): Money {
        return Money(pennies - other.pennies)
    }

    fun add(other: Money): Money {
        return Money(pennies + other.pennies)
    }
}
