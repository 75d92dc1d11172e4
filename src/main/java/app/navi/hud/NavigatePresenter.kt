/*
 * Formats route data from NavigateInteractorImpl into the overlay's distance and time texts,
 * posting each update through a Handler. uninitialize stops route events and drops posts still
 * pending.
 */
package app.navi.hud

import android.os.Handler
import app.device.DistanceFormatter
import app.navigation.route.Route

class NavigatePresenter(val view: NaviOverlay) : NavigateLifecycle, NavigateInteractor.NavigateCallback {

  /**
   * Created without a Looper argument, so it posts to the looper of the constructing thread.
   */
  val handler = Handler()
  val interactor: NavigateInteractor = NavigateInteractorImpl(this)

  override fun onTollChanged(noToll: Boolean) {
    handler.post {
      view.setDistanceVisible(noToll.not())
    }
  }

  override fun onRoutesChanged(yanRoutes: List<Route>) {
    if (yanRoutes.isEmpty()) {
      return
    }

    // Only the first route is shown; an empty list leaves the texts unchanged.
    val distance = yanRoutes[0].distance.toLong()
    val duration = yanRoutes[0].duration.toInt()

    handler.post {
      // E.g. a duration of 4500 gives 75 minutes, shown as "1h 15min"; under an hour only minutes
      // appear.
      val minutes = duration / 60
      val hours = minutes / 60
      val residue = minutes - (hours * 60)
      val durationFormatted = if (hours > 0) {
        "" + hours + "h " + residue + "min"
      } else {
        "" + residue + "min"
      }

      val distanceText = DistanceFormatter.formatDistance(view.getContext(), distance.toInt())
      view.setDistanceText("\u2022 $distanceText")
      view.setTimeLeftText(durationFormatted.toString())
    }
  }

  override fun onFerryChanged(noFerry: Boolean) {
    handler.post {
      view.setTimeLeftVisible(noFerry.not())
    }
  }

  override fun initialize() {
    interactor.initialize()
  }

  override fun uninitialize() {
    interactor.uninitialize()
    // Drops posts still queued, so no text is set after stopping.
    handler.removeCallbacksAndMessages(null)
  }
}
