/*
 * Builds reusable transition objects for window content.
 */
package app.util4

import android.content.Context
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet

/**
 * Provides custom transitions
 */
object TransitionFactory {

    fun createFadeTransition(): Transition = Fade().apply {
        // Excluding the status and navigation bar backgrounds keeps the system bars from fading
        // along with the content.
        excludeTarget(android.R.id.navigationBarBackground, true)
        excludeTarget(android.R.id.statusBarBackground, true)
    }

    fun createTransitionSet(context: Context): Transition = TransitionSet().apply {
        // The set starts empty; any children added later run together rather than one after
        // another.
        ordering = TransitionSet.ORDERING_TOGETHER
    }
}
