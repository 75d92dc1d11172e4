package app.simulate

import app.geo.units.GeoDistance
import app.geo.units.UnitNames
import app.geo.util.Platform2
import app.geo.util.isAndroid
import app.navi.NaviConfig
import app.navigation.point.GeoPoint
import app.navigation.point.ResultListener
import app.navigation.point.TrackedLocation
import app.navigation.route.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Simule le déplacement d'une position sur un itineraire à la vitesse requise
 * l'état de l'object peut etre:
 * - activé/désactivé : (start/end)
 * - une position aléatoire
 * - en pause - suspendu
 */
class MockLocationEngine(val logger: ResultListener) {

    private var lastLocation: TrackedLocation? = null
    private var currentLocation: TrackedLocation? = null

    /** si l'emulateur décale aléatoirement les points d'une étape */
    var interpolate: Boolean = false

    /** mettre en pause le déplacement */
    var paused: Boolean = false

    private var route: Route? = null
    private var stepIndex: Int = 0
    private var legIndex: Int = 0
    private var routeCompleted: Boolean = false

    /** distance entre chaque points dans une étape à la vitesse desirée*/
    private var stepDistance: Double = 0.0
    /**
     * une coroutine pour générer les positions
     */
    private var job: Job? = null

    /** Les points à générer lors d'une étape */
    private var points: MutableList<GeoPoint> = mutableListOf()

    val listeners = mutableListOf<LocationListener2>()

    /**
     * The first tick fires one period after launch. The loop ends only when the job is cancelled
     * at delay.
     */
    private suspend fun tickSuspend(period: Long, onTick: () -> Unit) {
        while (true) {
            delay(period)
            onTick()
        }
    }

    /** Décale aléatoirement les points de l'étape */
    private fun jitterPoints(distance: Double) {
        val lastIndex = points.size - 1
        // The last point is never shifted. Each other point moves toward its original successor,
        // because only earlier indices have been replaced.
        for (i in 0 until lastIndex) {
            val basePoint = points[i]
            val targetPoint = points[i + 1]

            // 1. Bearing vers le prochain point
            val bearing = GeoDistance.Calculator.initialBearing(basePoint, targetPoint)

            // 2. Offset aléatoire du bearing
            val offsetBearing = bearing + Random.nextInt(30)

            // 3. Distance du déplacement
            val lateralDistance = distance

            val jittered = GeoDistance.Calculator.destinationPoint(
                point = basePoint,
                distance = lateralDistance,
                bearing = offsetBearing,
                units = UnitNames.kilometers
            )

            points[i] = jittered
        }
    }

    /**
     * determine la distance pour un interval en kilometres entre chaque points du parcours
     */
    private fun distancePerUpdate(): Double {
        // With 31 km/h: 31 * 1.609344 / 3600 ≈ 0.01386 per second. At 1000 ms that gives about
        // 0.0139 km between points.
        val speedKh = speedKmh * 1.609344 / 3600
        return speedKh * (updateInterval / 1000.0)
    }

    private fun loadCurrentStep() {
        //reconstruction des points de l'étape pour lancer des positions à intervalle régulier selon la vitesse
        route?.let { route ->
            val pathPoints = route.legs[legIndex].steps[stepIndex].points

            // The step's points are read before the indices move, so afterwards the indices point
            // at the next step. On the final step of the final leg the indices stay put and the
            // route is marked completed.
            advanceStep()

            points.clear()
            points.addAll(pathPoints)
            // This replaces the points list rather than filling it. A zero-length path returns
            // early and keeps the raw path points.
            resamplePoints(points, stepDistance)
            if (interpolate) jitterPoints(stepDistance)
        }
        logger.onWarning("MockLocationEngine - calculateStepPoints ${points.size} - currentLeg: $legIndex currStep: $stepIndex")
    }

    private fun advanceStep() {
        route?.let { route ->
            val cCompleted = stepIndex >= route.legs[legIndex].steps.size - 1
            val rCompleted = legIndex >= route.legs.size - 1
            if (!cCompleted) {
                stepIndex++
            } else if (!rCompleted) {
                legIndex++
                stepIndex = 0
            } else {
                routeCompleted = true
                logger.onWarning("MockLocationEngine - index increase problem")
            }
        }
    }

