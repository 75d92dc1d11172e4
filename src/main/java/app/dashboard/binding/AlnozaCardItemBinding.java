/*
 * View binding for alnoza_card_item, whose root is itself the CardView, so rootView and cardView
 * hold the same object. inflate always inflates without attaching, then adds the view to the
 * parent by hand when asked, so bind always receives the inflated root.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * A view binding object for the {@code alnoza_card_item} layout.
 */
public final class AlnozaCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root view of this layout.
   */
  @NonNull
  public final CardView cardView;

  private AlnozaCardItemBinding(@NonNull CardView rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlnozaCardItemBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView; a root that is not a CardView fails on the
    // cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    CardView cardView = (CardView)rootView;

    return new AlnozaCardItemBinding((CardView) rootView, cardView);
  }

  @NonNull
  public static AlnozaCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlnozaCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.alnoza_card_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }
}
