/*
 * Binds the item_summary layout, a RelativeLayout root with text fields, an options image and two
 * nested RelativeLayouts. Either inflate overload ends in bind. bind fetches the seven children by
 * id in alphabetical order and builds the binding only when all are present. Otherwise it throws
 * with the resource name of the first one missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  /**
   * A TextView despite its name, so the element with id button must be a TextView or a subclass; a
   * Button also passes the cast because Button extends TextView.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView mainInfo;

  @NonNull
  public final ImageView optionsImageView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final RelativeLayout square;

  private ItemSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView additionalInfo,
      @NonNull TextView button, @NonNull RelativeLayout header, @NonNull TextView mainInfo,
      @NonNull ImageView optionsImageView, @NonNull TextView sectionTitle,
      @NonNull RelativeLayout square) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.button = button;
    this.header = header;
    this.mainInfo = mainInfo;
    this.optionsImageView = optionsImageView;
    this.sectionTitle = sectionTitle;
    this.square = square;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until something
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below is the sole attach, and it needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.additionalInfo;
      TextView additionalInfo = (TextView) rootView.findViewById(id);
      if (additionalInfo == null) {
        break missingId;
      }

      // If both button and header were missing, the message names button, because it is checked
      // first.
      id = R.id.button;
      TextView button = (TextView) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mainInfo;
      TextView mainInfo = (TextView) rootView.findViewById(id);
      if (mainInfo == null) {
        break missingId;
      }

      id = R.id.optionsImageView;
      ImageView optionsImageView = (ImageView) rootView.findViewById(id);
      if (optionsImageView == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = (TextView) rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.square;
      RelativeLayout square = (RelativeLayout) rootView.findViewById(id);
      if (square == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view; the cast requires the root to be a
      // RelativeLayout.
      return new ItemSummaryBinding((RelativeLayout) rootView, additionalInfo, button, header,
          mainInfo, optionsImageView, sectionTitle, square);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
