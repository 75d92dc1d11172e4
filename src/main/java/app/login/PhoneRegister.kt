/*
 * Serializable single-field body whose JSON key username maps to userName.
 */
package app.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneRegister(@SerializedName("username") val userName: String) : Serializable
