/*
 * Hosts the alert flow: on creation it places AlertLauncherFragment in the window's content
 * container, and on destruction it removes any PelnodexAlertNavHostFragment still attached.
 */
package pl.lorletix.features.mydevices

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ui.binding.AlertContentBinding
import app.alert.launcher.AlertLauncherFragment
import pl.lorletix.pelnodex.alert.ui.fragments.PelnodexAlertNavHostFragment

class MyDevicesAlertContentActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { AlertContentBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Runs on every creation, including recreation, so a fragment restored into
        // android.R.id.content is replaced by a fresh launcher under FRAGMENT_TAG.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, AlertLauncherFragment(), FRAGMENT_TAG)
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()

        // commitAllowingStateLoss is used because state may already be saved when onDestroy runs,
        // and a plain commit would then throw IllegalStateException.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is PelnodexAlertNavHostFragment) {
                supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "PelnodexAlertFragment"
    }
}
