package app.validation

object PeselValidator {

    fun isValid(pesel: String): Boolean {
        val weights = intArrayOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3) // Wagi dla kolejnych cyfr

        if (pesel.length != 11) return false // PESEL musi mieć 11 cyfr
        if (!pesel.all { it in '0'..'9' }) return false

        var sum = 0
        for (i in 0 until 10) { // Sprawdzamy tylko pierwsze 10 cyfr
            sum += pesel.substring(i, i + 1).toInt() * weights[i]
        }

        // An all-zero prefix sums to 0 and would pass with control digit 0, so it is rejected
        // here.
        if (sum == 0) return false

        // The outer % 10 turns a sum ending in 0 into digit 0. Example: sum 101 gives (10 - 1) %
        // 10 = 9.
        val controlDigit = (10 - (sum % 10)) % 10 // Wyliczenie cyfry kontrolnej
        return controlDigit == pesel.substring(10, 11).toInt() // Porównanie z ostatnią cyfrą PESEL
    }
}
