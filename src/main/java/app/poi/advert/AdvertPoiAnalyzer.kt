/*
 * Chooses at most one advert POI to show and tracks it until it closes. While the current advert
 * is still counting down and its POI is still known, analysis keeps it. Otherwise analysis picks,
 * among the analyzable POIs whose polygons contain the location, the one with the lowest count.
 * The chosen POI and its status are held in nearestPoi and advertStatus, which onTick counts down
 * and onExpired clears. Toll adverts are reported only after their banners are cached through the
 * ImageDownloader; other adverts go only to the sound resolver.
 */
package app.poi.advert

import app.gps.geometry.containsCoordinates
import app.log2.CompositeLogger
import app.map.poifilter.PoiFilter
import app.map.poilayer.ImageDownloader
import app.poi.analyzer.AbstractPoiAnalyzer
import app.poi2.RoadInfoPoi
import app.util4.PoiInformText
import inform.status.InformStatusFactory
import pl.lorletix.libraries.events.model.ILocation
import app.events2.Poi
import app.poi.model.types.AdvertPoi as AdvertInformStatus

class AdvertPoiAnalyzer(distanceThreshold: Int,
                        poiFilters: Array<PoiFilter>,
                        val logger: CompositeLogger,
                        private val imageDownloader: ImageDownloader)
    : AbstractPoiAnalyzer<RoadInfoPoi, AdvertInformStatus>(distanceThreshold, poiFilters, logger) {

    /**
     * Built lazily; onCreate initializes it and onDestroy uninitializes it, so a first use in
     * onDestroy would create it only to release it.
     */
    private val coordinateHelper by lazy { AdvertPoiSoundResolver(logger) }
    private val staticAnalyzer by lazy { PoiAdvertStatisticsAnalyzer(this) }

    /**
     * The advert being shown or counting down, and the POI it came from; analyzeAndGetResults sets
     * them and onExpired clears both together.
     */
    private var advertStatus: AdvertInformStatus? = null
    private var nearestPoi: RoadInfoPoi? = null

    companion object {
        const val TAG = "AdvertPoiAnalyzer"
    }

    override fun isHiddenTooLong(informStatus: AdvertInformStatus, period: Int): Boolean {
        return false
    }

    override fun onTick(period: Int) {
        // When the base class no longer finds the advert's POI, the close countdown runs here
        // instead of the base tick: closeInformState 5 with period 1000 gives (5000 - 1000) / 1000
        // = 4, clamped at 0, and reaching 0 expires the advert.
        advertStatus?.let { status ->
            if (getPoiById(status.id) == null) {
                if (status.closeInformState > 0) {
                    val newCloseState = ((status.closeInformState * 1000) - period) / 1000
                    status.closeInformState = if (newCloseState < 0) 0 else newCloseState
                }
                if (status.closeInformState == 0) {
                    onExpired(status)
                }
            } else {
                super.onTick(period)
            }
        }
        // Statistics advance on every tick with the last location, whether or not an advert is
        // active.
        this.location?.let { location ->
            staticAnalyzer.updateStatistics(location)
        }
    }

    /**
     * Does nothing; the advert's countdown is driven from onTick instead.
     */
    override fun updateInformTimers(oldInformStatuses: MutableMap<Long, AdvertInformStatus>?, newInformStatuses: MutableMap<Long, AdvertInformStatus>?) {}

    override fun onExpired(status: AdvertInformStatus) {
        super.onExpired(status)
        logger.write("POI id=${status.id} close")
        // Clearing both fields lets the next analyzeAndGetResults pick a new nearest POI.
        advertStatus = null
        nearestPoi = null
    }

    override fun onRemoved(informStatus: AdvertInformStatus) {
        super.onRemoved(informStatus)
        logger.write("POI id=${informStatus.id} onInformStatusShown")
    }

    override fun analyzeAndGetResults(location: ILocation, pois: MutableList<RoadInfoPoi>): MutableMap<Long, AdvertInformStatus> {
        val results = HashMap<Long, AdvertInformStatus>()
        val advert = advertStatus ?: null
        // Keep the current advert while it is still counting down to close and its POI is still known
        if ((advert == null || advert.closeInformState <= 0 || getPoiById(advert.id) == null)) {
            // Banner downloads start for every analyzable toll POI, including those whose polygons
            // miss the location; only then is the list narrowed to polygons containing it, the
            // smallest count wins, and no match leaves nearestPoi null.
            nearestPoi = pois
                    .filter { isAnalyzable(it) }
                    .apply { this.forEach { downloadBanners(it) } }
                    .filter { isInsidePolygon(it, location) }
                    .minByOrNull { it.count }
        }
        nearestPoi?.let {
            // A new status is built only when the chosen POI changes, so the same POI keeps its
            // status and remaining countdown across calls.
            if (advertStatus == null || advertStatus?.id != it.id) {
                advertStatus = (InformStatusFactory.fromPoi(it) as AdvertInformStatus).also { status ->
                    status.setInformingTime(it.duration)
                    status.closeInformState = status.duration
                }
            }
            // Requests again any banner that the downloader does not yet report as downloaded.
            downloadMissingBanners(it)
            advertStatus?.let { status ->
                if (it.isToll) {
                    if (hasCachedBanners(it)) {
                        status.distance = it.distance
                        status.course = it.course
                        status.smallBannerUrl = getSmallBannerUrl(it)
                        status.detailsUrl = getSmallBannerAltUrl(it)
                        status.bigBannerUrl = getBigBannerUrl(it)
                        status.dashboardBannerUrl = getDashboardBannerUrl(it)
                        results[status.id] = status
                        coordinateHelper.handleInformStatus(location, status, true)
                    }
                } else {
                    // Non-toll adverts never enter the results and reach only the sound resolver,
                    // called with false.
                    coordinateHelper.handleInformStatus(location, status, false)
                }
            }
        } ?: kotlin.run {
            advertStatus?.let {
                onExpired(it)
            }
        }
        return results
    }

    /**
     * True when the small, alternative small and big banners are all downloaded, or when the
     * dashboard banner alone is.
     */
    private fun hasCachedBanners(poi: RoadInfoPoi): Boolean {
        return (imageDownloader.isDownloaded(getSmallBannerUrl(poi))
                && imageDownloader.isDownloaded(getSmallBannerAltUrl(poi))
                && imageDownloader.isDownloaded(getBigBannerUrl(poi)))
                || imageDownloader.isDownloaded(getDashboardBannerUrl(poi))
    }

    private fun downloadBanners(poi: RoadInfoPoi) {
        if (poi.isToll) {
            downloadSmallBanner(poi)
            downloadSmallBannerAlt(poi)
            downloadBigBanner(poi)
            downloadDashboardBanner(poi)
        }
    }

    /**
     * Unlike downloadBanners, this skips each URL the downloader already reports as downloaded.
     */
    private fun downloadMissingBanners(poi: RoadInfoPoi) {
        if (poi.isToll) {
            getSmallBannerUrl(poi).run {
                if (!imageDownloader.isDownloaded(this)) {
                    downloadSmallBanner(poi)
                }
            }
            getSmallBannerAltUrl(poi).run {
                if (!imageDownloader.isDownloaded(this)) {
                    downloadSmallBannerAlt(poi)
                }
            }
            getBigBannerUrl(poi).run {
                if (!imageDownloader.isDownloaded(this)) {
                    downloadBigBanner(poi)
                }
            }
            getDashboardBannerUrl(poi).run {
                if (!imageDownloader.isDownloaded(this)) {
                    downloadDashboardBanner(poi)
                }
            }
        }
    }

    private fun downloadSmallBanner(poi: RoadInfoPoi) {
        imageDownloader.download(getSmallBannerUrl(poi))
    }

    private fun downloadSmallBannerAlt(poi: RoadInfoPoi) {
        imageDownloader.download(getSmallBannerAltUrl(poi))
    }

    private fun downloadBigBanner(poi: RoadInfoPoi) {
        imageDownloader.download(getBigBannerUrl(poi))
    }

    private fun downloadDashboardBanner(poi: RoadInfoPoi) {
        imageDownloader.download(getDashboardBannerUrl(poi))
    }

    /**
     * The two small banner URLs differ only in the boolean passed to PoiInformText.informMap.
     */
    private fun getSmallBannerUrl(poi: RoadInfoPoi): String {
        return PoiInformText.informMap(poi, false)
    }

    private fun getSmallBannerAltUrl(poi: RoadInfoPoi): String {
        return PoiInformText.informMap(poi, true)
    }

    private fun getBigBannerUrl(poi: RoadInfoPoi): String {
        return PoiInformText.informMain(poi)
    }

    private fun getDashboardBannerUrl(poi: RoadInfoPoi): String {
        return PoiInformText.informMainNew(poi)
    }

    /**
     * Containment by any one polygon is enough; a POI with no polygons is never inside.
     */
    private fun isInsidePolygon(poi: RoadInfoPoi, location: ILocation): Boolean {
        poi.polygons.forEach {
            if (it.containsCoordinates(location.latitude, location.longitude)) {
                return true
            }
        }
        return false
    }

    /**
     * Omitted ids are always excluded; a toll POI passes even with a blank description, while a
     * non-toll POI needs a non-blank one.
     */
    private fun isAnalyzable(poi: RoadInfoPoi): Boolean {
        if (omittedIds.contains(poi.id) || (!poi.isToll && poi.description.isBlank())) {
            return false
        }
        return true
    }

    override fun onCreate() {
        super.onCreate()
        coordinateHelper.initialize()
    }


    /**
     * Statistics are saved last, after the sound resolver and the downloader are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        coordinateHelper.uninitialize()
        imageDownloader.destroy()
        staticAnalyzer.saveStatistics()
    }

    /**
     * Audio is fetched from filteredPois as left by the base call, so it follows the new list.
     */
    override fun setPois(newPois: MutableList<Poi>) {
        super.setPois(newPois)
        coordinateHelper.fetchAudio(filteredPois)
    }

}
