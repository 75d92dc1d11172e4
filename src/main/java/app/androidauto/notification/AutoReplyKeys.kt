/*
 * Intent action strings and extra keys for reply and mark-as-read actions, visible only inside
 * this file.
 */
package app.androidauto.notification

private object AutoReplyKeys {
    const val replyAction = "pl.lorletix.pelnodex.mobi.android.common.services.androidauto.REPLY"
    const val replyInputKey = "reply_input"
    const val conversationIdKey = "conversation_id"
    const val markAsReadAction =
        "pl.lorletix.pelnodex.mobi.android.common.services.androidauto.MARK_AS_READ"
}
