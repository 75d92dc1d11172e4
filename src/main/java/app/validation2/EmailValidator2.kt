/*
 * Validates email text against a Unicode-letter pattern compiled once per instance, then chooses
 * an error string by length. isValid stores the text, so getErrorResId must follow it, because
 * before that the length lookup throws. Texts of six or more characters get the invalid-email
 * message, and shorter ones get the needs-more-characters message.
 */
package app.validation2

import java.util.regex.Matcher
import java.util.regex.Pattern
import pl.lorletix.libraries.utils.R

class EmailValidator2 {
    private val pattern: Pattern = Pattern.compile(getPatternRegex())

    private var text: String? = null
    private var matcher: Matcher? = null

    fun getErrorResId(): Int {
        return if (text?.length!! >= 6)
            R.string.invalid_email
        else
            R.string.email_needs_more_charactes
    }

    fun isValid(text: String): Boolean {
        this.text = text
        matcher = pattern.matcher(text)

        return matcher!!.matches()
    }

    companion object {
        private val basicEmailRegex =
                "^[A-Z0-9\\u0400-\\u04FF._%+-]+@[A-Z0-9\\u0400-\\u04FF.-]+\\.[A-Z\\u0400-\\u04FF]{2,6}$"
        val emailRegex = "[\\p{L}0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[\\p{L}0-9][\\p{L}0-9\\-]{0,64}(\\.[\\p{L}0-9][\\p{L}0-9\\-]{0,25})+"
    }

    open fun getPatternRegex(): String {
        return emailRegex
    }
}
