package app.simulator

import android.app.Application
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
}
