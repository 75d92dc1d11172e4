/*
 * Carries only session_id, which is taken from SessionIdHolder.sessionId when none is passed.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep
import app.radio.ui.SessionIdHolder

@Keep
data class RadioParamUUID(val session_id: String = SessionIdHolder.sessionId) :
  RadioParamAnalytics()
