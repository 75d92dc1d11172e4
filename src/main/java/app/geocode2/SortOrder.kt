/*
 * Descending or ascending order; DESC is declared first, so its ordinal is 0.
 */
package app.geocode2

enum class SortOrder {
    DESC, ASC
}
