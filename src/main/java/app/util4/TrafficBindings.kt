/*
 * Data-binding adapters that fill Views from layout attributes: circle colors, delay and distance
 * labels, images, background tints and traffic messages. Each adapter sets visibility itself and
 * uses GONE when there is nothing to show. The two traffic adapters take a plain text plus a JSON
 * "format" map. Each key in that map is a placeholder string found literally in the text. Each
 * item is either substituted as text or becomes a badge drawable that createBadgeDrawable builds
 * and insertDrawableAt places at the key's position.
 */
package app.util4

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import app.device.DistanceFormatter
import app.events2.LastLocationStore
import app.gps.model.Review
import app.image2.ImageLoader
import org.json.JSONException
import org.json.JSONObject
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.core.R

class TrafficBindings {

    companion object {

        @JvmStatic
        @BindingAdapter(value = ["android:bindCircleBgColor", "android:bindCircleStroke"])
        fun bindCircleBackground(view: View, resId: Int, bindCircleStroke: Boolean) {
            // Both attributes are required. A resId of 0 means no color, and views other than
            // ImageView are left untouched.
            if (resId != 0 && view is ImageView) {
                val drawable: GradientDrawable = ContextCompat.getDrawable(
                    view.getContext(),
                    R.drawable.circle_red
                ) as GradientDrawable

                // Without mutate, setColor would change the state shared by every drawable loaded
                // from circle_red.
                drawable.mutate()

                drawable.setColor(view.getContext().resources.getColor(resId))

                if (bindCircleStroke)
                    // The stroke is 4 px wide and is added only when bindCircleStroke is true.
                    drawable.setStroke(4, ContextCompat.getColor(view.getContext(), R.color.traffic_circle_stroke))
                view.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        @BindingAdapter("android:setDelay")
        @SuppressLint("SetTextI18n")
        fun bindDelay(view: TextView, delay: Int) {
            // The delay is split into hours and minutes. For example, 135 gives h=2, m=15 and "+2h
            // 15min", while 45 gives "+45min". Zero or a negative delay hides the view.
            if (delay > 0) {
                val h = delay / 60
                val m = delay.mod(60)

                view.text = if (h > 0)
                    "+" + h + "h " + m + "min"
                else "+" + m + "min"
                view.visibility = View.VISIBLE
            } else
                view.visibility = View.GONE
        }

        @JvmStatic
        @BindingAdapter("android:setDistance")
        fun bindDistance(view: TextView, distanceOnRoute: Float) {
            // The distance is truncated, not rounded, before formatting (12.9 becomes 12). A
            // distance of 0 or less hides the view.
            if (distanceOnRoute > 0) {
                view.text = DistanceFormatter.formatDistanceWithSpace(view.context, distanceOnRoute.toInt())
                view.visibility = View.VISIBLE
            } else view.visibility = View.GONE
        }

        @JvmStatic
        @BindingAdapter(value = ["android:bindImage", "android:bindUrl"], requireAll = false)
        fun bindImage(view: ImageView,
                      resId: Int?,
                      imageUrl: String?) {
            // A non-empty URL wins over the resource. Because requireAll is false, either value
            // may be absent. With neither a URL nor a positive resId, the view keeps its current
            // image.
            if (!imageUrl.isNullOrEmpty())
                ImageLoader
                        .with(view.context)
                        .load(imageUrl!!)
                        .into(view)
            else if (resId != null && resId > 0)
                view.setImageResource(resId)
        }

        @JvmStatic
        @BindingAdapter(value = ["android:setTrafficInformText", "android:setPoiCoordinates"], requireAll = false)
        fun bindTrafficInfo(view: TextView, infoText: String?, poiCoords: Coordinates?) {
            try {
                // The input is either plain text, shown as is, or a JSON object with "plainText"
                // and a nested "format" string. A null input hides the view.
                if (infoText == null) {
                    view.visibility = View.GONE
                    return
                }

                val infoJson = try {
                    JSONObject(infoText)
                } catch (ex: JSONException) {
                    null
                }

                if (infoJson == null) {
                    if (infoText.isNotEmpty()) {
                        view.text = infoText
                        view.visibility = View.VISIBLE
                    } else
                        view.visibility = View.GONE
                    return
                }

                var plainText: String = ""
                try {
                    val jsonPT = infoJson.getString("plainText")
                    plainText = if (!jsonPT.isNullOrEmpty()) jsonPT else ""
                    view.text = plainText
                    view.visibility = View.VISIBLE
                } catch (e: Exception) {
                    view.text = infoText
                    view.visibility = View.VISIBLE
                }

                try {
                    val styles = infoJson.getString("format")
                    if (styles.isEmpty()) return
                    val formatJson = JSONObject(styles)
                    val len = formatJson.length()
                    // Placeholders are replaced in a copy; on a parse error the original plain text is shown
                    var txt = plainText
                    val badges = ArrayList<() -> Unit>()
                    if (len > 0)
                        for (i in 0 until len) {
                            val itemKey = formatJson.names()?.getString(i) ?: ""
                            val item = formatJson.getJSONObject(itemKey)

                            if (itemKey.isNullOrEmpty() || item.length() <= 0) continue
                            // "text" and "type" are both required. A missing one throws and ends
                            // all formatting through the JSONException fallback.
                            val text = item.getString("text")
                            val type = item.getString("type")

                            // For SPEEDLIMIT, the placeholder is deliberately left in txt so that
                            // insertDrawableAt can find it later. The badge is sized to the view's
                            // current height.
                            when (type) {
                                "SPEEDLIMIT" -> {
                                    val drawable = createBadgeDrawable(view.context, text, type, "#000000", view.height)
                                    if (drawable != null) badges.add {
                                        try {
                                            view.insertDrawableAt(
                                                    itemKey,
                                                    drawable,
                                                    view.height,
                                                    view.height)

                                            view.setPadding(0, 0, 0, 2)

                                        } catch (ignore: Exception) {
                                        }
                                    }
                                }

                                "DISTANCE" -> {
                                    val cur = LastLocationStore.currentLocation
                                    // With no known current location, the placeholder is
                                    // replaced by an empty string.
                                    val d = if (poiCoords != null && cur != null) {
                                        val dist = poiCoords!!.distanceTo(Coordinates(
                                                cur.latitude,
                                                cur.longitude))
                                        // Values over 1000 are divided by 1000 and given a km
                                        // suffix. Smaller values keep the m suffix. A null
                                        // poiCoords also yields an empty replacement.
                                        if (dist > 1000)
                                            "${(dist / 1000).toDouble()} km"
                                        else "$dist m"

                                    } else ""
                                    txt = txt.replace(itemKey, d)
                                }

                                "DELAY" -> {
                                    // DELAY placeholders are removed from this text entirely.
                                    txt = txt.replace(itemKey, "")
                                }

                                else -> txt = txt.replace(itemKey, text ?: "")
                            }
                        }

                    // If the replacements leave the text empty, the view is hidden and no badges
                    // are inserted.
                    if (txt.isNotEmpty()) {
                        view.text = txt
                        badges.forEach { it() }
                        view.visibility = View.VISIBLE
                    } else
                        view.visibility = View.GONE

                } catch (e: JSONException) {
                    if (plainText.isNotEmpty()) {
                        view.text = plainText
                        view.visibility = View.VISIBLE
                    } else
                        view.visibility = View.GONE
                }

            } finally {
                // The finally block runs after every path, including the early returns. It hides
                // the view when the shown text is empty or exactly the word "null".
                if (Regex("^null$").matches(view.text) || view.text.isNullOrEmpty())
                    view.visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["android:setTrafficText", "android:bindDrawableLeft"], requireAll = false)
        fun bindTrafficText(view: TextView, review: Review?, drawableId: Int?) {
            // Unlike bindTrafficInfo, this adapter edits view.text in place item by item, so
            // earlier changes survive a later failure.
            if (review == null || review.plainText.isNullOrEmpty()) {
                view.visibility = View.GONE
                return
            }

            view.text = review!!.plainText
            view.visibility = View.VISIBLE
            review!!.format?.let {
                try {
                    val formatJson = JSONObject(it)
                    val len = formatJson.length()
                    if (len > 0)
                        for (i in 0 until len) {
                            val itemKey = formatJson.names()?.getString(i) ?: ""
                            val item = formatJson.getJSONObject(itemKey)

                            if (itemKey.isNullOrEmpty() || item.length() <= 0) continue
                            val rawText = item.getString("text")
                            // The color defaults to black when the item has none.
                            val color = try {
                                item.getString("color")
                            } catch (ex: Exception) {
                                "#000000"
                            }
                            var text = ""
                            var type = ""
                            try {
                                text = item.getString("text")
                                type = item.getString("type")
                            } catch (ex: Exception) {
                                // Without a type, the item's text replaces the whole text
                                if (text.isNotEmpty()) {
                                    view.text = text
                                }
                            }


                            if (text.isNotEmpty() && color.isNotEmpty() && type.isNotEmpty()) {

                                // Only the first occurrence of the key is swapped for the item's
                                // text. The range from ch to ch + text.length is then colored with
                                // the item's color.
                                if (type.contains("DELAY")) {
                                    val ch = view.text.indexOf(itemKey)
                                    if (ch > 0) {
                                        view.text = SpannableStringBuilder(view.text).replace(ch, ch + itemKey.length, text)

                                        view.colorizeRange(
                                                ch,
                                                text.length,
                                                color)
                                    }
                                }

                                // A badge is attempted for every typed item, including DELAY. A
                                // null result from createBadgeDrawable leaves the text unchanged.
                                val drawable = createBadgeDrawable(view.context, text, type, color, view.height)
                                if (drawable != null) {
                                    try {
                                        if (type.contains("SPEEDLIMIT")) {
                                            // Speed-limit badges are placed with 64 and 64 and get
                                            // 2 px of bottom padding. Other badges get 64 and 64 *
                                            // 2 + 40 = 168.
                                            view.insertDrawableAt(
                                                    itemKey,
                                                    drawable,
                                                    64,
                                                    64)

                                            view.setPadding(0, 0, 0, 2)

                                        } else {
                                            view.insertDrawableAt(
                                                    itemKey,
                                                    drawable,
                                                    64,
                                                    64 * 2 + 40)
                                        }

                                    } catch (ignore: Exception) {
                                        // If insertion throws, the anchor is replaced by the
                                        // item's raw text in the view text.
                                        val k = view.text.indexOf(itemKey)
                                        if (k >= 0) view.text = SpannableStringBuilder(view.text).replace(k, k + itemKey.length, rawText ?: "")
                                    }
                                }
                            }
                        }

                } catch (ignore: Exception) {
                }
            }

            // Prepends the tinted drawable as an image span before the text
            drawableId?.let {
                // The leading two spaces reserve room: the first holds the image span, and the
                // second separates it from the text. Appending the current view.text keeps any
                // spans added above.
                val builder = SpannableStringBuilder("  ").append(view.text)
                val drawable = ResourcesCompat.getDrawable(view.context.resources, drawableId, null)
                // The icon is fixed at 50 x 50 px and tinted black, whatever its original color.
                drawable?.setBounds(0, 0, 50, 50)
                DrawableCompat.setTint(drawable!!, Color.BLACK)
                // The span covers only the first character, index 0 to 1. EXCLUSIVE_EXCLUSIVE
                // keeps the span from growing over text inserted at its edges.
                builder.setSpan(DrawableImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.setText(builder, TextView.BufferType.SPANNABLE)
            }
        }

        @JvmStatic
        @BindingAdapter("android:bindBgColor")
        fun bindBackgroundColor(view: View, resId: Int) {
            // A resId of 0 does nothing. For an ImageView the color is applied as a color filter
            // over the image rather than as a background.
            if (resId != 0) {
                if (view is ImageView)
                    view.setColorFilter(view.context.resources.getColor(resId))
                else
                    view.setBackgroundColor(view.resources.getColor(resId))
            }
        }
    }
}
