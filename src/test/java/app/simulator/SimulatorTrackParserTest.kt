package app.simulator

import android.app.Application
import app.simulator.format.AbstractSimulatorProvider
import app.simulator.format.PointSimulatorExtras
import app.simulator.format.SimulatorFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras.LocationSimulatorExtras
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.track.PointTrack

/** The developer GPS simulator's track list as the track server sends it (get_pois answer). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimulatorTrackParserTest {

    @Test
    fun serverTrackListBecomesTracksAndAnIncompleteEntryRejectsTheList() {
        val tracks = SimulatorTrackParser.parseTracks(
            """[{"name":"Warszawa-Radom","track_id":"17","date_added":1700000000,"distance":101.5},
               {"name":"Obwodnica","track_id":"18","date_added":1700000500,"distance":12}]"""
        )

        assertEquals(listOf("Warszawa-Radom", "Obwodnica"), tracks.map { it.trackName })
        assertEquals("17", tracks[0].trackId)
        assertEquals(1700000000, tracks[0].dateAdded)
        assertEquals(101.5f, tracks[0].distance, 0f)

        try {
            SimulatorTrackParser.parseTracks("""[{"name":"A","track_id":"1","date_added":1,"distance":1},{"name":"B"}]""")
            throw AssertionError("a track without id was accepted")
        } catch (expected: JSONException) {
        }
    }

    @Test
    fun aStartedTrackSendsItsFirstLocation() {
        val track = PointTrack(PelnodexLocation("gps").apply { latitude = 52.25; longitude = 21.0 }).apply { feedLocations() }
        val provider = PointSimulatorExtras(LocationSimulatorExtras(track, SimulatorFormat.POINT))
        val sent = mutableListOf<ILocation>()
        provider.listener = object : AbstractSimulatorProvider.LocationListener2 {
            override fun onNewLocation(location: ILocation) { sent += location }
        }
        // The loop starts at once, as on another thread that runs before start() returns.
        provider.simulatorScope = CoroutineScope(Dispatchers.Unconfined)
        provider.start()
        provider.markStopped()
        provider.simulatorScope.cancel()

        assertEquals(52.25, sent.single().latitude, 1e-9)
    }
}
