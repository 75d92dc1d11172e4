/*
 * Downloads advert audio for road POIs into a private cache and plays it when an advert POI is
 * announced. fetchAudio maps each POI id to the URL in its description and downloads each URL once
 * into the AdvertAudio directory. handleInformStatus later resolves id, then URL, then file
 * through findAudioPath. After the time, radio and location checks pass, it hands the file to
 * informWithAudio and playInformAudio. A real play records the POI in playedPoiPaths and queues an
 * EmittedPoiAdvertRequest, and onSuccess for that request removes the entry so fetchAudio accepts
 * the POI again.
 */
package app.poi.advert

import android.content.Context
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.advert.AdvertAction
import app.advert.AdvertScreen
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.config.build.UserAccountStore
import app.device.AppEnvironment
import app.device.Clock2
import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.gps.model.PoiEvent
import app.log2.CompositeLogger
import app.network.downloader.Downloader
import app.network.messages.poi.EmittedPoiAdvertRequest
import app.network.messages.poi.EmptyPoiMessage
import app.poi.model.types.AdvertPoi
import app.poi2.RoadInfoPoi
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.radio.event.RadioAdsBlockedEvent
import app.radio.event.RadioPlayingEvent
import app.radio.model.analytics.toJson
import app.sound.engine.FileSound
import app.sound.engine.SoundMode
import app.sound.engine.SoundPlayer2
import app.time.milliseconds
import app.time.minutes
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.isSuccessful
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamAnalytics
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamBlockedAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Collections

