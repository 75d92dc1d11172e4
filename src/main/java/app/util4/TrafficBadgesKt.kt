/*
 * Builds traffic-info visuals: it colours a range of TextView text, inserts a drawable as a
 * vertically centred image span, and renders road and speed-limit badges. Each badge is made by
 * inflating a layout without a parent, filling it in and turning it into a bitmap drawable.
 * createBadgeDrawable picks the badge colours from substrings of the type string. buildBadgeBitmap
 * and the speed-limit branch catch exceptions and yield null instead.
 */
package app.util4

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.view.bitmap.ViewBitmapFactory
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * The span covers [start, start + textLength). color is a colour string such as "#FF0000", parsed
 * by Color.parseColor, which throws IllegalArgumentException for formats it does not recognise.
 */
fun TextView.colorizeRange(start: Int, textLength: Int, color: String) {
    val str = SpannableStringBuilder(text)
    str.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start,
            start + textLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(str, TextView.BufferType.SPANNABLE)
}

fun TextView.insertDrawableAt(atText: String, drawable: Drawable, imgWidth: Int, imgHeight: Int) {
    // Declared var because the builder is replaced when atText is missing.
    var str = SpannableStringBuilder(this.text)

    // mutate() keeps changes to this drawable from reaching others that share its constant state.
    drawable.mutate()
    drawable.setBounds(0, 0, imgWidth, imgHeight)

    // Searches the original text. If atText is absent, three spaces are prepended and the span
    // starts at 0, covering atText.length characters, so a three-character atText covers exactly
    // those spaces.
    val imgIndex = text.indexOf(atText).let { if (it >= 0) it else {
        str = SpannableStringBuilder("   ").append(str)
        0
    }}

    // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span start becomes part of the span.
    str.setSpan(DrawableImageSpan(drawable), imgIndex, imgIndex + atText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setText(str, TextView.BufferType.SPANNABLE)
}


/**
 * Sets the badge text, text colour and tinted background on the inflated layout, then renders it
 * to a bitmap; any exception gives null.
 */
private fun buildBadgeBitmap(context: Context, text: String, textColor: Int, backgroundColor: Int) : BitmapDrawable? {
    return try {
        val badgeView = LayoutInflater.from(context).inflate(R.layout.traffic_string_road_layout, null)
        badgeView.findViewById<TextView>(R.id.roadText).run {
            setText(text)
            setTextColor(textColor)
        }
        badgeView.findViewById<LinearLayout>(R.id.rectangle).background.setTint(backgroundColor)
        // The view was inflated without a parent, so it has no layout params until these
        // wrap-content ones are set.
        badgeView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        BitmapDrawable(context.resources, ViewBitmapFactory.toBitmap(badgeView, false))
    }
    catch (exception : Exception) {
        null
    }
}

fun createBadgeDrawable(context: Context, text: String, type: String, color: String, height: Int): Drawable? {
    // Checks run in this order and the first matching substring wins. "A2_HIGHWAY" gets the blue
    // background, and a type containing both NATIONAL and PROVINCIAL gets the red one. HIGHWAY and
    // EXPRESSWAY produce the same look.
    if (type.contains("HIGHWAY")) {
        val backgroundColor = context.resources.getColor(R.color.traffic_info_A_blue, null)
        val drawableList = arrayOf<Drawable?>(null)
        drawableList[0] = buildBadgeBitmap(context, text, Color.parseColor("#FFFFFF"), backgroundColor)
        return LayerDrawable(drawableList)
    }
    if (type.contains("EXPRESSWAY")) {
        val backgroundColor = context.resources.getColor(R.color.traffic_info_A_blue, null)
        val drawableList = arrayOf<Drawable?>(null)
        drawableList[0] = buildBadgeBitmap(context, text, Color.parseColor("#FFFFFF"), backgroundColor)
        return LayerDrawable(drawableList)
    }
    if (type.contains("NATIONAL")) {
        val backgroundColor = context.resources.getColor(R.color.traffic_info_red, null)
        val drawableList = arrayOf<Drawable?>(null)
        drawableList[0] = buildBadgeBitmap(context, text, Color.parseColor("#FFFFFF"), backgroundColor)
        return LayerDrawable(drawableList)
    }
    if (type.contains("PROVINCIAL")) {
        val backgroundColor = context.resources.getColor(R.color.traffic_info_RD_yellow, null)
        val drawableList = arrayOf<Drawable?>(null)
        drawableList[0] = buildBadgeBitmap(context, text, Color.parseColor("#000000"), backgroundColor)
        return LayerDrawable(drawableList)
    }
    // A type containing SPEEDLIMIT becomes a limit sign only if it does not also contain DELAY. A
    // failure here falls through to null, just like an unmatched type.
    if (!type.contains("DELAY") && type.contains("SPEEDLIMIT")) {
        try {
            val inflatedBadge = LayoutInflater.from(context).inflate(R.layout.traffic_string_speedlimit_layout, null)
            inflatedBadge.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            inflatedBadge.findViewById<TextView>(R.id.limitText).text = text

            val drawableList = arrayOf<Drawable?>(null)
            // As in the road branches, the bitmap becomes the single layer of a LayerDrawable.
            drawableList[0] = BitmapDrawable(context.resources, ViewBitmapFactory.toBitmap(inflatedBadge, false))
            return LayerDrawable(drawableList)
        } catch (e: Exception) {
        }
    }
    return null
}
