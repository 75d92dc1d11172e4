/*
 * Wraps an inflated activity_ykey layout. inflate() builds the view tree from the resource and
 * passes its root to bind(). bind() looks up the back arrow, container, toolbar and toolbar title
 * by id and stores them in final fields. Instances are created only through bind(), and bind()
 * throws before construction if any lookup fails, so every field is non-null once a binding
 * exists.
 */
package app.ykey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.ykey.R;

/**
 * A view binding for Android resource layout file.
 *
 * This class holds references to views defined in the corresponding XML layout file.
 */
public final class ActivityYkeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityYkeyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull FrameLayout container, @NonNull RelativeLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.container = container;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attaching is done just below instead. Passing
    // attachToParent as true with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ykey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYkeyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. Breaking out of this block leaves it
    // pointing at the first view that was not found; for example, if the container is absent, the
    // toolbar and title are never searched.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityYkeyBinding((RelativeLayout) rootView, backArrow, container, toolbar,
          toolbarTitle);
    }
    // Turns the numeric id into its full resource name, such as package:id/toolbar, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
