/*
 * Holds typed references to the views of the map-report layout. inflate loads that layout, and
 * bind looks up each required child by id, failing with the resource name of the first one not
 * found. The root itself must be a CoordinatorLayout and also serves as the main container field.
 * Screens read the public fields instead of repeating lookups.
 */
package app.mapreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.mapreport.R;

public final class MapReportBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View changeMapProgressBack;

  @NonNull
  public final RelativeLayout changeMapProgressFront;

  /**
   * Same object as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final RadioGroup mapReportTypesGroup;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final TextInputEditText reportDescription;

  @NonNull
  public final TextInputLayout reportDescriptionContainer;

  @NonNull
  public final Button sendMapChangesBtn;

  @NonNull
  public final Toolbar toolbar;

  private MapReportBinding(@NonNull CoordinatorLayout rootView, @NonNull View changeMapProgressBack,
      @NonNull RelativeLayout changeMapProgressFront, @NonNull CoordinatorLayout mainContainer,
      @NonNull RadioGroup mapReportTypesGroup, @NonNull RadioButton other,
      @NonNull TextInputEditText reportDescription,
      @NonNull TextInputLayout reportDescriptionContainer, @NonNull Button sendMapChangesBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeMapProgressBack = changeMapProgressBack;
    this.changeMapProgressFront = changeMapProgressFront;
    this.mainContainer = mainContainer;
    this.mapReportTypesGroup = mapReportTypesGroup;
    this.other = other;
    this.reportDescription = reportDescription;
    this.reportDescriptionContainer = reportDescriptionContainer;
    this.sendMapChangesBtn = sendMapChangesBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so the returned root is always the
    // inflated layout and not the parent. It is then added by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_newmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapReportBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error after the block can name whichever view
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. The return inside it runs only when all
    // eight children are found.
    missingId: {
      id = R.id.changeMapProgressBack;
      View changeMapProgressBack = rootView.findViewById(id);
      if (changeMapProgressBack == null) {
        break missingId;
      }

      id = R.id.changeMapProgressFront;
      RelativeLayout changeMapProgressFront = rootView.findViewById(id);
      if (changeMapProgressFront == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is the main container. A root of any other type fails
      // this cast with ClassCastException.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.mapReportTypesGroup;
      RadioGroup mapReportTypesGroup = rootView.findViewById(id);
      if (mapReportTypesGroup == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.reportDescription;
      TextInputEditText reportDescription = rootView.findViewById(id);
      if (reportDescription == null) {
        break missingId;
      }

      id = R.id.reportDescriptionContainer;
      TextInputLayout reportDescriptionContainer = rootView.findViewById(id);
      if (reportDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.sendMapChangesBtn;
      Button sendMapChangesBtn = rootView.findViewById(id);
      if (sendMapChangesBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new MapReportBinding((CoordinatorLayout) rootView, changeMapProgressBack,
          changeMapProgressFront, mainContainer, mapReportTypesGroup, other, reportDescription,
          reportDescriptionContainer, sendMapChangesBtn, toolbar);
    }
    // Turns the numeric id into its full resource name, for example "package:id/toolbar" when the
    // toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
