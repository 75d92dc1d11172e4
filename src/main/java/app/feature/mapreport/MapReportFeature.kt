/*
 * Declares the map-report feature with a fixed key and label. It asks IntentFactory for an intent
 * carrying this feature's action string and adds no extras.
 */
package app.feature.mapreport

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class MapReportFeature : BaseStringListHolder<AlwaysAvailable>(){
    companion object {
        const val featureName = "MapReport"
    }
    override val key: String
        get() = featureName
    override val label: String
        get() = "zgłaszanie błędów na mapie"

    fun createIntent(context: Context): Intent {
        return IntentFactory.actionIntent(context, "action.mapreport.changeonmap")
    }
}
