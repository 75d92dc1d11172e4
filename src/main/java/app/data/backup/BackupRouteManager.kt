/*
 * Keeps a crash backup of the active navigation route and offers to resume it on the next start.
 * startBackup and saveRouteBackup replace the single database row holding the route and request
 * bytes, then reset the model stored under NAVI_BACKUP_ROUTE_NEW. While driving, onProgressUpdated
 * and onTravelStatisticsUpdated write progress and statistics into that model. After a restart,
 * restoreAfterCrash reads the model, checks the retry counter and distance and time limits, and
 * shows a banner. Accepting the banner runs recreateNavigation, which hands a rebuilt route
 * position and statistics to the RouteStepListener.
 */
package app.data.backup

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.backup.model2.BackupRouteModel
import app.banner.popup.ResumeNaviBanner
import app.device.Clock2
import app.drive.stats.TravelStatistics
import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.geo.util.RouteMapper
import app.log2.CompositeLogger
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.RouteProgress
import app.network.model.RouteResponse
import app.network.response.RouteWithPoisRequest
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.route.model.Route
import app.util4.FeatureChecker
import app.util4.GeoMath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.navi.service.backup.BackupRouteDatabase
import route.adapter.RouteAdapter
import java.util.concurrent.TimeUnit

class BackupRouteManager(
    private val context: Context,
    private val backupController: RouteStepListener,
    private val logger: CompositeLogger
) {

    /**
     * The backup table is written only through this DAO; startBackup and saveRouteBackup delete
     * all rows before inserting, so they leave at most one route.
     */
    private val database = BackupRouteDatabase.getInstance(context)
    private val backupDao = database.backupRouteDao()
    private var lastRequest: RouteWithPoisRequest? = null
    private var resumeChecked = false
    /**
     * Lazy, so the main-thread handler exists only once a banner is posted or stop runs.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Routes known for the current drive, used by saveRouteBackup to find a route by id;
     * recreateNavigation and startBackup reset it to one entry.
     */
    private val routes = ArrayList<Route>()
    private var routeIndex = 0
    private var stepIndex = 0
    private var lastStatisticsTime = 0L
    /**
     * 2 * 60 * 1000 = 120000 ms, the least gap between two statistics saves in
     * onTravelStatisticsUpdated.
     */
    val restoreTimeoutMs = 2 * 60 * 1000

    private val watchdog = EventReceiver(this)

    /**
     * Drops event subscriptions and any pending posts on the main handler, including a banner not
     * yet shown.
     */
    fun stop() {
        watchdog.unsubscribeAll()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Needs at least one route already held, since first() throws on an empty list; the old first
     * route is kept at the end, e.g. held [A, B] plus new [C, D] gives [C, D, A].
     */
    fun updateRoutes(routes: List<Route>) {
        if (routes.isNotEmpty()) {
            val driver = this.routes.first()
            this.routes.clear()
            this.routes.addAll(routes)
            this.routes.add(driver)
        }
    }

    /**
     * Runs its check once per instance. The counter in the saved model limits resumes: counter 0
     * shows the banner and stores 1, counter 1 shows it and stores 2, and counter 2 resets the
     * model without a banner.
     */
    fun restoreAfterCrash(location: ILocation) {
        if (!resumeChecked) {
            resumeChecked = true
            val prefType = PreferenceKey2.NAVI_BACKUP_ROUTE_NEW
            val prefs = AppPreferencesHolder.appPreferences
            val model: BackupRouteModel = when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as BackupRouteModel
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as BackupRouteModel
                prefType.isIntUsed -> prefs.getIntPref(prefType) as BackupRouteModel
                prefType.isLongUsed -> prefs.getLongPref(prefType) as BackupRouteModel
                prefType.isStringUsed -> prefs.getStringPref(prefType) as BackupRouteModel
                prefType.isObjectUsed -> prefs.getObject(prefType, BackupRouteModel::class.java)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            // A routeId of -1 means no route is saved, so nothing is done.
            if (model.routeId != -1L) {
                if (model.counter < 2) {
                    val data = backupDao.query(model.routeId)
                    if (data != null) {
                        logger.write("Navi from crash backup, routeID: ${model.routeId}")
                        model.counter = model.counter +1
                        AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey2.NAVI_BACKUP_ROUTE_NEW, model)
                        showResumeBanner(model.routeId, location)
                    }else{
                        logger.write("not found route: ${model.routeId} at backupDatabase")
                        // No matching database row, so the model is reset and this route is not
                        // tried again.
                        AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey2.NAVI_BACKUP_ROUTE_NEW, BackupRouteModel())
                    }
                }else{
                    logger.write("App crashed twice at RouteID: ${model.routeId} no more tries to restore")
                    AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey2.NAVI_BACKUP_ROUTE_NEW, BackupRouteModel())
                }
            }
        }
    }

    /**
     * Returns without a banner if the last saved location is missing, more than 10000 m from the
     * current location, 90 minutes old or older by server time, if the feature check is true, if
     * no backup row exists, or if the target is under 10000 m from the saved location.
     */
    private fun showResumeBanner(routeId: Long = 1, location: ILocation) {
        val exitLocation = LastLocationStore.loadBackupLocation(context, PelnodexLocation())
        logger.write("Resume navi: exitLocation=$exitLocation")
        if (exitLocation != null) {

            val distanceToLastLocation = exitLocation.distanceInMeters(location)
            logger.write("Resume navi: exit to current distance=$distanceToLastLocation")
            if (distanceToLastLocation > 10000) {
                return // bail out, too far
            }

            val lastPositionUpdateTs = exitLocation.time
            val currentTs = Clock2.getServerTime()
            // For example, an exit 100 minutes ago gives a difference over 90 minutes, so the
            // method returns.
            val hasUpdateBeforeThreshold = currentTs - lastPositionUpdateTs < TimeUnit.MINUTES.toMillis(90)

            logger.write("Resume navi: exitTime=$lastPositionUpdateTs, currentTime=${Clock2.getServerTime()}, diff=${Clock2.getServerTime() - lastPositionUpdateTs}")
            if (!hasUpdateBeforeThreshold) {
                return // bail out, too long inactive
            }

            if (FeatureChecker.isFeatureEnabled()) {
                return
            }

            val routes = backupDao.getAll()
            logger.write("Resume navi: Routes=${routes.size}")
            // Uses the row with the given id, else any first row; if the table is empty it
            // returns.
            val backup = routes.find { it.id == routeId } ?: routes.firstOrNull() ?: return

            logger.write("Resume navi: routeId=${backup.id} backedUpId=${routeId}")
            val backedUpRequest = RouteWithPoisRequest.parse(backup.requestData)
            // The target is the request's last waypoint; a request with no waypoints shows no
            // banner.
            backedUpRequest.waypoints.lastOrNull()?.let { target ->
                val distanceToTarget = GeoMath.distanceToLocation(exitLocation, target.coordinates)
                logger.write("Resume navi: Distance to target=$distanceToTarget")

                if (distanceToTarget < 10000) {
                    return
                }
                // The first callback clears the backup table on an IO thread; the second rebuilds
                // navigation on the main thread.
                val popup = ResumeNaviBanner(
                    routeId.toInt(), context,
                    target.place.name,
                    {
                        GlobalScope.launch(Dispatchers.IO) {
                            backupDao.deleteAll()
                        }
                    }, {
                        GlobalScope.launch(Dispatchers.Main) {
                            // Restores with the saved BackupRouteModel, so the saved travel
                            // statistics are carried into the resumed drive.
                            recreateNavigation(backup.data, backup.requestData, backup.distanceTraveled, AppPreferencesHolder.appPreferences.getObject(PreferenceKey2.NAVI_BACKUP_ROUTE_NEW, BackupRouteModel::class.java))
                        }
                    }
                )
                // Posted to the main looper so the banner is shown on the UI thread whatever
                // thread calls this.
                mainHandler.post {
                    popup.show()
                }
            }
        }
    }

    /**
     * Parses the saved route and request, finds the leg and step reached by traveledDistance,
     * builds TravelStatistics from the saved model, and passes them to the step listener.
     */
    private fun recreateNavigation(data: ByteArray, requestData: ByteArray, traveledDistance: Double, backupRouteModel: BackupRouteModel) {
        val route = RouteResponse.parse(data)
        val request = RouteWithPoisRequest.parse(requestData)
        this.lastRequest = request
        val routeResults = RouteMapper.toRouteResults(listOf(RouteAdapter(route))).first()
        var rIndex = 0
        var sum = 0.0
        var lIndex = 0
        // Adds step distances across legs until the sum passes the traveled distance. With steps
        // 100, 200 and 300 and traveled 250, the sum reaches 300 at step index 1 and the loop
        // stops there; if the distance is never passed, the indices stay on the last step of the
        // last leg.
        legs@ for (l in routeResults.legs) {
            rIndex = routeResults.legs.indexOf(l)
            for (s in l.steps) {
                lIndex = l.steps.indexOf(s)
                logger.writeDebug("stepDist: ${s.distance} sum: $sum index: $lIndex")
                sum += s.distance
                if (sum > traveledDistance) break@legs
            }
        }

        // The last waypoint must exist and have coordinates, or last() or !! throws.
        val endWp = request.waypoints.last()
        val drivingStats = TravelStatistics(
                endWp.name,
                endWp.coordinates!!.latitude,
                endWp.coordinates!!.longitude,
                backupRouteModel.travelTimeStart,
                backupRouteModel.travelTimeStop,
                traveledDistance.toInt(),
                backupRouteModel.travelAverageSpeedAmount,
                backupRouteModel.travelAverageSpeedCounter,
                backupRouteModel.travelMaxSpeed,
                backupRouteModel.drivingStyleScore,
                backupRouteModel.drivingStyleScoreCounter,
                backupRouteModel.travelThanksAmount,
                backupRouteModel.travelNotifyAmount,
                backupRouteModel.travelCancelAmount,
                backupRouteModel.travelConfirmAmount,
                backupRouteModel.informVisibleAmount,
                ArrayList(backupRouteModel.locationSamples.map {
                    // Stored samples are number pairs and are turned back into geo points, first
                    // as latitude and second as longitude.
                    SimpleGeoPoint(it.first.toDouble(), it.second.toDouble())
                }),
                backupRouteModel.driveStyleValues
        )
        logger.write("Recreated Navigation - rIndex: $rIndex lIndex: $lIndex trvld: $traveledDistance")
        // Resumes at the found leg and step with 0 passed as the fifth argument.
        backupController.onStepProgress(
            routeResults,
            request,
            rIndex,
            lIndex,
            0,
            drivingStats
        )
        // Afterwards only the restored route is held, so saveRouteBackup can find it by id.
        this.routes.clear()
        this.routes.add(RouteAdapter(route))
    }

    /**
     * Begins a new backup: clears the table and held routes, stores the route and request with 0.0
     * distance, and resets the model to counter 0 for this route id.
     */
    fun startBackup(route: RouteAdapter, request: RouteWithPoisRequest) {
        backupDao.deleteAll()
        routes.clear()
        routes.add(route)
        lastRequest = request
        backupDao.insert(BackupRouteData(route.routeId, route.routeResponse.toByteArray(), request.toByteArray(), 0.0))
        // Reads the first leg of the route, so a route with no legs throws here.
        logger.write("first Step Dist: ${routes[0].legs[0].distance}")
        AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey2.NAVI_BACKUP_ROUTE_NEW, BackupRouteModel(0,route.routeId))
    }

    /**
     * Saves only when the leg or step index changes, so repeated updates within one step write
     * nothing.
     */
    fun onProgressUpdated(progress: RouteProgress) {
        if (progress.legIndex != routeIndex || progress.stepIndex != stepIndex) {
            routeIndex = progress.legIndex
            stepIndex = progress.stepIndex

            val prefType = PreferenceKey2.NAVI_BACKUP_ROUTE_NEW
            val prefs = AppPreferencesHolder.appPreferences
            val model: BackupRouteModel = when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as BackupRouteModel
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as BackupRouteModel
                prefType.isIntUsed -> prefs.getIntPref(prefType) as BackupRouteModel
                prefType.isLongUsed -> prefs.getLongPref(prefType) as BackupRouteModel
                prefType.isStringUsed -> prefs.getStringPref(prefType) as BackupRouteModel
                prefType.isObjectUsed -> prefs.getObject(prefType, BackupRouteModel::class.java)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            // The model's traveledDistance is set from progress.remainingDistance.
            model.traveledDistance = progress.remainingDistance
            // A new route id restarts the retry counter, so crash limits count per route.
            if (model.routeId != progress.route.routeId) {
                model.routeId = progress.route.routeId
                model.counter = 0
            }
            // Indexes the route's legs and steps with the progress indices, which must be in
            // range.
            logger.write("Progress Updated - rIndex: $routeIndex sIndex: $stepIndex trvld: ${model.traveledDistance} stepDist: ${progress.route.legs[routeIndex].steps[stepIndex].distance} rem: ${progress.distanceToEnd}")
            // NaN distances are not saved to the database or preferences.
            if(!model.traveledDistance.isNaN()) {
                backupDao.updateDistanceTraveled(progress.route.routeId, model.traveledDistance)
                AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey2.NAVI_BACKUP_ROUTE_NEW, model)
            }
        }
    }

    /**
     * Saves statistics at most once per restoreTimeoutMs. lastStatisticsTime starts at 0, so the
     * first call saves whenever server time is over 120000 ms.
     */
    fun onTravelStatisticsUpdated(travelStatistics: TravelStatistics) {
        val timeDiff = Clock2.getServerTime() - lastStatisticsTime
        if (timeDiff > restoreTimeoutMs) {
            val prefType = PreferenceKey2.NAVI_BACKUP_ROUTE_NEW
            val prefs = AppPreferencesHolder.appPreferences
            val model: BackupRouteModel = when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as BackupRouteModel
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as BackupRouteModel
                prefType.isIntUsed -> prefs.getIntPref(prefType) as BackupRouteModel
                prefType.isLongUsed -> prefs.getLongPref(prefType) as BackupRouteModel
                prefType.isStringUsed -> prefs.getStringPref(prefType) as BackupRouteModel
                prefType.isObjectUsed -> prefs.getObject(prefType, BackupRouteModel::class.java)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            model.travelTimeStart = travelStatistics.startTime
            model.travelTimeStop = travelStatistics.stopTime
            model.travelAverageSpeedAmount = travelStatistics.averageSpeed
            model.travelAverageSpeedCounter = travelStatistics.averageSpeedCount
            model.travelMaxSpeed = travelStatistics.topSpeed
            model.drivingStyleScore = travelStatistics.drivingScore
            model.drivingStyleScoreCounter = travelStatistics.scoreCounter
            model.traveledDistance = travelStatistics.distanceValue
            model.travelThanksAmount = travelStatistics.thanksValue
            model.travelConfirmAmount = travelStatistics.confirmCount
            model.travelCancelAmount = travelStatistics.cancelCount
            model.travelNotifyAmount = travelStatistics.notifyCount
            model.informVisibleAmount = travelStatistics.informVisibleAmount
            // Keeps only latitude and longitude of each sample, which recreateNavigation turns
            // back into points.
            model.locationSamples = travelStatistics.sampleList.map { Pair(it.latitude, it.longitude) }
            model.driveStyleValues = travelStatistics.styleValues
            logger.write("Travel statistics Updated")
            AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey2.NAVI_BACKUP_ROUTE_NEW, model)
            lastStatisticsTime = Clock2.getServerTime()
        }
    }

    /**
     * Replaces the stored backup with the held route whose id matches and the last request. If
     * either is missing, the table is left empty, but the model is still reset to this id.
     */
    fun saveRouteBackup(routeId: Long) {
        backupDao.deleteAll()
        val result = routes.filter { it.routeId == routeId }
        if (lastRequest != null && result.isNotEmpty()) {
            // The matching route must be a RouteAdapter, or the cast throws.
            val route = (result.first() as RouteAdapter).routeResponse
            val request = lastRequest!!.toByteArray()
            backupDao.insert(BackupRouteData(routeId, route.toByteArray(), request, 0.0))
        }
        AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey2.NAVI_BACKUP_ROUTE_NEW, BackupRouteModel(0,routeId))
    }

    /**
     * Resets only the preferences model; rows in the backup table stay.
     */
    fun clearBackup() {
        AppPreferencesHolder.appPreferences.putObjectPref(PreferenceKey2.NAVI_BACKUP_ROUTE_NEW, BackupRouteModel())
    }

}
