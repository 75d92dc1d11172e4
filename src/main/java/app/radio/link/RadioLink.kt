package app.radio.link

import app.radio.api.TrackInfo
import app.radio.data.RadioStringsProvider

/**
 * The sections of the radio player's bottom bar. Each web section shows the page whose address the
 * remote config holds, read again on every access; NO_LINK is the native top list and has none.
 */
enum class RadioLink(private val url: (TrackInfo) -> String) {
    ANNOUNCEMENTS({ it.announcementsUrl }),
    SCHEDULING({ it.scheduleUrl }),
    NO_LINK({ "" }),
    BROADCASTS({ it.showsUrl }),
    HOST({ it.hostsUrl });

    val tabLink: String
        get() = url(RadioStringsProvider())
}
