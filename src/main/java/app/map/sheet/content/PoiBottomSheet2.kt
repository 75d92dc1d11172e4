/*
 * Fills a map bottom sheet with the details of one POI: marker icon, a title with the distance
 * from the device, author or system info, and a speed limit or section length, plus optional
 * buttons to confirm or cancel the report. The notifier is built once at construction from
 * poiType, and later decides both the sheet height and whether the notify buttons are wired.
 * bindViews does all the work; label reads the title text that bindViews sets. The click handlers
 * and the detail branches cast poi to the class that matches its type, so poi and poiType must
 * agree or the cast throws.
 */
package app.map.sheet.content

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics.screen2.AnalyticsScreen
import app.device.DistanceFormatter
import app.device.TimeUtils
import app.events2.LastLocationStore
import app.events2.Poi
import app.poi.PoiType
import app.map.bottomsheet.ContentHost
import app.map.bottomsheet.hide
import app.messages.MessageDisplay
import app.poi.hud.getHudStyle
import app.poi.model2.AbstractPoi
import app.poi.hud.getMarkerStyle
import app.poi.hud.getStringResId
import app.poi2.DynamicPoi
import app.poi2.StaticPoi
import x.c.e.v.g.analytics.InformActions
import app.poi.model.types.PolygonPoi
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import app.util4.setVisibleOrGone
import kotlinx.android.synthetic.main.bottom_sheet_dynamic_poi.view.*
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.pelnodex.mobi.android.core.R

