/*
 * Wraps the inflated guides screen and exposes its views as fields: a coordinator root holding a
 * list, an app bar and a toolbar. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves every child by ID and only then calls the private constructor, so a binding it
 * returns never holds a null view. Callers use getRoot as the content view and reach children
 * through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityGuidesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView guidesList;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar pelnodexToolbar;

  private ActivityGuidesBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView guidesList,
      @NonNull AppBarLayout toolbar, @NonNull Toolbar pelnodexToolbar) {
    this.rootView = rootView;
    this.guidesList = guidesList;
    this.toolbar = toolbar;
    this.pelnodexToolbar = pelnodexToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater give the root the parent's layout
    // params without adding it, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_guides, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidesBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming the last looked-up ID.
    int id;
    missingId: {
      id = R.id.guides_list;
      ListView guidesList = (ListView) rootView.findViewById(id);
      if (guidesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with ID toolbar is the AppBarLayout. The Toolbar widget itself is looked up next,
      // under pelnodex_toolbar.
      AppBarLayout toolbar = (AppBarLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pelnodex_toolbar;
      Toolbar pelnodexToolbar = (Toolbar) rootView.findViewById(id);
      if (pelnodexToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException if the view it
      // is given is not a CoordinatorLayout.
      return new ActivityGuidesBinding((CoordinatorLayout) rootView, guidesList, toolbar,
          pelnodexToolbar);
    }
    // For example, if only pelnodex_toolbar is absent, id still holds R.id.pelnodex_toolbar here,
    // and getResourceName yields the "package:id/pelnodex_toolbar" form that is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
