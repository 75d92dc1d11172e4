package app.events.navigation

import android.app.Activity

/**
 * Carries a nullable Activity subclass type rather than an instance, so null is allowed.
 */
class CurrentActivityEvent(val currentActivity: Class<out Activity>?)
