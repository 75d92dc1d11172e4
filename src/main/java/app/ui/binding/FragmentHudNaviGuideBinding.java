/*
 * Binds the fragment_hud_navi_guide layout, whose root must be a RelativeLayout, to a large image,
 * a small image and an AutofitTextView. The inflate overloads inflate the layout and defer to
 * bind. bind finds each child by id and throws, naming the first one absent. Otherwise it returns
 * a binding whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.grantland.widget.AutofitTextView;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentHudNaviGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNaviGuideBig;

  @NonNull
  public final ImageView ivNaviGuideSmall;

  @NonNull
  public final AutofitTextView tvNaviGuide;

  private FragmentHudNaviGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNaviGuideBig, @NonNull ImageView ivNaviGuideSmall,
      @NonNull AutofitTextView tvNaviGuide) {
    this.rootView = rootView;
    this.ivNaviGuideBig = ivNaviGuideBig;
    this.ivNaviGuideSmall = ivNaviGuideSmall;
    this.tvNaviGuide = tvNaviGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHudNaviGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHudNaviGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. Attaching, when
    // asked, is done by hand.
    View root = inflater.inflate(R.layout.fragment_hud_navi_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHudNaviGuideBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Checked in the order big image, small image, text. If both images are absent, id is left
      // at R.id.iv_navi_guide_big, and only that view is reported.
      id = R.id.iv_navi_guide_big;
      ImageView ivNaviGuideBig = rootView.findViewById(id);
      if (ivNaviGuideBig == null) {
        break missingId;
      }

      id = R.id.iv_navi_guide_small;
      ImageView ivNaviGuideSmall = rootView.findViewById(id);
      if (ivNaviGuideSmall == null) {
        break missingId;
      }

      id = R.id.tv_navi_guide;
      AutofitTextView tvNaviGuide = rootView.findViewById(id);
      if (tvNaviGuide == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when all
      // three children were found.
      return new FragmentHudNaviGuideBinding((RelativeLayout) rootView, ivNaviGuideBig,
          ivNaviGuideSmall, tvNaviGuide);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
