/*
 * All three fields are nullable; session_id defaults to SessionIdHolder.sessionId, and title and
 * artist default to null.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep
import app.radio.ui.SessionIdHolder

@Keep
data class RadioParamUuidTitleArtist(
    val session_id: String? = SessionIdHolder.sessionId,
    val title: String? = null,
    val artist: String? = null
) : RadioParamAnalytics()
