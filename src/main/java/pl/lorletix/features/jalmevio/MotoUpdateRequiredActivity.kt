/*
 * Hosts an UpdateRequiredFragment in the updateContainer view and connects the back image button
 * to the activity's normal back handling.
 */
package pl.lorletix.features.jalmevio

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.alvitia.UpdateRequiredFragment
import pl.lorletix.feature.talralio.R

class MotoUpdateRequiredActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moto_update_required)
        // The fragment is added only on a fresh start, because on recreation the fragment manager
        // restores the earlier one and a second replace would be redundant.
        if(savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.updateContainer, UpdateRequiredFragment())
                .commit()
        }
        findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackButtonClicked(it) }
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }
}
