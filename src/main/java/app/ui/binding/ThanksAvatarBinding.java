/*
 * Binds the activity_thanks_avatar layout, giving callers the empty-state text, the recycler, the
 * toolbar and its app bar container from a RelativeLayout root. inflate builds the tree and passes
 * its root to bind. bind looks up the four children in order and either builds the binding with
 * all of them or throws for the first missing id, so a returned instance never has null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ThanksAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView noThanksText;

  @NonNull
  public final RecyclerView thanksRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private ThanksAvatarBinding(@NonNull RelativeLayout rootView, @NonNull TextView noThanksText,
      @NonNull RecyclerView thanksRecycler, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.root = rootView;
    this.noThanksText = noThanksText;
    this.thanksRecycler = thanksRecycler;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThanksAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThanksAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that the root view, not the parent, is returned. The
    // later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_thanks_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThanksAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. id is reassigned before each one, so a break carries the id that
    // failed, for example toolbar_layout after the first three lookups succeed.
    missingId: {
      id = R.id.no_thanks_text;
      TextView noThanksText = rootView.findViewById(id);
      if (noThanksText == null) {
        break missingId;
      }

      id = R.id.thanksRecycler;
      RecyclerView thanksRecycler = rootView.findViewById(id);
      if (thanksRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast without a check; a root of a different type throws ClassCastException.
      return new ThanksAvatarBinding((RelativeLayout) rootView, noThanksText, thanksRecycler,
          toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
