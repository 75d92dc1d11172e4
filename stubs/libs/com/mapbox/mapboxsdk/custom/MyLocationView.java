// Stand-in for the customised Mapbox location cursor (com.mapbox.mapboxsdk.custom, not part of any
// served Mapbox SDK): draws the accuracy circle and the cursor icon at the last location, placed
// through the map's projection and turned by the location's bearing relative to the camera.
package com.mapbox.mapboxsdk.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class MyLocationView extends View {
    private final Paint mAccuracyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MapboxMap mMapboxMap;
    private Location mLocation;
    private double mCameraBearing;
    private Drawable mForeground;
    private Drawable mForegroundBearing;
    private int mLocationTrackingMode;
    private int mBearingTrackingMode;
    private int mAccuracyTint = Color.BLUE;
    private int mAccuracyAlpha = 100;
    private boolean mSmallerSize;
    private boolean mEnabled;

    public MyLocationView(Context context) {
        this(context, null);
    }

    public MyLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        mMapboxMap = mapboxMap;
    }

    /** Turns drawing on or off; the second flag (a custom location source) changes nothing here. */
    public void setEnabled(boolean enabled, boolean isCustomLocationSource) {
        mEnabled = enabled;
        invalidate();
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void setLocation(Location location) {
        mLocation = location;
        invalidate();
    }

    public void setCameraPosition(CameraPosition position) {
        mCameraBearing = position == null ? 0 : position.bearing;
    }

    /** Redraws at the current camera. */
    public void update() {
        invalidate();
    }

    public void setForegroundDrawables(Drawable defaultDrawable, Drawable bearingDrawable) {
        mForeground = defaultDrawable;
        mForegroundBearing = bearingDrawable;
        invalidate();
    }

    public void setMyLocationTrackingMode(int mode) {
        mLocationTrackingMode = mode;
    }

    public int getMyLocationTrackingMode() {
        return mLocationTrackingMode;
    }

    /** 0 draws the icon unturned; any other mode turns it by the location's bearing. */
    public void setMyBearingTrackingMode(int mode) {
        mBearingTrackingMode = mode;
    }

    public void setAccuracyTint(int color) {
        mAccuracyTint = color;
    }

    public void setAccuracyAlpha(int alpha) {
        mAccuracyAlpha = alpha;
    }

    /** Draws the icon at 70 % of its size. */
    public void setSmallerSize(boolean smaller) {
        mSmallerSize = smaller;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mEnabled || mLocation == null || mMapboxMap == null) {
            return;
        }
        LatLng latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        PointF point = mMapboxMap.getProjection().toScreenLocation(latLng);
        if (mLocation.hasAccuracy()) {
            double metersPerPixel = mMapboxMap.getProjection().getMetersPerPixelAtLatitude(latLng.getLatitude());
            mAccuracyPaint.setColor(mAccuracyTint);
            mAccuracyPaint.setAlpha(mAccuracyAlpha);
            canvas.drawCircle(point.x, point.y, (float) (mLocation.getAccuracy() / metersPerPixel), mAccuracyPaint);
        }
        boolean turned = mBearingTrackingMode != 0 && mLocation.hasBearing();
        Drawable icon = turned && mForegroundBearing != null ? mForegroundBearing : mForeground;
        if (icon == null) {
            return;
        }
        float scale = mSmallerSize ? 0.7f : 1f;
        int halfWidth = (int) (icon.getIntrinsicWidth() * scale / 2);
        int halfHeight = (int) (icon.getIntrinsicHeight() * scale / 2);
        int saveId = canvas.save();
        if (turned) {
            canvas.rotate((float) (mLocation.getBearing() - mCameraBearing), point.x, point.y);
        }
        icon.setBounds((int) point.x - halfWidth, (int) point.y - halfHeight, (int) point.x + halfWidth, (int) point.y + halfHeight);
        icon.draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
