/*
 * Format-only rule with no message that upper-cases values with Locale.ROOT and accepts every
 * value.
 */
package app.form.validation

import java.util.Locale

class UpperCaseRule : BaseRule(null) {
    override fun format(value: String, action: FormAction): String {
        return value.uppercase(Locale.ROOT)
    }

    override fun validate(value: String?, param: Placeholder?): Boolean {
        return true
    }
}
