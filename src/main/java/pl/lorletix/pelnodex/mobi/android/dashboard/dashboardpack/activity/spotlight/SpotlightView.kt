package pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import app.poi.map.overlay.PoiOverlayShape

/**
 * Dims the whole screen of the dashboard tutorial and cuts the current target's shape out of the
 * dimming, so the highlighted anchor shows through. With no target the screen is only dimmed.
 */
class SpotlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The shape now cut out; its position is read when drawing, so a target anchored after it was
     * set is drawn where it was anchored.
     */
    var currentTarget: PoiOverlayShape? = null
        private set

    private val dimPaint = Paint().apply { color = Color.argb(0xB3, 0, 0, 0) }

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // CLEAR only punches through the dimming in an offscreen layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setTarget(target: PoiOverlayShape) {
        currentTarget = target
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        currentTarget?.let { it.draw(canvas, it.position, clearPaint) }
    }
}
