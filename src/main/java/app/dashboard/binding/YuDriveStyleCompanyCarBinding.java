/*
 * Binds fragment_yu_drive_style_company_car, rooted at a RelativeLayout, to six typed non-null
 * view fields. inflate inflates the layout without attaching it, adds it to the parent only when
 * asked, and calls bind. bind resolves each view by id and either builds the binding with all six
 * or throws an exception naming the first missing id.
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

public final class YuDriveStyleCompanyCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The action view has a custom text view type. The lookup in bind casts to it, so another class
   * under this id fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AnalyticsTextView yuDriveStyleDetailsAction;

  @NonNull
  public final TextView yuDriveStyleDetailsExtra;

  @NonNull
  public final ImageView yuDriveStyleDetailsImage;

  @NonNull
  public final LinearLayout yuDriveStyleDetailsLayout;

  @NonNull
  public final TextView yuDriveStyleDetailsName;

  @NonNull
  public final TextView yuDriveStyleDetailsPlate;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling this.
   */
  private YuDriveStyleCompanyCarBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalyticsTextView yuDriveStyleDetailsAction,
      @NonNull TextView yuDriveStyleDetailsExtra, @NonNull ImageView yuDriveStyleDetailsImage,
      @NonNull LinearLayout yuDriveStyleDetailsLayout, @NonNull TextView yuDriveStyleDetailsName,
      @NonNull TextView yuDriveStyleDetailsPlate) {
    this.rootView = rootView;
    this.yuDriveStyleDetailsAction = yuDriveStyleDetailsAction;
    this.yuDriveStyleDetailsExtra = yuDriveStyleDetailsExtra;
    this.yuDriveStyleDetailsImage = yuDriveStyleDetailsImage;
    this.yuDriveStyleDetailsLayout = yuDriveStyleDetailsLayout;
    this.yuDriveStyleDetailsName = yuDriveStyleDetailsName;
    this.yuDriveStyleDetailsPlate = yuDriveStyleDetailsPlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuDriveStyleCompanyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuDriveStyleCompanyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameter generation here; adding happens in the next step,
    // and only for a non-null parent with attachToParent true.
    View root = inflater.inflate(R.layout.fragment_yu_drive_style_company_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuDriveStyleCompanyCarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase, so the exception message
      // shows the snake_case form. For example, a missing yuDriveStyleDetailsPlate is reported as
      // yu_drive_style_details_plate.
      id = R.id.yu_drive_style_details_action;
      AnalyticsTextView yuDriveStyleDetailsAction = rootView.findViewById(id);
      if (yuDriveStyleDetailsAction == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_extra;
      TextView yuDriveStyleDetailsExtra = rootView.findViewById(id);
      if (yuDriveStyleDetailsExtra == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_image;
      ImageView yuDriveStyleDetailsImage = rootView.findViewById(id);
      if (yuDriveStyleDetailsImage == null) {
        break missingId;
      }

      // The details layout is looked up like any other view. The root is not cast until the final
      // step, so a wrong root type shows up only after all six lookups succeed.
      id = R.id.yu_drive_style_details_layout;
      LinearLayout yuDriveStyleDetailsLayout = rootView.findViewById(id);
      if (yuDriveStyleDetailsLayout == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_name;
      TextView yuDriveStyleDetailsName = rootView.findViewById(id);
      if (yuDriveStyleDetailsName == null) {
        break missingId;
      }

      id = R.id.yu_drive_style_details_plate;
      TextView yuDriveStyleDetailsPlate = rootView.findViewById(id);
      if (yuDriveStyleDetailsPlate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new YuDriveStyleCompanyCarBinding((RelativeLayout) rootView,
          yuDriveStyleDetailsAction, yuDriveStyleDetailsExtra, yuDriveStyleDetailsImage,
          yuDriveStyleDetailsLayout, yuDriveStyleDetailsName, yuDriveStyleDetailsPlate);
    }
    // id holds the first lookup that returned null, so earlier views in the order were found and
    // later ones were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
