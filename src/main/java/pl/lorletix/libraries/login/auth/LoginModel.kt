/*
 * A Gson request body for a credential login: login, password, authType and a scope that defaults
 * to a fixed string.
 */
package pl.lorletix.libraries.login.auth

import androidx.annotation.Keep
import app.login2.AuthType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LoginModel(@Expose
                      @SerializedName("login")
                      val login: String,
                      @Expose
                      @SerializedName("password")
                      val password: String,
                      @Expose
                      @SerializedName("authType")
                      val authType: AuthType,
                      @Expose
                      @SerializedName("scope")
                      val scope: String = "YOUR_APP_ID"

)
