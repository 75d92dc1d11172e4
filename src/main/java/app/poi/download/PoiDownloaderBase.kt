/*
 * Defines the downloader contract. Callers set handler and callback, then call getPois or
 * getSpeedCheckers with a location, and results and failures come back through
 * PoiDownloadCallback. cancel and onDestroy do nothing unless overridden.
 */
package app.poi.download

import app.events2.Poi
import app.lifecycle.service.MainThreadHandler
import app.poi.model.PoiStatistics
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation

abstract class PoiDownloaderBase {

    var handler: MainThreadHandler? = null

    var callback: PoiDownloadCallback? = null

    abstract fun getPois(location: ILocation)
    abstract fun getSpeedCheckers(location: ILocation)
    open fun cancel() {}
    abstract fun isDownloading(): Boolean
    open fun onDestroy() {}

    interface PoiDownloadCallback {
        fun onPoisReceived(poiList: List<Poi>?, downloadLocation: ISimpleLocation?)
        fun onDownloadCompleted(poiList: List<Poi>?, downloadLocation: ISimpleLocation?)
        fun onDownloadFailed(downloadLocation: ISimpleLocation?)
        fun onStatisticsReceived(statistics: PoiStatistics?)
    }
}
