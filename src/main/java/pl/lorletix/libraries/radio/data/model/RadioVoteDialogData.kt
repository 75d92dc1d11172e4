/*
 * Holds the texts for a radio voting dialog, read by Gson from a JSON object whose keys the
 * SerializedName annotations map to the fields. There are five dialog states: broadcast in
 * progress, error, voting ended, vote, and top 20 done. Each state has a title, a description and
 * two bottom lines.
 */
package pl.lorletix.libraries.radio.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing the fields that Gson fills by reflection. Gson
 * ignores Kotlin nullability, so a key missing from the JSON can leave a non-null String field
 * null.
 */
@Keep
data class RadioVoteDialogData(
    @SerializedName("title_broadcastinprogress") val titleBroadcast: String,
    @SerializedName("description_broadcastinprogress") val subtitleBroadcast: String,
    @SerializedName("bottom_first_broadcastinprogress") val bottomFirstInfoBroadcast: String,
    @SerializedName("bottom_second_broadcastinprogress") val bottomSecondInfoBroadcast: String,
    @SerializedName("title_error") val titleError: String,
    @SerializedName("description_error") val subtitleError: String,
    @SerializedName("bottom_first_error") val bottomFirstInfoError: String,
    @SerializedName("bottom_second_error") val bottomSecondInfoError: String,
    @SerializedName("title_votingended") val titleVotingEnd: String,
    @SerializedName("description_votingended") val subtitleVotingEnd: String,
    @SerializedName("bottom_first_votingended") val bottomFirstInfoVotingEnd: String,
    @SerializedName("bottom_second_votingended") val bottomSecondInfoVotingEnd: String,
    @SerializedName("title_vote") val titleVote: String,
    @SerializedName("description_vote") val subtitleVote: String,
    @SerializedName("bottom_first_vote") val bottomFirstInfoVote: String,
    @SerializedName("bottom_second_vote") val bottomSecondInfoVote: String,
    @SerializedName("title_top20done") val titleTopTwenty: String,
    @SerializedName("description_top20done") val subtitleTopTwenty: String,
    @SerializedName("bottom_first_top20done") val bottomFirstInfoTopTwenty: String,
    @SerializedName("bottom_second_top20done") val bottomSecondInfoTopTwenty: String
)