class AdvertPoiSoundResolver(
    val logger: CompositeLogger
) : Initializable, Downloader.Listener<EmittedPoiAdvertRequest, EmptyPoiMessage> {

    /**
     * Minimum age of APP_START_TIME before any advert may play; used by isAppStartedLongAgo.
     */
    private val appStartIntervalMillis = 10.minutes().milliseconds
    /**
     * Minimum gap after the stored ADVERT_AUDIO_PLAY_TIME; used by isAdvertPlayedLongAgo.
     */
    private val advertIntervalMillis = 30.minutes().milliseconds
    /**
     * The running fetchAudio coroutine; it is replaced on every fetch and cancelled in
     * uninitialize.
     */
    private var currentJob: Job? = null
    /**
     * Maps a POI id to its audio URL. fetchAudio sets the entry and playInformAudio drops it, so
     * each mapping serves at most one inform.
     */
    private val poiIdToAudioUrl: MutableMap<Long, String> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Holds the ids of POIs that played and whose server report has not yet succeeded. While an id
     * is present, fetchAudio skips that POI.
     */
    private val playedPoiPaths: MutableMap<Long, String> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Maps an audio URL to its downloaded file path. Only successful downloads are stored and
     * entries are never removed, so each URL is fetched once per instance.
     */
    private val urlToFilePath: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    /**
     * Last POI id reported as blocked, so repeated informs of one POI send a single analytics
     * event. It is 0 before any report.
     */
    private var lastBlockedAdId: Long = 0L

    /**
     * Both flags are written by the radio event subscriptions set up in initialize and read by
     * isBlockedByPrefs.
     */
    private var adsAllowed = true
    private var locationAllowed = false

    private val eventBus by lazy { EventReceiver() }

    private val poiLocationGate: AdvertPoiNaviSoundController = AdvertPoiNaviSoundController()

    /**
     * Sends played-advert reports to the server and calls back this object's onSuccess and
     * onNetworkFail. The delay values are interpreted by Downloader.
     */
    private val audioRequestDispatcher: Downloader<EmittedPoiAdvertRequest, EmptyPoiMessage> by lazy {
        Downloader.Builder(this)
            .withDelays(5, 15, 30, 60, 120, 150, 180, 240, 300)
            .build()
    }

    /**
     * Created on first use under the app's private files directory; mkdir creates only this last
     * level.
     */
    private val audioDir: File by lazy {
        val path = AppEnvironment.context.filesDir.absolutePath + "/AdvertAudio"
        File(path).apply {
            if (!exists()) {
                mkdir()
            }
        }
    }

    private val audioManager: AudioManager by lazy {
        AppEnvironment.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun handleInformStatus(
        location: ILocation,
        informStatus: AdvertPoi,
        shouldCheckIfAudioFitInInformingTime: Boolean
    ) {
        // Nothing happens unless both time checks pass and a downloaded file exists for this POI.
        // isAppStartedLongAgo runs, and logs, only when the advert gap has passed.
        if (isAdvertTimeAllowed() && findAudioPath(informStatus) != null) {
            val currentPoiId = informStatus.id
            val naviVoiceMessageEnabled = readBooleanPref(PreferenceKey2.NAVI_VOICE_MESSAGE)
            if (naviVoiceMessageEnabled) {
                // With navigation voice messages on, the location gate must also accept the
                // position. A refusal ends the call without any analytics.
                if (poiLocationGate.canPlayAdvert(location)) {
                    // Audio plays when isBlockedByPrefs() returns true, meaning either radio flag
                    // is false. Otherwise a blocked-ad event is sent, once per run of the same POI
                    // id. For example, blocks of 7, 7, 9, 7 send three events.
                    if (isBlockedByPrefs()) {
                        logger.write("POI id=${informStatus.id} advertPoiSoundController.canPlayAudio")
                        informWithAudio(informStatus, shouldCheckIfAudioFitInInformingTime)
                    } else if (lastBlockedAdId != currentPoiId) {
                        sendAnalytics(
                            AnalyticsAction.RADIO_AD_BLOCKED,
                            RadioParamBlockedAds(currentPoiId)
                        )
                        lastBlockedAdId = currentPoiId
                    }
                }
            } else {
                if (isBlockedByPrefs()) {
                    logger.write("POI id=${informStatus.id} NAVI_VOICE_MESSAGE=false")
                    informWithAudio(informStatus, shouldCheckIfAudioFitInInformingTime)
                } else if (lastBlockedAdId != currentPoiId) {
                    sendAnalytics(AnalyticsAction.RADIO_AD_BLOCKED, RadioParamBlockedAds(currentPoiId))
                    lastBlockedAdId = currentPoiId
                }
            }
        }
    }

    override fun onSuccess(
        request: EmittedPoiAdvertRequest,
        response: EmptyPoiMessage
    ) {
        val poiId = request.poiId
        // Removing the id lets the next fetchAudio map this POI's URL again.
        playedPoiPaths.remove(poiId)
    }

    /**
     * A failed report leaves the id in playedPoiPaths, so fetchAudio keeps skipping that POI.
     */
    override fun onNetworkFail(request: EmittedPoiAdvertRequest) {
    }

    override fun initialize() {
        poiLocationGate.initialize()

        eventBus.apply {
            // locationAllowed follows whether the radio is playing, and adsAllowed takes the
            // event's adsBlocked value as is.
            subscribeSuspendTo(RadioPlayingEvent::class.java, false) {
                locationAllowed = it.isPlaying
            }
            subscribeSuspendTo(RadioAdsBlockedEvent::class.java, false) {
                adsAllowed = it.adsBlocked
            }
        }
    }

    fun fetchAudio(pois: List<RoadInfoPoi>) {
        if (UserAccountStore.isRestrictedNick()) {
            return
        }
        // Only one fetch runs at a time. Temp files of cancelled or failed downloads are deleted
        // and never cached.
        currentJob?.cancel()
        // Runs on a new IO scope. POIs are handled in list order with one download at a time, each
        // joined before the next starts.
        currentJob = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // POIs with an empty description or a pending report are skipped. POIs sharing a URL
            // share one download, because the cache check below is keyed by URL.
            pois.filter { it.description.isNotEmpty() && !playedPoiPaths.containsKey(it.id) }
                .forEach { poi ->
                    poiIdToAudioUrl[poi.id] = poi.description
                    if (urlToFilePath.containsKey(poi.description).not()) {
                        // File.createTempFile requires a prefix of at least three characters, so
                        // poiType.toString() must meet that.
                        val dirOutput = File.createTempFile(
                            poi.poiType.toString(),
                            ".mp3",
                            audioDir
                        ).apply {
                            deleteOnExit()
                        }

                        var cached = false
                        try {
                            // join waits for the Fuel request to finish; isSuccessful holds for
                            // status codes 200 to 299.
                            if (downloadAudio(poi, dirOutput).join().isSuccessful) {
                                urlToFilePath[poi.description] = dirOutput.absolutePath
                                cached = true
                            }
                        } finally {
                            if (!cached) {
                                dirOutput.delete()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Returns the Fuel request with its destination fixed to outputFile. The progress callback
     * does nothing and the response callback only logs.
     */
    private suspend fun downloadAudio(roadInfoPoi: RoadInfoPoi, outputFile: File) =
        withContext(Dispatchers.IO) {
            Fuel.download(
                roadInfoPoi.description
            ).fileDestination { _, _ ->
                return@fileDestination outputFile
            }.progress { _, _ -> }.response { _, _, _ ->
                logger.write(
                    "POI mp3 current=${roadInfoPoi.poiType} audio downloaded url= ${roadInfoPoi.description} polygon= ${
                        roadInfoPoi.polygons.contentToString()
                    }"
                )
            }
        }

    private fun informWithAudio(
        poi: AdvertPoi,
        shouldCheckIfAudioFitInInformingTime: Boolean
    ) {
        findAudioPath(poi)?.let { pathSound ->
            if (shouldCheckIfAudioFitInInformingTime) {
                val durationSeconds = getAudioDurationSeconds(pathSound)
                val informingTime: Int = poi.closeInformState
                logger.write("POI id=${poi.id} audioDuration=$durationSeconds closeInformGui=$informingTime")

                // Plays only if the clip fits the inform time. For example, a 12-second clip fits
                // a closeInformState of 15 but not 10. Missing metadata gives 0, which fits
                // whenever closeInformState is 0 or more.
                if (durationSeconds in 0..(informingTime + 0)) {
                    logger.write("POI id=${poi.id} resolveAudio")
                    playInformAudio(poi, pathSound)
                }
            } else {
                logger.write("POI id=${poi.id} resolveAudio")
                playInformAudio(poi, pathSound)
            }
        }
    }

    /**
     * Returns null if the POI has no URL, the URL is not downloaded yet, or the stored path is
     * empty.
     */
    private fun findAudioPath(poi: AdvertPoi): String? =
        poiIdToAudioUrl[poi.id]?.takeIf { urlToFilePath.containsKey(it) }?.let { urlToFilePath[it] }
            ?.takeIf { it.isNotEmpty() }

    private fun playInformAudio(poi: AdvertPoi, pathSound: String) {

        // The stored stream type decides which volume is checked; a volume of 0 or less counts as
        // muted.
        val usedStream = AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.SOUND_CHANNEL)
        val usedStreamVolume = audioManager.getStreamVolume(usedStream)
        val muted = usedStreamVolume <= 0

        val playingPhoneCall = readBooleanPref(PreferenceKey2.PHONE_CALL)

        logger.write("POI id=${poi.id} soundPlayed, usedStream = $usedStream usedStreamVolume = $usedStreamVolume muted = $muted url = ${poiIdToAudioUrl[poi.id]}")

        // Only a real play records playedPoiPaths, queues the server report and restarts the
        // 30-minute advert gap.
        if (muted.not() && playingPhoneCall.not()) {
            playAudioFile(pathSound)

            playedPoiPaths[poi.id] = pathSound
            audioRequestDispatcher.send(
                EmittedPoiAdvertRequest(
                    poiId = poi.id,
                    timestamp = Clock2.getServerTime()
                )
            )
            AppPreferencesHolder.appPreferences.putLongPref(
                PreferenceKey2.ADVERT_AUDIO_PLAY_TIME,
                System.currentTimeMillis()
            )
        }

        // The inform event is posted in every case; muted takes precedence when a phone call is
        // also active.
        val event = when {
            muted -> AdvertAction.AUDIO_INFORM_BUT_VOLUME_IS_0
            playingPhoneCall -> AdvertAction.AUDIO_INFORM_BUT_PHONE_CALL
            else -> AdvertAction.AUDIO_INFORM
        }
        postInformEvent(poi, event)
        // The URL mapping is dropped even when nothing played, so this POI cannot play again until
        // fetchAudio maps it anew.
        poiIdToAudioUrl.remove(poi.id)
    }

    // Reads a boolean preference according to the type the key is stored with
    private fun readBooleanPref(prefType: PreferenceKey2): Boolean {
        val prefs = AppPreferencesHolder.appPreferences
        return when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
            prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
            prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
            prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
            prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
    }

    private fun getAudioDurationSeconds(path: String): Int {
        val retriever = MediaMetadataRetriever().apply {
            setDataSource(AppEnvironment.context, Uri.parse(path))
        }
        // The retriever is released after extraction whether or not extraction throws.
        val durationString = try {
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            retriever.release()
        }
        // The duration arrives as text in milliseconds; a null value gives 0 seconds.
        return durationString?.toLong()?.milliseconds()?.seconds?.toInt() ?: 0
    }

    private fun postInformEvent(poi: AdvertPoi, action: AdvertAction) {
        // Posted on the app EventBus with an UNKNOWN screen and the POI's type id.
        EventBus.postEvent(
            PoiEvent(
                poi.id, AdvertScreen.UNKNOWN,
                action, poi.poiType.typeId
            )
        )
    }

    private fun playAudioFile(pathSound: String) {
        // Wraps the single path in a FileSound and plays it in SoundMode.URL.
        SoundPlayer2.playSoundsWithEngine(
            arrayOf(
                FileSound(
                    path = pathSound
                )
            ), SoundMode.URL
        )
    }

    private fun sendAnalytics(action: AnalyticsAction, params: RadioParamAnalytics? = null) {

        // Wraps the action id, plus the params as JSON when given, in an AnalyticsEvent sent as
        // DASHBOARD_ANALYTICS_SEND.
        val paramsBuilder: EventParamsBuilder =
            EventParamsBuilder(action.actionId)
        params?.let { paramsBuilder.addValue(it.toJson()) }
        val dashboardEvent = AnalyticsEvent(paramsBuilder, AnalyticsAction.DASHBOARD_ANALYTICS_SEND)
        EventBus.postEvent(dashboardEvent)
    }

    override fun uninitialize() {
        currentJob?.cancel()
        // Touching the lazy dispatcher here builds it if no report was ever sent.
        audioRequestDispatcher.uninitialize()
        poiLocationGate.uninitialize()

    }

    private fun isAdvertPlayedLongAgo(): Boolean {
        val currentTime = System.currentTimeMillis()
        // A missing play time defaults to 0, so the gap counts as passed before any play. For
        // example, a play 20 minutes ago gives false.
        val advertPlayedTime = AppPreferencesHolder.appPreferences.getLongPref(
            PreferenceKey2.ADVERT_AUDIO_PLAY_TIME, 0L
        )
        val isAdvertPlayedLongAgo: Boolean =
            currentTime - advertPlayedTime >= advertIntervalMillis
        logger.write("POI last poi played more then 30 minutes ago = $isAdvertPlayedLongAgo")
        return isAdvertPlayedLongAgo
    }

    private fun isAppStartedLongAgo(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Same check against APP_START_TIME with the 10-minute interval; a missing start time also
        // passes.
        val appStartTime = AppPreferencesHolder.appPreferences.getLongPref(
            PreferenceKey2.APP_START_TIME, 0L
        )
        val isAppStartedLongAgo: Boolean = currentTime - appStartTime >= appStartIntervalMillis
        logger.write("POI app start time is more then 10 minutes = $isAppStartedLongAgo")
        return isAppStartedLongAgo
    }


    private fun isBlockedByPrefs(): Boolean {
        // True when the radio is not playing or when adsAllowed is false.
        return isLocationAllowed().not() || isAdsAllowed().not()
    }

    private fun isAdsAllowed() = adsAllowed

    private fun isLocationAllowed() = locationAllowed

    /**
     * The advert gap is checked first, and the app-start check runs only if it passes.
     */
    private fun isAdvertTimeAllowed() = isAdvertPlayedLongAgo() && isAppStartedLongAgo()
}
