/*
 * Always-available feature with a constant label and key that builds two action Intents through
 * IntentFactory and creates a PrireNorController by reflection for a given Activity.
 */
package app.feature.prirenor

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.feature.AlwaysAvailableFeature
import app.action2.IntentFactory
import app.action.model.AlwaysAvailable

class PrireNorFeature : AlwaysAvailableFeature<AlwaysAvailable>() {

    override val label: String get() = description

    override val key: String get() = name

    fun createDriveStyleIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.prirenor.drivestyle")

    fun createMapIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.prirenor.map")

    // Returns null when the controller class is missing or of the wrong type.
    fun createPrireNorController(activity: Activity): PrireNorController? = try {
        // getConstructor matches only a public constructor whose single parameter type is exactly
        // Activity; NoSuchMethodException and exceptions thrown by the constructor are not caught,
        // so they reach the caller.
        Class.forName("pl.lorletix.features.prirenor.PrireNorController")
            .getConstructor(Activity::class.java)
            .newInstance(activity) as PrireNorController
    } catch (ignore: ClassNotFoundException) {
        null
    } catch (ignore: ClassCastException) {
        null
    }

    companion object {
        /**
         * Public, and equal to the private name that key returns.
         */
        const val NAME: String = "PrireNor"
        private const val name: String = NAME
        private const val description: String = "podsumowanie tras"
    }

}
