/*
 * Holds new_quality with a session_id that defaults to SessionIdHolder.sessionId when an instance
 * is built.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep
import app.radio.ui.SessionIdHolder

@Keep
data class RadioParamQuality(
    val session_id: String = SessionIdHolder.sessionId,
    val new_quality: String
) : RadioParamAnalytics()
