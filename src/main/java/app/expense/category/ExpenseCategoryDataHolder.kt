/*
 * Holds the editable form state for one expense and is shared by every category holder. Date and
 * price are Compose state, while id, photo and vehicle are plain fields. State comes either from a
 * stored record or from an OCR result. loadFromRecord copies the shared fields and then hands off
 * to the subclass's fillFromRecord. Each subclass's createRecord turns the state back into a
 * record, getting the amount from parseReceiptPrice.
 */
package app.expense.category

import androidx.compose.runtime.mutableStateOf
import app.config.build.UserAccountStore
import app.expense.model.OcrResult
import app.model.expense.ExpenseItem
import app.model.expense.ExpensePhoto
import app.money.Money

sealed class ExpenseCategoryDataHolder<T : ExpenseItem> {

    var expenseId: Long? = null
    var expensePhoto: ExpensePhoto? = null
    /**
     * Read once at construction, and -1 when the current profile has no vehicle.
     */
    var vehicleId: Long = UserAccountStore.getUserProfile().currentVehicle?.vehicleId ?: -1L

    val purchaseDate = mutableStateOf<Long?>(null)
    val purchaseDateMissing = mutableStateOf(false)
    val receiptPrice = mutableStateOf("")

    abstract fun createRecord(): T

    open fun updatePurchaseDateMissing(): Boolean {
        purchaseDateMissing.value = purchaseDate.value == null
        return purchaseDateMissing.value
    }

    // Converts the entered price into minor units (whole units * 100 + fraction)
    fun parseReceiptPrice(): Money {
        // Either separator splits the text. "12,5" gives 12 and "5", which is padded to "50", so
        // the result is 1250. "3.456" is cut to 45, giving 345. An empty string gives 0.
        val parts = receiptPrice.value.split(",", ".")
        val wholeUnits = parts.firstOrNull()?.ifEmpty { "0" }?.toLong() ?: 0L
        val fractional = parts.getOrNull(1)?.let {
            when (it.length) {
                0 -> "0"
                1 -> "${it}0"
                else -> it.take(2)
            }
        }?.toInt() ?: 0
        return Money(wholeUnits * 100 + fractional)
    }

    fun isReceiptPriceNotPositive(): Boolean {
        // Empty or non-numeric text falls back to 0.0 and so counts as not positive.
        return (receiptPrice.value.replace(',', '.').toDoubleOrNull() ?: 0.0) <= 0.0
    }

    fun setPurchaseDate(purchaseDate: Long) {
        this.purchaseDate.value = purchaseDate
    }

    fun loadFromRecord(expenseRecord: ExpenseItem) {
        expenseId = expenseRecord.id
        expensePhoto = expenseRecord.expensePhoto
        vehicleId = expenseRecord.vehicleId
        purchaseDate.value = expenseRecord.purchaseDate
        receiptPrice.value = expenseRecord.money.formatDecimal()

        // Subclass fields are filled only after the shared fields above are set.
        fillFromRecord(expenseRecord as T)
    }

    abstract fun fillFromRecord(expenseRecord: T)

    fun loadFromResult(result: OcrResult) {
        expensePhoto = result.toRecord()
        purchaseDate.value = result.date
        // A missing or non-positive OCR price leaves the current price text untouched. Otherwise
        // the price is read as minor units and split into whole and fraction parts.
        result.price?.takeIf { it > 0 }?.let { price ->
            val money = Money(price.toLong())
            receiptPrice.value = "${money.wholeUnits()}.${money.fractionPart()}"
        }
    }

    override fun toString(): String {
        return "ExpenseCategoryDataHolder(expensePhoto=$expensePhoto, vehicleId=$vehicleId, purchaseDate=$purchaseDate, receiptPrice=$receiptPrice)"
    }
}
