/*
 * Picks which stored StartApp advert to show now and maintains the stored adverts and their banner
 * files. resolveAdvert first resets monthly seen counters, then narrows every stored row by
 * timestamp window, weekday, time of day and seen limit, and draws randomly among the lowest
 * priority value before recording the showing. saveToDatabase writes a campaign while carrying
 * over its previous seen counters, and deleteOld drops long-ended adverts and unreferenced banner
 * files. All state lives in the database behind dataDao, which is opened lazily on first use.
 */
package pl.lorletix.features.startappadvert

import android.content.Context
import androidx.annotation.Keep
import app.crashlog.feature.ConsoleFileTagLogger
import app.feature.advert.AdvertController
import app.network.messages.startappadvert.model.Hour
import app.network.messages.startappadvert.model.StartAppCampaign
import app.network.messages.startappadvert.model.toCalendarDay
import app.galvelia.AdvertFileLocator
import app.galvelia.db.StartAppAdvert
import app.time.days
import pl.lorletix.features.startappadvert.database.StartAppAdvertDatabase
import pl.lorletix.libraries.utils.kotlin.dayOfWeek
import pl.lorletix.libraries.utils.kotlin.hour
import pl.lorletix.libraries.utils.kotlin.minute
import pl.lorletix.libraries.utils.kotlin.month
import pl.lorletix.libraries.utils.kotlin.year
import pl.lorletix.libraries.utils.kotlin.toCalendar
import java.io.File
import java.util.Calendar

@Keep
class StartAppAdvertController(val context: Context): AdvertController {

    private val dataDao by lazy {
        StartAppAdvertDatabase.getDatabase(context).getDao()
    }

    private val logger = ConsoleFileTagLogger("StartAppAdvertController")

    /**
     * An empty day list means the advert may run on any weekday.
     */
    private fun emissionDayFilter(advertDao: StartAppAdvert, calendar: Calendar) : Boolean{
        return advertDao.emissionDays.any {
            it.toCalendarDay() == calendar.dayOfWeek
        } || advertDao.emissionDays.isEmpty()
    }

    /**
     * Both bounds and the current time are placed on today's date with seconds zeroed, so only
     * hour and minute decide; bounds are inclusive. With 9:00–17:30, 12:15 passes and 18:00 fails.
     * A range whose start is later than its end, such as 22:00–02:00, matches no time. An empty
     * list passes.
     */
    private fun emissionHourFilter(advertDao: StartAppAdvert, calendar: Calendar) : Boolean {
        return advertDao.emissionHours.any {
            val fromHour = getCalendarFrom(it.fromHour).timeInMillis
            val toHour = getCalendarFrom(it.toHour).timeInMillis
            val currentHour = getCalendarFrom(Hour(calendar.hour, calendar.minute)).timeInMillis
            fromHour <= currentHour && currentHour <= toHour
        } || advertDao.emissionHours.isEmpty()
    }

    private fun emissionLimitFilter(advertDao: StartAppAdvert) : Boolean {
        // The limit is exclusive: a limit of 3 allows showings at seenTimes 0, 1 and 2, and a
        // limit of 0 never shows.
        return advertDao.seenTimes < advertDao.emissionLimit
    }

    private fun emissionTimestampFilter(advertDao: StartAppAdvert, calendar: Calendar) :  Boolean {
        // The window is inclusive at both ends, in epoch milliseconds.
        return advertDao.startEmissionTimestamp <= calendar.timeInMillis && calendar.timeInMillis <= advertDao.endEmissionTimestamp
    }

    private fun getCalendarFrom(hour: Hour) : Calendar {
        // The date and millisecond fields stay those of the moment of the call; only hour, minute
        // and second are replaced.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour.hour)
        calendar.set(Calendar.MINUTE, hour.minute)
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }

    // Seen counters start over once the calendar month (or year) changes.
    private suspend fun resetSeenTimes(currentCalendar: Calendar) {
        dataDao.getAll().forEach {
            // A zero timestamp marks a row never seen since its last reset, so it is skipped.
            if(it.seenTimestamp > 0){
                val calendarSeen = it.seenTimestamp.toCalendar()
                // This reduces to "month or year differs". Seen in March and now April resets;
                // seen last March and now March resets through the year check.
                if((currentCalendar.year == calendarSeen.year && currentCalendar.month != calendarSeen.month) || currentCalendar.year != calendarSeen.year) {
                    it.seenTimes = 0
                    it.seenTimestamp = 0
                    dataDao.insert(it)
                    logger.write("reset seen times $it")
                }
            }
        }
    }

