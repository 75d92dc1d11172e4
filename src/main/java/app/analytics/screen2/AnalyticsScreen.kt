/*
 * Lists app screens, each carrying a fixed string as its analytics name.
 */
package app.analytics.screen2

enum class AnalyticsScreen(val analyticsName: String) {
    /**
     * The analytics name is independent of the constant name, so renaming a constant keeps its
     * reported name.
     */
    REPORT_ACTIVITY("InformView"),
    MAP_ACTIVITY("MapView"),
    BACKGROUND("FloatingView"),
    POI_BOTTOM_SHEET("PoiView"),
    ANDROID_AUTO("AndroidAuto"),
    PELNODEX_ALERT("PelnodexAlert"),
    SPEECH("Speech")
}
