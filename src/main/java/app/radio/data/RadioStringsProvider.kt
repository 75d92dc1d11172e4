/*
 * Supplies the radio feature's rule texts, titles and URLs by reading string keys from
 * RemoteConfigRegistry.getSelectedPrefs(). Nothing is cached, so each read returns what the
 * currently selected prefs hold at that moment.
 */
package app.radio.data

import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.radio.api.TrackInfo

class RadioStringsProvider : TrackInfo {
    override val userMessageRules: String
        get() = RemoteConfigRegistry.getSelectedPrefs().getString(FeatureConfig.RAD_USER_MESSAGE_RULES)
    override val top20VotingTitle: String
        get() = RemoteConfigRegistry.getSelectedPrefs().getString(FeatureConfig.RAD_TOP20_VOTING_TITLE)
    override val durationMillis: Long
        get() = TODO("Not yet implemented")
    /**
     * The four URL properties read the RAD_URL_* keys. Each remaining string property reads the
     * key whose name matches its own.
     */
    override val announcementsUrl: String
        get() = RemoteConfigRegistry.getSelectedPrefs().getString(FeatureConfig.RAD_URL_ZAPOWIEDZI)
    override val voteSubtitles: String
        get() = RemoteConfigRegistry.getSelectedPrefs().getString(FeatureConfig.RAD_VOTE_SUBTITLES)
    override val infoList: String
        get() = RemoteConfigRegistry.getSelectedPrefs().getString(FeatureConfig.RAD_INFO_LIST)
    override val scheduleUrl: String
        get() = RemoteConfigRegistry.getSelectedPrefs().getString(FeatureConfig.RAD_URL_RAMOWKA)
    override val hostsUrl: String
        get() = RemoteConfigRegistry.getSelectedPrefs().getString(FeatureConfig.RAD_URL_PROWADZACY)
    override val voteLimitPopups: String
        get() = RemoteConfigRegistry.getSelectedPrefs().getString(FeatureConfig.RAD_VOTE_LIMIT_POPUPS)
    override val showsUrl: String
        get() = RemoteConfigRegistry.getSelectedPrefs().getString(FeatureConfig.RAD_URL_AUDYCJE)
}
