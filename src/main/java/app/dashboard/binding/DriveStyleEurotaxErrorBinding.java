/*
 * Wraps one inflated layout, a RelativeLayout root with seven required descendants, as typed
 * public fields so callers need no findViewById calls of their own. Callers either call inflate,
 * which creates the hierarchy and passes it to bind, or call bind directly on an existing view.
 * bind resolves every child before construction, and the private constructor only stores what it
 * receives, so a returned instance never holds a null field. A missing child stops binding with a
 * NullPointerException that names the resource, and a root of another type fails on the cast.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsTextView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class DriveStyleEurotaxErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView driveStyleDetailsExtra;

  @NonNull
  public final ImageView driveStyleDetailsImage;

  @NonNull
  public final LinearLayout driveStyleDetailsLayout;

  @NonNull
  public final TextView driveStyleDetailsName;

  @NonNull
  public final TextView driveStyleDetailsPlate;

  @NonNull
  public final AnalyticsTextView eurotaxChangeCar;

  @NonNull
  public final AnalyticsTextView eurotaxFixCar;

  private DriveStyleEurotaxErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView driveStyleDetailsExtra, @NonNull ImageView driveStyleDetailsImage,
      @NonNull LinearLayout driveStyleDetailsLayout, @NonNull TextView driveStyleDetailsName,
      @NonNull TextView driveStyleDetailsPlate, @NonNull AnalyticsTextView eurotaxChangeCar,
      @NonNull AnalyticsTextView eurotaxFixCar) {
    this.rootView = rootView;
    this.driveStyleDetailsExtra = driveStyleDetailsExtra;
    this.driveStyleDetailsImage = driveStyleDetailsImage;
    this.driveStyleDetailsLayout = driveStyleDetailsLayout;
    this.driveStyleDetailsName = driveStyleDetailsName;
    this.driveStyleDetailsPlate = driveStyleDetailsPlate;
    this.eurotaxChangeCar = eurotaxChangeCar;
    this.eurotaxFixCar = eurotaxFixCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveStyleEurotaxErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveStyleEurotaxErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root; a given parent only
    // supplies layout params, and attaching is done by hand below so bind still receives that
    // root.
    View root = inflater.inflate(R.layout.fragment_yu_drive_style_eurotax_error, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveStyleEurotaxErrorBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the identifier that
      // failed. For example, if both the image and the plate view are absent, the checks stop at
      // the second step and only the image identifier is reported.
      id = R.id.yu_drive_style_details_extra;
      TextView driveStyleDetailsExtra = (TextView) rootView.findViewById(id);
      if (driveStyleDetailsExtra == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_image;
      ImageView driveStyleDetailsImage = (ImageView) rootView.findViewById(id);
      if (driveStyleDetailsImage == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_layout;
      LinearLayout driveStyleDetailsLayout = (LinearLayout) rootView.findViewById(id);
      if (driveStyleDetailsLayout == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_name;
      TextView driveStyleDetailsName = (TextView) rootView.findViewById(id);
      if (driveStyleDetailsName == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_plate;
      TextView driveStyleDetailsPlate = (TextView) rootView.findViewById(id);
      if (driveStyleDetailsPlate == null) {
        break missingId;
      }

      id = R.id.yu_eurotax_change_car;
      AnalyticsTextView eurotaxChangeCar = (AnalyticsTextView) rootView.findViewById(id);
      if (eurotaxChangeCar == null) {
        break missingId;
      }

      id = R.id.yu_eurotax_fix_car;
      AnalyticsTextView eurotaxFixCar = (AnalyticsTextView) rootView.findViewById(id);
      if (eurotaxFixCar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the NullPointerException below.
      return new DriveStyleEurotaxErrorBinding((RelativeLayout) rootView, driveStyleDetailsExtra,
          driveStyleDetailsImage, driveStyleDetailsLayout, driveStyleDetailsName,
          driveStyleDetailsPlate, eurotaxChangeCar, eurotaxFixCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
