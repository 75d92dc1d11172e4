/*
 * Stores notifications through the DAO, converting between the network model and the database row,
 * and decides whether a stored notification should be shown again. The public reads and writes run
 * on the IO dispatcher, and insertModel writes the row before telling every registered listener.
 * Repeat bookkeeping lives in two row fields: repeatCount, and timeToRepeat, a millisecond
 * timestamp. timeToRepeat is set at insertion for server notifications and refreshed by
 * updateModel. shouldShow reads the row by id and combines three checks on those fields.
 */
package app.notification.db

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel
import app.dashboard.profile.notification.ShortcutType

internal class NotificationRepository(private val dao: NotificationDao) {
    /**
     * A copy-on-write list lets listeners be added or removed while notifyListeners iterates,
     * because each iteration walks a snapshot.
     */
    private val listeners = CopyOnWriteArrayList<NotificationCallback>()

    private fun notifyListeners(model: NotificationModel) = listeners.forEach { it.onNotificationReceived(model) }
    /**
     * Converts the millisecond timestamp to a date in the default time zone and compares it with
     * today's date.
     */
    private fun isSameDay(timeToRepeat: Long): Boolean = LocalDate.now() == LocalDate(timeToRepeat)
    private fun mapToDbModel(model: NotificationModel): NotificationDbModel = with(model) {
        NotificationDbModel(
            notificationId = id.toLong(),
            icon = model.icon.toIconData(),
            title = title,
            message = message,
            repeatCount = repeatTime,
            appView = appView,
            actionType = actionType,
            url = url,
            data = data,
            isFromServer = isFromServer
        )
    }

    /**
     * Icon type 0 means iconResourceValue is a ShortcutType ordinal, which must be non-null and in
     * range or this throws.
     */
    private fun NotificationIconDb.toNotificationIcon(): NotificationIcon = when (iconType) {
        0 -> NotificationIcon(ShortcutType.values()[iconResourceValue!!])
        else -> NotificationIcon(iconUrl)
    }

    private fun NotificationIcon.toIconData(): NotificationIconDb = when (type) {
        0 -> NotificationIconDb(type, resourceOrdinal)
        else -> NotificationIconDb(type, iconUrl = url)
    }

    private fun NotificationDbModel.toNotificationModel(): NotificationModel =
        NotificationModel(
            notificationId.toInt(),
            icon.toNotificationIcon(),
            title,
            message,
            repeatCount,
            appView,
            actionType,
            url,
            isFromServer,
            data
        )

    private suspend fun persistDbModelInternal(notificationDBModel: NotificationDbModel) = dao.insertNotification(notificationDBModel)

    private suspend fun getDbModelById(id: Int): NotificationDbModel = dao.getNotificationById(id.toLong())

    private fun buildNewDbModel(model: NotificationModel): NotificationDbModel = mapToDbModel(model).apply {
        // Server notifications start their repeat clock now, while others get 0, which
        // buildUpdatedDbModel treats as never shown.
        timeToRepeat = if (isFromServer) System.currentTimeMillis() else 0
    }

    // Lowers the remaining repeat count by the number of days since the last showing (one if never shown).
    private fun buildUpdatedDbModel(model: NotificationModel): NotificationDbModel = mapToDbModel(model).apply {
        val oldRepeatTime = repeatCount
        val oldTimeToRepeat = timeToRepeat
        val currentTime = System.currentTimeMillis()

        // Only whole days count: a timestamp 2.5 days old subtracts 2, so a count of 5 becomes 3,
        // and anything under a day subtracts 0.
        repeatCount = oldRepeatTime - when (oldTimeToRepeat) {
            0L -> 1
            else -> ((currentTime - oldTimeToRepeat) / MILLIS_PER_DAY).toInt()
        }
        timeToRepeat = currentTime
    }

    private fun isIntervalElapsedSince(timeToRepeat: Long): Boolean =
        (System.currentTimeMillis() - timeToRepeat) / MILLIS_PER_DAY > timeToRepeat

    /**
     * A count of -1 marks a local notification that repeats without limit.
     */
    private fun isUnlimitedRepeat(repeatCount: Int, isFromServer: Boolean): Boolean =
        repeatCount == -1 && !isFromServer

    suspend fun updateModel(model: NotificationModel) = withContext(Dispatchers.IO) {
        dao.updateNotification(buildUpdatedDbModel(model))
    }

    suspend fun deleteOldNotifications() = withContext(Dispatchers.IO) {
        val currentTime = System.currentTimeMillis()
        dao.getExpiredNotifications(currentTime).forEach {
            persistDbModelInternal(it)
        }
    }

    suspend fun getAllModels(): List<NotificationModel> = withContext(Dispatchers.IO) {
        dao.getAllNotifications().map { it.toNotificationModel() }
    }

    suspend fun insertModel(model: NotificationModel) = withContext(Dispatchers.IO) {
        // Listeners run only after the DAO call returns, and they run on the IO dispatcher's
        // thread.
        dao.replaceNotification(buildNewDbModel(model))
        notifyListeners(model)
    }

    fun addListener(listener: NotificationCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: NotificationCallback) {
        listeners.remove(listener)
    }

    suspend fun shouldShow(model: NotificationModel): Boolean = withContext(Dispatchers.IO) {
        val dbModel = getDbModelById(model.id)
        // This is true only when none of the three checks holds, so a row whose timestamp falls on
        // today yields false.
        val shouldShowNotification = with(dbModel) {
            !(isIntervalElapsedSince(timeToRepeat) || isSameDay(timeToRepeat) || isUnlimitedRepeat(repeatCount, isFromServer))
        }
        shouldShowNotification
    }
}
