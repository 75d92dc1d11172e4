/*
 * Binds the views of the messages activity layout to typed fields. inflate loads
 * R.layout.activity_messages and hands the root to bind, which finds the pager, the app bar and
 * the toolbar by id and builds the binding. If any of these three views is absent, bind throws and
 * names its id, so a returned binding holds only non-null references. The root is cast to
 * CoordinatorLayout, so the layout's top element must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ViewPager messagesPager;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager messagesPager, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar pelnodexToolbar) {
    this.root = rootView;
    this.messagesPager = messagesPager;
    this.appBarLayout = appBarLayout;
    this.toolbar = pelnodexToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before it runs. A break therefore leaves id on the first
    // missing view, and that is the id the error reports.
    missingId: {
      id = R.id.messagesPager;
      ViewPager messagesPager = rootView.findViewById(id);
      if (messagesPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The app bar is found under R.id.toolbar and the Toolbar under R.id.pelnodex_toolbar, so
      // these two ids cannot be swapped.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.pelnodex_toolbar;
      Toolbar pelnodexToolbar = rootView.findViewById(id);
      if (pelnodexToolbar == null) {
        break missingId;
      }

      return new ActivityMessagesBinding((CoordinatorLayout) rootView, messagesPager, appBarLayout,
          pelnodexToolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
