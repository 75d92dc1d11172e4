/*
 * Maps region codes to label resources for the sixteen Polish voivodeships, plus NONE at 0 for the
 * choose prompt.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

enum class Voivodeship2( val value: Int, val text: Int) {
    /**
     * The codes follow alphabetical order of the region names from 1 to 16. New entries need a
     * fresh code so that stored codes keep resolving correctly.
     */
    NONE(0, R.string.choose),
    DOLNOSLASKIE(1, R.string.dolnoslaskie),
    KUJAWSKO_POMORSKIE(2, R.string.kujawsko_pomorskie),
    LUBELSKIE(3, R.string.lubelskie),
    LUBUSKIE(4, R.string.lubuskie),
    LODZKIE(5, R.string.lodzkie),
    MALOPOLSKIE(6, R.string.malopolskie),
    MAZOWIECKIE(7, R.string.mazowieckie),
    OPOLSKIE(8, R.string.opolskie),
    PODKARPACKIE(9, R.string.podkarpackie),
    PODLASKIE(10, R.string.podlaskie),
    POMORSKIE(11, R.string.pomorskie),
    SLASKIE(12, R.string.slaskie),
    SWIETOKRZYSKIE(13, R.string.swietokrzyskie),
    WARMINSKO_MAZURSKIE(14, R.string.warminsko_mazurskie),
    WIELKOPOLSKIE(15, R.string.wielkopolskie),
    ZACHODNIOPOMORSKIE(16, R.string.zachodniopomorskie);

    companion object {
        /**
         * Lookup is by value, not by ordinal. A code of 17 or a negative code throws through the
         * `!!`.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
