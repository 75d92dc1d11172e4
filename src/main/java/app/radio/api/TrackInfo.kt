package app.radio.api

/**
 * The radio's remotely configured texts and links (RadioStringsProvider); none is nullable, so an
 * absent value still has to be some string.
 */
interface TrackInfo {
    val userMessageRules: String
    val top20VotingTitle: String
    val durationMillis: Long
    val announcementsUrl: String
    val voteSubtitles: String
    val infoList: String
    val scheduleUrl: String
    val hostsUrl: String
    val voteLimitPopups: String
    val showsUrl: String
}
