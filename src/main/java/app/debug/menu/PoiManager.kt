package app.debug.menu

import app.events2.EventBus
import app.simulator.FakePoiParser
import app.simulator.Simulator
import app.util4.FileStorage
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PoiManager {

    /**
     * The file name is appended straight to path, so path must end with a separator. onDone runs
     * on the main thread once the download has ended, whether it succeeded or not.
     */
    fun download(link: String, path: String, onDone: Runnable) {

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
            withContext(Dispatchers.Main) { onDone.run() }
        }
    }

    fun loadPois() {

        // Reads the same pois.json name that download writes.
        val json = FileStorage.readFile("pois.json")

        // Already loaded or nothing to load: reset the simulator state
        if (Simulator.ready || json.isNullOrEmpty()) {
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
