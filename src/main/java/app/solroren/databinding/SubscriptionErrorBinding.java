/*
 * Exposes the fragment_subscriptionerror layout as two buttons (btnClose, btnRefresh) and four
 * text views (creditcardChange, message1 to message3) under a ConstraintLayout root. inflate
 * creates the tree without attaching, adds it to the parent only on request, and calls bind. bind
 * resolves the six ids in order and returns a binding only when all are present, throwing for the
 * first one absent.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class SubscriptionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final TextView creditcardChange;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView message3;

  /**
   * btnClose and btnRefresh are both Buttons and message1 to message3 are all TextViews, so
   * argument order is the only thing that ties each reference to its id.
   */
  private SubscriptionErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnRefresh, @NonNull TextView creditcardChange, @NonNull TextView message1,
      @NonNull TextView message2, @NonNull TextView message3) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRefresh = btnRefresh;
    this.creditcardChange = creditcardChange;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false still gives the root layout parameters from that
   * parent without adding it; with true, parent must be non-null.
   */
  @NonNull
  public static SubscriptionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscriptionerror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionErrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run btnClose, btnRefresh, creditcardChange, message1, message2, message3. When
    // several are absent, the earliest in this order is the one reported; for example, a layout
    // lacking both btnRefresh and message3 fails on btnRefresh.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.creditcardChange;
      TextView creditcardChange = rootView.findViewById(id);
      if (creditcardChange == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = rootView.findViewById(id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = rootView.findViewById(id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message3;
      TextView message3 = rootView.findViewById(id);
      if (message3 == null) {
        break missingId;
      }

      return new SubscriptionErrorBinding((ConstraintLayout) rootView, btnClose, btnRefresh,
          creditcardChange, message1, message2, message3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null is dereferenced, so callers
    // handling a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
