/*
 * Builds Android notifications for Android Auto from navigation guidance and POI warnings. Each
 * nested builder extends BaseNotificationBuilder and overrides its title, message, icon and
 * large-icon hooks with content for one case. LoginStatusNotification and InformStatusNotification
 * turn the base's baseBuilder into a Notification and wrap it in a NotificationWrapper.
 * EventNotification instead returns a NotificationCompat.Builder extended with a CarAppExtender,
 * which the caller builds. InformStatusNotification chooses its text by the runtime type of the
 * POI and draws a tinted, padded icon view into a square bitmap.
 */
package app.androidauto.notification

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import x.c.e.b.summary.NotificationChannelType
import app.device.DistanceFormatter
import app.core.common.device.intDpToPxAppContext
import app.core.libraries.time.serverTime
import app.navigation.progress.GuideWithIcons
import app.poi.hud.getStringResId as getDisplayName
import app.poi.hud.getHudStyle
import app.poi.model2.AbstractPoi
import app.poi.model2.DistancePoi
import app.poi.model2.SpeedPoi
import app.poi.model2.TypedPoi
import app.poi.model.types.PoiInformStatus
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import app.time.hours
import app.time.milliseconds
import app.time.seconds
import java.text.DecimalFormat
import java.util.Locale
import pl.lorletix.features.androidauto.R

/**
 * The constructor is private, so instances come only from the nested builders'
 * toNotificationWrapper methods.
 */
