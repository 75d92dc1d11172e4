/*
 * All three fields are nullable; session_id defaults to SessionIdHolder.sessionId, and media_id
 * and event_id default to null.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep
import app.radio.ui.SessionIdHolder

@Keep
data class RadioParamUuidMediaEvent(
    val session_id: String? = SessionIdHolder.sessionId,
    val media_id: String? = null,
    val event_id: String? = null
) : RadioParamAnalytics()
