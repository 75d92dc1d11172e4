/*
 * Inflates or binds the activity_faq layout and keeps typed references to its six required views,
 * so callers reach them without repeated lookups. Both inflate overloads lead into bind. bind
 * resolves every view by id from the root, throws on the first one it cannot find, and casts the
 * root to RelativeLayout.
 */
package app.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import pl.lorletix.features.faq.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout phoneSpecificContainer;

  @NonNull
  public final AutoCompleteTextView phoneSpinner;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFaqBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout container, @NonNull FrameLayout phoneSpecificContainer,
      @NonNull AutoCompleteTextView phoneSpinner, @NonNull RelativeLayout progress,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.phoneSpecificContainer = phoneSpecificContainer;
    this.phoneSpinner = phoneSpinner;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from the XML alone and nothing is
    // attached. The caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach=false. The parent is still passed so the root's layout
    // params are built for it, and addView below does the attaching. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its id.
    int id;
    // id always holds the last id looked up, so a break leaves it pointing at the missing view.
    // The order of the checks decides which view is reported when several are absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.phoneSpecificContainer;
      FrameLayout phoneSpecificContainer = rootView.findViewById(id);
      if (phoneSpecificContainer == null) {
        break missingId;
      }

      id = R.id.phoneSpinner;
      AutoCompleteTextView phoneSpinner = rootView.findViewById(id);
      if (phoneSpinner == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ActivityFaqBinding((RelativeLayout) rootView, appBar, container,
          phoneSpecificContainer, phoneSpinner, progress, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry form. For example, a
    // missing progress view gives a message ending in :id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
