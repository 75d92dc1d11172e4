/*
 * Widens a map's visible region by pushing its four screen corners outward and projecting them
 * back to coordinates.
 */
package app.util4;

import android.graphics.Point;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import app.device.ScreenUtils;
import app.log2.AppLogger;

public class MapUtils {

  /**
   * Moves the four visible corners outward on screen by scaleFactor/10 of half the screen's sides.
   * Example: shorter side 1080, scaleFactor 2 gives 540 * 0.2 = 108 px sideways. The method
   * returns the region of the moved corners and their bounds.
   */
  public static VisibleRegion getResizedBoundingBox(float scaleFactor, Projection projection) {
    // Half of each screen side, taken from the screen size rather than the map view's own size.
    int width = ScreenUtils.getShorterSide() / 2;
    int height = ScreenUtils.getLongerSide() / 2;

    // scaleFactor 0 leaves the corners in place and a negative value pulls them inward.
    float factorWidth = width * (scaleFactor / 10);
    float factorHeight = height * (scaleFactor / 10);
    AppLogger.logDebug("getResizedBoundingBox factorX: " + factorWidth);
    AppLogger.logDebug("getResizedBoundingBox factorY: " + factorHeight);
    VisibleRegion visibleRegion = projection.getVisibleRegion();

    // far maps to the top of the screen and near to the bottom, which is why the far corners are
    // named top.
    Point topLeft = projection.toScreenLocation(visibleRegion.farLeft);
    Point topRight = projection.toScreenLocation(visibleRegion.farRight);
    Point bottomRight = projection.toScreenLocation(visibleRegion.nearRight);
    Point bottomLeft = projection.toScreenLocation(visibleRegion.nearLeft);

    // Screen y grows downward, so top corners subtract from y; Point fields are int, so each
    // compound assignment casts the float result back to int.
    topLeft.x -= factorWidth;
    topLeft.y -= factorHeight;
    topRight.x += factorWidth;
    topRight.y -= factorHeight;
    bottomRight.x += factorWidth;
    bottomRight.y += factorHeight;
    bottomLeft.x -= factorWidth;
    bottomLeft.y += factorHeight;

    LatLng topLeftCoords = projection.fromScreenLocation(topLeft);
    LatLng topRightCoords = projection.fromScreenLocation(topRight);
    LatLng bottomRightCoords = projection.fromScreenLocation(bottomRight);
    LatLng bottomLeftCoords = projection.fromScreenLocation(bottomLeft);

    // The bounds are the smallest box holding all four moved corners.
    LatLngBounds bounds = new LatLngBounds.Builder().include(topLeftCoords).include(topRightCoords).include(bottomRightCoords).include(bottomLeftCoords)
        .build();

    // VisibleRegion takes near-left, near-right, far-left, far-right, so the bottom corners go
    // first and the top corners after.
    return new VisibleRegion(bottomLeftCoords, bottomRightCoords, topLeftCoords, topRightCoords, bounds);
  }

}
