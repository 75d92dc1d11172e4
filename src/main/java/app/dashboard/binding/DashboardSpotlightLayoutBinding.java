/*
 * Wraps the dashboardpack_spotlight_layout tree in typed fields: an intro panel with image, title,
 * text and a start button, an arrow, a text label, a SpotlightView and a placeholder view, all
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind fetches the
 * nine required children in sequence and throws a NullPointerException naming the first missing
 * id. The binding is immutable once built, and the root comes from getRoot.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.spotlight.SpotlightView;

public final class DashboardSpotlightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button introStart;

  @NonNull
  public final ImageView spotlightArrow;

  @NonNull
  public final LinearLayout spotlightIntroContainer;

  @NonNull
  public final ImageView spotlightIntroImage;

  @NonNull
  public final TextView spotlightIntroText;

  @NonNull
  public final TextView spotlightIntroTitle;

  @NonNull
  public final TextView spotlightText;

  /**
   * This is an app-defined view type, and findViewById infers this field's type from the
   * assignment. If the layout declares a different class under this id, a ClassCastException
   * occurs during bind.
   */
  @NonNull
  public final SpotlightView spotlightView;

  /**
   * Declared as plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View spotlightViewDummy;

  private DashboardSpotlightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button introStart, @NonNull ImageView spotlightArrow,
      @NonNull LinearLayout spotlightIntroContainer, @NonNull ImageView spotlightIntroImage,
      @NonNull TextView spotlightIntroText, @NonNull TextView spotlightIntroTitle,
      @NonNull TextView spotlightText, @NonNull SpotlightView spotlightView,
      @NonNull View spotlightViewDummy) {
    this.rootView = rootView;
    this.introStart = introStart;
    this.spotlightArrow = spotlightArrow;
    this.spotlightIntroContainer = spotlightIntroContainer;
    this.spotlightIntroImage = spotlightIntroImage;
    this.spotlightIntroText = spotlightIntroText;
    this.spotlightIntroTitle = spotlightIntroTitle;
    this.spotlightText = spotlightText;
    this.spotlightView = spotlightView;
    this.spotlightViewDummy = spotlightViewDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSpotlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSpotlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ConstraintLayout root rather than the
    // parent. This keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.dashboardpack_spotlight_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSpotlightLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up. On failure, the break leaves id
      // pointing at exactly the view that was absent.
      id = R.id.introStart;
      Button introStart = rootView.findViewById(id);
      if (introStart == null) {
        break missingId;
      }

      id = R.id.spotlightArrow;
      ImageView spotlightArrow = rootView.findViewById(id);
      if (spotlightArrow == null) {
        break missingId;
      }

      id = R.id.spotlightIntroContainer;
      LinearLayout spotlightIntroContainer = rootView.findViewById(id);
      if (spotlightIntroContainer == null) {
        break missingId;
      }

      id = R.id.spotlightIntroImage;
      ImageView spotlightIntroImage = rootView.findViewById(id);
      if (spotlightIntroImage == null) {
        break missingId;
      }

      id = R.id.spotlightIntroText;
      TextView spotlightIntroText = rootView.findViewById(id);
      if (spotlightIntroText == null) {
        break missingId;
      }

      id = R.id.spotlightIntroTitle;
      TextView spotlightIntroTitle = rootView.findViewById(id);
      if (spotlightIntroTitle == null) {
        break missingId;
      }

      id = R.id.spotlightText;
      TextView spotlightText = rootView.findViewById(id);
      if (spotlightText == null) {
        break missingId;
      }

      // The result is assigned straight to the custom type, so the cast happens on assignment. A
      // wrong class in the layout fails here rather than at the null check.
      id = R.id.spotlightView;
      SpotlightView spotlightView = rootView.findViewById(id);
      if (spotlightView == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every field given to the constructor is
      // non-null.
      id = R.id.spotlightViewDummy;
      View spotlightViewDummy = rootView.findViewById(id);
      if (spotlightViewDummy == null) {
        break missingId;
      }

      // Binding a view that is not a ConstraintLayout fails at this cast, even if all nine
      // children exist inside it.
      return new DashboardSpotlightLayoutBinding((ConstraintLayout) rootView, introStart,
          spotlightArrow, spotlightIntroContainer, spotlightIntroImage, spotlightIntroText,
          spotlightIntroTitle, spotlightText, spotlightView, spotlightViewDummy);
    }
    // Example: if introStart and spotlightArrow exist but spotlightIntroContainer does not, id
    // holds spotlightIntroContainer. That id's resource name becomes the suffix of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
