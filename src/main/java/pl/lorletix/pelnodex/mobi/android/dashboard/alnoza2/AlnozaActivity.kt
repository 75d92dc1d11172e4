/*
 * Hosts the main fragment in a container below a back button. The fragment is added only on first
 * creation, so a restored instance keeps its own. The activity closes itself on any start when
 * UserAccountStore.isUserEvlanor() returns false.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.config.build.UserAccountStore
import app.dashboard.resign.AlnozaMainFragment
import kotlinx.android.synthetic.main.activity_alnoza.*
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class AlnozaActivity : AppCompatActivity() {


    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alnoza)
        backButton.setOnClickListener(this@AlnozaActivity::onBackClicked)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AlnozaMainFragment.newInstance())
                .commit()
        }
    }

    public override fun onStart() {
        super.onStart()
        // Checked in onStart, so the check runs again whenever the activity becomes visible, not
        // only at launch.
        if (!UserAccountStore.isUserEvlanor()) {
            finish()
        }
    }
}
