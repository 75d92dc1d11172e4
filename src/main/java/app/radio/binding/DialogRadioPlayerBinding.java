/*
 * Binds the radio player dialog layout, whose ConstraintLayout root must contain two views: the
 * collapsed basic player section and the info list. Every other view is looked up too but may be
 * absent, so those fields can be null and callers must check them before use. inflate builds the
 * views and passes the root to bind. bind walks the ids in a fixed order and wraps each basic
 * player section it finds in its own RadioPlayerBasicBinding. It then either returns the holder or
 * throws, naming the first required id that is missing.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class DialogRadioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Always set: bind throws when the collapsed section is absent.
   */
  @NonNull
  public final RadioPlayerBasicBinding radioBasicLayoutCollapsed;

  /**
   * Every field marked Nullable here is null when its view is absent from the inflated layout.
   */
  @Nullable
  public final RadioPlayerBasicBinding basicLayoutExpanded;

  @Nullable
  public final FrameLayout bottomBarFrameLayout;

  @Nullable
  public final BottomNavigationView radioBottomNav;

  @Nullable
  public final ConstraintLayout radioCollapsedPlayerLayout;

  @Nullable
  public final ConstraintLayout expandPlayerLayout;

  @NonNull
  public final ListView infoListView;

  @Nullable
  public final ConstraintLayout mainLayout;

  @Nullable
  public final ConstraintLayout portraitMainLayout;

  private DialogRadioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioPlayerBasicBinding basicLayoutCollapsed,
      @Nullable RadioPlayerBasicBinding basicLayoutExpanded,
      @Nullable FrameLayout bottomBarFrameLayout, @Nullable BottomNavigationView bottomNav,
      @Nullable ConstraintLayout collapsedPlayerLayout, @Nullable ConstraintLayout expandPlayerLayout,
      @NonNull ListView infoListView, @Nullable ConstraintLayout mainLayout,
      @Nullable ConstraintLayout portraitMainLayout) {
    this.root = rootView;
    this.radioBasicLayoutCollapsed = basicLayoutCollapsed;
    this.basicLayoutExpanded = basicLayoutExpanded;
    this.bottomBarFrameLayout = bottomBarFrameLayout;
    this.radioBottomNav = bottomNav;
    this.radioCollapsedPlayerLayout = collapsedPlayerLayout;
    this.expandPlayerLayout = expandPlayerLayout;
    this.infoListView = infoListView;
    this.mainLayout = mainLayout;
    this.portraitMainLayout = portraitMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRadioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the dialog root. When attachToParent is true the
    // root is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_radio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioPlayerBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.radioBasicLayoutCollapsed;
      View radioBasicLayoutCollapsed = rootView.findViewById(id);
      if (radioBasicLayoutCollapsed == null) {
        break missingId;
      }
      // The nested binding is built from the found subview, not from the dialog root.
      RadioPlayerBasicBinding basicLayoutCollapsed = RadioPlayerBasicBinding.bind(radioBasicLayoutCollapsed);

      id = R.id.radioBasicLayoutExpanded;
      View radioBasicLayoutExpanded = rootView.findViewById(id);
      RadioPlayerBasicBinding basicLayoutExpanded;
      // An absent expanded section is not an error; the field just stays null.
      if (radioBasicLayoutExpanded == null) {
        basicLayoutExpanded = null;
      } else {
        basicLayoutExpanded = RadioPlayerBasicBinding.bind(radioBasicLayoutExpanded);
      }

      // id is still updated for optional views, but it only reaches the message when a break
      // follows a required lookup. So the reported name is always that required id.
      id = R.id.radioBottomBarFrameLayout;
      FrameLayout bottomBarFrameLayout = rootView.findViewById(id);

      id = R.id.radioBottomNav;
      BottomNavigationView bottomNav = rootView.findViewById(id);

      id = R.id.radioCollapsedPlayerLayout;
      ConstraintLayout collapsedPlayerLayout = rootView.findViewById(id);

      id = R.id.radioExpandPlayerLayout;
      ConstraintLayout expandPlayerLayout = rootView.findViewById(id);

      id = R.id.radioInfoListView;
      ListView infoListView = rootView.findViewById(id);
      // Example: if the info list is missing, id holds R.id.radioInfoListView at the break and the
      // exception names it, even though several optional lookups ran before.
      if (infoListView == null) {
        break missingId;
      }

      id = R.id.radioMainLayout;
      ConstraintLayout mainLayout = rootView.findViewById(id);

      id = R.id.radioPortraitMainLayout;
      ConstraintLayout portraitMainLayout = rootView.findViewById(id);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogRadioPlayerBinding((ConstraintLayout) rootView, basicLayoutCollapsed,
          basicLayoutExpanded, bottomBarFrameLayout, bottomNav, collapsedPlayerLayout,
          expandPlayerLayout, infoListView, mainLayout, portraitMainLayout);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
