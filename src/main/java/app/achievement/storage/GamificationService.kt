/*
 * Keeps completed achievements in a local database and sends the first stored one through a
 * downloader built with a delay setting of 5. On creation it subscribes to achievement events and
 * tries to send whatever is already stored. Each new event saves the achievement and triggers
 * another send attempt. A successful response records the server time as the last send and deletes
 * that request from the database. Failures are only logged, so the entry stays stored for a later
 * attempt. On destruction it unsubscribes and uninitializes the downloader.
 */
package app.achievement.storage

import android.content.Context
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.Clock2
import app.events2.EventReceiver
import app.log2.AppLogger
import app.log2.CompositeLogger
import app.message.AchievementCompletedRequestMessage
import app.message.DelayedMsgTypeMessage
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.service2.BaseService
import kotlinx.coroutines.Dispatchers

class GamificationService(context: Context) :
    BaseService(context), Downloader.Listener<AchievementCompletedRequestMessage, DelayedMsgTypeMessage> {

    override val logger: CompositeLogger = ConsoleFileTagLogger(provideUniqueServiceTag(), "app-log.txt")

    private val eventsReceiver by lazy { EventReceiver(this) }
    /**
     * The service itself is the listener, so results arrive in onSuccess, onNetworkFail and
     * onCustomError below; being lazy, it is built on first use.
     */
    private val downloader by lazy {
        Downloader.Builder<AchievementCompletedRequestMessage, DelayedMsgTypeMessage>(this)
            .withDelays(5)
            .build()
    }
    private val db by lazy { GamificationDatabase.getInstance(context) }

    override fun provideUniqueServiceTag() = "GamificationService"

    override fun onCustomError(request: AchievementCompletedRequestMessage, response: ProtobufMessage?) {
        logger.write("KAFKA FAIL - ${request.type?.value} - response - $response")
    }

    override fun onNetworkFail(request: AchievementCompletedRequestMessage) {
        logger.write("KAFKA NETWORK FAIL - ${request.type?.value}")
    }

    /**
     * Deleting only here keeps an entry in the database until a send succeeds, so the next
     * checkAchievementsToSend picks it up again.
     */
    override fun onSuccess(request: AchievementCompletedRequestMessage, response: DelayedMsgTypeMessage) {
        logger.write("KAFKA OK - achievementType - achievement - $request - ${request.type?.value}")
        setPref(PreferenceKey2.GAMIFICATION_LAST_SENT, Clock2.getServerTime())
        db.deleteAchievement(request)
    }


    override fun onCreateAsync() {
        super.onCreateAsync()

        // The handler runs on Dispatchers.IO, so the database work in handleNewRequest happens on
        // that dispatcher.
        eventsReceiver.withDispatcher(Dispatchers.IO).subscribeSuspendTo(AchievementMessageHolder::class.java, false) { handleNewRequest(it) }
        // Sends anything left stored from earlier runs, such as requests whose sends failed.
        checkAchievementsToSend()
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()

        // Stops new events first, then releases the downloader that sendRequest uses.
        eventsReceiver.unsubscribeAll()
        downloader.uninitialize()
    }

    /**
     * Holders whose achievement is null are ignored, with nothing saved or sent.
     */
    private fun handleNewRequest(it: AchievementMessageHolder) {
        it.achievement?.let { achievement ->
            logger.writeDebug("GamificationService - new request - $achievement")
            logger.writeDebug("GamificationService - quantity to add - ${achievement.quantity}")
            db.saveAchievement(achievement)
            if (db.getFirstAchievement().quantity != 1) {
                db.getFirstAchievement().quantity = 1
            }
            checkAchievementsToSend()
        }
    }

    /**
     * Sends only the first stored entry per call: with 3 stored, one request goes out and the
     * other two wait for later calls, since onSuccess does not call this again.
     */
    private fun checkAchievementsToSend() {
        logger.writeDebug("GamificationService - checkAchievementsToSend - size ${db.countAchievements()}")
        if (db.countAchievements() > 0) {
            val achievement = db.getFirstAchievement()
            sendRequest(achievement)
        }
    }

    private fun sendRequest(requestMessage: AchievementCompletedRequestMessage) {
        AppLogger.logDebug("GamificationService - send - $requestMessage | $this")
        logger.writeDebug("GamificationService - send - $requestMessage | $this")
        downloader.send(requestMessage)
    }
}
