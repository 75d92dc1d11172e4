/*
 * Shows help for a highway jam passed in as a HighwayJamPoi extra. The highway's logo opens its
 * website, a text states the jam length, and a button opens the dialer with the highway's info
 * number. Up navigation closes the screen.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.poi.model.types.HighwayJamPoi as HighwayInformStatus
import app.ui.widgets.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pl.lorletix.pelnodex.mobi.android.core.R

class SosActivity : BaseActivity(){
    companion object {
        const val EXTRA_SOS_DATA = "SosActivity.SOS_DATA"
    }

    public override fun onCreate(inState: Bundle?){
        super.onCreate(inState)
        setContentView(R.layout.activity_sos)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.sos_text)
        // The extra is required: a missing or differently typed value makes this cast throw and
        // onCreate fail.
        val inform: HighwayInformStatus = intent.getSerializableExtra(EXTRA_SOS_DATA) as HighwayInformStatus
        findViewById<ImageView>(R.id.sos_image).setImageResource(inform.highway.logoReseource)
        findViewById<ImageView>(R.id.sos_image).setOnClickListener{it: View? -> onWebsiteClicked(inform, it)}
        // messageJam is a format string resource that takes jamKm as its argument.
        findViewById<TextView>(R.id.distance_text).text = getString(inform.highway.messageJam, inform.jamKm)
        findViewById<FloatingActionButton>(R.id.call_button).setOnClickListener{it: View? -> onCallClicked(inform, it)}
    }

    /**
     * finish() runs before the default up handling, so up always closes this screen whatever super
     * returns.
     */
    override fun onSupportNavigateUp(): Boolean {
        this.finish()
        return super.onSupportNavigateUp()
    }

    override fun provideAnalyticsId(): Int {
        return -1
    }

    private fun onCallClicked(inform: HighwayInformStatus, view: View?){
        // ACTION_DIAL only fills in the number in the dialer and the user places the call, so no
        // call permission is used.
        val callIntent = Intent    (Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + inform.highway.infoJam)
        startActivity(callIntent)
    }

    private fun onWebsiteClicked(inform: HighwayInformStatus, view: View?){
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(inform.highway.url)))
    }

}
