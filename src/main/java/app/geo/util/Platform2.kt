/*
 * Lists the supported platforms; the companion's android property always yields ANDROID.
 */
package app.geo.util

enum class Platform2 {
    UNKNOWN,
    ANDROID,
    IOS;

    companion object {
        val android: Platform2 get() = ANDROID
    }
}
