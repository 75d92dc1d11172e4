/*
 * Shows a WhatsNewFragment inside the containerWhatsNew view of an inflated
 * WhatsNewActivityBinding layout.
 */
package pl.lorletix.features.whatsnew

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.whatsnew.ui.WhatsNewActivityBinding
import app.whatsnew.ui2.WhatsNewFragment

class WhatsNewActivity : AppCompatActivity() {

	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		WhatsNewActivityBinding.inflate(layoutInflater)
	}

	private fun showFragment(fragment: Fragment) {
		supportFragmentManager
				.beginTransaction()
				.replace(R.id.containerWhatsNew, fragment)
				.commit()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		// This runs on every creation, including recreation, so a fresh fragment replaces whatever
		// the fragment manager restored.
		showFragment(WhatsNewFragment())
	}
}
