package app.activities

/**
 * Asks ActivityLifecycleManager for the classes of the activities created so far; it answers through the dispatcher.
 */
class CreatedActivitiesEvent(val dispatcher: Dispatcher) {

    fun interface Dispatcher {
        fun dispatch(activityClasses: Set<Class<*>>)
    }
}
