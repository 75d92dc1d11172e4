/*
 * Holds the country choices as numeric codes with label resources, plus a choose entry at 0 and
 * OTHER_COUNTRY at 36; fromValue maps a stored code back to its entry.
 */
package app.vehicle.spec

import androidx.annotation.StringRes
import pl.lorletix.libraries.network.R

/**
 * Codes run without gaps from 0 to 36 and here equal each entry's ordinal, but fromValue compares
 * the value field, so moving an entry in the list does not change the code it maps to.
 */
enum class Country(val value: Int, @StringRes val text: Int) {
    NONE(0, R.string.choose),
    AUSTRIA(1, R.string.austria),
    BELGIUM(2, R.string.belgium),
    BELARUS(3, R.string.belarus),
    BULGARIA(4, R.string.bulgaria),
    CROATIA(5, R.string.croatia),
    CZECH_REPUBLIC(6, R.string.czech_republic),
    DENMARK(7, R.string.denmark),
    ESTONIA(8, R.string.estonia),
    FINLAND(9, R.string.finland),
    FRANCE(10, R.string.france),
    GREECE(11, R.string.greece),
    SPAIN(12, R.string.spain),
    NETHERLANDS(13, R.string.netherlands),
    IRELAND(14, R.string.ireland),
    ICELAND(15, R.string.iceland),
    CANADA(16, R.string.canada),
    LIECHTENSTEIN(17, R.string.liechtenstein),
    LITHUANIA(18, R.string.lithuania),
    LUXEMBOURG(19, R.string.luxembourg),
    LATVIA(20, R.string.latvia),
    MONACO(21, R.string.monaco),
    GERMANY(22, R.string.germany),
    NORWAY(23, R.string.norway),
    POLAND(24, R.string.poland),
    RUSSIA(25, R.string.russia),
    ROMANIA(26, R.string.romania),
    SLOVAKIA(27, R.string.slovakia),
    SLOVENIA(28, R.string.slovenia),
    UNITED_STATES(29, R.string.united_states),
    SWITZERLAND(30, R.string.switzerland),
    SWEDEN(31, R.string.sweden),
    UKRAINE(32, R.string.ukraine),
    HUNGARY(33, R.string.hungary),
    GREAT_BRITAIN(34, R.string.great_britain),
    ITALY(35, R.string.italy),
    OTHER_COUNTRY(36, R.string.other_country);

    companion object {
        fun fromValue(value: Int): Country {
            // Walks a fresh values() array in order; fromValue(24) returns POLAND, and
            // fromValue(37) finds no match, so the !! throws NullPointerException.
            return values().firstOrNull { it -> it.value == value }!!
        }
    }
}
