/*
 * Accepts blank input, otherwise the whole string must match Android's Patterns.EMAIL_ADDRESS,
 * since matches() spans all of it.
 */
package app.form.validation

import android.util.Patterns

class EmailRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        return Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }
}
