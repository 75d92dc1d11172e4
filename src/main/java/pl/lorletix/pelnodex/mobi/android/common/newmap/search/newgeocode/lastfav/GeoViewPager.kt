/*
 * Sizes a ViewPager to the height of one chosen child: setSelectedPosition stores the index and
 * requests layout, and onMeasure then measures that child with unbounded height and passes its
 * height to the base measure as an exact spec.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.lastfav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class GeoViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    var selectedChild: Int = 0

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrap the pager's height to the measured height of the selected child
        var height = 0
        // The index counts attached child views. If it is out of range or the child measures 0
        // high, the incoming heightMeasureSpec is kept unchanged.
        if (selectedChild in 0 until childCount) {
            val child = getChildAt(selectedChild)
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val childHeight = child.measuredHeight
            if (childHeight > 0) {
                height = childHeight
            }
        }

        super.onMeasure(
            widthMeasureSpec,
            if (height != 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) else heightMeasureSpec
        )
    }

    fun setSelectedPosition(index: Int) {
        selectedChild = index
        invalidate()
        requestLayout()
    }

    fun clearSelection(){

    }

}
