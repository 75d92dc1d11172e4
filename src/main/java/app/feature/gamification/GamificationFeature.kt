/*
 * Always-available gamification feature with a constant label and key that builds its show Intent
 * through IntentFactory from a fixed action string.
 */
package app.feature.gamification

import android.content.Context
import android.content.Intent
import app.feature.AlwaysAvailableFeature
import app.action2.IntentFactory
import app.action.model.AlwaysAvailable

class GamificationFeature : AlwaysAvailableFeature<AlwaysAvailable>() {

    override val label: String get() = description

    override val key: String get() = name

    fun createShowIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.gamification.show")

    companion object {
        // Public, and equal to the private name that key returns.
        const val NAME: String = "Gamification"
        private const val name: String = NAME
        private const val description: String = "gamifikacja, punkty i statystyki"
    }
}
