/*
 * Builds point-of-interest graphics and text: a five-star rating strip, a route-number badge, two
 * drawables joined side by side, an "ago" label and a compass heading. The object keeps no state.
 * Each drawing method loads drawables through ContextCompat and paints them at their intrinsic
 * sizes onto an ARGB_8888 canvas. ratingBitmap chains starResIds into stackFive and then rescales
 * the result.
 */
package app.auto.poi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable

import pl.lorletix.features.androidauto.R

import androidx.core.content.ContextCompat

import app.device.Clock2
import app.device.intDpToPx

object IconFactory {
    /**
     * Star slot index runs 0 to 4: it is empty when rating is at most index, half when rating
     * equals index + 1, otherwise full. For example, rating 3 yields full, full, half, empty,
     * empty.
     */
    private fun starResId(index: Int, rating: Int): Int = when {
        rating <= index * 1 -> R.drawable.ic_star_border_white_24dp
        rating == index * 1 + 1 -> R.drawable.ic_star_half_white_24dp
        else -> R.drawable.ic_star_white_24dp
    }

    /**
     * Every slot takes the first drawable's intrinsic width and height, so the strip is five such
     * widths wide.
     */
    private fun stackFive(first: Drawable, second: Drawable, third: Drawable, fourth: Drawable, fifth: Drawable): Bitmap {
        val b = Bitmap.createBitmap(first.intrinsicWidth * 5, first.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        first.setBounds(0, 0, first.intrinsicWidth, first.intrinsicHeight)
        first.draw(c)
        second.setBounds(first.intrinsicWidth, 0, first.intrinsicWidth * 2, first.intrinsicHeight)
        second.draw(c)
        third.setBounds(first.intrinsicWidth * 2, 0, first.intrinsicWidth * 3, first.intrinsicHeight)
        third.draw(c)
        fourth.setBounds(first.intrinsicWidth * 3, 0, first.intrinsicWidth * 4, first.intrinsicHeight)
        fourth.draw(c)
        fifth.setBounds(first.intrinsicWidth * 4, 0, first.intrinsicWidth * 5, first.intrinsicHeight)
        fifth.draw(c)
        return b
    }

    fun joinPair(left: Drawable, right: Drawable): Bitmap? {
        // Six pixels separate the drawables, and the bitmap is as tall as the taller one.
        val width = left.intrinsicWidth + right.intrinsicWidth + 6
        val height = (if (left.intrinsicHeight > right.intrinsicHeight) left.intrinsicHeight else right.intrinsicHeight) + 0
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // This is half the height difference, which centres a shorter right drawable against the
        // left one; heights 40 and 24 give 8.
        val centerY = (left.intrinsicHeight - right.intrinsicHeight) / 2
        left.setBounds(0, 0, left.intrinsicWidth, left.intrinsicHeight + 0)
        left.draw(c)
        right.setBounds(left.intrinsicWidth + 6, 0 + centerY, width, 0 + right.intrinsicHeight + centerY)
        right.draw(c)
        return b
    }

    fun routeBadge(routeNumber: String, context: Context): Bitmap? {
        // Blank numbers and numbers longer than three characters get no badge.
        if (routeNumber.length > 3 || routeNumber.isBlank()) return null
        // Numbers with 's' or 'a', or shorter than three characters, get the red background with white text
        val background = when {
            routeNumber.contains('s', true) -> R.drawable.red_street_background
            routeNumber.contains('a', true) -> R.drawable.red_street_background
            routeNumber.length < 3 -> R.drawable.red_street_background
            else -> R.drawable.yellow_street_background
        }
        val bg = ContextCompat.getDrawable(context, background)!!
        val width = bg.intrinsicWidth
        val height = bg.intrinsicHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        bg.setBounds(0, 0, bg.intrinsicWidth, bg.intrinsicHeight)
        bg.draw(canvas)
        val paint = Paint()
        // These are the same tests as the background choice, so red badges get white text and
        // yellow badges get black text.
        paint.color = if (routeNumber.contains('s', true)) Color.WHITE else if (routeNumber.contains('a', true)) Color.WHITE else if (routeNumber.length < 3) Color.WHITE else Color.BLACK
        paint.textSize = intDpToPx(72, context).toFloat()
        // The text start moves left as the number grows: 76dp for one character, 52dp for two,
        // 34dp for three. The baseline stays at 76dp.
        val offset = when {
            routeNumber.length == 1 -> intDpToPx(76, context).toFloat()
            routeNumber.length == 2 -> intDpToPx(52, context).toFloat()
            else -> intDpToPx(34, context).toFloat()
        }
        paint.style = Paint.Style.FILL
        paint.isFakeBoldText = true
        paint.isAntiAlias = true
        canvas.drawText(routeNumber, offset, intDpToPx(76, context).toFloat(), paint)
        // The badge is enlarged to 130%, so 100×60 becomes 130×78.
        return Bitmap.createScaledBitmap(bitmap, (width * 1.3).toInt(), (height * 1.3).toInt(), false)
    }

    fun ratingBitmap(rating: Int, context: Context): Pair<Int, Bitmap> {
        val ids = starResIds(rating)
        val d1 = ContextCompat.getDrawable(context, ids[0])!!
        val d2 = ContextCompat.getDrawable(context, ids[1])!!
        val d3 = ContextCompat.getDrawable(context, ids[2])!!
        val d4 = ContextCompat.getDrawable(context, ids[3])!!
        val d5 = ContextCompat.getDrawable(context, ids[4])!!
        val bitmap = stackFive(d1, d2, d3, d4, d5)
        // (0.5 * 6).toInt() is 3, so the strip grows threefold in each dimension.
        val scaled = Bitmap.createScaledBitmap(bitmap, bitmap.width * (0.5 * (3 * 2)).toInt(), bitmap.height * (0.5 * (3 * 2)).toInt(), false)
        return Pair(rating, scaled)
    }

    fun starResIds(rating: Int): List<Int> {
        return mutableListOf(starResId(0, rating), starResId(1, rating), starResId(2, rating), starResId(3, rating), starResId(4, rating))
    }

    fun lastNotifyAgo(lastNotify: Long, context: Context): String {
        // The age is in whole seconds against Clock2's server time, so lastNotify is read as
        // milliseconds.
        val diff = (Clock2.getServerTime() - lastNotify) / 1000
        // Future timestamps, and timestamps older than four hours (14400 s), give an empty string.
        if (diff < 0 || diff > (4 * 60 * 60)) return ""
        val minutes = maxOf(1, (diff / 60).toInt())
        val units = if (minutes >= 60) context.getString(R.string.alert_hour_ago) else context.getString(R.string.alert_minutes_ago)
        // From 60 minutes on, only the hour string is returned, with no number. For example, 30 s
        // gives "1" plus the minutes string, and 90 minutes gives the hour string alone.
        return (if (minutes < 60) minutes.toString() else "") + units
    }

    /**
     * The course is mapped to 45-degree sectors centred on the compass points, and each boundary
     * goes to the first branch that matches it, so 22.5 is NORTH and 67.5 is EAST. Negatives, and
     * 360 or more, give NORTH.
     */
    fun directionOf(course: Int): CompassDirection {
        val c = course.toDouble()
        return when {
            c <= 22.5 || c >= 337.5 -> CompassDirection.NORTH
            c >= 292.5 -> CompassDirection.NORTH_WEST
            c >= 247.5 -> CompassDirection.WEST
            c >= 202.5 -> CompassDirection.SOUTH_WEST
            c >= 157.5 -> CompassDirection.SOUTH
            c >= 112.5 -> CompassDirection.SOUTH_EAST
            c >= 67.5 -> CompassDirection.EAST
            else -> CompassDirection.NORTH_EAST
        }
    }
}
