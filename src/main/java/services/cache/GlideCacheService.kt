/*
 * Runs once in the background to clear the image loader's disk cache, then stops itself. While the
 * app state reports active it wipes unconditionally; otherwise it wipes only when the stored
 * last-clean time is more than 14 days old, and each wipe stores the new time.
 */
package services.cache

import android.content.Context
import app.device.Clock2
import app.image2.ImageLoader
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import app.state2.AppStates
import pl.lorletix.pelnodex.mobi.android.common.App
import java.util.concurrent.TimeUnit

/**
 * If a timeout is reached it wipes cache of Glide.
 */
class GlideCacheService(context: Context) : BaseService(context) {

    private val cacheIntervalMillis: Long = TimeUnit.DAYS.toMillis(14)

    override fun onCreateAsync() {
        super.onCreateAsync()
        val currentMilis = Clock2.getServerTime()
        if (AppStates.getAppStateGetter().isActive) {
            AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.GLIDE_CACHE_CLEAN_TIME, currentMilis)
            clearCache(currentMilis)
            logger.write("Glide cache wiped")
        } else {
            // Server time is compared against a millisecond interval; e.g. a last clean 15 days
            // ago gives a diff over 14 days and triggers a wipe, while 10 days does nothing.
            val diff = currentMilis - AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.GLIDE_CACHE_CLEAN_TIME)
            if (diff > cacheIntervalMillis) {
                clearCache(currentMilis)
                logger.write("Glide cache wiped")
            }
        }
        stopSelf()
    }

    private fun clearCache(currentMilis: Long) {
        ImageLoader.get(App.context).clearDiskCache()
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.GLIDE_CACHE_CLEAN_TIME, currentMilis)
    }

    override fun provideUniqueServiceTag() = "GlideCacheManager"
    override fun shouldRunOnUiThread(): Boolean = false
}
