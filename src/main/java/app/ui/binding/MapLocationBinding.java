/*
 * Binds the map location fragment layout and exposes its button row, waypoint icon, favourite,
 * lead, share, shortcut, map-change and simulate-location controls, and the location text. The
 * inflate overloads inflate without attaching, add the root to the parent only when asked, and
 * then defer to bind. bind checks the views in a fixed order and reports the first missing one by
 * resource name. The card view is the only lookup allowed to come back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class MapLocationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView centerWaypointIcon;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final MaterialButton leadButton;

  @NonNull
  public final TextView locationText;

  /**
   * Typed as a plain View, so any widget type under this id satisfies the lookup; the same holds
   * for the shortcut and share buttons.
   */
  @NonNull
  public final View mapChangeButton;

  /**
   * May be null because bind stores the lookup result without a null check, so callers must test
   * it before use.
   */
  @Nullable
  public final CardView mapClickCardView;

  @NonNull
  public final View mapShortcutButton;

  @NonNull
  public final View shareButton;

  @NonNull
  public final Button simulateLocationButton;

  private MapLocationBinding(@NonNull View rootView, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView centerWaypointIcon, @NonNull ImageView favButton,
      @NonNull MaterialButton leadButton, @NonNull TextView locationText,
      @NonNull View mapChangeButton, @Nullable CardView mapClickCardView,
      @NonNull View mapShortcutButton, @NonNull View shareButton,
      @NonNull Button simulateLocationButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.centerWaypointIcon = centerWaypointIcon;
    this.favButton = favButton;
    this.leadButton = leadButton;
    this.locationText = locationText;
    this.mapChangeButton = mapChangeButton;
    this.mapClickCardView = mapClickCardView;
    this.mapShortcutButton = mapShortcutButton;
    this.shareButton = shareButton;
    this.simulateLocationButton = simulateLocationButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout params. If attachToParent is true
    // and the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.centerWaypointIcon;
      ImageView centerWaypointIcon = rootView.findViewById(id);
      if (centerWaypointIcon == null) {
        break missingId;
      }

      id = R.id.favButton;
      ImageView favButton = rootView.findViewById(id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.leadButton;
      MaterialButton leadButton = rootView.findViewById(id);
      if (leadButton == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mapChangeButton;
      View mapChangeButton = rootView.findViewById(id);
      if (mapChangeButton == null) {
        break missingId;
      }

      // No null check follows, so a layout without this card still binds. The id assigned here is
      // overwritten by the next lookup before any break, so it never reaches the error message.
      id = R.id.mapClickCardView;
      CardView mapClickCardView = rootView.findViewById(id);

      id = R.id.mapShortcutButton;
      View mapShortcutButton = rootView.findViewById(id);
      if (mapShortcutButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      View shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.simulateLocationButton;
      Button simulateLocationButton = rootView.findViewById(id);
      if (simulateLocationButton == null) {
        break missingId;
      }

      // The root is passed as a plain View, so no cast can fail here. Argument order matters
      // because mapChangeButton, mapShortcutButton and shareButton are all Views: swapping them
      // would still compile but would bind the wrong views.
      return new MapLocationBinding(rootView, buttonsContainer, centerWaypointIcon, favButton,
          leadButton, locationText, mapChangeButton, mapClickCardView, mapShortcutButton,
          shareButton, simulateLocationButton);
    }
    // Reached only through a break, with id holding the last id tried. For example, a missing
    // favButton leaves id at R.id.favButton, after buttonsContainer and centerWaypointIcon have
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
