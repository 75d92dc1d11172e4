/*
 * Binds the activity_alnoza tree, rooted at a NestedScrollView, to a holder with an ImageView
 * backButton and a FrameLayout container, both found by id. Callers use one of the two inflate
 * overloads, or call bind on a tree they already have. Either way, a missing child stops
 * construction with a NullPointerException that names its id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ContainerActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout container;

  private ContainerActivityBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and the tree
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the NestedScrollView and not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_alnoza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // backButton is checked first, so if both views are absent, the message names backButton.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root cast has no id check. A tree whose top view is not a NestedScrollView throws
      // ClassCastException here, after both children were found.
      return new ContainerActivityBinding((NestedScrollView) rootView, backButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
