/*
 * Wraps the map_bottom_sheet layout: a RelativeLayout root, exposed both as rootView and as
 * bottomSheet, plus nine child views found by id. The inflate overloads create the tree from that
 * layout and delegate to bind. Bind resolves every child in a fixed order and throws a
 * NullPointerException naming the first absent id, so every field of a returned binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class MapBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root for this field rather than looking it up, so the
   * sheet root needs no id check.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView hideButton;

  @NonNull
  public final View marginTop;

  @NonNull
  public final TextView saveMenuButton;

  @NonNull
  public final ImageView sheetMenuButton;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CardView topCardView;

  @NonNull
  public final CardView topHandle;

  private MapBottomSheetBinding(@NonNull RelativeLayout rootView,
                                @NonNull RelativeLayout bottomSheet,
                                @NonNull FrameLayout container, @NonNull RelativeLayout header,
                                @NonNull ImageView hideButton, @NonNull View marginTop,
                                @NonNull TextView saveMenuButton,
                                @NonNull ImageView sheetMenuButton,
                                @NonNull RelativeLayout toolbar, @NonNull CardView topCardView,
                                @NonNull CardView topHandle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.container = container;
    this.header = header;
    this.hideButton = hideButton;
    this.marginTop = marginTop;
    this.saveMenuButton = saveMenuButton;
    this.sheetMenuButton = sheetMenuButton;
    this.toolbar = toolbar;
    this.topCardView = topCardView;
    this.topHandle = topHandle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false gives the root layout parameters from
    // parent without adding it. The addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.map_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root serves directly as the bottomSheet view. This cast, and the one at construction,
      // throw ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hideButton;
      ImageView hideButton = rootView.findViewById(id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.marginTop;
      // Looked up as a plain View, so any view type with this id passes the check.
      View marginTop = rootView.findViewById(id);
      if (marginTop == null) {
        break missingId;
      }

      id = R.id.saveMenuButton;
      TextView saveMenuButton = rootView.findViewById(id);
      if (saveMenuButton == null) {
        break missingId;
      }

      id = R.id.sheetMenuButton;
      ImageView sheetMenuButton = rootView.findViewById(id);
      if (sheetMenuButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topCardView;
      CardView topCardView = rootView.findViewById(id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.topHandle;
      CardView topHandle = rootView.findViewById(id);
      if (topHandle == null) {
        break missingId;
      }

      return new MapBottomSheetBinding((RelativeLayout) rootView, bottomSheet, container, header,
          hideButton, marginTop, saveMenuButton, sheetMenuButton, toolbar, topCardView, topHandle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a layout without the header view yields a message ending in
    // id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