    private fun createLocation(point: GeoPoint): TrackedLocation {

        // Side effect: onTick copies currentLocation into lastLocation after emitting.
        val location = LocationImpl()

        currentLocation = location

        location.latitude = point.latitude
        location.longitude = point.longitude
        // With 31 km/h this is about 13.86.
        val speed = ((speedKmh * 1.609344 * 1000) / 3600).toFloat()
        location.speed = speed
        // points[0] is the point being emitted, so points[1] gives the heading. With one point
        // left, the previous bearing is kept.
        if (points.size >= 2) {
            val nextPoint = points[1]

            val bear = GeoDistance.Calculator.initialBearing(point, nextPoint)

            // Negative bearings are mapped into 0..360, for example -90 becomes 270.
            location.bearing = if (bear >= 0.0) bear.toFloat()
            else (360 + bear).toFloat()
        } else if (lastLocation != null) {
            lastLocation?.let {
                location.bearing = it.bearing
            }
        }
        location.accuracy = 3f
        location.time = System.currentTimeMillis()
        return location
    }


    /**
     * émet la prochaine position simulée, ou la précédente s'il n'y a plus de points
     */
    private fun onTick() {
        logger.onWarning("MockLocationEngine - onTick: points.size: ${points.size} - paused: $paused")
        if (!paused) {
            if (points.isEmpty() && !routeCompleted) loadCurrentStep()

            if (points.isNotEmpty()) {
                val point = points[0]
                val location = createLocation(point)
                logger.onWarning("MockLocationEngine - locationUpdate: ${location.latitude} , ${location.longitude}" +
                        " bear: ${location.bearing}")
                notifyListeners(location)
                //on retire le points à chaque locationUpdate du moteur
                points.removeAt(0)
            } else {
                // When no points remain, the last location is re-emitted. Before any emission it
                // is null and nothing is sent.
                notifyListeners(lastLocation)
                logger.onWarning("MockLocationEngine - locationUpdate from previous")
            }
            lastLocation = currentLocation
        }
    }

    /**
     * propage les mises à jours à des observateur de la position
     */
    private fun notifyListeners(location: TrackedLocation?) {
        location ?: return
        listeners.forEach { it.onLocation(location) }
    }

    /**
     * initialise une simulation par rapport à un itineraire c'est à dire la manière de se déplacer
     */
    private fun startRoute(route: Route) {
        this.route = route
        points = mutableListOf()
        legIndex = 0
        stepIndex = 0
        routeCompleted = false
        logger.onWarning("MockLocationEngine - route setted")
        // Spacing is fixed here from speedKmh and updateInterval. Later changes to speedKmh do not
        // alter it until the next activate.
        stepDistance = distancePerUpdate()
        logger.onWarning("MockLocationEngine - dist for update")
        loadCurrentStep()
    }

    /** répartit des points le long du tracé, espacés de la distance donnée */
    private fun resamplePoints(path: List<GeoPoint>, distance: Double) {
        val totalLength = GeoDistance.Calculator.routeLength(path, UnitNames.kilometers)
        var travelled = 0.0
        if (totalLength <= 0.0 || distance <= 0.0) return
        val resampled = ArrayList<GeoPoint>()
        // Samples start at 0 and step by distance. The path end is not included. A length of 0.05
        // with spacing 0.0139 gives samples at 0, 0.0139, 0.0278 and 0.0417.
        while (travelled < totalLength) {
            resampled.add(GeoDistance.Calculator.pointAtDistance(path, travelled, UnitNames.kilometers))
            travelled += distance
        }
        points = resampled
    }

    /**
     * initialiser l'update du moteur
     */
    fun activate(route: Route) {
        startRoute(route)
        // Off Android no ticker starts, so job stays null and no positions are emitted.
        if (Platform2.isAndroid) {
            job?.cancel()
            job = CoroutineScope(SupervisorJob() + NaviConfig.dispatcher).launch {
                tickSuspend(updateInterval) { onTick() }
            }
        }
        logger.onWarning("MockLocationEngine - job initialized: ${job != null}")
    }

    /**
     * supprimer l'update du moteur.
     */
    fun deactivate() {
        // The route, indices and remaining points are kept.
        job?.cancel()
    }

    fun addListener(listener: LocationListener2) {
        listeners.add(listener)
    }

    fun removeListener(listener: LocationListener2) {
        listeners.remove(listener)
    }

    /** La vitesse de déplacement en km/h */
    var speedKmh: Float = 31f

    /**
     * Modifier l'interval de rafraichissement de update
     */
    var updateInterval: Long = 1000L
        set(period) {
            field = period
            stepDistance = distancePerUpdate()
            if (Platform2.isAndroid && job?.isActive == true) {
                // On Android a running ticker is restarted with the new period.
                job?.cancel()       // stoppe proprement l'ancien timer
                job = CoroutineScope(SupervisorJob() + NaviConfig.dispatcher).launch {
                    logger.onWarning("MockLocationEngine - unconfined")
                    tickSuspend(period) { onTick() }
                }
            }
        }

    interface LocationListener2 {
        fun onLocation(location: TrackedLocation)
    }
}
