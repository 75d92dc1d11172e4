/*
 * Records the outcome of one trip: destination name and coordinates, start and stop times,
 * distance, speed and driving-style figures, several event counters, location samples and
 * driving-style values. Instances are made through the nested builder, whose chainable setters may
 * be called in any order before build(). Only the destination fields stay writable after
 * construction.
 */
package app.navigation.route

import app.navigation.point.SimpleGeoPoint

class TripSummary(
    var destination: String,
    var destLatitude: Double,
    var destLongitude: Double,
    val timeStart: Long,
    val timeStop: Long,
    val distance: Int,
    val averageSpeedAmount: Double,
    val averageSpeedCounter: Int,
    val maxSpeed: Double,
    val drivingStyleScore: Double,
    val drivingStyleScoreCounter: Int,
    val thanksAmount: Int,
    val notifyAmount: Int,
    val cancelAmount: Int,
    val confirmAmount: Int,
    val informVisibleAmount: Int,
    val locationSamples: MutableList<SimpleGeoPoint>,
    val driveStyleValues: MutableList<Int>
) {
    /**
     * Each scalar starts as null and must be set; the two lists start as new empty lists and may
     * be left alone.
     */
    class TripSummaryBuilder {
        private var destination: String? = null
        private var destLatitude: Double? = null
        private var destLongitude: Double? = null
        private var timeStart: Long? = null
        private var timeStop: Long? = null
        private var distance: Int? = null
        private var averageSpeedAmount: Double? = null
        private var averageSpeedCounter: Int? = null
        private var maxSpeed: Double? = null
        private var drivingStyleScore: Double? = null
        private var drivingStyleScoreCounter: Int? = null
        private var thanksAmount: Int? = null
        private var notifyAmount: Int? = null
        private var cancelAmount: Int? = null
        private var confirmAmount: Int? = null
        private var informVisibleAmount: Int? = null
        private var locationSamples: MutableList<SimpleGeoPoint> = mutableListOf<SimpleGeoPoint>()
        private var driveStyleValues: MutableList<Int> = mutableListOf<Int>()

        /**
         * The amount and its counter are stored side by side; nothing in this class divides one by
         * the other.
         */
        fun setAverageSpeedAmount(averageSpeedAmount: Double): TripSummaryBuilder {
            this.averageSpeedAmount = averageSpeedAmount
            return this
        }

        fun setAverageSpeedCounter(averageSpeedCounter: Int): TripSummaryBuilder {
            this.averageSpeedCounter = averageSpeedCounter
            return this
        }

        /**
         * Any scalar setter left uncalled makes its !! throw a NullPointerException, and nothing
         * else is checked, so for example timeStop is never compared to timeStart. The lists are
         * handed over as they are, so building twice from one builder gives summaries that share
         * the same list objects.
         */
        fun build(): TripSummary {
            return TripSummary(
                destination!!,
                destLatitude!!,
                destLongitude!!,
                timeStart!!,
                timeStop!!,
                distance!!,
                averageSpeedAmount!!,
                averageSpeedCounter!!,
                maxSpeed!!,
                drivingStyleScore!!,
                drivingStyleScoreCounter!!,
                thanksAmount!!,
                notifyAmount!!,
                cancelAmount!!,
                confirmAmount!!,
                informVisibleAmount!!,
                locationSamples,
                driveStyleValues
            )
        }

        fun setCancelAmount(cancelAmount: Int): TripSummaryBuilder {
            this.cancelAmount = cancelAmount
            return this
        }

        fun setConfirmAmount(confirmAmount: Int): TripSummaryBuilder {
            this.confirmAmount = confirmAmount
            return this
        }

        /**
         * Latitude and longitude are stored independently; setting only one leaves the other null
         * and build() failing.
         */
        fun setDestLatitude(destLatitude: Double): TripSummaryBuilder {
            this.destLatitude = destLatitude
            return this
        }

        fun setDestLongitude(destLongitude: Double): TripSummaryBuilder {
            this.destLongitude = destLongitude
            return this
        }

        fun setDestination(destination: String): TripSummaryBuilder {
            this.destination = destination
            return this
        }

        fun setDistance(distance: Int): TripSummaryBuilder {
            this.distance = distance
            return this
        }

        /**
         * Keeps the caller's list itself in place of the default empty one, so later changes by
         * the caller show up in the built summary.
         */
        fun setDriveStyleValues(driveStyleValues: MutableList<Int>): TripSummaryBuilder {
            this.driveStyleValues = driveStyleValues
            return this
        }

        /**
         * The score and its counter are separate values, like the average speed pair.
         */
        fun setDrivingStyleScore(drivingStyleScore: Double): TripSummaryBuilder {
            this.drivingStyleScore = drivingStyleScore
            return this
        }

        fun setDrivingStyleScoreCounter(drivingStyleScoreCounter: Int): TripSummaryBuilder {
            this.drivingStyleScoreCounter = drivingStyleScoreCounter
            return this
        }

        fun setInformVisibleAmount(informVisibleAmount: Int): TripSummaryBuilder {
            this.informVisibleAmount = informVisibleAmount
            return this
        }

        /**
         * As with driveStyleValues, the given list is stored without a copy.
         */
        fun setLocationSamples(locationSamples: MutableList<SimpleGeoPoint>): TripSummaryBuilder {
            this.locationSamples = locationSamples
            return this
        }

        fun setMaxSpeed(maxSpeed: Double): TripSummaryBuilder {
            this.maxSpeed = maxSpeed
            return this
        }

        fun setNotifyAmount(notifyAmount: Int): TripSummaryBuilder {
            this.notifyAmount = notifyAmount
            return this
        }

        fun setThanksAmount(thanksAmount: Int): TripSummaryBuilder {
            this.thanksAmount = thanksAmount
            return this
        }

        /**
         * Stored as given; no unit or range is checked here.
         */
        fun setTimeStart(timeStart: Long): TripSummaryBuilder {
            this.timeStart = timeStart
            return this
        }

        fun setTimeStop(timeStop: Long): TripSummaryBuilder {
            this.timeStop = timeStop
            return this
        }
    }
}
