/*
 * Turns a VotePromptType into the three texts of the vote dialog and publishes them through
 * LiveData. updateModel reads the vote dialog data from RadioFirebaseUseCases and picks the title,
 * subtitle and two bottom lines that belong to the type. It joins the bottom lines and sets the
 * result as the LiveData value. Types without their own branch fall back to the error texts and
 * post an analytics event.
 */
package app.radio.vote.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.radio.model3.RadioVoteDialogModel
import app.radio.ui.VotePromptType
import app.radio.usecase.RadioFirebaseUseCases

class VoteDialogViewModel: ViewModel() {
    private val repository = RadioFirebaseUseCases()
    private val mutableLiveData = MutableLiveData<RadioVoteDialogModel>()

    val liveData: LiveData<RadioVoteDialogModel> = mutableLiveData

    /**
     * Joins with a newline, so "Votes close soon" and "Listen live" become two lines shown in one
     * text view.
     */
    private fun combineLines(firstLine: String, secondLine: String): String {
        return "$firstLine\n$secondLine"
    }

    fun updateModel(dialogModelEnum: VotePromptType) {
        val data = repository.radioVoteDialogData.readVoteDialogData()

        // Branch names and data fields do not line up by name: TOP_TWENTY_PLAYING reads the
        // Broadcast fields and GO_AND_VOTE_SUGGESTIONS reads the TopTwenty fields.
        val model = when (dialogModelEnum) {
            VotePromptType.TOP_TWENTY_PLAYING -> {
                RadioVoteDialogModel(
                    data.titleBroadcast,
                    data.subtitleBroadcast,
                    combineLines(data.bottomFirstInfoBroadcast, data.bottomSecondInfoBroadcast),
                )
            }

            VotePromptType.GO_AND_VOTE -> {
                RadioVoteDialogModel(
                    data.titleVote,
                    data.subtitleVote,
                    combineLines(data.bottomFirstInfoVote, data.bottomSecondInfoVote),
                )
            }

            VotePromptType.CANT_VOTE -> {
                RadioVoteDialogModel(
                    data.titleVotingEnd,
                    data.subtitleVotingEnd,
                    combineLines(data.bottomFirstInfoVotingEnd, data.bottomSecondInfoVotingEnd),
                )
            }

            VotePromptType.GO_AND_VOTE_SUGGESTIONS -> {
                RadioVoteDialogModel(
                    data.titleTopTwenty,
                    data.subtitleTopTwenty,
                    combineLines(data.bottomFirstInfoTopTwenty, data.bottomSecondInfoTopTwenty),
                )
            }

            else -> {
                val model = RadioVoteDialogModel(
                    data.titleError,
                    data.subtitleError,
                    combineLines(data.bottomFirstInfoError, data.bottomSecondInfoError),
                )
                EventBus.postEvent(
                    AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.RADIO_SOMETHING_WENT_WRONG.actionId),
                        AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                    )
                )
                model
            }
        }
        // setValue must run on the main thread; an active observer such as VoteDialogFragment
        // receives the new model at once.
        mutableLiveData.value = model
    }
}
