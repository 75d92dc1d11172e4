package app.crashlog.feature

import app.crashlog.event.LogFeature

/**
 * Logger do ficzerów.
 * Zapisuje do plików TXT (przerwa przy zmianie road).
 */
class FeatureLogger(featureForLog: Enum<LogFeature>, private val debugTag: String) {
    private var lastRoad: String = ""
    private val fileLog = ConsoleFileTagLogger(featureForLog.name, fileNameFor(featureForLog))

    /** Zapisuje wpis dla danej nitki (road). */
    fun log(road: Enum<*>, msg: String) {
        // przerywacz pliku w przypadku zmiany nitki
        if (lastRoad != road.name) {
            fileLog.write("")
        }
        lastRoad = road.name
        fileLog.write("$debugTag - ${road.name}: $msg")
    }

    /** Mapowanie grupy na plik txt. */
    private fun fileNameFor(featureRoad: Enum<LogFeature>): String {
        return when {
            featureRoad == LogFeature.PELNODEX_ALERT -> "pelnodex-alert.txt"
            featureRoad == LogFeature.ANDROID_AUTO  -> "android-auto.txt"
            featureRoad == LogFeature.RADIO         -> "pelnodex-radio.txt"
            featureRoad == LogFeature.GPS           -> "pelnodex-1.txt"
            else                                    -> "pelnodex-log.txt"
        }
    }
}
