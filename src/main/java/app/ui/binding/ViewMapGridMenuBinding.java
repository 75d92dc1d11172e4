/*
 * Binds the map grid menu layout, whose linear root holds a ViewPager. The inflate overloads build
 * the tree and pass it to bind. bind resolves the pager by the map_menuPager ID and throws a
 * NullPointerException naming that ID when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ViewMapGridMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mapMenuPager;

  private ViewMapGridMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager mapMenuPager) {
    this.rootView = rootView;
    this.mapMenuPager = mapMenuPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapGridMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapGridMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because attaching is done separately below.
    View root = inflater.inflate(R.layout.view_map_grid_menu, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapGridMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming the last looked-up ID.
    int id;
    missingId: {
      id = R.id.map_menuPager;
      // findViewById also matches rootView itself, so a root carrying this ID would be returned
      // here. It would then fail the ViewPager cast.
      ViewPager mapMenuPager = (ViewPager) rootView.findViewById(id);
      if (mapMenuPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException, even though the pager lookup
      // succeeded.
      return new ViewMapGridMenuBinding((LinearLayout) rootView, mapMenuPager);
    }
    // With a single lookup, the message always names map_menuPager when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
