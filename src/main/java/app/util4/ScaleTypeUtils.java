/*
 * Chooses between stretching an image to fill a view and fitting it inside, by comparing their
 * aspect ratios against a caller-given threshold.
 */
package app.util4;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView.ScaleType;

import app.log2.AppLogger;

public class ScaleTypeUtils {

  public static ScaleType getScaleType(View view, Drawable drawable, double aspectRatioDiffThreshold) {
    // Null inputs, or any size of 0 such as a view not yet measured or a drawable with no minimum
    // size, fall through to FIT_CENTER.
    if (view != null && drawable != null) {
      double viewWidth = view.getMeasuredWidth();
      double viewHeight = view.getMeasuredHeight();
      double imageMinWidth = drawable.getMinimumWidth();
      double imageMinHeight = drawable.getMinimumHeight();

      if (viewWidth != 0 && viewHeight != 0 && imageMinWidth != 0 && imageMinHeight != 0) {

        double viewAspectRatio = viewWidth / viewHeight;
        double imageAspectRatio = imageMinWidth / imageMinHeight;

        double aspectRatioDiff = viewAspectRatio - imageAspectRatio;
        AppLogger.logDebug(" getScaleType: " + Math.abs(aspectRatioDiff));
        // Example: view 300x200 (1.5) and image 160x100 (1.6) differ by 0.1, so threshold 0.2
        // gives FIT_XY while 0.05 gives FIT_CENTER.
        if (Math.abs(aspectRatioDiff) < aspectRatioDiffThreshold) {
          return ScaleType.FIT_XY;
        } else {
          return ScaleType.FIT_CENTER;
        }
      }
    }
    return ScaleType.FIT_CENTER;
  }
}
