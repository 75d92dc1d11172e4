/*
 * Host-side contract for setting a title and showing a folder fragment.
 */
package app.voice.playback

interface VoiceListController {
    fun updateTitle(title: String)

    fun openFragment(fragment: RecordedVoicesFragment)
}
