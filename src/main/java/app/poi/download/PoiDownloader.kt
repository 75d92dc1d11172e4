/*
 * Fetches point-of-interest alerts and speed checker entries for a location over a protobuf
 * Downloader and reports them to a PoiDownloadCallback. Each request method clears the shared
 * result list, re-arms a 30-second DownloadGuard on the handler and sends one request. Network
 * callbacks move to the main thread, where companion functions fill the list, clear the
 * downloading flag and cancel the guard. The poiReceived and speedCheckerReceived flags join the
 * two answers: onDownloadCompleted gets the list only once both are set, while restaurant pois and
 * statistics go out as soon as the poi response arrives.
 */
package app.poi.download

import app.crashlog.feature.ConsoleFileTagLogger
import app.events.navigation.DistanceResultEvent
import app.events2.EventBus
import app.events2.LastLocationStore
import app.events2.Poi
import app.log.service.ServiceCommunication
import app.log2.AppLogger
import app.log2.CrashReporter
import app.message.GeneralExceptionResponseMessage
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.network.messages.poi.MobilePoiAlertsRequestMessage
import app.network.messages.poi.MobileSpeedCheckerPoiRequestMessage
import app.network.messages.poi.MobileSpeedCheckerPoiResponseMessage
import app.network.messages.poi.PoiResponseMessage
import app.poi.RoutePoi
import app.poi.motile.MotilePoi
import app.poi2.DynamicPoi
import app.poi2.RestaurantPoi
import app.poi2.SectionPoi
import app.core.common.poi.items.SignboardPoi
import app.poi2.StaticPoi
import app.poi2.UndercoverPoi
import app.poi.speedchecker.SpeedCheckerPoi
import app.poi2.toAdvertPoi
import app.prefs.OnOffPoiPreferences
import app.prefs.PoiType
import app.simulator.Simulator
import app.util4.toSimpleLocation
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.common.App

/**
 * Acts as its own Downloader listener, so every network outcome for both request kinds arrives in
 * the three on* overrides below.
 */
