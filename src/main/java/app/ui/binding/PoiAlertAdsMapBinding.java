/*
 * Holds direct references to the views of the ads alert card layout, so callers need no lookups of
 * their own. Both inflate overloads inflate the layout unattached, may add it to the parent, and
 * pass the root to bind. Bind looks up five required child views by id. It then either returns a
 * binding over them or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.Arrow;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PoiAlertAdsMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Arrow arrow;

  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ProgressBar progress;

  private PoiAlertAdsMapBinding(@NonNull CardView rootView, @NonNull Arrow arrow,
      @NonNull LinearLayout arrowLayout, @NonNull ImageView banner, @NonNull TextView distance,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowLayout = arrowLayout;
    this.banner = banner;
    this.distance = distance;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiAlertAdsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiAlertAdsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false so the root itself is returned, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.new_poi_alert_ads_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiAlertAdsMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break the id names the missing view;
    // the checks stop at the first null.
    missingId: {
      id = R.id.ads_alert_arrow;
      Arrow arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ads_alert_arrow_layout;
      LinearLayout arrowLayout = rootView.findViewById(id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.ads_alert_banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ads_alert_distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.ads_alert_progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root itself must be a CardView; any other root type fails this cast instead of
      // reaching the missing-view error.
      return new PoiAlertAdsMapBinding((CardView) rootView, arrow, arrowLayout, banner, distance,
          progress);
    }
    // The numeric id is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
