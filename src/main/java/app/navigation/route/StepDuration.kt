/*
 * Wraps one step duration; build() throws a NullPointerException if setDuration was never called.
 */
package app.navigation.route

class StepDuration(val duration: Float) {
    class StepDurationBuilder {
        private var duration: Float? = null

        fun build(): StepDuration {
            return StepDuration(duration!!)
        }

        fun setDuration(duration: Float): StepDurationBuilder {
            this.duration = duration
            return this
        }
    }
}
