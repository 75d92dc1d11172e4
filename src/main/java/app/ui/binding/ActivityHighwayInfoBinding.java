/*
 * Gives typed access to the eleven views of the activity_highway_info layout: one button, two text
 * views, seven images (four of them numbered survey images) and a linear layout. Callers either
 * inflate the layout, which passes the new root to bind, or call bind on a tree that is already
 * inflated. bind looks up the required views by id in a fixed order and stops at the first missing
 * one with a NullPointerException that names it. The finished binding holds the root and each view
 * in final fields, so it reflects the tree as it was when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityHighwayInfoBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind searches beneath it and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button highwayButtonClose;

  @NonNull
  public final ImageView highwayEmergencyLogo;

  @NonNull
  public final TextView highwayHeader;

  @NonNull
  public final TextView highwayInfo;

  @NonNull
  public final ImageView highwayLogo;

  @NonNull
  public final ImageView highwaySign;

  @NonNull
  public final ImageView highwaySurvey1;

  @NonNull
  public final ImageView highwaySurvey2;

  @NonNull
  public final ImageView highwaySurvey3;

  @NonNull
  public final ImageView highwaySurvey4;

  @NonNull
  public final LinearLayout highwaySurveyLinearLayout;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * checked for null.
   */
  private ActivityHighwayInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button highwayButtonClose, @NonNull ImageView highwayEmergencyLogo,
      @NonNull TextView highwayHeader, @NonNull TextView highwayInfo, @NonNull ImageView highwayLogo,
      @NonNull ImageView highwaySign, @NonNull ImageView highwaySurvey1,
      @NonNull ImageView highwaySurvey2, @NonNull ImageView highwaySurvey3,
      @NonNull ImageView highwaySurvey4, @NonNull LinearLayout highwaySurveyLinearLayout) {
    this.rootView = rootView;
    this.highwayButtonClose = highwayButtonClose;
    this.highwayEmergencyLogo = highwayEmergencyLogo;
    this.highwayHeader = highwayHeader;
    this.highwayInfo = highwayInfo;
    this.highwayLogo = highwayLogo;
    this.highwaySign = highwaySign;
    this.highwaySurvey1 = highwaySurvey1;
    this.highwaySurvey2 = highwaySurvey2;
    this.highwaySurvey3 = highwaySurvey3;
    this.highwaySurvey4 = highwaySurvey4;
    this.highwaySurveyLinearLayout = highwaySurveyLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighwayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighwayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; parent is still passed so the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_highway_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighwayInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks out of this labelled block, which skips the return and falls through
    // to the throw with id still set to the view that failed.
    missingId: {
      id = R.id.highway_button_close;
      // The cast throws ClassCastException if the view with this id has another type, for example
      // a TextView where a Button is expected.
      Button highwayButtonClose = (Button) rootView.findViewById(id);
      if (highwayButtonClose == null) {
        break missingId;
      }

      id = R.id.highway_emergency_logo;
      ImageView highwayEmergencyLogo = (ImageView) rootView.findViewById(id);
      if (highwayEmergencyLogo == null) {
        break missingId;
      }

      id = R.id.highway_header;
      TextView highwayHeader = (TextView) rootView.findViewById(id);
      if (highwayHeader == null) {
        break missingId;
      }

      id = R.id.highway_info;
      TextView highwayInfo = (TextView) rootView.findViewById(id);
      if (highwayInfo == null) {
        break missingId;
      }

      id = R.id.highway_logo;
      ImageView highwayLogo = (ImageView) rootView.findViewById(id);
      if (highwayLogo == null) {
        break missingId;
      }

      id = R.id.highway_sign;
      ImageView highwaySign = (ImageView) rootView.findViewById(id);
      if (highwaySign == null) {
        break missingId;
      }

      id = R.id.highway_survey_1;
      ImageView highwaySurvey1 = (ImageView) rootView.findViewById(id);
      if (highwaySurvey1 == null) {
        break missingId;
      }

      id = R.id.highway_survey_2;
      ImageView highwaySurvey2 = (ImageView) rootView.findViewById(id);
      if (highwaySurvey2 == null) {
        break missingId;
      }

      id = R.id.highway_survey_3;
      ImageView highwaySurvey3 = (ImageView) rootView.findViewById(id);
      if (highwaySurvey3 == null) {
        break missingId;
      }

      id = R.id.highway_survey_4;
      ImageView highwaySurvey4 = (ImageView) rootView.findViewById(id);
      if (highwaySurvey4 == null) {
        break missingId;
      }

      id = R.id.highway_survey_linear_layout;
      LinearLayout highwaySurveyLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (highwaySurveyLinearLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a RelativeLayout; calling bind on a tree
      // with another kind of root fails here.
      return new ActivityHighwayInfoBinding((RelativeLayout) rootView, highwayButtonClose,
          highwayEmergencyLogo, highwayHeader, highwayInfo, highwayLogo, highwaySign, highwaySurvey1,
          highwaySurvey2, highwaySurvey3, highwaySurvey4, highwaySurveyLinearLayout);
    }
    // getResourceName gives the full name of the id in package:type/entry form, so a missing
    // highway_header shows up as its id entry rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
