/*
 * Hosts the pairing screen: it inflates its view binding, installs the layout's toolbar as the
 * action bar with an up arrow and the activation title, and treats up navigation as a back press.
 */
package pl.lorletix.pelnodex.alert.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pl.lorletix.pelnodex.alert.R
import app.alert.binding.ActivityPelnodexAlertPairingBinding

class PelnodexAlertPairingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPelnodexAlertPairingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPelnodexAlertPairingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.activation)
    }

    /**
     * Returning true marks the up press as handled once the back press has run.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
