/*
 * Apps whose packages, when in the foreground, keep AutoCloseService from closing the app.
 */
package app.autoclose

enum class MapAppType(val packageName: String) {
    GOOGLE_MAP("com.google.android.apps.maps")
}
