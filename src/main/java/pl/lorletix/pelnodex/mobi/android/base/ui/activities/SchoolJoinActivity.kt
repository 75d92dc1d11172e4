package pl.lorletix.pelnodex.mobi.android.base.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.BaseActivity
import pl.lorletix.pelnodex.mobi.android.base.R

class SchoolJoinActivity : BaseActivity() {

    private fun onCloseClicked(ignored: View) {
        finish()
    }

    private fun onJoinClicked(ignored: View) {
        throw NotImplementedError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        // The flag is written before anything is shown, so the screen counts as seen even if the
        // user only closes it.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.SCHOOL_JOIN_ACTIVITY_SHOWEDD, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_join)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this::onCloseClicked)
        findViewById<Button>(R.id.evlanor_join).setOnClickListener(this::onJoinClicked)
    }

    override fun provideAnalyticsId() = 93
}
