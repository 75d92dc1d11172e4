/*
 * Shows the details of one traffic event, traffic area or traffic news item: a list of
 * descriptions, a static map snapshot and an expandable live map. onCreate reads the intent extras
 * and asks RalleVikDetailsViewModel for the data, or builds a congestion item itself for a
 * negative id. It then observes detailsItem, which fills the list, feeds coordinates to a map
 * fragment placed in expandedMap and picks the icon stored in mapMode. The map reports back
 * through MapEventDispatcher: onMapReady publishes the positions with that icon, and each
 * AreaPlaceholder event requests a snapshot, which arrives in onSnapshotReady and replaces the
 * progress bar. isExpanded decides whether the back button leaves the screen or closes the
 * enlarged map.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.routepoi

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider

import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.events2.EventReceiver as EventHandler
import app.events2.PolygonEvent
import x.c.e.i.poi.AreaPlaceholder
import x.c.e.i.poi.PositionsWithIcon
import app.routing.RouteSearchEvent
import app.action2.AppIntents
import app.dashboard.messages.AreaPoiType
import app.dashboard.messages.Location2
import app.dashboard.messages.RalleVikDescription
import app.dashboard.messages.RalleVikType as TrafficPoiType
import app.gps.model.Review
import app.analytics.builder.EventParamsBuilder
import app.ui.widgets.BaseActivity
import app.core.common.util.factory.ObjectFactory
import app.route.poi2.PoiListAdapter
import app.route.poi2.RalleVikDetailsItem
import app.route.poi2.RalleVikDetailsViewModel
import app.route.poi2.RalleVikType as TrafficPoiKind
import app.route.poi2.getInformAreaIcon
import app.route.poi2.getInformEventIcon
import app.util4.toSimpleLocation
import app.map.controller.MapFacadeImpl
import app.map.model.MapMode as MapStyle
import app.map.view.BaseMapFragment
import app.map.view.MapCallbacks
import app.map.view.MapCallbacksProvider
import app.map.listener.MapEventDispatcher
import app.ui.binding.RalleVikDetailsBinding
import androidx.lifecycle.lifecycleScope

class RalleVikDetailsActivity : BaseActivity(), MapCallbacksProvider, MapEventDispatcher.MapReadyListener, MapEventDispatcher.MapClickListener, MapEventDispatcher.SnapshotListener {

  /**
   * Holds the AreaPlaceholder subscription made in onCreate; onDestroy releases it with
   * unsubscribeAll.
   */
  private val eventHandler = EventHandler()

  private var isDetailsLoaded = false

  /**
   * The zoom animation now running, or null when idle; each animation's listener resets it on end
   * or cancel, so a later cancel() never reaches a finished set.
   */
  private var currentAnimator: Animator? = null
  /**
   * Length in milliseconds of both the expand and the zoom-out animation.
   */
  private var animationDuration: Int = 100
  /**
   * True while the large map is shown; the back button and collapseMap read it to close the map
   * instead of leaving the screen.
   */
  private var isExpanded = false

  /**
   * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched on the main
   * thread.
   */
  private val binding: RalleVikDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
    RalleVikDetailsBinding.inflate(layoutInflater)
  }

  private val viewModel: RalleVikDetailsViewModel by lazy {
    ViewModelProvider(this).get(RalleVikDetailsViewModel::class.java)
  }

  /**
   * Returned by getMapCallbacks; this activity registers itself on it as map-ready and snapshot
   * listener in onCreate and removes itself in onDestroy.
   */
  private val mapCallbacks = MapEventDispatcher()

  /**
   * Points of the shown item, appended by addRouteCoordinates and turned into positions in
   * onMapReady; an empty list means nothing is published.
   */
  private val coordinates = ArrayList<Coordinates>()

  /**
   * -1 until a positive news id arrives; the share button sends its analytics event only for a
   * value above 0.
   */
  private var newsId: Long = -1L

  /**
   * Stays -1 until the first non-empty details item is observed.
   */
  private var mapMode: Int = -1

  private var mapSnapshotter: MapSnapshotter? = null

  override fun getMapCallbacks(): MapCallbacks = mapCallbacks

  override fun onCreate(savedInstanceState: Bundle?) {
    // Null when the intent has no extras, which the check below treats as day mode.
    val isDarkMode = intent.extras?.getBoolean("isMapDark", false)

    // local night mode: 2 = night, 1 = day
    if (intent.extras?.getBoolean("fromTrasowka", false) == true) {
      // Only screens opened with fromTrasowka follow the isMapDark flag; every other caller gets
      // day mode.
      delegate.localNightMode = if (isDarkMode == true) 2 else 1
    } else {
      delegate.localNightMode = 1
    }

    // The night mode is set before super.onCreate so the activity is created with it rather than
    // switched afterwards.
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    binding.backButton.setOnClickListener {
      if (!isExpanded) {
        onBackPressed()
      } else {
        collapseMap()
      }
    }

    // With extras present, a missing long or int key reads as 0, so these values are null only
    // when the intent carries no extras at all.
    val ralleVikId = intent.extras?.getLong("ralleVikId")
    val type = intent.extras?.getInt("type")
    val newsId = intent.extras?.getLong("newsId")
    val location = intent.extras?.getSerializable("location") as Location2?
    val title = intent.extras?.getSerializable("title") as Review?
    val delay = intent.extras?.getInt("delay")

    // Fires whenever extras exist, so an intent without newsId still logs an event with id 0.
    newsId?.let {
      EventBus.postEvent(
        AnalyticsEvent(
          EventParamsBuilder(
            AnalyticsAction.DASHBOARD_TRAFFIC_INFO_DETAILS.actionId
          ).putLong("id", newsId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND
        )
      )
    }

    EventBus.clearObservable(PolygonEvent::class.java)
    EventBus.clearObservable(RouteSearchEvent::class.java)

    mapCallbacks.addMapReadyListener(this)
    mapCallbacks.addSnapshotListener(this)

    // Read after the local night mode has been applied; the result also picks the empty-state
    // drawable in the observer below. mapActions may still be null here, in which case no style is
    // set.
    val currentNightModeState: Boolean = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
      Configuration.UI_MODE_NIGHT_NO -> {
        mapCallbacks.mapActions?.setMapStyle(MapStyle.DAY_MODE, false, false)
        false
      }
      Configuration.UI_MODE_NIGHT_YES -> {
        mapCallbacks.mapActions?.setMapStyle(MapStyle.NIGHT_MODE, false, false)
        true
      }
      Configuration.UI_MODE_NIGHT_UNDEFINED -> {
        mapCallbacks.mapActions?.setMapStyle(MapStyle.DAY_MODE, false, false)
        false
      }
      else -> {
        mapCallbacks.mapActions?.setMapStyle(MapStyle.DAY_MODE, false, false)
        false
      }
    }
    mapCallbacks.mapActions?.clearOverlays()

    // Each AreaPlaceholder event clears the overlays and asks for a snapshot; the bitmap comes
    // back through onSnapshotReady.
    with(eventHandler) {
      subscribeSuspendTo(
        AreaPlaceholder::class.java,
        false
      ) {
        mapCallbacks.mapActions?.clearOverlays()
        mapCallbacks.mapActions?.takeSnapshot()
      }
    }

    // A positive id loads from the view model, by point or by area; any other type value loads
    // nothing.
    if (ralleVikId != null && ralleVikId > 0 && type != null) {
      if (type == TrafficPoiKind.POINT.type) {
        viewModel.requestRalleVik(ralleVikId)
      } else if (type == TrafficPoiKind.AREA.type) {
        viewModel.requestTrafficAreaPoi(ralleVikId)
      }
    }

    // A negative id means there is nothing to fetch: the item is built here from the passed
    // location and title.
    if (ralleVikId != null && ralleVikId < 0 && type != null && location != null && title != null) {
      // Strips placeholders such as $1 or $42: "Jam near $1" becomes "Jam near". A title that is
      // only placeholders ends up empty and falls back to the generic string.
      val titleValue = title.plainText.replace("[$]\\d{1,9}".toRegex(), "").trim().run {
        if (isEmpty()) {
          resources.getString(R.string.traffic_on_roads)
        } else {
          this
        }
      }
      // Without a format, or without $1 in the text, the whole title becomes the description;
      // otherwise the description is a Review built from "$1" and title.format, shown under the
      // location key.
      val model = if (title.format.isNullOrEmpty() || !title.plainText.contains("\$1")) {
        RalleVikDetailsItem(
          title = titleValue,
          type = TrafficPoiType.HEAVY_ROAD_CONGESTION.type,
          location = mutableListOf(location),
          ralleVikDescriptions = mutableListOf(
            RalleVikDescription(
              key = resources.getString(R.string.change_map_description),
              description = title
            )
          )
        )
      } else {
        RalleVikDetailsItem(
          title = titleValue,
          type = TrafficPoiType.HEAVY_ROAD_CONGESTION.type,
          location = mutableListOf(location),
          ralleVikDescriptions = mutableListOf(
            RalleVikDescription(
              key = resources.getString(R.string.traffic_location),
              description = Review("\$1", title.format)
            )
          )
        )
      }

      // The observer is added further down; LiveData hands it this latest value once the activity
      // is started.
      viewModel.detailsItem.value = model
    }

    if (newsId != null && newsId > 0) {
      // Kept in the field so the share button can log the news id.
      this.newsId = newsId
      viewModel.requestTrafficNews(newsId)
    }

    binding.recyclerView.run {
      layoutManager = LinearLayoutManager(context)
      val poiListAdapter = PoiListAdapter()
      adapter = poiListAdapter
    }

    // A null item takes the first branch too, because both null checks then return true.
    viewModel.detailsItem.observe(this) { detailsItem ->

      if (detailsItem?.title.isNullOrEmpty() && detailsItem?.ralleVikDescriptions.isNullOrEmpty()) {
        binding.progressBar.visibility = View.GONE
        if (currentNightModeState) {
          binding.snapshotMap.background = AppCompatResources.getDrawable(this, R.drawable.empty_details_map_night)
        } else {
          binding.snapshotMap.background = AppCompatResources.getDrawable(this, R.drawable.empty_details_map)
        }
        binding.setShareText(resources.getString(R.string.traffic_on_roads))
        binding.contextContainer.visibility = View.VISIBLE
        binding.expandedMap.visibility = View.GONE
        binding.btnShare.visibility = View.GONE
        binding.emptyText.visibility = View.VISIBLE
      } else {
        binding.snapshotMap.background = AppCompatResources.getDrawable(this, R.drawable.grey_item_bg)
        binding.contextContainer.visibility = View.VISIBLE
        binding.btnShare.visibility = View.VISIBLE
        // The progress bar stays until showSnapshot hides it when the bitmap arrives.
        binding.progressBar.visibility = View.VISIBLE
        binding.emptyText.visibility = View.GONE
        // A missing title falls back to the traffic tag text.
        binding.setShareText(detailsItem?.title ?: resources.getString(R.string.dashboard_traffic_tag))
        if (!detailsItem?.ralleVikDescriptions.isNullOrEmpty()) {
          (binding.recyclerView.adapter as PoiListAdapter).setItems(detailsItem!!.ralleVikDescriptions)
        }
        if (!detailsItem?.location.isNullOrEmpty()) {
          // Adds to the points already held and places a new map fragment each time a non-empty
          // list arrives.
          addRouteCoordinates(detailsItem!!.location)
        }
        // mapMode is read in onMapReady as the icon for the published positions. A null item's
        // type is looked up as -1.
        mapMode = if (detailsItem?.isArea == true) {
          getInformAreaIcon(AreaPoiType.findByType(detailsItem.type))
        } else {
          getInformEventIcon(TrafficPoiType.findByType(detailsItem?.type ?: -1))
        }
      }
    }

    // Forces the data binding to apply the share text and other pending values at once instead of
    // on the next frame.
    binding.executePendingBindings()

    binding.btnShare.setOnClickListener {
      if (this.newsId > 0)
        EventBus.postEvent(
          AnalyticsEvent(
            EventParamsBuilder(
              AnalyticsAction.DASHBOARD_TRAFFIC_INFO_POI_SHARE.actionId
            ).putLong("id", this.newsId), AnalyticsAction.DASHBOARD_ANALYTICS_SEND
          )
        )
      val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        // The false argument is passed as is to the view model; the resulting text becomes the
        // body of the plain-text share.
        val text = viewModel.buildDescriptionHtml(false)
        setType("text/plain")
        putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.dashboard_traffic_tag))
        putExtra(Intent.EXTRA_TEXT, text)
      }
      // The chooser lets the user pick the target app under the traffic_share title.
      startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.traffic_share)))
    }

    // Shows the large map at once without animation; setting isExpanded makes the back button
    // close it.
    binding.mapZoomButton.setOnClickListener {
      val item = viewModel.detailsItem.value
      binding.expandedMapContainer.visibility = View.VISIBLE
      binding.expandedMap.visibility = View.VISIBLE
      binding.mapZoomOutButton.visibility = View.VISIBLE
      isExpanded = true
    }

    binding.mapZoomOutButton.setOnClickListener {
      collapseMap()
    }

    // INVISIBLE keeps the button's space in the layout; showSnapshot makes it visible and
    // clickable.
    binding.mapZoomButton.visibility = View.INVISIBLE
  }

  override fun onDestroy() {
    // Listeners are removed before super.onDestroy so no map or snapshot callback reaches a
    // destroyed activity.
    eventHandler.unsubscribeAll()
    mapCallbacks.removeMapReadyListener(this)
    mapCallbacks.removeSnapshotListener(this)
    super.onDestroy()
  }

  override fun onMapReady(ready: Boolean) {
    // Overlays are cleared on every call, even when the map is not ready or there are no points.
    mapCallbacks.mapActions?.clearOverlays()
    if (ready && coordinates.size > 0) {
      val positions = coordinates.map { it.toSimpleLocation() }.toMutableList<ISimpleLocation>()
      // Positions are published with the icon held in mapMode; the map side draws them from this
      // event.
      EventBus.postEvent(PositionsWithIcon(positions, mapMode), false)
    }
  }

  override fun onSnapshotReady(snapshot: Bitmap) {
    // The bitmap is applied only once the activity is resumed; lifecycleScope cancels the pending
    // block if the activity is destroyed first.
    this.lifecycleScope.launchWhenResumed {
      showSnapshot(snapshot)
    }
  }

  override fun onMapClick(consumed: Boolean) {
  }

  private fun showSnapshot(bitmap: Bitmap) {
    binding.snapshotMap.setImageBitmap(bitmap)
    binding.mapZoomButton.isClickable = true
    binding.mapZoomButton.setVisible(true)
    // Hides the live map container so only the static snapshot shows until the user zooms in.
    binding.expandedMap.setVisible(false)
    binding.progressBar.setVisible(false)
  }

  /**
   * Does nothing unless the map is already expanded; otherwise it swaps the back button's action
   * for the animated zoom-out back to thumbView.
   */
  private fun setupCollapseListener(thumbView: View, startBounds: RectF, startScaleFinal: Float) {
    if (!isExpanded) return

    binding.backButton.setOnClickListener {
      runZoomOutAnimation(startBounds, startScaleFinal, thumbView, it)
    }
  }

  private fun runZoomOutAnimation(startBounds: RectF, startScale: Float, thumbView: View, view: View) {
    // Cancelling first stops a running expand from fighting this set over the same properties.
    currentAnimator?.cancel()

    currentAnimator = AnimatorSet().apply {

      // With a single value each animator starts from the view's current position and scale, so a
      // half-finished expand reverses smoothly.
      play(ObjectAnimator.ofFloat(binding.expandedMap, View.X, startBounds.left
      )).apply {
        with(ObjectAnimator.ofFloat(binding.expandedMap, View.Y, startBounds.top))
        with(ObjectAnimator.ofFloat(binding.expandedMap, View.SCALE_X, startScale))
        with(ObjectAnimator.ofFloat(binding.expandedMap, View.SCALE_Y, startScale))
      }

      duration = animationDuration.toLong()
      interpolator = DecelerateInterpolator()
      addListener(object : AnimatorListenerAdapter() {

        // End and cancel do the same cleanup: the thumbnail reappears, the large map is hidden and
        // the animator slot is freed.
        override fun onAnimationEnd(animation: Animator) {
          thumbView.alpha = 1f
          binding.expandedMap.visibility = View.GONE
          currentAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
          thumbView.alpha = 1f
          binding.expandedMap.visibility = View.GONE
          currentAnimator = null
        }
      })
      start()
    }
    // Cleared as soon as the animation starts, not when it ends.
    isExpanded = false
  }

  private fun collapseMap() {
    // A no-op when the map is not expanded, so the back button can call it safely in either state.
    if (isExpanded) {
      binding.expandedMapContainer.visibility = View.GONE
      binding.expandedMap.visibility = View.GONE
      binding.mapZoomOutButton.visibility = View.GONE
      isExpanded = false
    }
  }

  /**
   * Zooms the large map out of the thumbnail: both rectangles are made relative to expandedMap's
   * global offset, so the animator's X and Y values match the map's own coordinates.
   */
  private fun expandMapFromThumb(thumbView: View) {
    currentAnimator?.cancel()

    val startBoundsInt = Rect()
    val finalBoundsInt = Rect()
    val globalOffset = Point()

    thumbView.getGlobalVisibleRect(startBoundsInt)
    binding.expandedMap.getGlobalVisibleRect(finalBoundsInt, globalOffset)
    startBoundsInt.offset(-globalOffset.x, -globalOffset.y)
    finalBoundsInt.offset(-globalOffset.x, -globalOffset.y)

    val startBounds = RectF(startBoundsInt)
    val finalBounds = RectF(finalBoundsInt)

    // widen the start bounds to the final aspect ratio so the map does not stretch
    val startScale: Float
    // Example: final 1000x500 (ratio 2) against start 200x200 (ratio 1). The final ratio is
    // larger, so startScale = 200/500 = 0.4, finalLeft = (1000*0.4-200)/2 = 100, and the start
    // becomes 400x200, also ratio 2.
    if ((finalBounds.width() / finalBounds.height() > startBounds.width() / startBounds.height())) {
      startScale = startBounds.height() / finalBounds.height()
      val finalLeft = (finalBounds.width() * startScale - startBounds.width()) / 2
      startBounds.left -= finalLeft.toInt()
      startBounds.right += finalLeft.toInt()
    } else {
      // Here the start is relatively wider, so widths are matched and the start's height is padded
      // evenly above and below instead.
      startScale = startBounds.width() / finalBounds.width()
      val finalTop = (finalBounds.height() * startScale - startBounds.height()) / 2
      startBounds.top -= finalTop.toInt()
      startBounds.bottom += finalTop.toInt()
    }

    // The thumbnail is hidden while the map grows over it; the zoom-out listeners restore it.
    thumbView.alpha = 0f
    runExpandAnimation(startBounds, finalBounds, startScale)
    isExpanded = true
    // Must follow isExpanded = true, because the listener setup returns early while the flag is
    // false.
    setupCollapseListener(thumbView, startBounds, startScale)

  }

  private fun runExpandAnimation(startBounds: RectF, finalBounds: RectF, startScale: Float) {
    binding.expandedMap.visibility = View.VISIBLE

    currentAnimator = AnimatorSet().apply {

      // Moves the map from the widened thumbnail bounds to its final place while scaling from
      // startScale to full size.
      play(ObjectAnimator.ofFloat(binding.expandedMap, View.X, startBounds.left, finalBounds.left)).apply {
        with(ObjectAnimator.ofFloat(binding.expandedMap, View.Y, startBounds.top, finalBounds.top))
        with(ObjectAnimator.ofFloat(binding.expandedMap, View.SCALE_X, startScale, 1f))
        with(ObjectAnimator.ofFloat(binding.expandedMap, View.SCALE_Y, startScale, 1f))
      }

      duration = animationDuration.toLong()
      interpolator = DecelerateInterpolator()

      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          currentAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
          currentAnimator = null
        }
      })
      start()
    }
  }

  private fun addRouteCoordinates(list: List<Location2>) {
    // Lat and lon are converted to Double; the points are appended, so earlier ones are kept.
    list.map {
      Coordinates(it.lat.toDouble(), it.lon.toDouble())
    }.forEach {
      coordinates.add(it)
    }
    if (coordinates.size > 0) {
      // The created object is cast to BaseMapFragment, which throws if the factory returns any
      // other type.
      val routeFragment = ObjectFactory.create<Fragment?>(AppIntents.pushHandlerClass()) as BaseMapFragment
      routeFragment.apply {
        arguments = Bundle().apply {
          putSerializable(EXTRA_TYPE, MapFacadeImpl.MapMode.POLYGON)
        }
        // INVISIBLE keeps the container laid out but hidden until the user expands it.
        binding.expandedMap.visibility = View.INVISIBLE
        // replace swaps out whatever fragment the expandedMap container already holds.
        supportFragmentManager.beginTransaction().replace(binding.expandedMap.id, this).commit()
      }
    }
  }

  override fun provideAnalyticsId(): Int = -1

  companion object {
    /**
     * Argument key under which the map mode is handed to the map fragment.
     */
    const val EXTRA_TYPE = "EXTRA_TYPE"
  }

}
