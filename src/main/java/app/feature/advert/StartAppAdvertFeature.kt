/*
 * Always-available feature with a constant label and key that builds an AdvertController by
 * reflection, from a class name and that class's constructor taking a Context.
 */
package app.feature.advert

import android.content.Context
import app.feature.AlwaysAvailableFeature
import app.action.model.AlwaysAvailable

class StartAppAdvertFeature : AlwaysAvailableFeature<AlwaysAvailable>() {

    override val label: String get() = description

    override val key: String get() = name

    /**
     * Failures to find the class or constructor, or to cast the result, are not caught here and
     * reach the caller.
     */
    fun createAdvertController(context: Context): AdvertController =
        Class.forName(className).getConstructor(Context::class.java).newInstance(context) as AdvertController

    companion object {
        private const val name: String = "StartAppAdvert"
        private const val description: String = "ads on start app"
        private const val className: String = "pl.lorletix.features.startappadvert.StartAppAdvertController"
    }
}
