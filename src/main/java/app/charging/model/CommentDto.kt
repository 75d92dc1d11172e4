package app.charging.model

import app.device.AppEnvironment
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data Transfer Object for comment
 */
data class CommentDto(
    @SerializedName("userId")
    @Expose
    val userId: Long?,
    @SerializedName("nick")
    @Expose
    val nick: String?,
    @SerializedName("avatar")
    @Expose
    val avatarUrl: String?,
    @SerializedName("rating")
    @Expose
    val rating: Int?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("description")
    @Expose
    val description: String?,
    @SerializedName("date")
    @Expose
    val date: Long?,
    @SerializedName("ownerAnswer")
    @Expose
    val reply: String?,
    @SerializedName("ownerAnswerDate")
    @Expose
    val replyDate: Long?,
) : Serializable {
    /**
     * Missing nick, title and description become empty strings, and a missing rating becomes 0.
     * The reply fields stay nullable.
     */
    fun toComment(): Comment {

        // A comment without userId is never marked as the current user's. Otherwise it compares
        // with the activation's userId.
        val isMine = userId?.let {
            AppEnvironment.activation.userId == userId
        } ?: false

        return Comment(
            nick = nick ?: "",
            avatarUrl = avatarUrl,
            ratingValue = rating?.toFloat() ?: 0.0F,
            date = date,
            title = title ?: "",
            description = description ?: "",
            isMineFlag = isMine,
            reply = reply,
            replyDate = replyDate,
        )
    }
}
