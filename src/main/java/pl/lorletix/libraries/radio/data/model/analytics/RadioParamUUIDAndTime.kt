/*
 * Pairs a required Long time with a nullable session_id that defaults to
 * SessionIdHolder.sessionId.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep
import app.radio.ui.SessionIdHolder

@Keep
data class RadioParamUUIDAndTime(val session_id: String? = SessionIdHolder.sessionId, val time: Long) : RadioParamAnalytics()
