/*
 * A card for the nearest point of interest that inflates its layout into itself and is driven by a
 * lazily built presenter through the PoiCardView setters. Each setter looks its child up by id on
 * every call. Attaching to a window hides the card and starts the presenter, and detaching
 * releases it; in the layout editor's edit mode both steps are skipped.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.nearestpoi

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util2.setTextIfChanged
import app.ui.widgets.ArrowDirection
import app.map.poi.nearest.PoiNearestContract
import app.map.poi.nearest.PoiPresenterImpl
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.core.R

class PoiNearestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), PoiNearestContract.PoiCardView {

    /**
     * Built on first access, which in normal use is the init call in onAttachedToWindow; the
     * presenter gets this view as its target.
     */
    val presenter: PoiNearestContract.PoiPresenter by lazy { PoiPresenterImpl(this) }

    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to this root puts the layout's children directly inside this LinearLayout, so
        // the ids below resolve on this view.
        inflater?.inflate(R.layout.poi_nearest_view, this, true)!!
    }

    override fun setArrowDirection(course: Int) {
        findViewById<ImageView>(R.id.arrowImage).setImageResource(ArrowDirection.fromAngle(course).drawableRes)
    }

    override fun setCardVisible(show: Boolean) {
        findViewById<LinearLayout>(R.id.rView).setVisible(show)
    }

    override fun setDistanceText(distance: String) {
        findViewById<TextView>(R.id.distanceText).setTextIfChanged(distance)
    }

    override fun setIcon(res: Int, backgroundRes: Int?, colorTint: Int?) {
        findViewById<ImageView>(R.id.poiImage).setImageResource(res)
        // A null background leaves whatever background the image already had.
        backgroundRes?.let { findViewById<ImageView>(R.id.poiImage).setBackgroundResource(it) }
        // colorTint is a color resource id; null or 0 means no tint, and the else branch clears
        // any filter left from an earlier icon.
        if (colorTint != null && colorTint != 0) findViewById<ImageView>(R.id.poiImage).setColorFilter(ContextCompat.getColor(context!!, colorTint), PorterDuff.Mode.SRC_ATOP)
        else findViewById<ImageView>(R.id.poiImage).clearColorFilter()
    }

    override fun setOnPoiClick(onClickListener: OnClickListener?) {
        findViewById<LinearLayout>(R.id.rView).setOnClickListener(onClickListener)
    }

    override fun setPoiImagePadding(padding: Int) {
        findViewById<ImageView>(R.id.poiImage).setPadding(padding, padding, padding, padding)
    }

    override fun getActivity(): Activity {
        // The view must be created with an Activity context, or this cast throws.
        return context as Activity
    }

    override fun getImageView(): ImageView = findViewById(R.id.poiImage)

    fun release() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // Hidden before the presenter starts, so the card appears only once the presenter
            // calls setCardVisible(true).
            findViewById<LinearLayout>(R.id.rView).visibility = View.GONE
            presenter.init()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) presenter.release()
    }
}
