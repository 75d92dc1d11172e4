/*
 * Pairs each supported map app with its Android package name; only one entry exists.
 */
package app.navigation.maps

enum class MapApp(val packageName: String) {
    GOOGLE_MAP("com.google.android.apps.maps")
}
