/*
 * Binds the item_summary_package layout: a RelativeLayout root with a name TextView, a nested
 * summary RelativeLayout and a TagContainerLayout for tags. inflate builds the tree and passes its
 * root to bind. bind looks up the three views in order and throws NullPointerException naming the
 * first id it cannot find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.lujun.androidtagview.TagContainerLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Built only by bind, so all three view fields are non-null and fixed for the object's life.
 */
public final class ItemSummaryPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout summary;

  @NonNull
  public final TagContainerLayout tagContainer;

  private ItemSummaryPackageBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull RelativeLayout summary, @NonNull TagContainerLayout tagContainer) {
    this.rootView = rootView;
    this.name = name;
    this.summary = summary;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while attaching stays under the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.item_summary_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryPackageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    // Lookup order is name, summary, tagContainer; a break leaves id at the first one missing.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.summary;
      RelativeLayout summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // summary is found by id, so it is a separate view from rootView even though both are
      // RelativeLayouts.
      return new ItemSummaryPackageBinding((RelativeLayout) rootView, name, summary, tagContainer);
    }
    // For example, if only tagContainer is absent, the first two checks pass and the message names
    // R.id.tagContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
