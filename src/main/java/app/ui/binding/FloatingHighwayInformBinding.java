/*
 * Binds a floating alert layout whose RelativeLayout root holds a top bar, a close-button area, a
 * message area with two text lines, a center LinearLayout and an image. bind checks seven child
 * ids in a fixed order and stops at the first absent one, naming it in the exception; the content
 * root is not looked up but taken as the root itself. The two inflate overloads only create the
 * view tree and then delegate to bind, so every way in ends with the same checks.
 */
package app.ui.binding;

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

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * A view binding for the {@code item_floating_highway_inform} layout.
 */
public final class FloatingHighwayInformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView highwayMessageText;

  @NonNull
  public final TextView highwayMessageText2;

  /**
   * Same object as the root returned by getRoot, held under a second name.
   */
  @NonNull
  public final RelativeLayout poiAlertContentRoot;

  @NonNull
  public final RelativeLayout poiAlertHighwayCloseBtnLayout;

  @NonNull
  public final RelativeLayout poiAlertHighwayMessageLayout;

  @NonNull
  public final RelativeLayout poiAlertTopBar;

  @NonNull
  public final ImageView poiImage;

  /**
   * Parameters spelled highwaymessage are stored in the highwayMessage fields; the parameter order
   * here must match the call at the end of bind.
   */
  private FloatingHighwayInformBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout centerLayout, @NonNull TextView highwaymessageText,
      @NonNull TextView highwaymessageText2, @NonNull RelativeLayout poiAlertContentRoot,
      @NonNull RelativeLayout poiAlertHighwayCloseBtnLayout,
      @NonNull RelativeLayout poiAlertHighwaymessageLayout,
      @NonNull RelativeLayout poiAlertTopBar, @NonNull ImageView poiImage) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.highwayMessageText = highwaymessageText;
    this.highwayMessageText2 = highwaymessageText2;
    this.poiAlertContentRoot = poiAlertContentRoot;
    this.poiAlertHighwayCloseBtnLayout = poiAlertHighwayCloseBtnLayout;
    this.poiAlertHighwayMessageLayout = poiAlertHighwaymessageLayout;
    this.poiAlertTopBar = poiAlertTopBar;
    this.poiImage = poiImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingHighwayInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingHighwayInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params; adding to the
    // parent is done separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_floating_highway_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingHighwayInformBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.center_layout;
      // findViewById searches the whole subtree, and assigning to a typed local throws
      // ClassCastException if a view with this id is of another type.
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.highwaymessageText;
      TextView highwaymessageText = rootView.findViewById(id);
      if (highwaymessageText == null) {
        break missingId;
      }

      id = R.id.highwaymessageText2;
      TextView highwaymessageText2 = rootView.findViewById(id);
      if (highwaymessageText2 == null) {
        break missingId;
      }

      // The content root is the root view itself.
      RelativeLayout poiAlertContentRoot = (RelativeLayout) rootView;

      id = R.id.poiAlert_highway_close_btn_layout;
      RelativeLayout poiAlertHighwayCloseBtnLayout = rootView.findViewById(id);
      if (poiAlertHighwayCloseBtnLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_highwaymessage_layout;
      RelativeLayout poiAlertHighwaymessageLayout = rootView.findViewById(id);
      if (poiAlertHighwaymessageLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_topBar;
      RelativeLayout poiAlertTopBar = rootView.findViewById(id);
      if (poiAlertTopBar == null) {
        break missingId;
      }

      id = R.id.poiImage;
      ImageView poiImage = rootView.findViewById(id);
      if (poiImage == null) {
        break missingId;
      }

      // By here all seven lookups succeeded, and the earlier content-root cast already ensured the
      // root is a RelativeLayout.
      return new FloatingHighwayInformBinding((RelativeLayout) rootView, centerLayout,
          highwaymessageText, highwaymessageText2, poiAlertContentRoot,
          poiAlertHighwayCloseBtnLayout, poiAlertHighwaymessageLayout, poiAlertTopBar, poiImage);
    }
    // Reached only by a break, with id set to the lookup that returned null, for example
    // poiAlert_topBar if the top bar is absent but every earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
