/*
 * Binds the floating background layout, a FrameLayout holding a RecyclerView. The inflate
 * overloads inflate the layout without attaching it, add it to the parent only if asked, and then
 * call bind. bind requires the recycler and otherwise throws with the missing resource name. The
 * root is exposed twice: as the private value returned by getRoot and as the public rootView
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FloatingBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the same FrameLayout instance as rootView_, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout rootView;

  private FloatingBackgroundBinding(@NonNull FrameLayout rootView_,
      @NonNull RecyclerView alertRecycler, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.recycler = alertRecycler;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FloatingBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_background_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alertRecycler;
      RecyclerView alertRecycler = rootView.findViewById(id);
      if (alertRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout; it runs only
      // after the recycler has been found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new FloatingBackgroundBinding(rootView_, alertRecycler, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
