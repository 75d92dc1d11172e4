/*
 * Decodes the payload segment of a dot-separated JWT from base64url and parses its UTF-8 JSON into
 * JwtClaims. Returns null after logging when any step throws.
 */
package app.auth.token

import android.util.Base64
import app.log2.CrashReporter
import com.google.gson.Gson

object JwtParser {

	fun parse(accessToken: String): JwtClaims? {
		return try {
			val parts = accessToken.split(".")
			val payload = parts[1]
			// JWT segments are base64url encoded
			val bytes = Base64.decode(payload, Base64.URL_SAFE)
			val json = String(bytes, Charsets.UTF_8)
			Gson().fromJson(json, JwtClaims::class.java)
		} catch (t: Exception) {
			CrashReporter.logException(Exception("Error parsing JWT", t))
			null
		}
	}
}
