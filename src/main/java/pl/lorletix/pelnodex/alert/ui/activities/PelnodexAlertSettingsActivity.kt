/*
 * Hosts the alert notification settings screen with the same setup as the pairing screen: view
 * binding, the toolbar as action bar, a title read through getString, and an up arrow that acts as
 * back.
 */
package pl.lorletix.pelnodex.alert.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pl.lorletix.pelnodex.alert.R
import app.alert.binding.ActivityPelnodexAlertSettingsBinding

class PelnodexAlertSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPelnodexAlertSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPelnodexAlertSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setSupportActionBar comes first so that the title and up-arrow calls below act on this
        // toolbar.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setTitle(getString(R.string.pelnodex_alert_notify_settings))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
