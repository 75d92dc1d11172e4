/*
 * Wraps a layout whose root is a single FrameLayout that also serves as its content frame, so both
 * fields refer to the same view. The inflate methods create the layout and pass its root to bind.
 * bind does no child lookup, only a null check and a cast.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout yuContentFrame;

  private YuFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout yuContentFrame) {
    this.rootView = rootView;
    this.yuContentFrame = yuContentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.yu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuFragmentBinding bind(@NonNull View rootView) {
    // A null root is rejected here with its own message instead of failing later inside the cast
    // or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the content frame.
    FrameLayout yuContentFrame = (FrameLayout) rootView;

    // Both fields receive the same view; a root that is not a FrameLayout throws
    // ClassCastException at the cast above.
    return new YuFragmentBinding((FrameLayout) rootView, yuContentFrame);
  }
}