class PoiBottomSheet2(

    val poi: Poi,
    val poiType: PoiType,
    private val poiLocation: ISimpleLocation,
    val isOmitted: Boolean

) : AbstractSheetContent(), ContentHost {

    /**
     * Both POI kinds and areas share this one layout; bindViews hides whatever a kind does not
     * use.
     */
    override val layoutId: Int = R.layout.bottom_sheet_dynamic_poi

    override val scalingEnabled: Boolean
        get() = false

    /**
     * The stored POI position is returned, not the device position, so the sheet anchors to the
     * POI.
     */
    override fun getLocation(): ISimpleLocation? = poiLocation

    override val label: String
        get() = view.titleTextView.text.toString()

    // Model used to confirm or cancel the POI from the notify buttons
    private val notifier: AbstractPoi? = when (poiType) {
        is PoiType.PoiKind -> UserPoi(poi as DynamicPoi, getType())

        is PoiType.SectionPoiType -> SectionPoi(poi as app.poi2.SectionPoi, getType())

        is PoiType.AreaPoiType -> PolygonPoi(poi as StaticPoi, getType())

        else -> null
    }

    private fun capitalizeFirst(text: String): String {
        return if (text.isNotEmpty()) {
            text.substring(0, 1).uppercase() + text.substring(1).lowercase()
        } else {
            text
        }
    }

    /**
     * The close button only hides the sheet and reports nothing through the notifier.
     */
    private fun onCloseNotifyClick(view: View) = bottomSheet.hide()

    private fun onCancelNotifyClick(view: View) {

        // The !! holds because this handler is attached only when notifier is non-null.
        InformActions.cancel(
            notifier!!,
            AnalyticsScreen.POI_BOTTOM_SHEET
        )

        bottomSheet.hide()
    }

    private fun onAcceptNotifyClick(view: View) {

        InformActions.confirm(
            notifier!!,
            AnalyticsScreen.POI_BOTTOM_SHEET
        )

        bottomSheet.hide()
    }

    // Type code handed to the notifier model
    private fun getType(): Int {
        // The result is the second argument of each notifier model. For example, a SectionPoiType
        // gives 5, and an AreaPoiType falls to else and gives 1, the same as PoiKind.
        return when (poiType) {
            is PoiType.PoiKind -> 1
            is PoiType.SectionPoiType -> 5
            is PoiType.CustomPoiType -> 4
            else -> 1
        }
    }

    /**
     * The limit is hidden only for a plain area of no known kind (StaticUnknown).
     */
    private fun shouldShowSpeedLimit(poiType: PoiType): Boolean =
        poiType != PoiType.AreaPoiType.StaticUnknown

    @SuppressLint("SetTextI18n")
    override fun bindViews(view: View, parent: ViewGroup, topBarNotificationView: View) {
        super.bindViews(view, parent, topBarNotificationView)

        // This may be null when no fix is known, and the later distance checks treat that case
        // separately.
        val currentLocation = LastLocationStore.bestLocation

        // A missing location counts as 0 m, so the POI counts as near. For example, 999 m is near
        // and 1000 m is long.
        val longDistance = (currentLocation?.distanceInMeters(poiLocation) ?: 0) >= 1000

        // A near POI that is not omitted gets the full notify height when a notifier exists, or
        // the undercover height when it does not. A far or omitted POI gets the no-notify height.
        val sheetHeight = when {
            !longDistance && !isOmitted -> {

                if (notifier == null) {
                    view.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_poi_undercover_height)
                } else {
                    view.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_poi_height)
                }
            }
            else -> view.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_poi_no_notify_height)
        }

        peekHeight = sheetHeight
        this.sheetHeight = sheetHeight

        // This cast requires the view's context to be a LifecycleOwner, such as an activity.
        val currentStatus = (view.context as LifecycleOwner).lifecycle.currentState

        // The heights are already set at this point, but below STARTED no listeners are attached
        // and no fields are filled.
        if (!currentStatus.isAtLeast(Lifecycle.State.STARTED)) return

        if (notifier != null) {
            if (!isOmitted && !longDistance) {
                view.closeNotifyButton.setOnClickListener { onCloseNotifyClick(it) }
                view.cancelNotifyButton.setOnClickListener { onCancelNotifyClick(it) }
                view.acceptNotifyButton.setOnClickListener { onAcceptNotifyClick(it) }
            } else {
                // This hides the buttons so a far or omitted POI cannot be confirmed or cancelled.
                view.notifyContainer.setVisibleOrGone(false)
            }
        } else {
            view.notifyContainer.setVisibleOrGone(false)
        }

        // The icon and the detail branch below use poi.poiType, not the poiType constructor
        // argument.
        val style = poi.poiType.getMarkerStyle()
        val iconRes = style.drawableId

        view.notifyImageView.setImageResource(iconRes)

        val hud = getHudStyle(iconRes)
        val iconColor = hud.iconTint
        val iconPopupBackground = hud.popupBackgroundDrawable

        // A tint id of 0 means the style has no tint, so any existing color filter is removed
        // instead.
        if (iconColor != 0) {
            view.notifyImageView.setColorFilter(ContextCompat.getColor(view.context, iconColor))
        } else {
            view.notifyImageView.clearColorFilter()
        }

        view.notifyImageView.setBackgroundResource(iconPopupBackground)

        val labelString = view.context.getString(poi.poiType.getStringResId())
        // The title is the capitalized type name. When a location exists, " - " and the formatted
        // distance are appended; with no location the name stands alone.
        val labelName = labelString.capitalize() + (currentLocation?.distanceInMeters(poiLocation)?.let {
            " - ${DistanceFormatter.formatDistanceWithSpace(view.context, it)}"
        } ?: "")

        view.titleTextView.text = labelName

        when (poi.poiType) {
            is PoiType.AreaPoiType -> {

                // System-sourced kinds show a fixed avatar, the name "Pelnodex" and a rating of 10
                // instead of user data.
                view.userAvatar.setImageResource(R.drawable.pelnodex_avatar)
                view.userName.text = "Pelnodex"
                view.userRaiting.setRating(10)

                val staticPoi = poi as StaticPoi

                view.poiNotificationTime.visibility = View.GONE
                val poiEventType = staticPoi.poiType
                // The decision uses the StaticPoi's own poiType.
                val shouldShowSpeedLimit = shouldShowSpeedLimit(poiEventType)

                if (shouldShowSpeedLimit) {
                    view.speedLimit.setText(staticPoi.speedLimit.toString())
                    view.speedLimit.visibility = View.VISIBLE
                } else {
                    view.speedLimit.visibility = View.GONE
                }
            }

            is PoiType.SectionPoiType -> {

                view.userAvatar.setImageResource(R.drawable.pelnodex_avatar)
                view.userName.text = "Pelnodex"
                view.userRaiting.setRating(10)

                val sectionPoi = poi as app.poi2.SectionPoi
                val beginLocation = sectionPoi.beginPosition
                val endLocation = sectionPoi.endPosition
                // For a section, the time field shows the length between its begin and end
                // positions.
                val distance = beginLocation.distanceInMeters(endLocation)
                val distanceText = DistanceFormatter.formatDistance(view.context, distance)

                view.poiNotificationTime.text = distanceText

                // A limit of 0 or less hides speedLimit.
                if (sectionPoi.speedLimit > 0) {
                    view.speedLimit.setText(sectionPoi.speedLimit.toString())
                    view.speedLimit.visibility = View.VISIBLE
                } else {
                    view.speedLimit.visibility = View.GONE
                }
            }

            is PoiType.CustomPoiType -> {

                view.userAvatar.setImageResource(R.drawable.pelnodex_avatar)
                view.userName.text = "Pelnodex"
                view.userRaiting.setRating(10)
                view.speedLimit.visibility = View.GONE
                view.poiNotificationTime.visibility = View.GONE
            }

            is PoiType.PoiKind -> {

                val dynamicPoi = poi as DynamicPoi

                if (dynamicPoi.avatarUrl.isNullOrEmpty()) {
                    view.userAvatar.setImageResource(R.drawable.default_user_avatar)
                } else {
                    view.userAvatar.loadAvatar(dynamicPoi.avatarUrl)
                }

                // The relative time of the last report is followed by the localized "ago" string.
                view.poiNotificationTime.text =
                    TimeUtils.formatRelativeTime(dynamicPoi.lastNotify) + view.context.getString(R.string.ago)

                view.userName.text = dynamicPoi.nick
                view.userRaiting.setRating(dynamicPoi.rating)
                view.speedLimit.visibility = View.GONE
            }

            else -> {
                // Unknown kinds only lose the speed limit; the other views keep their layout
                // defaults.
                view.speedLimit.visibility = View.GONE
            }
        }

    }

    /**
     * This only switches the sheet to its progress state and loads no data itself.
     */
    override fun refresh() {

        view.progressContainer.setVisibleOrGone(true)
        view.summaryContainer.setVisibleOrGone(false)
    }

    override fun showMessage(resId: Int, messageType: MessageDisplay.MessageType, messageLength: MessageDisplay.MessageLength) {
        // messageType and messageLength are ignored; every message is a short toast.
        Toast.makeText(view.context, resId, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress(show: Boolean) = view.progressContainer.setVisibleOrGone(show)
}
