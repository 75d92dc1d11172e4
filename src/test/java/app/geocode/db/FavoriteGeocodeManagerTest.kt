package app.geocode.db

import android.app.Application
import app.device.AppEnvironment
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode

/**
 * Favourite places: saved places are kept in the app's geocode database, found again by a
 * search that ignores case and Polish letters, and removed by their point.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteGeocodeManagerTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        with(AppEnvironment) { app.setContextGetter { app } }
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
    }

    private fun place(name: String, latitude: Double, longitude: Double) = WaypointsGeocode(
        GeocodeAdapter().apply {
            this.name = name
            location = PelnodexLocation("", latitude, longitude)
        },
        emptyList()
    )

    @Test
    fun savedPlacesAreFoundByNameAndRemovedByTheirPoint() = runBlocking(Dispatchers.IO) {
        // The manager's calls are worker-thread calls: Room refuses them on the main thread.
        val home = place("Łódź Piotrkowska", 51.7592, 19.4560)
        val work = place("Kraków Rynek", 50.0617, 19.9373)
        // A place's key is the time it was saved, so the two are saved a moment apart.
        FavoriteGeocodeManager.insertAll(listOf(home))
        Thread.sleep(5)
        FavoriteGeocodeManager.insertAll(listOf(work))

        assertTrue(FavoriteGeocodeManager.contains(home))
        assertEquals(listOf("Łódź Piotrkowska"), FavoriteGeocodeManager.getWhere("LODZ").map { it.name })
        assertEquals(2, FavoriteGeocodeManager.getWhere("").size)

        FavoriteGeocodeManager.deleteItem(home)
        assertFalse(FavoriteGeocodeManager.contains(home))
        assertEquals(listOf("Kraków Rynek"), FavoriteGeocodeManager.getAll().map { it.name })
    }
}
