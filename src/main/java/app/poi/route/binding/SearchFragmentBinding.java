/*
 * Binds the fragment_search layout: a RelativeLayout root with a search card holding an androidx
 * SearchView, a result FrameLayout, a map button, and a description block of text, image and
 * container. Creation goes through inflate or directly through bind, which checks seven child ids
 * in a fixed order and throws a NullPointerException for the first one that is absent.
 * searchContainer is the root view itself rather than a looked-up child, so it always exists and
 * is the same object as getRoot(). The view with id desciptionText is exposed as the
 * descriptionText field.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final MaterialButton mapButton;

  @NonNull
  public final MaterialCardView searchBar;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final FrameLayout searchResultContainer;

  @NonNull
  public final SearchView searchView;

  /**
   * Receives only views that bind has already found. The root reaches this constructor twice, as
   * rootView and as searchContainer.
   */
  private SearchFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView desciptionText,
      @NonNull LinearLayout descriptionContainer, @NonNull ImageView descriptionImage,
      @NonNull MaterialButton mapButton, @NonNull MaterialCardView searchBar,
      @NonNull RelativeLayout searchContainer, @NonNull FrameLayout searchResultContainer,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.descriptionText = desciptionText;
    this.descriptionContainer = descriptionContainer;
    this.descriptionImage = descriptionImage;
    this.mapButton = mapButton;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
    this.searchResultContainer = searchResultContainer;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The addView below attaches only on request and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.desciptionText;
      TextView desciptionText = rootView.findViewById(id);
      if (desciptionText == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionImage;
      ImageView descriptionImage = rootView.findViewById(id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.mapButton;
      MaterialButton mapButton = rootView.findViewById(id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.searchBar;
      MaterialCardView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // No lookup and no id change happen here: the root itself serves as searchContainer. Unless
      // an earlier lookup already broke out, this cast is where a root that is not a
      // RelativeLayout fails, with ClassCastException.
      RelativeLayout searchContainer = (RelativeLayout) rootView;

      id = R.id.searchResultContainer;
      FrameLayout searchResultContainer = rootView.findViewById(id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchFragmentBinding((RelativeLayout) rootView, desciptionText,
          descriptionContainer, descriptionImage, mapButton, searchBar, searchContainer,
          searchResultContainer, searchView);
    }
    // id holds whichever lookup broke out, for example R.id.searchView when every other child was
    // found. It is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
