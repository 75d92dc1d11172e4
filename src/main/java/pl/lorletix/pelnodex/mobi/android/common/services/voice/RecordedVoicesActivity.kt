/*
 * Hosts the recorded-voice browser: it opens a RecordedVoicesFragment for
 * VoiceRecordManager.recordsRoot, and as VoiceListController it lets fragments open further
 * fragments and set the title bar. Each opened fragment goes onto the back stack, and back
 * navigation walks that stack until only the first fragment is left.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.voice

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.widgets.BaseActivity
import app.voice.playback.RecordedVoicesFragment
import app.voice.playback.VoiceListController
import app.voice.playback.VoiceRecordManager
import pl.lorletix.pelnodex.mobi.android.core.R

class RecordedVoicesActivity : BaseActivity(), VoiceListController {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recorded_voices)
        findViewById<ImageView>(R.id.backButton).setOnClickListener(this::onBackButtonClicked)
        // On recreation the fragment manager restores the stack itself, so adding the first
        // fragment again would duplicate it.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }

    private fun showInitialFragment() {
        val fragment = RecordedVoicesFragment.newInstance(VoiceRecordManager.recordsRoot)
        openFragment(fragment)
    }

    private fun onBackButtonClicked(view: View?) {
        onBackPressed()
    }

    override fun openFragment(fragment: RecordedVoicesFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        // A count of 1 means only the first fragment remains; popping it would leave an empty
        // container, so the activity closes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun updateTitle(title: String) {
        findViewById<TextView>(R.id.titleTextBar).text = title
    }

    override fun provideAnalyticsId(): Int {
        return -1
    }

}
