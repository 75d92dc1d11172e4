/*
 * Holds an OCR result for a photo; toRecord keeps only id and url and drops price and date.
 */
package app.expense.model

import app.model.expense.ExpensePhoto
import java.io.Serializable

data class OcrResult(val id: Long, val url: String, val price: Int? = null, val date: Long? = null) : Serializable {
    fun toRecord(): ExpensePhoto {
        return ExpensePhoto(id, url)
    }
}
