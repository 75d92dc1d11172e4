package app.charging.model

import java.io.Serializable

/**
 * Structure to keep information about comment
 */
data class Comment(
    val nick: String,
    val avatarUrl: String?,
    val ratingValue: Float,
    val date: Long?,
    val title: String,
    val description: String,
    val isMineFlag: Boolean = false,
    val reply: String?,
    val replyDate: Long?,
) : Serializable
