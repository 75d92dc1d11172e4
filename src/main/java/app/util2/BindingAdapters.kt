/*
 * Data-binding adapters that map layout attributes onto view setters, so generated binding code
 * can call them with bound values. JvmName fixes the generated class name to BindingAdapters for
 * that code and for Java callers.
 */
@file:JvmName("BindingAdapters")

package app.util2

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import pl.lorletix.libraries.uicomponents.views.SpeedLimitView
import pl.lorletix.libraries.uicomponents.views.StarsView

@BindingAdapter("android:src")
fun setImageRes(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter("android:background")
fun setBackgroundRes(view: View, drawableResource: Int?) {
    // A null resource becomes 0, which setBackgroundResource treats as removing the background.
    view.setBackgroundResource(drawableResource ?: 0)
}

@BindingAdapter("app:tint")
fun setImageTint(view: ImageView, tint: Int?) {
    // A null tint clears the tint list, while a colour becomes a list that applies in every state.
    view.imageTintList = tint?.let { ColorStateList.valueOf(it) }
}

@BindingAdapter("android:backgroundTint")
fun setBackgroundTint(view: View, tint: Int?) {
    view.backgroundTintList = tint?.let { ColorStateList.valueOf(it) }
}

@BindingAdapter("app:emptyTint")
fun setEmptyTint(view: StarsView, @ColorInt colorInt: Int) {
    view.emptyTint = colorInt
}

@BindingAdapter("app:filledTint")
fun setFilledTint(view: StarsView, @ColorInt colorInt: Int) {
    view.filledTint = colorInt
}

@BindingAdapter("app:rating")
fun setRating(view: StarsView, rating: Int) {
    view.rating = rating
}

@BindingAdapter("app:speedLimit")
fun setSpeedLimit(view: SpeedLimitView, limit: Int) {
    view.speedLimit = limit
}

@BindingAdapter("android:layout_centerVertical")
fun setCenterVertical(view: View, isCenterVertical: Boolean) {
    (view.layoutParams as RelativeLayout.LayoutParams).apply {
        // The layout params must be RelativeLayout's or the cast throws. Passing 0 instead of TRUE
        // clears the rule, and reassigning the params below makes the view lay out again with it.
        addRule(RelativeLayout.CENTER_VERTICAL, if (isCenterVertical) RelativeLayout.TRUE else 0)
    }.run {
        view.layoutParams = this
    }
}
