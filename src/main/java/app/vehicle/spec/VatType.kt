/*
 * Maps VAT-treatment codes to label resources. NONE at 0 is the placeholder and NO_INVOICE is at
 * 4.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

enum class VatType(val value: Int,  val text: Int) {
    NONE(0, R.string.choose),
    VAT(1, R.string.vat),
    VAT_MARGIN(2, R.string.vat_margin),
    WITHOUT_VAT(3, R.string.without_vat),
    NO_INVOICE(4, R.string.no_invoice);

    companion object {
        /**
         * Codes outside 0..4 throw NullPointerException.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
