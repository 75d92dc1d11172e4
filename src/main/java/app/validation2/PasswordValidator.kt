/*
 * Accepts any password of 6 to 64 characters that contains no line terminators, and reports one
 * fixed error message.
 */
package app.validation2

import pl.lorletix.libraries.utils.R

class PasswordValidator {

    fun getErrorResId(): Int {
        return R.string.password_validation_error
    }

    fun isValid(text: String): Boolean {
        return passwordRegex.toRegex().matches(text)
    }

    companion object {
        private val passwordRegex = "^.{6,64}$"
    }
}
