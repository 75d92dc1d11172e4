/*
 * Turns the "pushMessage" intent extra written by the FCM deep link into a NotificationModel. It
 * reads the extra as JSON into PushPayload, consumes the extra, and builds a model only when
 * appView is present.
 */
package app.push.parse

import android.content.Intent
import com.google.gson.Gson
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel

class IntentNotificationParser {

    /**
     * Encoding and then decoding with UTF-8 returns the same text. Null input, or an encoding
     * failure, returns null.
     */
    private fun decodeUrl(data: String?): String? {
        var encodedUrl: String? = null
        try {
            if (data != null) {
                encodedUrl =
                    URLDecoder.decode(URLEncoder.encode(data, "UTF-8"), "UTF-8")
            }
        } catch (error: UnsupportedEncodingException) {
            //ignore
        }
        return encodedUrl
    }

    fun parse(intent: Intent): NotificationModel? {
        if (intent.hasExtra("pushMessage")) {
            val data = intent.getStringExtra("pushMessage")
            // Gson returns null for null or empty JSON, which the null-safe check below handles.
            val pushPayload = Gson().fromJson<PushPayload>(decodeUrl(data), PushPayload::class.java)
            // Removing the extra means a second parse of the same intent returns null.
            intent.removeExtra("pushMessage")
            if (pushPayload?.appView != null) {
                val extra = pushPayload.extra ?: ""
                // The same extra string (empty if absent) fills two positions, and the other
                // arguments are fixed values.
                return NotificationModel(
                    -1,
                    null,
                    "",
                    "",
                    0,
                    pushPayload.appView,
                    0,
                    extra,
                    false,
                    extra
                )
            }
        }
        return null
    }
}
