/*
 * Groups the three roles behind the nearest-POI card. The view draws the icon, distance and arrow.
 * The presenter has an init/release lifecycle. The interactor pushes status updates to its nested
 * listener.
 */
package app.map.poi.nearest

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.poi.model2.AbstractPoi
import app.status.BaseStatus
import java.util.ArrayDeque

interface PoiNearestContract {
    interface PoiCardView : ActivityProvider {
        fun setIcon(resId: Int, backgroundRes: Int?, colorTint: Int?)
        fun setCardVisible(show: Boolean)
        fun getContext(): Context?
        fun getImageView(): ImageView
        fun setArrowDirection(course: Int)
        fun setDistanceText(distanceText: String)
        fun setOnPoiClick(onClickListener: View.OnClickListener?)
        fun setPoiImagePadding(padding: Int)
    }

    interface PoiPresenter {
        fun release()
        fun isPoiShown(): Boolean
        fun init()
    }

    interface NearestInteractor {
        fun stop()
        fun init()

        interface NearestStatusListener {
            // The first list supplies the default status; the queue can override it with a listed
            // status of the same id.
            fun onStatusesChanged(statuses: List<BaseStatus>, informStatusQueue: ArrayDeque<AbstractPoi>)
        }
    }
}
