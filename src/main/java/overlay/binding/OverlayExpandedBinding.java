/*
 * Wraps the expanded overlay layout in an object whose final fields hold its fifteen views: a
 * LinearLayout root plus fourteen children found by id. Both inflate overloads turn
 * R.layout.view_overlay_expanded into a view tree and hand its root to bind. bind looks up each
 * child in a fixed order and either builds the object through the private constructor or throws,
 * so a caller never gets a binding with a null field. The root must be a LinearLayout, and each
 * lookup must find a view of the declared field type.
 */
package overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.overlay.R;

public final class OverlayExpandedBinding implements ViewBinding {
  /**
   * The view bind received, kept as the LinearLayout it was cast to; getRoot returns it so callers
   * can add or remove the whole overlay as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView miniButton;

  @NonNull
  public final FrameLayout overlayButtonsContainer;

  @NonNull
  public final FrameLayout overlayCancelContainer;

  @NonNull
  public final ProgressBar overlayCancelProgress;

  @NonNull
  public final TextView overlayErrorButton;

  @NonNull
  public final LinearLayout overlayErrorContainer;

  @NonNull
  public final ImageView overlayErrorIcon;

  @NonNull
  public final TextView overlayErrorText;

  @NonNull
  public final LinearLayout overlayMain;

  @NonNull
  public final TextView overlaySpeed;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under
   * R.id.overlayUndercoverCancel must be that class or a subclass; a plain TextView there makes
   * the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView overlayUndercoverCancel;

  @NonNull
  public final LinearLayout overlayUndercoverContainer;

  /**
   * Only the RecyclerView itself is bound; no adapter is attached here, so it shows no items until
   * a caller sets one.
   */
  @NonNull
  public final RecyclerView recyclerButtons;

  @NonNull
  public final RecyclerView recyclerUndercovers;

  /**
   * Private, so bind is the only way to build a binding; it receives views already checked as
   * non-null and only stores them.
   */
  private OverlayExpandedBinding(@NonNull LinearLayout rootView, @NonNull TextView miniButton,
      @NonNull FrameLayout overlayButtonsContainer, @NonNull FrameLayout overlayCancelContainer,
      @NonNull ProgressBar overlayCancelProgress, @NonNull TextView overlayErrorButton,
      @NonNull LinearLayout overlayErrorContainer, @NonNull ImageView overlayErrorIcon,
      @NonNull TextView overlayErrorText, @NonNull LinearLayout overlayMain,
      @NonNull TextView overlaySpeed, @NonNull AppCompatTextView overlayUndercoverCancel,
      @NonNull LinearLayout overlayUndercoverContainer, @NonNull RecyclerView recyclerButtons,
      @NonNull RecyclerView recyclerUndercovers) {
    this.rootView = rootView;
    this.miniButton = miniButton;
    this.overlayButtonsContainer = overlayButtonsContainer;
    this.overlayCancelContainer = overlayCancelContainer;
    this.overlayCancelProgress = overlayCancelProgress;
    this.overlayErrorButton = overlayErrorButton;
    this.overlayErrorContainer = overlayErrorContainer;
    this.overlayErrorIcon = overlayErrorIcon;
    this.overlayErrorText = overlayErrorText;
    this.overlayMain = overlayMain;
    this.overlaySpeed = overlaySpeed;
    this.overlayUndercoverCancel = overlayUndercoverCancel;
    this.overlayUndercoverContainer = overlayUndercoverContainer;
    this.recyclerButtons = recyclerButtons;
    this.recyclerUndercovers = recyclerUndercovers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params have nothing to resolve against and
   * are dropped; the caller supplies layout params when adding the root.
   */
  @NonNull
  public static OverlayExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, so the parent only
    // supplies layout params and the addView below does the attaching. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_overlay_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and unattached paths end in the same lookup, so a missing child fails here
    // however the binding was created.
    return bind(root);
  }

  @NonNull
  public static OverlayExpandedBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Labelled block: each lookup first stores its id in id and breaks out on null, so the code
    // after the block runs only on failure, with id naming the first missing view. Example: if
    // overlayErrorIcon is absent, the six lookups before it succeed and id equals
    // R.id.overlayErrorIcon.
    missingId: {
      id = R.id.miniButton;
      // findViewById searches rootView and all its descendants, so a child nested at any depth is
      // found; if an id repeats, the first match in the tree is used.
      TextView miniButton = rootView.findViewById(id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.overlayButtonsContainer;
      FrameLayout overlayButtonsContainer = rootView.findViewById(id);
      if (overlayButtonsContainer == null) {
        break missingId;
      }

      id = R.id.overlayCancelContainer;
      FrameLayout overlayCancelContainer = rootView.findViewById(id);
      if (overlayCancelContainer == null) {
        break missingId;
      }

      id = R.id.overlayCancelProgress;
      ProgressBar overlayCancelProgress = rootView.findViewById(id);
      if (overlayCancelProgress == null) {
        break missingId;
      }

      id = R.id.overlayErrorButton;
      TextView overlayErrorButton = rootView.findViewById(id);
      if (overlayErrorButton == null) {
        break missingId;
      }

      id = R.id.overlayErrorContainer;
      LinearLayout overlayErrorContainer = rootView.findViewById(id);
      if (overlayErrorContainer == null) {
        break missingId;
      }

      id = R.id.overlayErrorIcon;
      ImageView overlayErrorIcon = rootView.findViewById(id);
      if (overlayErrorIcon == null) {
        break missingId;
      }

      id = R.id.overlayErrorText;
      TextView overlayErrorText = rootView.findViewById(id);
      if (overlayErrorText == null) {
        break missingId;
      }

      id = R.id.overlayMain;
      LinearLayout overlayMain = rootView.findViewById(id);
      if (overlayMain == null) {
        break missingId;
      }

      id = R.id.overlaySpeed;
      TextView overlaySpeed = rootView.findViewById(id);
      if (overlaySpeed == null) {
        break missingId;
      }

      id = R.id.overlayUndercoverCancel;
      AppCompatTextView overlayUndercoverCancel = rootView.findViewById(id);
      if (overlayUndercoverCancel == null) {
        break missingId;
      }

      id = R.id.overlayUndercoverContainer;
      LinearLayout overlayUndercoverContainer = rootView.findViewById(id);
      if (overlayUndercoverContainer == null) {
        break missingId;
      }

      id = R.id.recyclerButtons;
      RecyclerView recyclerButtons = rootView.findViewById(id);
      if (recyclerButtons == null) {
        break missingId;
      }

      id = R.id.recyclerUndercovers;
      RecyclerView recyclerUndercovers = rootView.findViewById(id);
      if (recyclerUndercovers == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups passed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new OverlayExpandedBinding((LinearLayout) rootView, miniButton, overlayButtonsContainer,
          overlayCancelContainer, overlayCancelProgress, overlayErrorButton, overlayErrorContainer,
          overlayErrorIcon, overlayErrorText, overlayMain, overlaySpeed, overlayUndercoverCancel,
          overlayUndercoverContainer, recyclerButtons, recyclerUndercovers);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/overlayErrorIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never need a null check on the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
