/*
 * Base for dashboard cards that show a static map image. A subclass calls requestMapSnapshot,
 * which builds a 1200×400 snapshotter in the day 2D style with this fragment as observer. When the
 * style finishes loading, onDidFinishLoadingStyle starts the snapshot. onSnapshotReady then passes
 * the bitmap to showMapImage on the lifecycle scope. Only one snapshotter is held at a time: a new
 * request cancels the previous one, and onDestroy cancels and clears it. Errors, missing style
 * images and map load events are ignored.
 */
package app.trafficinfo


import kotlinx.coroutines.launch
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.map.style.MapStyle
import app.trafficinfo.state.TrafficInfoCard
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.snapshotter.MapSnapshot
import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter

abstract class TrafficInfoMapFragment : Fragment(), TrafficInfoContract, MapSnapshotter.SnapshotReadyCallback,
        MapSnapshotter.ErrorHandler, MapSnapshotter.Observer {

    var trafficData: TrafficInfoCard? = null
    override fun updateTrafficData(trafficInfoCard: TrafficInfoCard?) {
        trafficData = trafficInfoCard
    }

    /**
     * A null snapshot is ignored. lifecycleScope runs on the main thread and is cancelled when the
     * fragment is destroyed.
     */
    override fun onSnapshotReady(mapSnapshot: MapSnapshot?) {
        mapSnapshot?.also {
            // the bitmap is shown from a coroutine bound to the fragment's lifecycle
            lifecycleScope.launch {
                showMapImage(it.bitmap)
            }
        }
    }

    override fun onError(message: String?) {
    }

    override fun onStyleImageMissing(imageName: String?) {
    }

    /**
     * Default does nothing; subclasses override it to display the image.
     */
    open fun showMapImage(bitmap: Bitmap) {

    }

    override fun onDidFinishLoadingStyle() {
        // This is where the snapshot starts, with this fragment as both the ready callback and the
        // error handler. Nothing is started if no request has been made.
        snapshotter?.start(this, this)
    }

    /**
     * Holds the current snapshot request, or null before the first request and after onDestroy.
     */
    private var snapshotter: MapSnapshotter? = null

    fun requestMapSnapshot(latitude: Double, longitude: Double, zoomLevel: Double) {
        // Image size in pixels: 1200 wide and 400 high.
        val options = MapSnapshotter.Options(1200, 400)
        val position = CameraPosition.Builder()
            .target(LatLng(latitude, longitude))
            .zoom(zoomLevel)
            .bearing(0.0)
            .build()
        options.withStyleBuilder(Style.Builder().fromUri(MapStyle.NORMAL_2D.getDayUrl()))
        options.withCameraPosition(position)
        // Cancels any earlier request so that only the newest one stays active.
        snapshotter?.cancel()
        // Creating the snapshotter does not start it. start is called from onDidFinishLoadingStyle
        // on this observer.
        snapshotter = MapSnapshotter(requireContext(), options).apply { setObserver(this@TrafficInfoMapFragment) }
    }

    override fun onMapLoaded() {
    }

    override fun onMapUnloaded() {

    }

    /**
     * Cancels and drops the snapshotter so that no request outlives the fragment.
     */
    override fun onDestroy() {
        snapshotter?.cancel()
        snapshotter = null
        super.onDestroy()
    }
}
