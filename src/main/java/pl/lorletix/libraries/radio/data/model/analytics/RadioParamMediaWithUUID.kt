/*
 * Holds a media_id plus a session_id that defaults to SessionIdHolder.sessionId, read again at
 * each construction.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep
import app.radio.ui.SessionIdHolder

@Keep
data class RadioParamMediaWithUUID(
    val session_id: String = SessionIdHolder.sessionId,
    val media_id: String?
) : RadioParamAnalytics()
