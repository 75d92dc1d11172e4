/*
 * Validates a nickname of 3 to 15 letters, digits or hyphens and remembers the last input so that
 * getErrorResId can choose a message. getErrorResId must follow isValid. Lengths of three or more
 * get the nick-error string, and shorter ones get the insert warning.
 */
package app.validation2

import java.util.regex.Matcher
import java.util.regex.Pattern
import pl.lorletix.libraries.utils.R

class NickValidator {
    private val pattern: Pattern = Pattern.compile(getRegex())

    private var text: String? = null
    private var matcher: Matcher? = null

    fun getErrorResId(): Int {
        return if (text?.length!! >= 3)
            R.string.account_nick_error
        else
            R.string.account_insert_warning
    }

    fun isValid(text: String): Boolean {
        this.text = text
        matcher = pattern.matcher(text)

        return matcher!!.matches()
    }

    companion object {
        private val nickRegex = "^[\\p{L}0-9-]{3,15}$"
    }

    open fun getRegex(): String {
        return nickRegex
    }
}
