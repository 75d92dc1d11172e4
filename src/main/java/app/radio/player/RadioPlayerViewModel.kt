/*
 * Mirrors radio player state from event-bus events into LiveData, loads likes, program and top
 * list from server use cases, and posts analytics and like events back onto the bus. Bus
 * subscriptions are registered when the view model is built and removed in onCleared, and each
 * load runs as a flow collected in viewModelScope. Screens read state only through the exposed
 * LiveData getters and properties.
 */
package app.radio.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.crashlog.event.LogFeature
import app.crashlog.event.PlayerEvent
import app.crashlog.feature.FeatureLogger
import app.device.Clock2
import app.events2.EventBus
import app.events2.EventReceiver
import app.net.message.ProtobufMessage
import app.network.downloader.RequestSender2
import app.network.messages.radio.GetLikesResponse
import app.network.messages.radio.RadioProgramsResponse
import app.network.messages.radio.RadioResponse
import app.network.messages.radio.SendPlayAdRequestMessage as SendPlayAdRequest
import app.network.messages.radio.TopListResponse
import app.permission.Result2
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.radio.event.AllowToShowEvent
import app.radio.event.RadioDataEvent
import app.radio.event.RadioIntroPlayingEvent
import app.radio.event.RadioLikedEvent
import app.radio.event.RadioPlayEvent
import app.radio.event.RadioPlayingEvent
import app.radio.event.RadioPoorQualityEvent
import app.radio.event.ShouldHideEvent
import app.radio.link.RadioLink
import app.radio.model.analytics.toJson
import app.radio.model3.RadioMetadata
import app.radio.state.RadioTrackQueue
import app.radio.ui.RadioPlayerHelper
import app.radio.usecase.RadioFirebaseUseCases
import app.radio.usecase.RadioServerUseCases
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.lorletix.libraries.radio.data.model.RadioInfo
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamAnalytics

internal class RadioPlayerViewModel : ViewModel() {

    private val logger = FeatureLogger(LogFeature.RADIO, TAG)
    private val radioInfoStore: RadioFirebaseUseCases = RadioFirebaseUseCases()
    private val playerConfig: RadioServerUseCases = RadioServerUseCases()
    private val extraParams: MutableLiveData<Map<String, String>> = MutableLiveData()

    private val isPlaying: MutableLiveData<Boolean> = MutableLiveData()
    private val isOnline: MutableLiveData<Boolean> = MutableLiveData()
    private val isBuffering: MutableLiveData<Boolean> = MutableLiveData()
    private val isPromotionAllowed: MutableLiveData<Boolean> = MutableLiveData()
    private val isFavoriteEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private val isIntroPlaying: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Each handler assigns LiveData.value directly, which LiveData allows only on the main thread;
     * every subscription passes skipRetained = false instead of skipping retained events.
     */
    private val eventBus =
        EventReceiver(this)
            .subscribeSuspendTo<RadioDataEvent>(skipRetained = false) {
                extraParams.value = it.data
            }
            .subscribeSuspendTo<RadioPlayingEvent>(skipRetained = false) {
                this.isPlaying.value = it.isPlaying
            }
            .subscribeSuspendTo<RadioPlayEvent>(skipRetained = false) {
                this.isOnline.value = it.play
            }
            .subscribeSuspendTo<RadioPoorQualityEvent>(skipRetained = false) {
                this.isBuffering.value = it.poorQuality
            }
            .subscribeSuspendTo<AllowToShowEvent>(skipRetained = false) {
                // The last-played time is stored only when showing is allowed, so a false event
                // leaves any earlier stored time unchanged.
                logger.log(PlayerEvent.PROMOTION, "Received RadioShowAutoPromotion. Is allow to show? -> ${it.allowToShow}")
                isPromotionAllowed.value = it.allowToShow
                if(it.allowToShow) {
                    AppPreferencesHolder.appPreferences.put(
                        PreferenceKey2.RADIO_PROMOTION_LAST_PLAYED_AT,
                        Clock2.getServerTime()
                    )
                }
            }
            .subscribeSuspendTo<ShouldHideEvent>(skipRetained = false) {
                // Inverted flag: shouldHide = true turns favorites off, and false turns them on.
                isFavoriteEnabled.value = !it.shouldHide
            }
            .subscribeSuspendTo<RadioIntroPlayingEvent>(skipRetained = false) {
                logger.log(PlayerEvent.INTRO, "Received RadioIntroPlayingEvent. Intro is playing = ${it.introPlaying}")
                // Also writes shared state on RadioPlayerHelper, so the change is seen outside
                // this view model as well as through the LiveData.
                RadioPlayerHelper.pushOpened = it.introPlaying
                isIntroPlaying.value = it.introPlaying
            }

    fun getIsIntroPlaying(): LiveData<Boolean> = isIntroPlaying

    var firstRun = true

