/*
 * Shows a promotion info screen built from resource IDs passed as intent extras: a title with an
 * optional second part, a subtitle and an image, with the first title part coloured orange. The
 * optional MODE extra is read lazily and mapped by getAdditionalParamsList to an allegroPathType
 * parameter. Up navigation closes the screen.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.fragments.offer

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.controllers.view.AllegroActivityController

class AllegroPromotionInfoActivity : AbstractActivity() {

    /**
     * Intent extra keys; TITLE, TITLE2, SUBTITLE and IMAGE carry int resource IDs, MODE carries a
     * serializable Mode.
     */
    companion object {
        const val TITLE = "AllegroPromotionInfoActivity.TITLE"
        const val TITLE2 = "AllegroPromotionInfoActivity.TITLE2"
        const val SUBTITLE = "AllegroPromotionInfoActivity.SUBTITLE"
        const val IMAGE = "AllegroPromotionInfoActivity.IMAGE"
        const val MODE = "AllegroPromotionInfoActivity.MODE"
    }

    /**
     * RENEW and EXTEND both yield "Renew", EDIT yields "Edit", and a missing mode falls through to
     * "Add".
     */
    override fun getAdditionalParamsList(): MutableList<Pair<String, String>> {
        mode?.let {
            when (it) {
                AllegroActivityController.Mode.RENEW -> return mutableListOf(Pair("allegroPathType", "Renew"))
                AllegroActivityController.Mode.EXTEND -> return mutableListOf(Pair("allegroPathType", "Renew"))
                AllegroActivityController.Mode.EDIT -> return mutableListOf(Pair("allegroPathType", "Edit"))
            }
        }
        return mutableListOf(Pair("allegroPathType", "Add"))
    }

    /**
     * Resolved on first access; null when the intent has no MODE extra, otherwise the extra is
     * cast to Mode.
     */
    private val mode: AllegroActivityController.Mode? by lazy {
        if (intent.hasExtra(MODE)) {
            return@lazy intent.getSerializableExtra(MODE) as AllegroActivityController.Mode
        } else {
            return@lazy null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it is already set while the base class's onCreate
        // runs.
        TRANSPARENT_BACKGROUND = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allegro_promotion_info)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        setTitle(R.string.allegro_title_promo_options)

        // The !! throws if the intent carries no extras bundle at all; getInt returns 0 for a key
        // that is absent.
        val textRId: Int = intent.extras!!.getInt(TITLE)
        val textRId2 = intent.extras!!.getInt(TITLE2)
        val subTitleRId: Int = intent.extras!!.getInt(SUBTITLE)
        val imageRId: Int = intent.extras!!.getInt(IMAGE)

        val firstPart: String = getString(textRId)
        // A second title part is optional; 0 means no resource was passed
        val secondPart: String = if (textRId2 != 0) getString(textRId2) else ""
        // With "Promo" and "Plus" the text is "Promo Plus"; with no second part it is "Promo "
        // with a trailing space.
        textInTextViewClickable(findViewById<TextView>(R.id.promotionTitle), "$firstPart $secondPart", firstPart)
        findViewById<TextView>(R.id.promotionSubtitle).setText(subTitleRId)
        findViewById<ImageView>(R.id.promotionImage).setImageResource(imageRId)
    }

    // Colours the first occurrence of clickableText inside wholeText
    private fun textInTextViewClickable(textView: TextView, wholeText: String, clickableText: String) {
        val ssb = SpannableString(wholeText)
        val clickable = ForegroundColorSpan(ContextCompat.getColor(this, R.color.bright_orange))
        // The only caller passes the text's own prefix, so indexOf returns 0 and the span covers 0
        // until clickableText.length, e.g. 0 to 5 for "Promo".
        ssb.setSpan(clickable, wholeText.indexOf(clickableText), wholeText.indexOf(clickableText) + clickableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ssb
    }

    override fun onSupportNavigateUp(): Boolean {
        // The activity is finished before the base navigation handling runs.
        finish()
        return super.onSupportNavigateUp()
    }
}
