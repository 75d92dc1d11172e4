/*
 * Inflates the actions layout used when no card is present and wraps its RelativeLayout root
 * together with a separator, an add-card AnalyticsButton and a RecyclerView. Both inflate
 * overloads delegate to bind, which either builds the binding or throws with the first absent id.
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

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Typed handles to the views of fragment_alnoza_actions_no_card. bind requires all three.
 */
public final class AlnozaActionsNoCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View and taken without a cast, so any widget class under the separator id is
   * accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AnalyticsButton alnozaAddCardButton;

  @NonNull
  public final RecyclerView alnozaRecycler;

  private AlnozaActionsNoCardBinding(@NonNull RelativeLayout rootView, @NonNull View separator,
      @NonNull AnalyticsButton alnozaAddCardButton, @NonNull RecyclerView alnozaRecycler) {
    this.rootView = rootView;
    this.separator = separator;
    this.alnozaAddCardButton = alnozaAddCardButton;
    this.alnozaRecycler = alnozaRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlnozaActionsNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlnozaActionsNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while bind still receives the
    // inflated RelativeLayout; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_alnoza_actions_no_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlnozaActionsNoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in the order separator, button, recycler; the first null leaves id on that view, and
    // the later ones are not searched.
    missingId: {
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.alnoza_add_card_button;
      AnalyticsButton alnozaAddCardButton = (AnalyticsButton) rootView.findViewById(id);
      if (alnozaAddCardButton == null) {
        break missingId;
      }

      id = R.id.alnoza_recycler;
      RecyclerView alnozaRecycler = (RecyclerView) rootView.findViewById(id);
      if (alnozaRecycler == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout, or an add-card view that is not an AnalyticsButton,
      // ends in ClassCastException rather than the missing-view message.
      return new AlnozaActionsNoCardBinding((RelativeLayout) rootView, separator,
          alnozaAddCardButton, alnozaRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
