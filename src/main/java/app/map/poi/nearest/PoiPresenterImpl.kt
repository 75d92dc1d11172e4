/*
 * Drives the nearest-POI card. Init subscribes the interactor, each status update is posted to the
 * handler's thread and picks one status to show, and release stops the subscription. The pick is
 * kept in selectedStatus, so the icon, analytics event and click listener are redone only when it
 * changes.
 */
package app.map.poi.nearest

import android.graphics.drawable.Drawable
import android.os.Handler
import app.advert.AdvertAction
import app.advert.AdvertScreen
import app.device.DistanceFormatter
import app.core.common.device.intDpToPxAppContext
import app.events2.EventBus
import app.gps.model.PoiEvent
import app.image2.ImageLoader
import app.map.views.poi.AdvertPresenter
import app.pager.types.GenericStatusFilter
import app.poi.hud.getHudStyle
import app.poi.model2.AbstractPoi
import app.status.AdvertStatus
import app.status.BaseStatus
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R
import java.util.ArrayDeque

class PoiPresenterImpl(val view: PoiNearestContract.PoiCardView) : PoiNearestContract.PoiPresenter, PoiNearestContract.NearestInteractor.NearestStatusListener {
    private val interactor: PoiNearestContract.NearestInteractor = NearestInteractorImpl(this)
    private var selectedStatus: BaseStatus? = null
    /**
     * Handler() binds to the looper of the thread that builds this presenter, so card updates run
     * on that thread.
     */
    private val handler = Handler()
    private val clickHandler = AdvertPresenter(view)
    private val queueMapper = GenericStatusFilter()

    override fun release() {
        interactor.stop()
        // A null token removes every pending callback, so no update queued before release reaches
        // the view afterwards.
        handler.removeCallbacksAndMessages(null)
    }

    override fun isPoiShown(): Boolean {
        return selectedStatus != null
    }

    override fun init() {
        interactor.init()
    }

    override fun onStatusesChanged(statuses: List<BaseStatus>, informStatusQueue: ArrayDeque<AbstractPoi>) {
        handler.post {
            updatePoiCard(statuses, informStatusQueue)
        }
    }

    private fun updatePoiCard(statuses: List<BaseStatus>, informStatusQueue: ArrayDeque<AbstractPoi>) {
        // With nothing nearby the selection is cleared, so isPoiShown turns false and any later
        // status counts as a change.
        if (statuses.isEmpty()) {
            this.selectedStatus = null
            view.setCardVisible(false)
        } else {
            var selectedStatus: BaseStatus = statuses[0]
            // A queued status takes precedence over the nearest one when it is in the list
            queueMapper.filterStatuses(informStatusQueue).let {
                if(it.isNotEmpty()) {
                    val first = it.first
                    // Example: statuses with ids 5 and 7 and a filtered queue headed by id 7
                    // select 7; a head id of 9 keeps 5.
                    statuses.firstOrNull { it.id == first.id }?.let {
                        selectedStatus = it
                    }
                }
            }

            view.setCardVisible(true)
            // Compared with !=, i.e. equals, against the last shown status; the PoiEvent below is
            // posted once per change, not once per update.
            if (this.selectedStatus != selectedStatus) {
                // imageId is used as an Android resource id both for the HUD style lookup and for
                // setIcon.
                val selectedStatusName = selectedStatus.imageId.toInt()
                val icons = getHudStyle(selectedStatusName)
                if (selectedStatus is AdvertStatus) {
                    val img = selectedStatus.imageUrlOrEmpty

                    view.getImageView().clearColorFilter()
                    view.setPoiImagePadding(0)
                    view.getImageView().setBackgroundResource(R.drawable.circle_black)
                    ImageLoader.with(App.getContext())
                            .load(img)
                            .listener(object : RequestListener<Drawable> {
                                // In Glide, returning true from onLoadFailed marks the failure
                                // handled so no error drawable is set; false from onResourceReady
                                // lets Glide put the image into the view.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = true

                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = false
                            })
                            .into(view.getImageView())
                } else {
                    val bg = icons.popupBackgroundDrawable
                    val iconTintRes = icons.iconTint
                    // Built-in icons get 10 dp padding; the advert branch resets it to 0.
                    view.setPoiImagePadding(intDpToPxAppContext(10))
                    view.setIcon(selectedStatusName, bg, iconTintRes)
                }
                EventBus.postEvent(PoiEvent(selectedStatus.id, AdvertScreen.MAP_SCREEN, AdvertAction.NEAREST_VIEW, selectedStatus.poiType.typeId))
                view.setOnPoiClick(clickHandler.getClickListener(selectedStatus))
            }

            // Distance and arrow are refreshed on every update, even when the selected status is
            // unchanged.
            val context = view.getContext()
            val distanceFormatted = DistanceFormatter.formatDistanceValue(context, selectedStatus.distance)
            val unit = DistanceFormatter.getDistanceUnit(view.getContext(), selectedStatus.distance)
            view.setDistanceText(distanceFormatted + unit)
            view.setArrowDirection(selectedStatus.course)
            this.selectedStatus = selectedStatus

        }
    }

}
