/*
 * Binds the highway_item layout, a RelativeLayout root holding two icons, two text views, two
 * nested RelativeLayouts and a plain separator View. Inflating goes through the three-argument
 * inflate, which then calls bind. bind fetches each child by ID, stops at the first one absent,
 * and otherwise passes all seven to the private constructor. Instances carry only these final view
 * references, so one binding describes one inflated item tree.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.talrafen.R;

public final class HighwayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final RelativeLayout extraInfoContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView name;

  /**
   * Typed as View, so a view of any class with ID separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  /**
   * Parameters are positional and several share a type: swapping arrowIcon and icon, or
   * extraInfoContainer and mainContainer, still compiles but binds the wrong views.
   */
  private HighwayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView extraInfo, @NonNull RelativeLayout extraInfoContainer,
      @NonNull ImageView icon, @NonNull RelativeLayout mainContainer, @NonNull TextView name,
      @NonNull View separator) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.extraInfo = extraInfo;
    this.extraInfoContainer = extraInfoContainer;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.name = name;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighwayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the layout file are not applied. Use
    // the three-argument form with a parent when the item's own width and height must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighwayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.highway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighwayItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      TextView extraInfo = rootView.findViewById(id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.extraInfoContainer;
      RelativeLayout extraInfoContainer = rootView.findViewById(id);
      if (extraInfoContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout but holds all seven IDs fails
      // with ClassCastException, not with the missing-view message.
      return new HighwayItemBinding((RelativeLayout) rootView, arrowIcon, extraInfo,
          extraInfoContainer, icon, mainContainer, name, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
