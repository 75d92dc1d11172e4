/*
 * Binds the fragment_yu_coowners layout: a RelativeLayout root with a Button and a RecyclerView.
 * inflate builds the view tree and passes its root to bind, which finds both views by id and
 * throws NullPointerException, naming the id, if one is missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Instances come only from bind, so addCoownerButton and coownersRecycler are never null on a
 * built object.
 */
public final class FragmentYuCoownersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addCoownerButton;

  @NonNull
  public final RecyclerView coownersRecycler;

  private FragmentYuCoownersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addCoownerButton, @NonNull RecyclerView coownersRecycler) {
    this.rootView = rootView;
    this.addCoownerButton = addCoownerButton;
    this.coownersRecycler = coownersRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYuCoownersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYuCoownersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added explicitly,
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_yu_coowners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYuCoownersBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id set.
    int id;
    // Each failed lookup breaks here with id still holding the id that was not found.
    missingId: {
      id = R.id.addCoownerButton;
      Button addCoownerButton = rootView.findViewById(id);
      if (addCoownerButton == null) {
        break missingId;
      }

      id = R.id.coownersRecycler;
      RecyclerView coownersRecycler = rootView.findViewById(id);
      if (coownersRecycler == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // with ClassCastException instead of the missing-view error.
      return new FragmentYuCoownersBinding((RelativeLayout) rootView, addCoownerButton,
          coownersRecycler);
    }
    // Reached only through a break; the button is checked first, so when both views are missing
    // the message names addCoownerButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
