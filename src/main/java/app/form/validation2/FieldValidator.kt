package app.form.validation2

import app.validation.PeselValidator
import app.validation.VinValidator
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import pl.lorletix.libraries.uicomponents.R

/**
 * Checks one form field by its type and shows the first failed rule's message under the field.
 */
class FieldValidator {

    /**
     * The results of the field's rules (filled in, then well formed); the error is cleared when all pass.
     */
    fun validate(layout: TextInputLayout, type: FieldType): List<Boolean> {
        val text = layout.editText?.text?.toString()?.trim().orEmpty()
        val filled = type.optional || text.isNotEmpty()
        val wellFormed = text.isEmpty() || isWellFormed(text, type)
        layout.error = when {
            !filled -> layout.context.getString(R.string.cannot_be_empty_field)
            !wellFormed -> layout.context.getString(if (type == FieldType.PERSON_PESEL) R.string.pesel_invalid else R.string.invalid_field)
            else -> null
        }
        return listOf(filled, wellFormed)
    }

    private fun isWellFormed(text: String, type: FieldType): Boolean = when (type) {
        FieldType.CAR_REG_NUMBER -> text.replace(" ", "").matches(Regex("[A-Z0-9]{4,8}", RegexOption.IGNORE_CASE))
        FieldType.CAR_VIN -> VinValidator.isValid(VinValidator.normalize(text))
        FieldType.PERSON_PESEL -> PeselValidator.isValid(text)
        FieldType.PERSON_NAME, FieldType.PERSON_SURNAME, FieldType.ADDRESS_CITY ->
            text.matches(Regex("[\\p{L} .'-]+"))
        FieldType.ADDRESS_POSTAL_CODE -> text.matches(Regex("\\d{2}-\\d{3}"))
        FieldType.CAR_PROD_YEAR -> text.toIntOrNull()?.let { it in 1900..Calendar.getInstance().get(Calendar.YEAR) } ?: false
        FieldType.CAR_ENGINE_CAPACITY, FieldType.CAR_WEIGHT, FieldType.CAR_TOTAL_WEIGHT, FieldType.CAR_NUM_SEATS,
        FieldType.CAR_ENGINE_POWER -> text.replace(" ", "").toIntOrNull()?.let { it > 0 } ?: false
        FieldType.ADDRESS_HOUSE_NUM, FieldType.ADDRESS_APARTMENT_NUM -> text.matches(Regex("[0-9]+[A-Za-z]?(/[0-9]+[A-Za-z]?)?"))
        else -> true
    }
}
