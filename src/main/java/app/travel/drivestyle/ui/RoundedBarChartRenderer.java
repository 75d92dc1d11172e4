/*
 * Draws bar chart bars and their highlights with rounded top corners in place of the plain
 * rectangles of BarChartRenderer. drawDataSet has the BarBuffer turn each entry into four pixel
 * coordinates (left, top, right, bottom), then draws an optional full-height shadow and the bar
 * for each group of four; drawHighlighted draws one shape per Highlight. Every draw site goes
 * through createRoundedPath while radius is above zero and falls back to Canvas.drawRect
 * otherwise, so setRadius switches them all at once.
 */
package app.travel.drivestyle.ui;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedBarChartRenderer extends BarChartRenderer {


    /**
     * Rectangle handed to setHighlightBounds and drawn for each highlight, reused across calls
     * rather than allocated per highlight.
     */
    private RectF rectBuffer = new RectF();
    /**
     * Corner radius in pixels, since it is applied to coordinates already converted by
     * pointValuesToPixel; zero or less gives square bars.
     */
    private float radius = 5.0f;
    /**
     * Class constructor.
     *
     * @param chart            The chart that draws the bars.
     * @param animator         The animator that provides the values.
     * @param viewPortHandler  The object reference that holds information and transformations
     *                         for the data viewport.
     */
    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Builds a closed outline of r with each corner curved or square per flag, in the order
     * topLeft, topRight, bottomRight, bottomLeft. Radii are clamped between zero and half the
     * side: a 20 by 100 pixel bar with radius 15 gets xRadius 10 and widthMinusCorners 0, a fully
     * rounded top; with radius 5 the straight runs are 10 and 90 pixels.
     */
    private Path createRoundedPath(RectF r, float xRadius, float yRadius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
        float top = r.top;
        float left = r.left;
        float right = r.right;
        float bottom = r.bottom;
        Path path = new Path();
        if (xRadius < 0) {
            xRadius = 0;
        }
        if (yRadius < 0) {
            yRadius = 0;
        }
        float width = right - left;
        float height = bottom - top;
        if (xRadius > width / 2) {
            xRadius = width / 2;
        }
        if (yRadius > height / 2) {
            yRadius = height / 2;
        }
        float widthMinusCorners = (width - (2 * xRadius));
        float heightMinusCorners = (height - (2 * yRadius));

        // Starts on the right edge just below the top-right corner and walks with relative moves
        // over the top, down the left, along the bottom and up the right side.
        path.moveTo(right, top + yRadius);
        if (topRight) {
            // Quadratic curve whose control point is the square corner itself, ending xRadius to
            // the left on the top edge.
            path.rQuadTo(0, -yRadius, -xRadius, -yRadius);//top-right corner
        } else {
            // A square corner uses two straight moves covering the same distance as the curve, so
            // the later runs still line up.
            path.rLineTo(0, -yRadius);
            path.rLineTo(-xRadius, 0);
        }
        path.rLineTo(-widthMinusCorners, 0);
        if (topLeft) {
            path.rQuadTo(-xRadius, 0, -xRadius, yRadius); //top-left corner
        } else {
            path.rLineTo(-xRadius, 0);
            path.rLineTo(0, yRadius);
        }
        path.rLineTo(0, heightMinusCorners);

        if (bottomLeft) {
            path.rQuadTo(0, yRadius, xRadius, yRadius);//bottom-left corner
        } else {
            path.rLineTo(0, yRadius);
            path.rLineTo(xRadius, 0);
        }

        path.rLineTo(widthMinusCorners, 0);
        if (bottomRight) {
            path.rQuadTo(xRadius, 0, xRadius, -yRadius); //bottom-right corner
        } else {
            path.rLineTo(xRadius, 0);
            path.rLineTo(0, -yRadius);
        }

        path.rLineTo(0, -heightMinusCorners);

        path.close();

        return path;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        BarData barData = mChart.getBarData();
        int sizer = mChart.getBarData().getDataSetCount();

        for (int i = 0; i < indices.length; i++) {
            Highlight high = indices[i];
            int xIdx = (int) high.getX();

            int dataIndex = high.getDataSetIndex();
            IBarDataSet set = mChart.getBarData().getDataSetByIndex(dataIndex);

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            // Half the bar width in x-axis units, the same width BarData gives to drawDataSet.
            final float barWidthHalf = barData.getBarWidth() / 2f;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());

            mHighlightPaint.setColor(set.getHighlightColor());
            mHighlightPaint.setAlpha(set.getHighlightAlpha());

            // A stack index of zero or more marks a highlight on one segment of a stacked bar.
            boolean isStack = (high.getStackIndex() >= 0);

            // Skips indexes from xChartMax times the animation phase divided by the data set count
            // upward: with xChartMax 10, phaseX 0.5 and one set indexes 5 and up are skipped; with
            // two sets the limit is 2.5, so 3 and up.
            if (xIdx < 0 || xIdx >= mChart.getXChartMax() * mAnimator.getPhaseX() / sizer)
                continue;

            BarEntry e = set.getEntryForIndex(xIdx);

            // getEntryForIndex looks up by list position, so a highlight is drawn only when the
            // entry at that position also has x equal to it.
            if (e == null || e.getX() != xIdx)
                continue;

            float x = e.getX();

            float y1;
            float y2;

            // A stacked segment spans its own range; a plain bar spans from its value down to
            // zero.
            if (isStack) {
                Range range = e.getRanges()[high.getStackIndex()];
                y1 = range.from;
                y2 = range.to;
            } else {
                y1 = e.getY();
                y2 = 0.f;
            }

            prepareBarHighlight(x, y1, y2, barWidthHalf, trans);
            setHighlightBounds(high, rectBuffer);

            // Only the top two corners are rounded, matching the bars in drawDataSet.
            if (radius > 0f) {
                c.drawPath(createRoundedPath(rectBuffer, radius, radius, true, true, false, false), mHighlightPaint);
            } else {
                c.drawRect(rectBuffer, mHighlightPaint);
            }
        }
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mShadowPaint.setColor(dataSet.getBarShadowColor());

        final float phaseX = mAnimator.getPhaseX();
        final float phaseY = mAnimator.getPhaseY();

        // create the bar buffers on first use
        if (mBarBuffers == null || mBarBuffers.length == 0) {

            // Buffers are created here only when none exist yet, one per data set; afterwards the
            // same array is reused on every draw.
            BarData bdata = mChart.getBarData();
            mBarBuffers = new BarBuffer[bdata.getDataSetCount()];
            for (int ib = 0; ib < mBarBuffers.length; ib++) {
                IBarDataSet set = bdata.getDataSetByIndex(ib);
                // Four floats per bar, times the stack size for stacked sets: 12 plain entries
                // need 48 floats, 12 entries stacked three high need 144.
                mBarBuffers[ib] = new BarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1), bdata.getDataSetCount(), set.isStacked());
            }
        }
        BarBuffer buffer = mBarBuffers[index];
        // Phases, index, width and inversion are set before feed so the rectangles it computes
        // match the current animation and axis.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        // Bar width in x units is taken from BarData, as for highlights.
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(dataSet);

        // Converts the buffer in place from chart values to screen pixels; all coordinates below,
        // and the radius, are in pixels.
        trans.pointValuesToPixel(buffer.buffer);

        // With several colors each bar asks for its own color by bar number i / 4, so a data set
        // overriding getColor(int), such as CostsBarDataSet, colors bars by value.
        if (dataSet.getColors().size() > 1) {
            for (int i = 0; i < buffer.size(); i += 4) {

                // Bars whose right edge fails the right-bound check are skipped, and the first bar
                // whose left edge fails the left-bound check ends drawing of the whole set, since
                // return leaves the method.
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[i + 2]))
                    continue;

                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[i]))
                    return;

                // The shadow spans the bar's width and the full content height, rounded at the top
                // like the bar.
                if (mChart.isDrawBarShadowEnabled()) {
                    if (radius > 0f) {
                        c.drawPath(createRoundedPath(
                                new RectF(buffer.buffer[i],
                                        mViewPortHandler.contentTop(),
                                        buffer.buffer[i + 2],
                                        mViewPortHandler.contentBottom()),
                                radius, radius, true, true, false, false), mShadowPaint);
                    } else {
                        c.drawRect(buffer.buffer[i], mViewPortHandler.contentTop(),
                                buffer.buffer[i + 2],
                                mViewPortHandler.contentBottom(), mShadowPaint);
                    }

                }

                // Set the color for the currently drawn value.
                mRenderPaint.setColor(dataSet.getColor(i / 4));
                if (radius > 0f) {
                    c.drawPath(createRoundedPath(
                            new RectF(buffer.buffer[i],
                                    buffer.buffer[i + 1],
                                    buffer.buffer[i + 2],
                                    buffer.buffer[i + 3]),
                            radius, radius, true, true, false, false), mRenderPaint);


                } else {
                    c.drawRect(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2],
                            buffer.buffer[i + 3], mRenderPaint);
                }

            }
        } else {

            // One color for all bars.
            mRenderPaint.setColor(dataSet.getColor());

            // Same bounds and shadow rules as the multi-color loop, with the paint color fixed
            // once above.
            for (int i = 0; i < buffer.size(); i += 4) {

                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[i + 2]))
                    continue;

                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[i]))
                    return;

                if (mChart.isDrawBarShadowEnabled()) {

                    if (radius > 0f) {
                        c.drawPath(createRoundedPath(
                                new RectF(buffer.buffer[i],
                                        mViewPortHandler.contentTop(),
                                        buffer.buffer[i + 2],
                                        mViewPortHandler.contentBottom()),
                                radius, radius, true, true, false, false), mShadowPaint);
                    } else {
                        c.drawRect(buffer.buffer[i], mViewPortHandler.contentTop(), buffer.buffer[i + 2],
                                mViewPortHandler.contentBottom(), mShadowPaint);
                    }
                }

                if (radius > 0f) {
                    c.drawPath(createRoundedPath(
                            new RectF(buffer.buffer[i],
                                    buffer.buffer[i + 1],
                                    buffer.buffer[i + 2],
                                    buffer.buffer[i + 3]),
                            radius, radius, true, true, false, false), mRenderPaint);
                } else {
                    c.drawRect(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2],
                            buffer.buffer[i + 3], mRenderPaint);
                }
            }
        }

    }

    /**
     * Takes effect on the next draw; zero or less makes bars, shadows and highlights square, and
     * values beyond half a bar's width or height are clamped per bar in createRoundedPath.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

}
