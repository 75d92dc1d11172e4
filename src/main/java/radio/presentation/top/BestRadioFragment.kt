/*
 * Shows two vote lists, the top tracks and the suggestions, each in a RecyclerView with its own
 * adapter. Two view models feed them. RadioTopViewModel belongs to this fragment and supplies like
 * state, send results and the header texts. RadioPlayerViewModel is shared with the activity and
 * supplies the track lists and a firstRun flag. Whether a like state arrives from loading or from
 * sending a like, it goes through updateVotes. That method sets which ids are liked and whether
 * each list can be used, then asks the view model which vote prompt to show. Observers are
 * attached in onViewCreated before its loads are started, and the adapters are detached when the
 * view is destroyed.
 */
package radio.presentation.top

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.event.AnalyticsAction
import app.network.messages.radio.GetLikesResponse
import app.network.messages.radio.RadioResponse
import app.network.messages.radio.TopListResponse
import app.permission.Result2
import app.radio.binding.FragmentRadioBestBinding
import app.radio.player.RadioPlayerViewModel
import app.radio.vote.dialog.VoteDialogFragment
import radio.presentation.top.list.RadioBestAdapter
import radio.presentation.top.list.RadioSuggestionsAdapter
import app.radio.ui.RadioPlayerHelper
import app.radio.ui.VotePromptType
import pl.lorletix.libraries.radio.data.model.analytics.RadioParamMediaAndSong
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * The suppression covers the full-list notifyDataSetChanged calls made after every update.
 */
@SuppressLint("NotifyDataSetChanged")
class BestRadioFragment: Fragment() {

    /**
     * This is set in onCreateView, and any view work before that throws. It is not cleared in
     * onDestroyView.
     */
    private lateinit var binding: FragmentRadioBestBinding

    private val radioViewModel: RadioTopViewModel by viewModels()
    /**
     * Because this view model is scoped to the activity, its firstRun flag outlives this
     * fragment's view and stays set across new instances in the same activity.
     */
    private val votesViewModel: RadioPlayerViewModel by activityViewModels()

    /**
     * The adapters are fields, so they live longer than the view. That is why onDestroyView
     * removes them from the RecyclerViews.
     */
    private val topTracksAdapter = RadioBestAdapter()
    private val suggestionsAdapter = RadioSuggestionsAdapter()

    private fun observeNetworkAvailability() {
        radioViewModel.likedStateLive.observe(viewLifecycleOwner) {
            onNetworkAvailabilityChanged(it)
        }
    }

    /**
     * Only one of the two layouts is visible at a time. A true value shows the available layout
     * and hides the unavailable one.
     */
    private fun onNetworkAvailabilityChanged(isNetworkAvailable: Boolean) {
        binding.bestLayoutNetworkAvailable.setVisible(isNetworkAvailable)
        binding.bestLayoutNetworkUnavailable.setVisible(!isNetworkAvailable)
    }

    private fun showVotesDialog() {
        VoteDialogFragment(VotePromptType.UPSI_DUPSI)
            .show(parentFragmentManager, "RadioVotesDialog")
    }

    /**
     * An error hides both lists, and only a later successful track load shows them again.
     */
    private fun setErrorState(isError: Boolean) {
        val visibility = if(isError) View.GONE else View.VISIBLE
        binding.topRecyclerView.visibility = visibility
        binding.suggestionsRecyclerView.visibility = visibility
    }

    private fun observeVotesState() {
        radioViewModel.suggestionsResultsLive.observe(viewLifecycleOwner) {
            onVotesStateChanged(it)
        }
    }

    /**
     * Handles the result of sending a like. Unlike the result of loading likes, any prompt other
     * than DONT_SHOW is shown here whether or not firstRun is set, and firstRun is then cleared.
     */
    private fun onVotesStateChanged(result: Result2<*>) {
        when (result) {
            is Result2.Success -> {
                // A null response falls back to empty lists, zeros and false, so both adapters end
                // up disabled.
                val response = result.data as RadioResponse?
                val topLikesIdList = response?.topList ?: emptyList()
                val suggestionsLikesIdList = response?.suggestionsList ?: emptyList()
                val topVotesLeft = response?.total ?: 0
                val suggestionsVotesLeft = response?.page ?: 0
                val canVote = response?.isFinal ?: false
                val isTopTwentyPlay = response?.isReady ?: false

                val promptType = updateVotes(topLikesIdList, suggestionsLikesIdList, topVotesLeft,
                    suggestionsVotesLeft, canVote, isTopTwentyPlay, fromSend = true)

                if (promptType != VotePromptType.DONT_SHOW) {
                    VoteDialogFragment(promptType).show(parentFragmentManager, "RadioVotesDialog")
                    votesViewModel.firstRun = false
                }
            }
            is Result2.Error -> {
                showVotesDialog()
            }
            is Result2.Idle -> {}
        }
    }

    private fun observeTracks() {
        votesViewModel.getTopList().observe(viewLifecycleOwner) {
            onTracksChanged(it)
        }
    }

