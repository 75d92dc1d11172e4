/*
 * Binds the fragment_map layout: a RelativeLayout root with a map container, a place card, street,
 * city/post-code and location texts, a separator and a set button. Every inflate path funnels into
 * bind, which checks seven child ids in declaration order and throws a NullPointerException naming
 * the first absent one. searchContainer is not looked up: it is the root view itself, so
 * searchContainer and getRoot() return the same object and it needs no id of its own.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityAddPostCodeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MaterialCardView placeContainer;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView separator;

  @NonNull
  public final Button setButton;

  @NonNull
  public final TextView streetText;

  /**
   * Takes views already checked by bind. setBtn is stored as setButton, and bind passes the root
   * twice, as rootView and as searchContainer.
   */
  private MapFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cityAddPostCodeText, @NonNull TextView locationText,
      @NonNull FrameLayout mapContainer, @NonNull MaterialCardView placeContainer,
      @NonNull RelativeLayout searchContainer, @NonNull TextView separator,
      @NonNull Button setBtn, @NonNull TextView streetText) {
    this.rootView = rootView;
    this.cityAddPostCodeText = cityAddPostCodeText;
    this.locationText = locationText;
    this.mapContainer = mapContainer;
    this.placeContainer = placeContainer;
    this.searchContainer = searchContainer;
    this.separator = separator;
    this.setButton = setBtn;
    this.streetText = streetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params. A true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cityAddPostCodeText;
      TextView cityAddPostCodeText = rootView.findViewById(id);
      if (cityAddPostCodeText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.placeContainer;
      MaterialCardView placeContainer = rootView.findViewById(id);
      if (placeContainer == null) {
        break missingId;
      }

      // The root doubles as searchContainer, so this step cannot fail and leaves id untouched. A
      // missing separator after it is still reported by its own id.
      RelativeLayout searchContainer = (RelativeLayout) rootView;

      id = R.id.separator;
      TextView separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.setBtn;
      Button setBtn = rootView.findViewById(id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.streetText;
      TextView streetText = rootView.findViewById(id);
      if (streetText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException for
      // a root that is not a RelativeLayout.
      return new MapFragmentBinding((RelativeLayout) rootView, cityAddPostCodeText, locationText,
          mapContainer, placeContainer, searchContainer, separator, setBtn, streetText);
    }
    // For example, if only streetText is absent, id equals R.id.streetText here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
