package pl.lorletix.pelnodex.mobi.android.base.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import app.dashboard.profile.code.CodeStatus
import app.net.message.ProtobufMessage
import app.network.dashboard.SchoolSlowDownActionRequest
import app.network.dashboard.StatusMessage
import app.network.downloader.Downloader
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.BaseActivity
import kotlinx.coroutines.Dispatchers
import pl.lorletix.pelnodex.mobi.android.base.R

/**
 * Screen that offers to join a campaign. Tapping join disables the button and sends a
 * SchoolSlowDownActionRequest through a Downloader that reports back to this activity as its
 * listener. An ASSIGNED status records membership and closes the screen. Any other status, a
 * custom error or a network failure shows a toast and re-enables the button. Every opening of the
 * screen records that it was shown, and the client is uninitialized when the activity is
 * destroyed.
 */
class SchoolJoinActivity : BaseActivity(), Downloader.Listener<SchoolSlowDownActionRequest, StatusMessage> {

    /**
     * Results are delivered on Dispatchers.Main, so the callbacks can touch views and show toasts
     * directly.
     */
    private val client = Downloader.Builder<SchoolSlowDownActionRequest, StatusMessage>(this)
        .withResponseClasses(StatusMessage::class.java).withDispatcher(Dispatchers.Main).build()

    private fun onCloseClicked(ignored: View) {
        finish()
    }

    /** The user joins the campaign on the server; the button waits for the answer. */
    private fun onJoinClicked(button: View) {
        // Disabling the button prevents a second request while one is still pending; only
        // showJoinFailure turns it back on.
        button.isEnabled = false
        client.send(SchoolSlowDownActionRequest())
    }

    /** Joined: the user counts as a campaign member (as the dashboard's join module marks it) and the screen closes. */
    override fun onSuccess(request: SchoolSlowDownActionRequest, response: StatusMessage) {
        // A successful response with any status other than ASSIGNED is treated the same as an
        // error.
        if (response.service != CodeStatus.ASSIGNED) return showJoinFailure()
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.SCHOOL_ACTION_USER_V2, true)
        finish()
    }

    override fun onCustomError(request: SchoolSlowDownActionRequest, response: ProtobufMessage?) = showJoinFailure()

    override fun onNetworkFail(request: SchoolSlowDownActionRequest) = showJoinFailure()

    private fun showJoinFailure() {
        Toast.makeText(this, R.string.school_join_fail, Toast.LENGTH_SHORT).show()
        // The button is looked up by the same id it was wired with in onCreate, since the clicked
        // view is not kept.
        findViewById<Button>(R.id.evlanor_join).isEnabled = true
    }

    override fun onDestroy() {
        client.uninitialize()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate(), in case BaseActivity's setup reads it.
        lockOrientation = true
        // Recorded on every opening, even if the user closes the screen without joining.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.SCHOOL_JOIN_ACTIVITY_SHOWEDD, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_join)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this::onCloseClicked)
        findViewById<Button>(R.id.evlanor_join).setOnClickListener(this::onJoinClicked)
    }

    override fun provideAnalyticsId() = 93
}
