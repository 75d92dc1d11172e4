/*
 * Binds the fragment_top_navi layout, whose root is a CardView holding a main guide image, a
 * distance text, a road symbol text and a container with the next guide image. Both inflate
 * methods end in bind, which resolves the five children once in alphabetical order of their ids.
 * The binding exists only once every child has been found; otherwise bind throws a
 * NullPointerException naming the first one missing. Because the fields are final, a caller that
 * swaps a child out of the view tree will not see the change here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentTopNaviBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView distanceToManeuverText;

  @NonNull
  public final ImageView mainGuideImage;

  @NonNull
  public final TextView maneuverRoadSymbol;

  @NonNull
  public final LinearLayout nextGuideContainer;

  @NonNull
  public final ImageView nextGuideImage;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private FragmentTopNaviBinding(@NonNull CardView rootView,
      @NonNull TextView distanceToManeuverText, @NonNull ImageView mainGuideImage,
      @NonNull TextView maneuverRoadSymbol, @NonNull LinearLayout nextGuideContainer,
      @NonNull ImageView nextGuideImage) {
    this.rootView = rootView;
    this.distanceToManeuverText = distanceToManeuverText;
    this.mainGuideImage = mainGuideImage;
    this.maneuverRoadSymbol = maneuverRoadSymbol;
    this.nextGuideContainer = nextGuideContainer;
    this.nextGuideImage = nextGuideImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView does the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopNaviBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.distanceToManeuverText;
      TextView distanceToManeuverText = rootView.findViewById(id);
      if (distanceToManeuverText == null) {
        break missingId;
      }

      id = R.id.mainGuideImage;
      ImageView mainGuideImage = rootView.findViewById(id);
      if (mainGuideImage == null) {
        break missingId;
      }

      id = R.id.maneuverRoadSymbol;
      TextView maneuverRoadSymbol = rootView.findViewById(id);
      if (maneuverRoadSymbol == null) {
        break missingId;
      }

      // nextGuideImage is looked up from the root, not from this container, so it is found even if
      // it sits outside nextGuideContainer.
      id = R.id.nextGuideContainer;
      LinearLayout nextGuideContainer = rootView.findViewById(id);
      if (nextGuideContainer == null) {
        break missingId;
      }

      id = R.id.nextGuideImage;
      ImageView nextGuideImage = rootView.findViewById(id);
      if (nextGuideImage == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here.
      return new FragmentTopNaviBinding((CardView) rootView, distanceToManeuverText, mainGuideImage,
          maneuverRoadSymbol, nextGuideContainer, nextGuideImage);
    }
    // id is left at the failed lookup; if the main guide image is found but maneuverRoadSymbol is
    // not, the message names maneuverRoadSymbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
