/*
 * Shows a circular avatar that starts with the blurred placeholder and loads images through Glide
 * into itself. loadAvatar uses the current time as the Glide signature, so the cache key differs
 * on each call and the image is fetched again. loadAvatarWithTimestamp lets the caller pass a
 * stable timestamp, so the cached copy is reused until that value changes.
 */
package pl.lorletix.libraries.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.signature.ObjectKey
import pl.lorletix.libraries.uicomponents.R
import com.bumptech.glide.Glide

open class AvatarView : CircleImageView {

    constructor(context: Context?) : super(context) {
        setImageResource(placeholderRes)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setImageResource(placeholderRes)
    }

    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyle: Int
    ) : super(context, attrs, defStyle) {
        setImageResource(placeholderRes)
    }

    open fun reset() {
    }


    /**
     * True when the placeholder drawable is currently shown
     */
    fun isPlaceholder(): Boolean {
        // Compares constant states rather than Drawable instances, because getDrawable returns a
        // new object on each call.
        return this.drawable.constantState == resources.getDrawable(R.drawable.avatar_blur, context.theme).constantState
    }

    fun loadAvatar(imageURIData: String?){
        val timestamp = System.currentTimeMillis()
        loadAvatarWithTimestamp(imageURIData, timestamp)
    }

    fun loadAvatarWithTimestamp(imageURIData: String?,
                                updateTimestamp: Long) {
        Glide.with(context.applicationContext)
                .load(imageURIData)
                .placeholder(placeholderRes)
                .signature(ObjectKey(updateTimestamp))
                .into(this)
    }

    companion object {
        val placeholderRes: Int = R.drawable.avatar_blur
    }
}
