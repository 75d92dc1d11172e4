/*
 * Keeps a process-wide current and backup location, and saves one location to default shared
 * preferences so it can be restored later. start and loadBackupLocation read the stored latitude,
 * longitude and time into a location the caller supplies. saveBackupLocation writes them at most
 * once per interval, and stop clears the in-memory fields. firstAvailableLocation and bestLocation
 * choose between the two fields, preferring one whose provider is not "FROM BACKUP".
 */
package app.events2

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import app.location.status.StatusHolder
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.Clock2
import pl.lorletix.libraries.events.model.ILocation

object LastLocationStore {

    var isStarted: Boolean = false

    var state: StatusHolder.Status2 = StatusHolder.Status2.INACTIVE

    var currentLocation: ILocation? = null

    var backupLocation: ILocation? = null

    /**
     * Tries currentLocation first, as long as its provider is not "FROM BACKUP", then
     * backupLocation under the same test, then whichever is non-null with current first. The
     * result is null only when both are null.
     */
    val firstAvailableLocation: ILocation?
        get() {
            if (currentLocation != null && currentLocation!!.provider != "FROM BACKUP")
                return currentLocation
            if (backupLocation != null && backupLocation!!.provider != "FROM BACKUP")
                return backupLocation
            return currentLocation ?: backupLocation
        }

    /**
     * Chooses exactly as firstAvailableLocation does, then returns null if that choice comes from
     * a mock provider. It does not fall back to the other field, so a mock current location hides
     * a real backup.
     */
    val bestLocation: ILocation?
        get() {
            if (currentLocation != null && currentLocation!!.provider != "FROM BACKUP")
                return currentLocation?.takeIf { it.isFromMockProvider().not() }

            if (backupLocation != null && backupLocation!!.provider != "FROM BACKUP")
                return backupLocation?.takeIf { it.isFromMockProvider().not() }

            return (currentLocation ?: backupLocation)?.takeIf { it.isFromMockProvider().not() }
        }

    private val logger = ConsoleFileTagLogger("LastLocationProvider", "pelnodex-1.txt")

    /**
     * Set when the object initializes, so no save can happen until more than backupIntervalMs has
     * passed since then.
     */
    private var backupSavedTime = Clock2.getServerTime()

    private var backupIntervalMs = 30000L

    private const val LATITUDE_KEY = "LAST_LOCATION_LATITUDE"

    private const val LONGITUDE_KEY = "LAST_LOCATION_LONGTITUDE"

    private const val TIME_KEY = "LAST_LOCATION_TIME"

    private const val MOCK_PROVIDER_KEY = "LAST_LOCATION_IS_FROM_MOCK_PROVIDER"

    fun start(context: Context, location: ILocation) {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val lat = sp.getString(LATITUDE_KEY, "") ?: ""
        val lng = sp.getString(LONGITUDE_KEY, "") ?: ""
        val time = sp.getString(TIME_KEY, "") ?: ""
        val isFromMockProvider = sp.getBoolean(MOCK_PROVIDER_KEY, false)

        if (lat.isNotEmpty() && lng.isNotEmpty() && time.isNotEmpty()) {

            location.latitude = lat.toDouble()
            location.longitude = lng.toDouble()
            location.time = time.toLong()
            location.setFromMockProvider(isFromMockProvider)

            currentLocation = location
        }
        Log.d("LastLocationProvider", "start")
    }

    /**
     * Reads storage the same way as start but changes no field here. It always returns the passed
     * location, filled in or untouched, so the result is never null.
     */
    fun loadBackupLocation(context: Context, location: ILocation): ILocation? {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val lat = sp.getString(LATITUDE_KEY, "") ?: ""
        val lng = sp.getString(LONGITUDE_KEY, "") ?: ""
        val time = sp.getString(TIME_KEY, "") ?: ""
        val isFromMockProvider = sp.getBoolean(MOCK_PROVIDER_KEY, false)

        logger.write("getLastBackupLocation: lat - $lat, lng - $lng, isFromMockProvider - $isFromMockProvider")

        if (lat.isNotEmpty() && lng.isNotEmpty() && time.isNotEmpty()) {
            location.latitude = lat.toDouble()
            location.longitude = lng.toDouble()
            location.time = time.toLong()
            location.setFromMockProvider(isFromMockProvider)
        }

        return location
    }

    fun saveBackupLocation(context: Context, location: ILocation) {
        logger.write("saveLastBackupLocation: location - $location, location.isFromMockProvider - ${location.isFromMockProvider()}, location.latitude.toString() - ${location.latitude.toString()}, location.longitude.toString() - ${location.longitude.toString()}")

        // Example: after a save at 100000 ms, a call at 125000 is skipped because 25000 is not
        // over 30000, while a call at 130001 writes. Mock fixes never pass this check, so the
        // stored mock flag is always false.
        if (location.isFromMockProvider().not() && Clock2.getServerTime() - backupSavedTime > backupIntervalMs) {
            val sp = PreferenceManager.getDefaultSharedPreferences(context)
            Log.d("LastLocationProvider", "saveLastBackupLocation")

            val editor = sp.edit()
            editor.putString(LATITUDE_KEY, location.latitude.toString())
            editor.putString(LONGITUDE_KEY, location.longitude.toString())
            editor.putString(TIME_KEY, location.time.toString())
            editor.putBoolean(MOCK_PROVIDER_KEY, location.isFromMockProvider())
            editor.apply()

            backupSavedTime = Clock2.getServerTime()
        }
    }

    /**
     * Resets state and both locations, but leaves isStarted, backupSavedTime and the saved
     * preferences unchanged.
     */
    fun stop() {
        state = StatusHolder.Status2.INACTIVE
        Log.d("LastLocationProvider", "stop")

        backupLocation = null
        currentLocation = null
    }
}
