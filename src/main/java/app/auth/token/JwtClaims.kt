/*
 * Holds the claims that Gson decodes from a JWT payload. Each field is filled from the JSON key
 * named in its SerializedName. exp is kept as a string, not a number.
 */
package app.auth.token

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class JwtClaims(
	@SerializedName("scope")
	@Expose
	val scope: String?,
	@SerializedName("iss")
	@Expose
	val iss: String?,
	@SerializedName("name")
	@Expose
	val name: String,
	@SerializedName("exp")
	@Expose
	val exp: String?,
	@SerializedName("login")
	@Expose
	val login: String,
	@SerializedName("userId")
	@Expose
	val userId: String,

	@SerializedName("authorities")
	@Expose
	val authorities: String?,
)
