package app.radio.service

import android.content.Context
import app.radio.state.RadioPlaybackState
import app.service2.BaseService

/**
 * The radio's part of the app session: a session starts with the radio stopped and its
 * per-session flags cleared, and the radio stops when the session ends or the user logs out.
 */
class RadioService(context: Context) : BaseService(context) {

    override fun onCreateAsync() {
        super.onCreateAsync()
        resetSession()
    }

    override fun onLogout() {
        super.onLogout()
        resetSession()
    }

    override fun onDestroyAsync() {
        resetSession()
        super.onDestroyAsync()
    }

    private fun resetSession() {
        RadioPlaybackState.setRadioActive(false)
        RadioPlaybackState.setRadioDismissed(false)
        RadioPlaybackState.setAdvertPlayed(false)
    }

    override fun provideUniqueServiceTag(): String = "RadioService"
}
