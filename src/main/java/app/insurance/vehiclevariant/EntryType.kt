/*
 * Distinguishes body-type header rows from selectable vehicle rows in the variant list.
 */
package app.insurance.vehiclevariant

internal enum class EntryType {
    HEADER, ITEM
}
