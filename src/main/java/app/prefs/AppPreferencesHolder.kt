/*
 * Holds one shared AppPreferences; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.prefs

object AppPreferencesHolder {
	@JvmStatic
	lateinit var appPreferences: AppPreferences
}
