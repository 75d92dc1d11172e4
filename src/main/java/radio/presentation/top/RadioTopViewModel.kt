/*
 * Backs the radio top-list screen. It exposes LiveData for the liked state, the top likes list and
 * the like-sending result, plus text getters read from RadioFirebaseUseCases. Loading and sending
 * each collect a flow from RadioServerUseCases in viewModelScope and push every emitted Result2
 * into the matching LiveData. A StatusEvent subscription, created at construction, drives
 * likedState until onCleared unsubscribes it. resolveVoteState depends only on its arguments and
 * the vote limits.
 */
package radio.presentation.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events2.EventReceiver
import app.events.navigation.StatusEvent
import app.network.messages.radio.GetLikesResponse
import app.network.messages.radio.RadioResponse
import app.permission.Result2
import app.radio.model3.RadioMetadata
import app.radio.usecase.RadioFirebaseUseCases
import app.radio.usecase.RadioServerUseCases
import app.radio.ui.RadioVoteLimits
import app.radio.ui.VotePromptType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class RadioTopViewModel: ViewModel() {

    private val texts                   = RadioFirebaseUseCases()
    private val settings                = RadioServerUseCases()
    private val likedState              = MutableLiveData<Boolean>()
    /**
     * Created when the ViewModel is constructed, so status events are received from the start;
     * likedState becomes true only for events whose networkStatus equals 2, and false for any
     * other value.
     */
    private val eventsSubscription: EventReceiver
                                        = EventReceiver(this)
                                                .subscribeSuspendTo(StatusEvent::class.java, false) {
                                                    likedState.value = it.networkStatus == 2
                                                }
    /**
     * These mutable holders back the public *Live getters below, which cast them to read-only
     * LiveData so only this class sets values.
     */
    private val suggestionsResults      = MutableLiveData<Result2<RadioResponse>>()
    private val topResults              = MutableLiveData<Result2<GetLikesResponse>>()
    val topResultsLive
        get()                           = topResults as LiveData<Result2<GetLikesResponse>>
    val likedStateLive
        get()                           = likedState as LiveData<Boolean>
    val suggestionsResultsLive
        get()                           = suggestionsResults as LiveData<Result2<RadioResponse>>
    /**
     * Custom getters re-read the use case on every access rather than caching, so the suggestions
     * and top subtitles each make their own readSubtitles call.
     */
    val suggestionsSubtitle
        get()                           = texts.radioTopAndSuggestionsSubtitles.readSubtitles().suggestionsSubtitle
    val headerTitle
        get()                           = texts.topListTitle.readString()
    val topSubtitle
        get()                           = texts.radioTopAndSuggestionsSubtitles.readSubtitles().topSubtitle

    override fun onCleared() {
        super.onCleared()
        // Releases the subscription made at construction, so later StatusEvents no longer write
        // into likedState of a cleared ViewModel.
        eventsSubscription.unsubscribeAll()
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared; calling it twice leaves two collectors both writing topResults. Assigning value
     * works here because viewModelScope collects on the main thread.
     */
    fun loadRadioLikes() {
        settings.radioLikesReader
            .load()
            .onEach {
                topResults.value = it
            }.launchIn(viewModelScope)
    }

    /**
     * Sends the track's title, artist, track id and media id, and forwards every emitted result to
     * suggestionsResults rather than topResults.
     */
    fun sendNewLike(radioTrack: RadioMetadata) {
        settings.radioLikesSender.sendLike(radioTrack.trackTitle, radioTrack.trackArtist,
                                                 radioTrack.trackId, radioTrack.mediaId)
            .onEach {
                suggestionsResults.value = it
            }.launchIn(viewModelScope)
    }

    // Picks the vote prompt from the remaining vote counts and the current playback state
    fun resolveVoteState(canVoteAtAll: Boolean, isTopTwentyNow: Boolean,
                         topVotesLeft: Int, suggestionsVotesLeft: Int, onSendToShow: Boolean): VotePromptType {
        // True whenever topVotesLeft differs from the top limit, so any count other than the full
        // limit counts here, including 0; the next line does the same for suggestions against the
        // general vote limit.
        val haveVotedAllTop = topVotesLeft != RadioVoteLimits.getTopVoteLimit()
        val haveVotedAllSuggestions = suggestionsVotesLeft != RadioVoteLimits.getVoteLimit()
        val haveVotedAll = haveVotedAllTop || haveVotedAllSuggestions
        // Only both counts at exactly zero means no vote can be cast at all.
        val cantGoAndVote = topVotesLeft == 0 && suggestionsVotesLeft == 0
        val dontShow = VotePromptType.DONT_SHOW
        // Checked in order: onSendToShow wins over everything, then isTopTwentyNow, then
        // canVoteAtAll. Example: onSendToShow false, isTopTwentyNow false, canVoteAtAll true and
        // both counts at their limits gives GO_AND_VOTE; moving either count off its limit flips
        // haveVotedAll and yields DONT_SHOW.
        return when {
            onSendToShow -> {
                // With onSendToShow set, only the exact pair top 0 and suggestions 2 gives
                // GO_AND_VOTE_SUGGESTIONS; any other pair, such as top 0 and suggestions 1, gives
                // DONT_SHOW.
                if(topVotesLeft == 0 && suggestionsVotesLeft == 2)
                    VotePromptType.GO_AND_VOTE_SUGGESTIONS
                else
                    dontShow
            }
            else ->
                when {
                    isTopTwentyNow ->
                        VotePromptType.TOP_TWENTY_PLAYING
                    else ->
                        when {
                            canVoteAtAll ->
                                when {
                                    !haveVotedAll -> VotePromptType.GO_AND_VOTE
                                    else -> dontShow
                                }
                            else ->
                                when {
                                    // When voting is not allowed, both counts at zero give
                                    // CANT_VOTE; any remaining vote, such as top 0 and suggestions
                                    // 1, gives UPSI_DUPSI.
                                    cantGoAndVote -> VotePromptType.CANT_VOTE
                                    else -> VotePromptType.UPSI_DUPSI
                                }
                        }
            }
        }
    }
}
