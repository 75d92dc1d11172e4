/*
 * Shows two saved-place rows, home and work, filled from GeocodeDescription extras stored under
 * the keys "Dom" and "Praca". Tapping a filled row returns that place to the caller under
 * NAVI_EXTRA_RESULT and closes the screen. Tapping an empty row or its edit button opens
 * GeocodeNewNaviActivity with request code 12341. When that editor returns a place, the matching
 * row is redrawn, and its listeners are rebound to the new value.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import pl.lorletix.pelnodex.mobi.android.base.R
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity

class YourPlacesActivity : AbstractActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_your_places)
        with(findViewById<Toolbar>(R.id.toolbar)) {
            setSupportActionBar(this)
            supportActionBar?.setTitle(R.string.your_places)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setNavigationOnClickListener { onBackPressed() }
        }
        setItemView(home, "Dom")
        setItemView(work, "Praca")
    }


    /**
     * The type string picks the view ids and the action key for one row. Any type other than "Dom"
     * or "Praca" returns before any view is touched.
     */
    private fun setItemView(geocodeDescription: GeocodeDescription?, type: String) {
        val textView: TextView
        val imageView: ImageView
        val btnEdit: ImageView
        val container: RelativeLayout
        val action: String
        when (type) {
            "Dom" -> {
                textView = findViewById(R.id.homeDescriptionText)
                imageView = findViewById(R.id.homeImage)
                btnEdit = findViewById(R.id.editHome)
                container = findViewById(R.id.homeLayout)
                action = "home_action"
            }
            "Praca" -> {
                textView = findViewById(R.id.workDescriptionText)
                imageView = findViewById(R.id.workImage)
                btnEdit = findViewById(R.id.editWork)
                container = findViewById(R.id.workLayout)
                action = "work_action"
            }
            else -> return
        }
        if (geocodeDescription != null) {
            // A non-empty placeName is joined to cityName with " · ", so "Rynek" and "Kraków" give
            // "Rynek · Kraków". An empty or null placeName leaves cityName alone.
            val text =
                    "${"${if (geocodeDescription.placeName?.isNotEmpty() == true) "${geocodeDescription.placeName} · " else ""}"}${geocodeDescription.cityName}"
            if (text.isNotEmpty()) textView.text = text
            else textView.visibility = View.GONE
            imageView.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.lipstick_12))
            imageView.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.lipstick))
            btnEdit.setImageResource(R.drawable.ic_mode_edit_black_24_px)
        } else {
            textView.setText(R.string.set_location)
            imageView.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black_six_12))
            imageView.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black_six_54))
            btnEdit.setImageResource(R.drawable.dodaj_punkt)
        }
        // The lambda captures this call's geocodeDescription. Calling setItemView again replaces
        // both listeners, which is how an edited place takes effect.
        container.setOnClickListener {
            if (geocodeDescription != null) {
                val resultIntent = Intent()
                resultIntent.putExtra(NAVI_EXTRA_RESULT, geocodeDescription as Parcelable)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else
                goToEdit(action)
        }
        btnEdit.setOnClickListener {
            goToEdit(action)
        }
    }

    /**
     * The boolean extra, "home_action" or "work_action", tells the editor which slot is being set.
     * The request code must match the check in onActivityResult.
     */
    private fun goToEdit(actionTypeString: String) {
        val intent = Intent(this, GeocodeNewNaviActivity::class.java)
        intent.putExtra(actionTypeString, true)
        startActivityForResult(intent, 12341)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both keys are checked independently, so the editor may return a home place, a work place
        // or both; any other result is ignored.
        if (requestCode == 12341 && resultCode == Activity.RESULT_OK && data != null) {
            //home
            (data.getParcelableExtra<Parcelable>("Dom") as? GeocodeDescription)?.let {
                setItemView(it,
                        "Dom")
            }
            //work
            (data.getParcelableExtra<Parcelable>("Praca") as? GeocodeDescription)?.let {
                setItemView(it,
                        "Praca")
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 21131
        const val NAVI_EXTRA_RESULT = "NAVI_EXTRA_RESULT"
    }

    /**
     * Read once from the launching intent on first access in onCreate. A missing intent or extra
     * yields null, which draws the empty-row state.
     */
    private val home by lazy { intent?.getParcelableExtra<GeocodeDescription>("Dom") }

    private val work by lazy { intent?.getParcelableExtra<GeocodeDescription>("Praca") }
}
