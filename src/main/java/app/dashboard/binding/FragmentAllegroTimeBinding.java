/*
 * Binds an inflated layout whose root is a NestedScrollView to five required children: an
 * ImageButton, two LinearLayouts, a TextView and a RecyclerView. inflate creates the tree and
 * defers to bind. bind looks each child up by id and returns them as final fields, or throws a
 * NullPointerException naming the first absent id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentAllegroTimeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView onlyPelnodexText;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final RecyclerView timeOptionsRecycler;

  private FragmentAllegroTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton infoButton, @NonNull LinearLayout infoLayout,
      @NonNull TextView onlyPelnodexText, @NonNull LinearLayout timeContainer,
      @NonNull RecyclerView timeOptionsRecycler) {
    this.root = rootView;
    this.infoButton = infoButton;
    this.infoLayout = infoLayout;
    this.onlyPelnodexText = onlyPelnodexText;
    this.timeContainer = timeContainer;
    this.timeOptionsRecycler = timeOptionsRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAllegroTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root comes back unattached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllegroTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root even when parent is given, so
    // bind never sees parent in its place.
    View root = inflater.inflate(R.layout.fragment_allegro_time, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null here; a null parent with attachToParent true fails at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllegroTimeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a failed lookup it names the missing view.
    int id;
    // Stops at the first missing child in the order below, and later ids are never checked in that
    // case.
    missingId: {
      id = R.id.infoButton;
      ImageButton infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.onlyPelnodexText;
      TextView onlyPelnodexText = rootView.findViewById(id);
      if (onlyPelnodexText == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = rootView.findViewById(id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeOptionsRecycler;
      RecyclerView timeOptionsRecycler = rootView.findViewById(id);
      if (timeOptionsRecycler == null) {
        break missingId;
      }

      // Only here is the root cast; a root that is not a NestedScrollView raises
      // ClassCastException after all five lookups have passed.
      return new FragmentAllegroTimeBinding((NestedScrollView) rootView, infoButton, infoLayout,
          onlyPelnodexText, timeContainer, timeOptionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
