/*
 * A route leg holding its distance, duration and steps, created only through LegBuilder because
 * the constructor is private; distance and duration stay mutable, and Route.applyUpdate overwrites
 * duration with the sum of its step durations.
 */
package app.navigation.route

class Leg private constructor(
        var distance: Float,
        var duration: Float,
        val steps: List<RouteStep>,
) {
    override fun toString(): String {
        return "Leg(distance=$distance, duration=$duration, steps=${steps.size})"
    }

    class LegBuilder {

        private var distance: Float? = null
        private var duration: Float? = null
        private var steps: List<RouteStep>? = null

        fun setDistance(distance: Float): LegBuilder {
            this.distance = distance
            return this
        }

        fun setDuration(duration: Float): LegBuilder {
            this.duration = duration
            return this
        }

        fun setSteps(steps: List<RouteStep>): LegBuilder {
            this.steps = steps
            return this

        }

        /**
         * All three setters must be called first, since any value left null makes its !! throw
         * NullPointerException.
         */
        fun build(): Leg {
            return Leg(
                this.distance!!,
                this.duration!!,
                this.steps!!,
            )
        }
    }
}