class PoiDownloader : PoiDownloaderBase(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {


    val logTag = "PoiDownloader"

    /**
     * Delay before DownloadGuard reports a failure: 30 * 1000 = 30000 ms.
     */
    val timeoutMillis = 30 * 1000L

    /**
     * Set by both request methods and cleared by the response and failure handlers or by the guard
     * timing out.
     */
    private var downloading: Boolean = false
    /**
     * Shared accumulator for both response kinds. onDownloadCompleted receives this list itself,
     * not a copy, so a receiver that keeps it sees any later clear unless it copies it.
     */
    private val pois: MutableList<Poi> = mutableListOf()

    /**
     * Each flag records that its request kind has been answered, including by a failure, so the
     * completion check in handleSuccess can fire. Each flag is reset only by its own request
     * method.
     */
    private var poiReceived: Boolean = false
    private var speedCheckerReceived: Boolean = false

    /**
     * Assigned from the request's coordinates when a response is handled. Reading it before the
     * first handled response throws, because it is lateinit.
     */
    private lateinit var downloadLocation: ISimpleLocation

    /**
     * Built with this object as the listener and with both response classes it receives.
     */
    private val networkClient: Downloader<ProtobufRequest, ProtobufMessage> =
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(PoiResponseMessage::class.java, MobileSpeedCheckerPoiResponseMessage::class.java)
            .withDelays(5, 5, 10)
            .build()

    /**
     * A single shared guard instance lets removeCallbacks cancel the pending timeout, whichever
     * request posted it.
     */
    private val downloadGuard: DownloadGuard = DownloadGuard()

    private val fileLogger: ConsoleFileTagLogger = ConsoleFileTagLogger(logTag, "pelnodex-log.txt")

    /**
     * Starts a poi round but clears only poiReceived, so a speedCheckerReceived left true from
     * earlier lets this response alone complete the round. Example: after a full round both flags
     * are true; getPois resets one, and when its answer arrives both are true again and
     * onDownloadCompleted fires.
     */
    override fun getPois(location: ILocation) {
        AppLogger.logDebug("PoiDownloader - getPois")

        poiReceived = false
        // Clearing here also drops any speed checkers already collected.
        pois.clear()

        val geoPoint = Coordinates(location.latitude, location.longitude)

        val request = MobilePoiAlertsRequestMessage()

        downloading = true

        // Removing the guard first keeps at most one pending, so the 30 s countdown restarts from
        // this request. With a null handler no timeout is armed.
        handler?.removeCallbacks(downloadGuard)
        handler?.postDelayed(downloadGuard, timeoutMillis)

        request.position = geoPoint
        request.radius = location.bearing.toInt()
        request.limit = location.speed.toInt()
        networkClient.send(request)

        fileLogger.write("PoiManagerFix PoiDownloader -> getPois for location: $geoPoint")
        fileLogger.write(
            "PoiManagerFix Pois configuration: " +
                    "| wypadek: ${OnOffPoiPreferences.isEnabled(PoiType.ACCIDENT, App.context)}" +
                    " | zagrozenie: ${OnOffPoiPreferences.isEnabled(PoiType.DANGER, App.context)}" +
                    " | prace drogowe: ${OnOffPoiPreferences.isEnabled(PoiType.ROADWORKS, App.context)}" +
                    " | inspekcje: ${OnOffPoiPreferences.isEnabled(PoiType.INSPECTION, App.context)}" +
                    " | fotoradary: ${OnOffPoiPreferences.isEnabled(PoiType.SPEED_CAMERA, App.context)}" +
                    " | zatrzymane pojazdy: ${OnOffPoiPreferences.isEnabled(PoiType.STOPPED_VEHICLE, App.context)}" +
                    " | nieoznakowani: ${OnOffPoiPreferences.isEnabled(PoiType.UNDERCOVER, App.context)}" +
                    " | akcje specjalne: ${OnOffPoiPreferences.isEnabled(PoiType.ACTION_POI, App.context)}"
        )
    }

    /**
     * Follows the same flow as getPois for the speed checker request, resetting only
     * speedCheckerReceived and also emptying the shared list.
     */
    override fun getSpeedCheckers(location: ILocation) {
        AppLogger.logDebug("PoiDownloader - getSpeedCheckers")

        speedCheckerReceived = false
        pois.clear()

        val geoPoint = Coordinates(location.latitude, location.longitude)

        val request = MobileSpeedCheckerPoiRequestMessage()

        downloading = true

        handler?.removeCallbacks(downloadGuard)
        handler?.postDelayed(downloadGuard, timeoutMillis)

        request.coordinates = geoPoint
        networkClient.send(request)
    }

    override fun isDownloading(): Boolean {
        return downloading
    }

    /**
     * Cancelling the guard stops a late timeout from calling the callback after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(downloadGuard)
        networkClient.uninitialize()
    }

    /**
     * All three network callbacks run their handling on the handler's main thread. With a null
     * handler the outcome is dropped.
     */
    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        handler?.runOnMainThread { handleCustomError(response, this, request) }
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        handler?.runOnMainThread { handleNetworkFail(request, this) }
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        handler?.runOnMainThread { handleSuccess(response, this, request) }
    }

    /**
     * Builds the main poi list from every section of a poi response except restaurant pois, which
     * convertPois returns separately. Motile pois pass through filterNearby before being added,
     * and the undercover entry is added only when metadata is present.
     */
    private fun convertResponse(response: PoiResponseMessage): List<Poi> {
        val pois = mutableListOf<Poi>()

        response.staticPois.forEach {
            val poi = StaticPoi.fromPoi(it)
            pois.add(poi)
            fileLogger.write("StaticPoi downloaded: $poi")
        }

        response.dynamicPois.forEach {
            pois.add(DynamicPoi.fromPoi(it))
        }

        response.sectionPois.forEach {
            pois.add(SectionPoi.fromPoi(it))
        }

        response.advertPois.forEach {
            pois.add(it.toAdvertPoi())
        }

        response.highwayMessages.forEach {
            pois.add(SignboardPoi.fromProto(it))
        }

        response.metadata?.let {
            pois.add(UndercoverPoi.fromPoi(it))
        }

        // MotilePoi
        val rawMotile = arrayListOf<RoutePoi>()
        response.highwayPois.forEach {
            rawMotile += MotilePoi.Factory.createFromProto(it)
        }
        pois.addAll(MotilePoi.Factory.filterNearby(rawMotile))

        // Simulated pois within 9000 of the best known location
        if (Simulator.ready) {
            val fake = arrayListOf<Poi>()
            // Without a best known location no simulated poi is added, even when the simulator is
            // ready.
            if (LastLocationStore.bestLocation != null) {
                Simulator.pointsOfInterest.forEach {
                    AppLogger.logDebug("$logTag FAKE: $it")
                    if (LastLocationStore.bestLocation!!.distanceInMeters(it.getLocation()) < 9000) {
                        fake += it
                    }
                }
            }

            pois.addAll(fake)
        }

        return pois
    }

    /**
     * Returns restaurant pois only. handleSuccess sends these straight to onPoisReceived instead
     * of adding them to the accumulated list.
     */
    private fun convertPois(response: PoiResponseMessage): List<Poi> {
        val pois = mutableListOf<Poi>()

        response.restaurantPois.forEach {
            pois.add(RestaurantPoi.fromProto(it))
        }

        return pois
    }

    /**
     * Converts every speed checker entry, keeping response order.
     */
    private fun convertSpeedCheckers(responseMessage: MobileSpeedCheckerPoiResponseMessage): List<Poi> {
        val speedCheckers = mutableListOf<Poi>()

        responseMessage.speedCheckerInfos.forEach {
            speedCheckers.add(SpeedCheckerPoi.fromProto(it))
        }

        return speedCheckers
    }

    /**
     * Runs only if nothing removed it within timeoutMillis. It clears downloading and reports
     * failure at the best known location rather than at the request's position.
     */
    inner class DownloadGuard : Runnable {

        override fun run() {
            AppLogger.logDebug("PoiDownloader - DownloadGuardRunnable")
            downloading = false
            callback?.onDownloadFailed(LastLocationStore.bestLocation)
        }
    }

    companion object {
        /**
         * Acts only on a PoiResponseMessage. Any other custom error leaves downloading set and the
         * guard armed, so the timeout reports the failure later.
         */
        private fun handleCustomError(
            response: ProtobufMessage?,
            downloader: PoiDownloader,
            request: ProtobufRequest
        ) {
            if (response is PoiResponseMessage) {
                downloader.poiReceived = true
                // Assumes the poi response answers a poi alerts request; the cast throws
                // otherwise.
                val poiRequest: MobilePoiAlertsRequestMessage = request as MobilePoiAlertsRequestMessage

                ServiceCommunication.sendNetworkStatus("RECEIVED")

                if (response is GeneralExceptionResponseMessage) {
                    val exceptionResponse: GeneralExceptionResponseMessage =
                        response as GeneralExceptionResponseMessage

                    val geoPoint: ISimpleLocation = poiRequest.position.toSimpleLocation()

                    downloader.callback?.onDownloadFailed(geoPoint)

                    // logi
                    AppLogger.logDebug(downloader.logTag + " onNewNetworkEvent: Fail Message")
                    downloader.fileLogger.write(
                        "PoiDownloader -> onNewNetworkEvent - GeneralExceptionResponseMessage - location: $geoPoint" +
                                " | exceptionCode: ${exceptionResponse.errorCode}"
                    )

                    CrashReporter.logException(
                        IllegalStateException("PoiDownloader - GeneralExceptionResponseMessage - ${exceptionResponse.errorCode}")
                    )
                    // /logi
                }

                // Reached for every PoiResponseMessage error, with or without the failure callback
                // above, and ends the download and its timeout.
                downloader.downloading = false
                downloader.handler?.removeCallbacks(downloader.downloadGuard)
            }
        }

        /**
         * Handles a request that got no answer, branching on request type. Other request types are
         * ignored and left to the guard.
         */
        private fun handleNetworkFail(request: ProtobufRequest, downloader: PoiDownloader) {
            if (request is MobilePoiAlertsRequestMessage) {
                // Marking the poi side as received lets a later speed checker success still
                // complete the round, using whatever the list then holds.
                downloader.poiReceived = true
                val geoPoint: ISimpleLocation = request.position.toSimpleLocation()

                ServiceCommunication.sendNetworkStatus("FAILED")

                // logi
                AppLogger.logDebug(downloader.logTag + " onNewNetworkEvent: Fail Status")
                downloader.fileLogger.write(
                    "PoiDownloader -> onNewNetworkEvent - MobilePoiAlertsRequestMessage - FAIL" +
                            " | location: $geoPoint"
                )
                // /logi

                downloader.callback?.onDownloadFailed(geoPoint)

                downloader.downloading = false

                // Publishes 7000, the same fallback distance handleSuccess uses, with false where
                // a success posts true.
                EventBus.postEvent(
                    event = DistanceResultEvent(7000, false),
                    retain = false
                )

                downloader.handler?.removeCallbacks(downloader.downloadGuard)
            } else if (request is MobileSpeedCheckerPoiRequestMessage) {
                downloader.speedCheckerReceived = true
                val geoPoint: ISimpleLocation = request.coordinates.toSimpleLocation()

                // logi
                AppLogger.logDebug(downloader.logTag + " onNewNetworkEvent: Fail Status")
                downloader.fileLogger.write(
                    "PoiDownloader -> onNewNetworkEvent - MobileSpeedCheckerPoiRequestMessage - FAIL" +
                            " | location: $geoPoint"
                )
                // /logi

                downloader.callback?.onDownloadFailed(
                    request.coordinates.toSimpleLocation()
                )
                // The download flag and guard are shared, so this failure ends the whole download
                // even if a poi answer is still pending.
                downloader.downloading = false
                downloader.handler?.removeCallbacks(downloader.downloadGuard)
                // As a failed poi request lets a later speed-checker answer complete: the reports
                // already received are handed on.
                if (downloader.poiReceived) {
                    downloader.callback?.onDownloadCompleted(poiList = downloader.pois, downloadLocation = geoPoint)
                }
            }
        }

        /**
         * Handles one of the two responses; the final check decides whether the round is complete.
         */
        private fun handleSuccess(
            response: ProtobufMessage,
            downloader: PoiDownloader,
            request: ProtobufRequest
        ) {
            if (response is PoiResponseMessage) {
                AppLogger.logDebug("PoiDownloader - onNewNetworkEvent - received")
                downloader.poiReceived = true

                val requestMessage: MobilePoiAlertsRequestMessage = request as MobilePoiAlertsRequestMessage

                // The location comes from the request, not the response, and is overwritten by
                // whichever response is handled last.
                downloader.downloadLocation = requestMessage.position.toSimpleLocation()

                // Appends, so speed checkers that arrived after both requests were sent stay in
                // the list.
                downloader.pois.addAll(downloader.convertResponse(response))
                val rest = downloader.convertPois(response)

                // logi
                downloader.fileLogger.write(
                    "PoiDownloader -> onNewNetworkEvent - MobilePoiAlertsResponseMessage - received" +
                            " | location: ${downloader.downloadLocation} | Pois size: ${downloader.pois.size}"
                )
                // /logi


                downloader.callback?.onPoisReceived(
                    poiList = rest,
                    downloadLocation = downloader.downloadLocation
                )

                downloader.callback?.onStatisticsReceived(
                    statistics = response.statistics
                )

                // Uses the server's poi distance when it is positive, else 7000. A poisDistance of
                // 12000 posts 12000, while 0, a negative value or missing statistics post 7000.
                val maxDistance = response.statistics?.poisDistance?.takeIf { it > 0 }
                    ?: 7000

                EventBus.postEvent(
                    event = DistanceResultEvent(maxDistance, true),
                    retain = false
                )

                downloader.downloading = false
                downloader.handler?.removeCallbacks(downloader.downloadGuard)
            } else if (response is MobileSpeedCheckerPoiResponseMessage) {
                // Marks the speed checker side as answered; its entries join the shared list.
                downloader.speedCheckerReceived = true
                val requestMessage: MobileSpeedCheckerPoiRequestMessage = request as MobileSpeedCheckerPoiRequestMessage
                downloader.downloadLocation = requestMessage.coordinates.toSimpleLocation()

                val cameras = downloader.convertSpeedCheckers(response)

                downloader.pois.addAll(cameras)

                // logi
                downloader.fileLogger.write(
                    "PoiDownloader -> onNewNetworkEvent - MobileSpeedCheckerPoiResponseMessage - received" +
                            " | location: ${downloader.downloadLocation} | SpeedCheckers size: ${cameras.size}"
                )
                // /logi


                downloader.downloading = false
                downloader.handler?.removeCallbacks(downloader.downloadGuard)
            }

            // Runs after every success. After the first of the two responses it only logs; after
            // the second it passes the full list.
            if (downloader.poiReceived && downloader.speedCheckerReceived) {
                // Passes everything gathered since the last clear.
                downloader.callback?.onDownloadCompleted(
                    poiList = downloader.pois,
                    downloadLocation = downloader.downloadLocation
                )
            } else {
                AppLogger.logDebug(
                    "PoiDownloader - waiting for second response | location: ${downloader.downloadLocation}"
                )
            }
        }
    }
}