class NotificationWrapper private constructor(
    val notification: Notification
) {

    /**
     * The title and message are empty and the small icon is null here. The visible content is
     * supplied by buildNotification through the car extender.
     */
    class EventNotification(context: Context, val event: GuideWithIcons) :
        BaseNotificationBuilder(context) {

        override fun createTitle(): String {
            return ""
        }

        override fun createMessage(): String {
            return ""
        }

        override fun createLargeIcon(): Bitmap {
            val iconRes = event.currentIconRes
            // The current manoeuvre icon is drawn at its intrinsic size. The bounds must be set
            // before draw, because a drawable with empty bounds paints nothing.
            val vectorDrawable = ContextCompat.getDrawable(context, iconRes)!!

            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )
            vectorDrawable.draw(canvas)
            return bitmap
        }

        override fun createIcon(): IconCompat? {
            return null
        }

        /**
         * This reads the event parameter, not the constructor property. The guide speed, with any
         * fraction dropped by toInt, goes through the distance formatter to become the car title.
         * The notification is ongoing, so the user cannot swipe it away, and it is posted on the
         * push-notification channel id.
         */
        fun buildNotification(event: GuideWithIcons): NotificationCompat.Builder {
            val carAppExtender = CarAppExtender.Builder()
                .setContentTitle(DistanceFormatter.formatDistanceWithSpace(context, event.guide.speed.toInt()))
                .setSmallIcon(event.currentIconRes)
                .setLargeIcon(createLargeIcon())
            return NotificationCompat.Builder(
                context,
                NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.channelId
            )
                .extend(carAppExtender.build())
                .setSmallIcon(event.currentIconRes)
                .setCategory(NotificationCompat.CATEGORY_NAVIGATION)
                .setOngoing(true)
        }

    }

    class LoginStatusNotification(context: Context, val loggedIn:Boolean) : BaseNotificationBuilder(context)
    {
        override fun createTitle(): String {
            // The title says ready to go when logged in, and otherwise asks the user to log in.
            // The message is always appName.
            return if(loggedIn) context.getString(R.string.android_auto_rdy_to_go) else context.getString(R.string.android_auto_rdy_to_log)
        }
        override fun createMessage(): String {
            return appName
        }

        override fun createIcon(): IconCompat? {
            return  IconCompat.createWithResource(context, R.drawable.ic_logo_yano)
        }

        /**
         * The logo vector is drawn into a bitmap of its intrinsic size, in the same way as the
         * event icon.
         */
        override fun createLargeIcon(): Bitmap {
            val vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_logo_yano)!!

            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(
                0,
                0,
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight
            )
            vectorDrawable.draw(canvas)
            return bitmap
        }

        fun toNotificationWrapper(): NotificationWrapper{
            return NotificationWrapper(
                this.baseBuilder.build()
            )
        }

    }

    class InformStatusNotification(context: Context, val informStatus: AbstractPoi) :
        BaseNotificationBuilder(context) {
        /**
         * The 100 dp size, converted to pixels, sets the layout params, both exact measure specs
         * and the bitmap size, so every rendered icon is square.
         */
        private val iconSize = intDpToPxAppContext(100)

        /**
         * Each call creates a new view and bitmap, so the large icon and the small icon from
         * buildIcon are separate bitmaps.
         */
        override fun createLargeIcon(): Bitmap {
            val iconView = createIconView()
            return renderToBitmap(iconView)
        }

        private fun buildIcon(): IconCompat {
            val iconView = createIconView()
            return IconCompat.createWithBitmap(renderToBitmap(iconView))
        }

        private fun createIconView(): View {
            // The POI image id, converted to Int, is used both as the drawable resource and as the
            // key for the HUD style.
            val iconResId = informStatus.imageId.toInt()
            val hudStyle = getHudStyle(iconResId)

            val iconPadding = intDpToPxAppContext(10)

            // A 10 dp padding on each side leaves about 80 dp for the image inside the 100 dp
            // background. SRC_ATOP applies the tint only to the image's non-transparent pixels.
            return ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                setImageResource(iconResId)
                setBackgroundResource(hudStyle.popupBackgroundDrawable)
                setColorFilter(
                    ContextCompat.getColor(this.context, hudStyle.iconTint),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }

        private fun renderToBitmap(view: View): Bitmap {
            // The view is never attached to a window, so it must be measured and laid out by hand
            // before drawing. Otherwise its size stays zero and nothing is drawn.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)

            return bitmap
        }

        override fun createIcon(): IconCompat? {
            return buildIcon()
        }

        override fun createMessage(): String {
            // The branches are checked in order, so a POI that matches several types gets the
            // first matching message. Unknown types fall back to appName.
            return when (val poi = informStatus) {
                is PoiInformStatus -> context.getString(R.string.sandblaster_warning_subtitle)
                is RoadPoiInform -> poi.description.first
                is SpeedPoi<*> -> {
                    // A limit of zero or less gives an empty string, and the later branches then
                    // show appName instead of a speed-limit text.
                    val speedLimit =
                        if (poi.speedLimit > 0) context.getString(
                            R.string.km_hour_with_value,
                            poi.speedLimit
                        ) else ""
                    if (poi is SectionPoi) {
                        // state 0: start of the section, the section length is shown
                        when (poi.state) {
                            0 -> {
                                // The length is divided by 1000 and given the km suffix, so it is
                                // treated as metres. For example, 2340 becomes "2.3" and 3000
                                // becomes "3", because "#" drops trailing zeros.
                                val distance =
                                    DecimalFormat("#.#").format(poi.sectionLength / 1000.0) + context.getString(
                                        R.string.km
                                    )
                                "${context.getString(R.string.speedlimit, speedLimit)} ${
                                    context.getString(
                                        R.string.android_auto_length
                                    )
                                } $distance"
                            }

                            else -> {
                                if (speedLimit.isNotEmpty()) {
                                    context.getString(R.string.speedlimit, speedLimit)
                                } else {
                                    appName
                                }
                            }

                        }
                    } else if (poi is PolygonPoi) {
                        if (speedLimit.isNotEmpty()) {
                            context.getString(R.string.speedlimit, speedLimit)
                        } else {
                            appName
                        }
                    } else {
                        appName
                    }

                }

                is UserPoi -> {
                    // This is the time since the POI last notified. It is shown as minutes
                    // followed by the minutes-ago text only when it falls between zero and four
                    // hours. A negative gap or one of five hours gives appName.
                    val timeDiff =
                        (serverTime - poi.lastNotify).milliseconds().milliseconds
                    if (timeDiff in 0L..(4.hours().milliseconds)) (timeDiff.milliseconds().minutes.toString() + context.getString(
                        R.string.alert_minutes_ago
                    )) else appName
                }

                else -> appName
            }
        }

        override fun createTitle(): String {
            // SectionPoi is matched before the TypedPoi and DistancePoi branches, so a section POI
            // that also fits those branches takes the section branch.
            return when (val poi = informStatus) {
                is PoiInformStatus -> context.getString(R.string.sandblaster_warning_title)
                is RoadPoiInform -> {
                    "${CompassDirection.getClosestDirection(poi.course).ascii} ${
                        DistanceFormatter.formatDistanceWithSpace(
                            context,
                            poi.distance
                        )
                    } ${poi.text}"
                }

                is SectionPoi -> {
                    // state 0: start of the section, state 3: end of the section
                    val event = when (poi.state) {
                        // At section start (state 0), the POI type's display name is lowercased
                        // and trimmed. At state 3, the end-of-section text is used, and any other
                        // state shows appName.
                        0 -> context.getString(poi.poiType.getDisplayName()).lowercase(Locale.getDefault())
                            .trim()

                        3 -> context.getString(R.string.android_auto_end_of_section)
                        else -> appName
                    }
                    "${CompassDirection.getClosestDirection(poi.course).ascii} ${
                        DistanceFormatter.formatDistanceWithSpace(context, poi.distance)
                    }${if (event.isNotEmpty()) " $event" else ""}"
                }

                is TypedPoi<*> -> {
                    // The title has the form "<direction> <distance> <event>", using the compass
                    // direction closest to the POI's course.
                    val direction = CompassDirection.getClosestDirection(poi.course)
                    val distance = DistanceFormatter.formatDistanceWithSpace(context, poi.distance)
                    val event = context.getString(poi.poiType.getDisplayName()).lowercase(Locale.getDefault()).trim()
                    "${direction.ascii} $distance $event"
                }

                is DistancePoi -> {
                    val direction = CompassDirection.getClosestDirection(poi.course)
                    val distance = DistanceFormatter.formatDistanceWithSpace(context, poi.distance)
                    "${direction.ascii} $distance"
                }

                else -> appName
            }
        }


        /**
         * This builds the base builder's notification and wraps it. Call it after construction,
         * when the builder has been set up.
         */
        fun toNotificationWrapper(): NotificationWrapper {
            return NotificationWrapper(
                this.baseBuilder.build()
            )
        }


    }

    class NotificationPlaceholder
}