    private val EXPIRE_DAYS = 14

    suspend fun deleteOld() { deleteOld(EXPIRE_DAYS) }

    private suspend fun deleteOld(days: Int) {
        val ret = dataDao.getAll()
        // filtered holds adverts ended at most the given days ago, or not yet ended; expired is
        // its complement.
        val filtered = ret.filter { System.currentTimeMillis() - it.endEmissionTimestamp <= days.days().milliseconds }
        val expired = ret.filter { System.currentTimeMillis() - it.endEmissionTimestamp > days.days().milliseconds }
        for (advert in expired) {
            logger.write("delete as $days days exceed from endEmissionTimestamp $advert")
            dataDao.delete(advert)
            // Keep the banner file while a still valid advert uses it.
            if(!filtered.any { it.squareImagePath == advert.squareImagePath }) {
                logger.write("delete unused advert banner ${advert.squareImagePath}")
                File(advert.squareImagePath).delete()
            }
        }

        // Remove banner files that no stored advert refers to.
        AdvertFileLocator.getAdvertDirectory(context).listFiles()?.forEach {
            if(!ret.any { a -> a.squareImagePath == it.path }) {
                logger.write("delete unused advert banner ${it.path}")
                it.delete()
            }
        }
    }

    /**
     * Returns null when no advert passes every filter. Seen counters are reset before the rows are
     * read, so reset values count in the limit filter.
     */
    override suspend fun resolveAdvert(): Pair<Long, String>? {
        val currentTimeMillis = System.currentTimeMillis()
        val current = currentTimeMillis.toCalendar()

        logger.write("current day = ${current.dayOfWeek} hour = ${current.hour} minute = ${current.minute}")

        resetSeenTimes(current)

        val activeEmissionTimestamps = dataDao.getAll().filter { emissionTimestampFilter(it, current) }

        val activeEmissionDays = activeEmissionTimestamps.filter { emissionDayFilter(it, current) }

        logger.write("activeEmissionDays= $activeEmissionDays")

        val activeEmissionHours = activeEmissionDays.filter { emissionHourFilter(it, current) }

        logger.write("activeEmissionHours= $activeEmissionHours")

        val activeSee = activeEmissionHours.filter { emissionLimitFilter(it) }

        logger.write("activeSee= $activeSee")

        // A random advert among those with the lowest priority value is shown.
        val lowestPriority = activeSee.minByOrNull { it.emissionPriority }?.emissionPriority ?: return null

        val chosenPriorityAdvs = activeSee.filter { it.emissionPriority == lowestPriority }

        // The list cannot be empty, since lowestPriority was taken from one of its elements.
        val chosenAdvert = chosenPriorityAdvs.random()
        logger.write("chosenAdvert $chosenAdvert")
        // The showing is stored before returning, so every successful call uses up one unit of the
        // advert's limit.
        chosenAdvert.seenTimes = chosenAdvert.seenTimes + 1
        chosenAdvert.seenTimestamp = currentTimeMillis
        dataDao.insert(chosenAdvert)

        return chosenAdvert.id to chosenAdvert.squareImagePath
    }

    private suspend fun saveToDatabase(advertDao: StartAppAdvert) {
        dataDao.insert(advertDao)
    }

    suspend fun saveToDatabase(advert: StartAppCampaign, filePath: String) {
        // Seen counters of an existing row with the same id are kept, so saving a campaign again
        // does not restore its limit; a new id starts from zero.
        val old = dataDao.getById(advert.id)
        val oldSeenTimes = old?.seenTimes ?: 0
        val oldSeenTimestamp = old?.seenTimestamp ?: 0
        val advertDao = StartAppAdvert(advert.id, advert.startEmissionTimestamp,
            advert.endEmissionTimestamp, advert.emissionPriority, advert.emissionLimit,
            advert.emissionHours, advert.emissionDays, filePath, oldSeenTimes, oldSeenTimestamp)
        logger.write("insert $advertDao")
        saveToDatabase(advertDao)
    }
}
