/*
 * Binds the tutorial pager layout: a next Button, a ViewPager and a WormDotsIndicator. The inflate
 * overloads hand the root to bind, which requires all three views and a ConstraintLayout root, and
 * throws naming the first id not found.
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import pl.lorletix.pelnodex.alert.R;

/**
 * A view binding class for the layout R.layout.fragment_pelnodex_alert_tutorial
 *
 * Includes methods to inflate or bind the layout and access its views.
 */
public final class AlertTutorialBinding implements ViewBinding {
  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private AlertTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextBtn,
      @NonNull ViewPager viewPager, @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.nextButton = nextBtn;
    this.viewPager = viewPager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  @NonNull
  public static AlertTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_btn;
      Button nextBtn = (Button) rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.worm_dots_indicator;
      // The cast is unchecked, so a view of another class under this id throws ClassCastException
      // instead of the missing-view error.
      WormDotsIndicator wormDotsIndicator = (WormDotsIndicator) rootView.findViewById(id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      return new AlertTutorialBinding((ConstraintLayout) rootView, nextBtn, viewPager,
          wormDotsIndicator);
    }
    // Reached only by a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
