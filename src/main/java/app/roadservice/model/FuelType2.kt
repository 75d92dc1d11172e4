/*
 * Links each fuel entry to an integer code, a short display label and a drawable from the imported
 * R class; the two lookups resolve either an entry name or a code, and fall back to UNKNOWN.
 */
package app.roadservice.model

import pl.lorletix.libraries.network.R

enum class FuelType2(val value: Int, val text: String, val drawableId: Int) {
    /**
     * UNKNOWN reuses PB95's label and drawable, so a failed lookup displays exactly like PB95.
     */
    UNKNOWN(value = 0, text = "95", drawableId = R.drawable.circle_petrol),
    PB95(value = 1, text = "95", drawableId = R.drawable.circle_petrol),
    ON(value = 2, text = "ON", drawableId = R.drawable.circle_black),
    LPG(value = 3, text = "LPG", drawableId = R.drawable.circle_lipstick),
    EV(value = 4, text = "kWh", drawableId = R.drawable.circle_green_nav);
    companion object {
      /**
       * Name matching is exact and case-sensitive, so "pb95" returns UNKNOWN.
       */
      fun findByName(name: String): FuelType2 {
        return values().firstOrNull { it.name == name } ?: UNKNOWN
      }
      fun findByValue(value: Int): FuelType2 {
        return values().firstOrNull {it.value == value } ?: UNKNOWN
      }
    }
}