    private val likes: MutableLiveData<GetLikesResponse> = MutableLiveData()

    /**
     * Each call starts a new collection, so calling it twice leaves two flows both writing into
     * likes; only each emission's data part is kept.
     */
    fun loadLikes() {
        playerConfig.radioLikesReader
            .load()
            .onEach {
                likes.value = it.data
            }
            .launchIn(viewModelScope)
    }

    fun getLikes(): LiveData<GetLikesResponse> = likes

    private val linkState: MutableLiveData<RadioLink> = MutableLiveData()

    private val newLikeResult: MutableLiveData<RadioResponse> = MutableLiveData()

    private val topList: MutableLiveData<Result2<TopListResponse>> = MutableLiveData()

    private val program: MutableLiveData<RadioProgramsResponse> = MutableLiveData()

    val isOnlineRadio: LiveData<Boolean> = isOnline

    val isPlayingRadio: LiveData<Boolean> = isPlaying

    /**
     * Like loadLikes, only the data of each emission reaches observers, and repeated calls add
     * more collectors.
     */
    fun loadProgram() {
        playerConfig.radioProgramLoader
            .load()
            .onEach {
                program.value = it.data
            }
            .launchIn(viewModelScope)
    }

    fun getProgram(): LiveData<RadioProgramsResponse> = program

    val isRadioPromotionAllowed: LiveData<Boolean> = isPromotionAllowed

    val isRadioBuffering: LiveData<Boolean> = isBuffering

    /**
     * Read synchronously from the store on each call; nothing is cached here.
     */
    fun getRadioInfos(): List<RadioInfo> = radioInfoStore.radioInfoList.readRadioInfo()

    fun getNewLikeResult(): LiveData<RadioResponse> = newLikeResult

    /**
     * Unlike the other loaders, the whole Result2 wrapper is stored, so observers receive every
     * wrapped emission instead of only its data.
     */
    fun loadTopList() {
        playerConfig.radioTopListLoader
            .load()
            .onEach {
                topList.value = it
            }
            .launchIn(viewModelScope)
    }

    fun getTopList(): LiveData<Result2<TopListResponse>> = topList

    var trackInfo: RadioMetadata = RadioMetadata("", "")

    fun getExtraParams(): LiveData<Map<String, String>> = extraParams

    fun getLinkState(): LiveData<RadioLink> = linkState

    fun sendAnalytics(
        analyticsAction: AnalyticsAction,
        paramAnalytics: RadioParamAnalytics? = null
    ) {
        // The builder is keyed by the action's id; parameters are appended only when
        // paramAnalytics is given, then everything is sent as a dashboard analytics event.
        val eventParamsBuilder = EventParamsBuilder(analyticsAction.actionId)

        paramAnalytics?.let {
            eventParamsBuilder.addValue(it.toJson())
        }
        EventBus.postEvent(
            AnalyticsEvent(eventParamsBuilder, AnalyticsAction.DASHBOARD_ANALYTICS_SEND)
        )
    }

    /**
     * Position 0 maps to field 1 and position 1 to field 2; any other position sends nothing.
     */
    fun trackFieldClick(position: Int) {
        if (position == 0) sendAnalytics(AnalyticsAction.RADIO_PLAYER_FIELD_1)
        else if (position == 1) sendAnalytics(AnalyticsAction.RADIO_PLAYER_FIELD_2)
    }

    fun publishLikeChanged(wasLiked: Boolean) {
        EventBus.postEvent(RadioLikedEvent(wasLiked))
    }

    /**
     * Media and event ids are read from RadioTrackQueue.currentInfo at call time, so they describe
     * whatever the queue holds as current then, alongside the passed artist, title and optional
     * id.
     */
    fun sendNewLike(trackArtist: String, trackTitle: String, trackId: Long? = null) {
        playerConfig.radioLikesSender
            .sendLike(
                trackArtist,
                trackTitle,
                trackId,
                RadioTrackQueue.currentInfo.mediaId,
                RadioTrackQueue.currentInfo.eventId
            )
            .onEach {
                newLikeResult.value = it.data
            }
            .launchIn(viewModelScope)
    }

    fun requestInitialData() {
        // Sends a request built with its default values; the response is not kept by this view
        // model.
        RequestSender2<SendPlayAdRequest, ProtobufMessage>().send(SendPlayAdRequest())
    }

    fun getIsFavoriteEnabled(): LiveData<Boolean> = isFavoriteEnabled

    fun postLink(newLink: RadioLink) {
        // postValue may be called from any thread; when several posts arrive before the main
        // thread runs, observers may get only the last link.
        linkState.postValue(newLink)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the bus handlers so no further events write into this cleared view model's
        // LiveData; flows launched in viewModelScope are cancelled by the ViewModel itself.
        eventBus.unsubscribeAll()
    }

    companion object {
        private const val TAG: String = "RadioPlayerViewModel"
    }

}
