/*
 * A Gson request body for a token-based login, with a scope that defaults to the same string as in
 * LoginModel.
 */
package pl.lorletix.libraries.login.auth

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LoginSocialMediaModel(@Expose
                                 @SerializedName("token")
                                 val token: String,
                                 @Expose
                                 @SerializedName("scope")
                                 val scope: String = "YOUR_APP_ID")
