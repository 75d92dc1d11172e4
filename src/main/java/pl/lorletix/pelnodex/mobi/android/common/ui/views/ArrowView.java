/*
 * Draws an arrow along a polyline: a filled head at the last point and, when hasTail is set, a
 * tail of width tailWidth running back through every point. The whole path is then scaled to fill
 * the canvas. Each draw first normalises the points: it shifts them so the smallest x and y become
 * 0, stretches x by precision times ratio squared and y by precision times ratio, and adds half
 * the tail width. The head and tail are built on one Path, and tipPoint carries the head's base
 * point from drawArrowhead to onDraw. Appearance comes from the ArrowView styleable attributes,
 * and the only constructor takes an AttributeSet.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.log2.AppLogger;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class ArrowView extends View {

    /**
     * At least two points are needed; onDraw returns early with fewer.
     */
    private List<Point> points = new ArrayList<>();
    private Paint paint;
    private float tailWidth;
    private double endArrowSize;
    private int arrowAngle;
    private final float scaleFactor = 1.0f;
    private boolean hasTail;
    private int arrowColor;
    /**
     * With precision 100000 and ratio 2, x offsets are multiplied by 400000 and y offsets by
     * 200000.
     */
    private final double ratio = 2;
    public final int precision = 100000;
    /**
     * Set by drawArrowhead before its rotation is applied, then added to the points whose extent
     * sets the scale.
     */
    private Point tipPoint = null;

    public ArrowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // These starting values are replaced by the attribute reads below, whose own defaults
        // apply when an attribute is absent.
        arrowAngle = 20;
        tailWidth = 10;
        arrowColor = 0xcc000000;
        paint = new Paint();
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ArrowView, 0, 0);
        try {

            tailWidth = ta.getDimension(R.styleable.ArrowView_tailWidth, 10);
            arrowColor = ta.getColor(R.styleable.ArrowView_arrowColor, 0xff000000);
            endArrowSize = ta.getDimension(R.styleable.ArrowView_endArrowSize, 150);
            arrowAngle = ta.getInt(R.styleable.ArrowView_arrowAngle, 20);
            hasTail = ta.getBoolean(R.styleable.ArrowView_hasTail, true);
        } finally {
            ta.recycle();
        }

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(arrowColor);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Returns new Point objects, so the caller's list is never changed. For example, with
     * tailWidth 10 the points (1,0) and (0,0) become (400005,5) and (5,5).
     */
    private List<Point> normalizePoints() {

        float offsetX = Float.MAX_VALUE;
        float offsetY = Float.MAX_VALUE;

        for (Point p : points) {
            if (p.x < offsetX) offsetX = p.x;
            if (p.y < offsetY) offsetY = p.y;
        }

        List<Point> n = new ArrayList<>();

        for (Point p : points) {
            int aa = (int) ( (p.x-offsetX)*precision*(float)(ratio*ratio)) + (int)(tailWidth/2*scaleFactor);
            int bb = (int) ( (p.y-offsetY)*precision*(float)ratio)+ (int)(tailWidth/2*scaleFactor);
            n.add(new Point(aa,bb));
        }

        if(hasTail) {
            Point end = n.get(n.size() - 1);
            Point preEnd = n.get(n.size() - 2);
            // The distance between the last two points; if they coincide it is 0, and the acos
            // below yields NaN.
            double cc = Math.pow(((double) preEnd.x - (double) end.x) * ((double) preEnd.x - (double) end.x) + ((double) preEnd.y - (double) end.y) * ((double) preEnd.y - (double) end.y), 0.5);

            // acos gives an angle from 0 to π, so the sign of the y difference is lost and
            // sin(alpha) is never negative.
            double alpha = Math.acos(((double) preEnd.x - (double) end.x) / cc);

            // Moves back from the end by half the head size plus twice the tail width along alpha;
            // if that point falls below 0 on either axis, every point is shifted by that amount so
            // it lands at 0.
            double tX = (endArrowSize / 2 + 2 * tailWidth) * Math.cos(alpha);
            double tY = (endArrowSize / 2 + 2 * tailWidth) * Math.sin(alpha);

            float dX = end.x - (int) tX;
            float dY = end.y - (int) tY;

            if (dX < 0)
                for (Point p : n)
                    p.x -= dX;

            if (dY < 0)
                for (Point p : n)
                    p.y -= dY;
        }

        return n;
    }

    /**
     * Builds the head around a base point (xD,yD) that sits endArrowSize/2 + 2·tailWidth back from
     * end along alpha. The two wings are endArrowSize long at alpha ± arrowAngle and meet at the
     * fixed point (endArrowSize/2, endArrowSize/2). The path is then rotated about that same point
     * by the angle of alpha.
     */
    private Path drawArrowhead(Path path, double alpha, Point end, double xx, double yy){

        float xD = (float) end.x - (int)((endArrowSize/2+2*tailWidth)*Math.cos(alpha));
        float yD = (float) end.y - (int)((endArrowSize/2+2*tailWidth)*Math.sin(alpha));

        double diff = Math.toDegrees(alpha);
        AppLogger.logDebug("ArrowdrawArrowhead: "+diff);

        // Without a tail, the base point is fixed at (size/2, size) and the head points at 90°.
        if(!this.hasTail){
            xD = (float) (endArrowSize/2);
            yD = (float) (endArrowSize/2 +endArrowSize/2);
            alpha = Math.toRadians(90);
        }
        path.moveTo(xD,yD);

        // For example, at alpha 90° with arrowAngle 20, the first wing is drawn at 110° and the
        // second, after the subtraction below, at 70°.
        double theta = alpha + Math.toRadians(arrowAngle);
        path.lineTo(xD+ (float) (endArrowSize*Math.cos(theta)),yD-(float)(endArrowSize*Math.sin(theta)));

        double betta = alpha;
        double x1 = endArrowSize/2*Math.cos(betta);
        double y1 = endArrowSize/2*Math.sin(betta);

        path.lineTo((float)(endArrowSize/2),(float)(endArrowSize/2));

        theta -= 2 * Math.toRadians(arrowAngle);

        path.lineTo(xD+(float) (endArrowSize*Math.cos(theta)),yD-(float)(endArrowSize*Math.sin(theta)));
        path.lineTo(xD,yD);
        tipPoint = new Point((int)xD,(int)yD);
        Matrix matrix = new Matrix();

        float direction = (float) diff;

        // acos loses the sign of the y difference, so when yy is negative and xx is non-zero the
        // rotation becomes 360 minus the angle; for example, 45 becomes 315.
        if(xx<0 && yy<0)
            direction = (float) (360-diff);

        if(xx>0 && yy<0)
            direction = (float)(360-diff);

        matrix.setRotate(direction,(float)endArrowSize/2,(float)endArrowSize/2);
        path.transform(matrix);

        return path;
    }


    /**
     * Traces the tail outline. It starts 2·tailWidth back from end along alpha and is offset
     * sideways by tailWidth/2, then steps 1.5·tailWidth forward. It then walks the normalised
     * points from last to first along one side and back from first to last along the other. It
     * ends 2·tailWidth back along alpha from the last side point.
     */
    private Path drawTail(Path path, double alpha, Point end){

        double xA = end.x - 2*tailWidth*Math.cos(alpha);
        double yA = end.y - 2*tailWidth*Math.sin(alpha);

        double beta = alpha + Math.toRadians(90+0);
        double xE = (tailWidth/2)*Math.cos(beta);
        double yE = (tailWidth/2)*Math.sin(beta);

        path.moveTo((float)xA+(float)xE,(float)yA+(float)yE);

        float xB = (float)xA + (float)xE + (float)((2*tailWidth-tailWidth/2)*Math.cos(alpha));
        float yB = (float)yA + (float)yE + (float)((2*tailWidth-tailWidth/2)*Math.sin(alpha));

        path.lineTo(xB,yB);

        double a,b,c,phi;
        float xxC = xB, yyC = yB;

        List<Point> normalized = normalizePoints();

        for(int ii=normalized.size()-1;ii>=0;ii--){

            Point p = normalized.get(ii);

            if(ii != normalized.size()-1) { // znormalizowane miejsca przeciecia

                Point p_1 = normalized.get(ii + 1);
                a = p.x - p_1.x;
                b = p.y - p_1.y;
                c = Math.pow(a * a + b * b, 0.5);

                // Since phi is asin(a/c) + 90°, sin(phi) is |b|/c and cos(phi) is -a/c. For a
                // vertical segment (a=0) with tailWidth 10, the backward pass lies at x-5 and the
                // forward pass at x+5.
                phi = Math.asin(a / c) + Math.toRadians(90 + 0);


                xxC = p.x - (float) (tailWidth / 2 * Math.sin(phi));
                yyC = p.y - (float) (tailWidth / 2 * Math.cos(phi));
                path.lineTo(xxC, yyC);
                // At the first point both sides are emitted, which joins the backward pass to the
                // forward pass.
                if (ii == 0) {
                    xxC = p.x + (float) (tailWidth / 2 * Math.sin(phi));
                    yyC = p.y + (float) (tailWidth / 2 * Math.cos(phi));
                    path.lineTo(xxC, yyC);
                }
            }
        }

        for(int i=0;i<normalized.size();i++){

            Point p = normalized.get(i);

            if(i != 0) {

                Point p_1 = normalized.get(i-1);
                a = -p.x + p_1.x;
                b = p.y - p_1.y;
                c = Math.pow(a * a + b * b, 0.5);

                phi = Math.asin(a / c) + Math.toRadians(90 - 0);

                xxC = p.x + (float) (tailWidth / 2 * Math.sin(phi));
                yyC = p.y + (float) (tailWidth / 2 * Math.cos(phi));
                path.lineTo(xxC, yyC);
            }
        }

        xxC -= (float) (tailWidth*2*Math.cos(alpha));
        yyC -= (float) (tailWidth*2*Math.sin(alpha));
        path.lineTo(xxC,yyC);

        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (points.size() < 2) {
            return;
        }

        double alpha,beta;
        Path path = new Path();

        List<Point> normalized = normalizePoints();

        // The head's direction comes from the last two normalised points.
        Point end = normalized.get(normalized.size()-1);
        Point preEnd = normalized.get(normalized.size()-2);
        double dX = preEnd.x-end.x;
        double dY = preEnd.y-end.y;
        double cc = Math.pow(dX*dX+dY*dY,0.5);

        beta = alpha = Math.acos(dX/cc);

        path = drawArrowhead(path,alpha,end,dX,dY);

        if(hasTail) {
            path = drawTail(path,beta,end);
        }

        int height = canvas.getHeight();
        Point pv_top = new Point(5000,0); // bottom left
        Point pv_czwarta = new Point(0,5000); // top right

        // normalized is a fresh list, so adding the tip here only affects the extent calculation.
        normalized.add(tipPoint);

        // pv_top gathers the largest y and smallest x, starting from the seed (5000,0); pv_czwarta
        // gathers the smallest y and largest x, starting from (0,5000).
        for(Point p : normalized){
            if(p.y > pv_top.y) pv_top.y = p.y;
            if(p.x < pv_top.x) pv_top.x = p.x;

            if(p.y < pv_czwarta.y) pv_czwarta.y = p.y;
            if(p.x > pv_czwarta.x) pv_czwarta.x = p.x;
        }

        // The scale divides the canvas size by the extent plus half the tail width.
        float scale_x = (float)canvas.getWidth()/(pv_czwarta.x - pv_top.x + tailWidth/2*scaleFactor);
        float scale_y = (float)canvas.getHeight()/(pv_top.y - pv_czwarta.y + tailWidth/2*scaleFactor);

        Matrix matrix = new Matrix();
        if(!hasTail){
            // Without a tail, the scale makes an endArrowSize square fill the canvas; for example,
            // a 300-pixel canvas with size 150 gives a scale of 2.
            scale_x = (float)((float)canvas.getWidth()/(endArrowSize));
            scale_y = (float)((float)canvas.getHeight()/(endArrowSize));
        }
        matrix.setScale(scale_x,scale_y);
        path.transform(matrix);

        canvas.drawPath(path,paint);
    }

    /**
     * The list itself is stored, so later changes to it appear at the next draw; it needs at least
     * two points to draw anything.
     */
    public void setPointList(List<Point> points) {
        this.points = points;
        invalidate();
    }

    /**
     * Changes the tail width used in the geometry; the paint's stroke width stays at 1.
     */
    public void setStrokeWidth(float tailWidth) {
        this.tailWidth = tailWidth;
        invalidate();
    }

    public float getStrokeWidth() {
        return tailWidth;
    }

    public void setEndArrowSize(double size) {
        this.endArrowSize = size;
        invalidate();
    }

    public double getEndArrowSize() {
        return endArrowSize;
    }

    public void setArrowColor(int color) {
        this.arrowColor = color;
        paint.setColor(color);
        invalidate();
    }

    public int getArrowColor() {
        return arrowColor;
    }

    public List<Point> getPointList(){
        return points;
    }

}
