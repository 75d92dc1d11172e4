/*
 * Inflates the spotlight layout, a FrameLayout root with close, previous and next controls, a
 * TabLayout indicator and a ViewPager2, and exposes them as typed fields. bind finds five of the
 * six children by id and takes the container straight from the root. It then builds the binding or
 * throws with the first missing id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class SpotlightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button introClose;

  /**
   * introNext and introPrev are RelativeLayouts, not Buttons, so the casts in bind require the
   * layout to declare them as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout introNext;

  @NonNull
  public final RelativeLayout introPrev;

  /**
   * Holds the same FrameLayout as rootView: bind assigns it from the root rather than by id, so it
   * is never reported missing.
   */
  @NonNull
  public final FrameLayout spotlightContainer;

  @NonNull
  public final TabLayout spotlightIndicator;

  @NonNull
  public final ViewPager2 spotlightViewpager;

  private SpotlightBinding(@NonNull FrameLayout rootView, @NonNull Button introClose,
      @NonNull RelativeLayout introNext, @NonNull RelativeLayout introPrev,
      @NonNull FrameLayout spotlightContainer, @NonNull TabLayout spotlightIndicator,
      @NonNull ViewPager2 spotlightViewpager) {
    this.rootView = rootView;
    this.introClose = introClose;
    this.introNext = introNext;
    this.introPrev = introPrev;
    this.spotlightContainer = spotlightContainer;
    this.spotlightIndicator = spotlightIndicator;
    this.spotlightViewpager = spotlightViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dashboardpack_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.introClose;
      Button introClose = (Button) rootView.findViewById(id);
      if (introClose == null) {
        break missingId;
      }

      id = R.id.introNext;
      RelativeLayout introNext = (RelativeLayout) rootView.findViewById(id);
      if (introNext == null) {
        break missingId;
      }

      id = R.id.introPrev;
      RelativeLayout introPrev = (RelativeLayout) rootView.findViewById(id);
      if (introPrev == null) {
        break missingId;
      }

      // This step leaves id unchanged and cannot break. A root that is not a FrameLayout throws
      // ClassCastException here, before the indicator and pager are searched.
      FrameLayout spotlightContainer = (FrameLayout) rootView;

      id = R.id.spotlightIndicator;
      TabLayout spotlightIndicator = (TabLayout) rootView.findViewById(id);
      if (spotlightIndicator == null) {
        break missingId;
      }

      id = R.id.spotlightViewpager;
      ViewPager2 spotlightViewpager = (ViewPager2) rootView.findViewById(id);
      if (spotlightViewpager == null) {
        break missingId;
      }

      // rootView and spotlightContainer receive the same object, so getRoot() and
      // spotlightContainer are interchangeable.
      return new SpotlightBinding((FrameLayout) rootView, introClose, introNext, introPrev,
          spotlightContainer, spotlightIndicator, spotlightViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
