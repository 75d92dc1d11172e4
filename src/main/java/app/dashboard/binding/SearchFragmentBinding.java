/*
 * Binds the search_fragment layout, whose RelativeLayout root holds a RecyclerView of results.
 * inflate builds the tree and passes its root to bind, which finds the list by id and throws
 * NullPointerException, naming the id, if it is absent.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * rootView and searchListLayout are the same object, because searchListLayout is the layout root.
 */
public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final RelativeLayout searchListLayout;

  private SearchFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView searchList,
      @NonNull RelativeLayout searchListLayout) {
    this.rootView = rootView;
    this.searchList = searchList;
    this.searchListLayout = searchListLayout;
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
    // The inflater never attaches; the root is added to parent explicitly when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    // Only searchList needs a lookup, so a break here always leaves id equal to R.id.searchList.
    missingId: {
      id = R.id.searchList;
      RecyclerView searchList = rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, so no null check is needed; a root
      // of another type throws ClassCastException.
      RelativeLayout searchListLayout = (RelativeLayout) rootView;

      return new SearchFragmentBinding((RelativeLayout) rootView, searchList, searchListLayout);
    }
    // Reached only when searchList was not found; the resource name makes the message name the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
