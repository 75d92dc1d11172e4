package app.debug.menu

import app.events2.EventBus
import app.simulator.FakePoiParser
import app.simulator.Simulator
import app.util4.FileStorage
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PoiManager {

    /**
     * The file name is appended straight to path, so path must end with a separator.
     */
    fun download(link: String, path: String) {

        GlobalScope.launch {
            try {
                URL(link).openStream().use { input ->
                    FileOutputStream(File("${path}pois.json")).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                // Download failed; keep whatever pois.json was there before
            }
        }
    }

    fun loadPois() {

        // Reads the same pois.json name that download writes.
        val json = FileStorage.readFile("pois.json")

        // Already loaded or nothing to load: reset the simulator state
        if (Simulator.ready || json.isEmpty()) {
            Simulator.ready = false
            EventBus.postEvent(PoiState(false), false)
            return
        }

        // Each call toggles between loading and unloading the points.
        Simulator.ready = true
        Simulator.pointsOfInterest = FakePoiParser.parsePois(json)
        EventBus.postEvent(PoiState(true), false)
    }
}
