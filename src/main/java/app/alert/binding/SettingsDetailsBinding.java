/*
 * Exposes the settings-details layout's header text, icon and RecyclerView through a binding whose
 * root is a NestedScrollView. inflate builds the tree and passes the root to bind. bind looks up
 * header_subtitle, poi_icon and recyclerView in that order, and throws at the first id that is not
 * present. The references are fixed at construction.
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.alert.R;

/**
 * Binds fragment_pelnodex_alert_settings_details with a NestedScrollView root. bind throws rather
 * than return an instance holding a null view.
 */
public final class SettingsDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView, the class that bind casts to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final ImageView poiIcon;

  @NonNull
  public final RecyclerView recyclerView;

  private SettingsDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView headerSubtitle, @NonNull ImageView poiIcon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerSubtitle = headerSubtitle;
    this.poiIcon = poiIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. A true attachToParent then calls addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_settings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A break leaves it naming the missing view, so the
    // exception below reports header_subtitle first if several views are absent.
    missingId: {
      id = R.id.header_subtitle;
      TextView headerSubtitle = rootView.findViewById(id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.poi_icon;
      ImageView poiIcon = rootView.findViewById(id);
      if (poiIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is anything other than a NestedScrollView.
      return new SettingsDetailsBinding((NestedScrollView) rootView, headerSubtitle, poiIcon,
          recyclerView);
    }
    // Turns the failed id into its full resource name so the exception text shows which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