    /**
     * Each list is sorted by position before it reaches its adapter. If a list is missing from the
     * response, that adapter keeps its old items but is still refreshed.
     */
    private fun onTracksChanged(result: Result2<*>) {
        when (result) {
            is Result2.Success -> {
                (result.data as TopListResponse?)?.let { data ->
                    data.topList?.let { topList -> topTracksAdapter.items = topList.sortedBy { it.position } }
                }
                topTracksAdapter.notifyDataSetChanged()

                (result.data as TopListResponse?)?.let { data ->
                    data.suggestions?.let { suggestions -> suggestionsAdapter.items = suggestions.sortedBy { it.position } }
                }
                suggestionsAdapter.notifyDataSetChanged()

                setErrorState(false)
            }
            is Result2.Error -> {
                // A failed load hides both lists and shows the UPSI_DUPSI dialog.
                setErrorState(true)
                showVotesDialog()
            }
            is Result2.Idle -> {}
        }
    }

    /**
     * A list can be used only when it has votes left, voting is allowed and isTopTwentyPlay is
     * false. For example, topVotesLeft = 3 with canVote = true enables the top list, but
     * isTopTwentyPlay = true disables it. The view model then picks the prompt, and fromSend tells
     * it whether this update came from a send.
     */
    private fun updateVotes(
        topLikesIdList: List<Long>,
        suggestionsLikesIdList: List<Long>,
        topVotesLeft: Int,
        suggestionsVotesLeft: Int,
        canVote: Boolean,
        isTopTwentyPlay: Boolean,
        fromSend: Boolean
    ): VotePromptType {

        topTracksAdapter.likedIds = topLikesIdList
        topTracksAdapter.isEnabled = (topVotesLeft > 0) and canVote and !isTopTwentyPlay
        topTracksAdapter.notifyDataSetChanged()
        suggestionsAdapter.likedIds = suggestionsLikesIdList
        suggestionsAdapter.isEnabled = (suggestionsVotesLeft > 0) and canVote and !isTopTwentyPlay
        suggestionsAdapter.notifyDataSetChanged()

        return radioViewModel.resolveVoteState(
            canVoteAtAll = canVote,
            isTopTwentyNow = isTopTwentyPlay,
            topVotesLeft = topVotesLeft,
            suggestionsVotesLeft = suggestionsVotesLeft,
            onSendToShow = fromSend
        )
    }

    private fun observeTopTracks() {
        radioViewModel.topResultsLive.observe(viewLifecycleOwner) {
            onTopTracksChanged(it)
        }
    }

    private fun onTopTracksChanged(result: Result2<*>) {
        when (result) {
            is Result2.Success -> {
                // GetLikesResponse uses different fields from RadioResponse for the same six
                // values. A null response falls back to the same defaults.
                val response = result.data as GetLikesResponse?
                val topLikesIdList = response?.topList ?: emptyList()
                val suggestionsLikesIdList = response?.suggestionsList ?: emptyList()
                val topVotesLeft = response?.fetchedId ?: 0
                val suggestionsVotesLeft = response?.count ?: 0
                val canVote = response?.liked ?: false
                val isTopTwentyPlay = response?.disliked ?: false

                val promptType = updateVotes(topLikesIdList, suggestionsLikesIdList, topVotesLeft,
                    suggestionsVotesLeft, canVote, isTopTwentyPlay, fromSend = false)

                // Without a send, the prompt is only shown on the first run
                if ((promptType != VotePromptType.DONT_SHOW) and votesViewModel.firstRun) {
                    VoteDialogFragment(promptType).show(parentFragmentManager, "RadioVotesDialog")
                    votesViewModel.firstRun = false
                }
            }

            is Result2.Error -> {
                showVotesDialog()
            }
            is Result2.Idle -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRadioBestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The four observers cover loaded likes, send results, the track lists and the network
        // state. They are attached with the view lifecycle so no update arrives after the view is
        // gone.
        observeTopTracks()
        observeVotesState()
        observeTracks()
        observeNetworkAvailability()

        RadioPlayerHelper.run { binding.topTitle.applyGoldGradient() }
        binding.topScheduleText.text = radioViewModel.headerTitle
        binding.topVoteLimit.text = radioViewModel.topSubtitle

        RadioPlayerHelper.run { binding.suggestionsTitle.applySilverGradient() }
        binding.suggestionsVoteLimit.text = radioViewModel.suggestionsSubtitle

        // Starring a track sends the like through the view model and logs an analytics event. A
        // null trackId is passed on as null.
        topTracksAdapter.onStarClick = { likedTrack ->
            radioViewModel.sendNewLike(likedTrack)
            votesViewModel.sendAnalytics(
                AnalyticsAction.RADIO_TOP_20_LIKE,
                RadioParamMediaAndSong(likedTrack.mediaId, likedTrack.trackId?.toInt())
            )
        }

        // This does the same as the top list handler, but logs the proposal action so suggestion
        // likes are counted apart from top-list likes.
        suggestionsAdapter.onStarClick = { likedTrack ->
            radioViewModel.sendNewLike(likedTrack)
            votesViewModel.sendAnalytics(
                AnalyticsAction.RADIO_TOP_20_LIKE_PROPOSAL,
                RadioParamMediaAndSong(likedTrack.mediaId, likedTrack.trackId?.toInt())
            )
        }

        binding.topRecyclerView.adapter = topTracksAdapter
        binding.suggestionsRecyclerView.adapter = suggestionsAdapter

        // These loads deliver their results through the track and top-result observers attached
        // above.
        votesViewModel.loadTopList()
        radioViewModel.loadRadioLikes()
    }

    override fun onDestroyView() {
        // Removing the adapters lets the RecyclerViews release them, since the adapters are fields
        // that outlive the view.
        binding.topRecyclerView.adapter = null
        binding.suggestionsRecyclerView.adapter = null
        super.onDestroyView()
    }
}
