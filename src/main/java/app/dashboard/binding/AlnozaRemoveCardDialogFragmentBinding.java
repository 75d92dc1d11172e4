/*
 * Binds the layout of a card-removal dialog to typed fields: a background container, title and
 * number texts, remove and cancel texts, and a ContentLoadingProgressBar. inflate creates the tree
 * without attaching it to the parent, attaches it only on request, then passes the root to bind.
 * bind resolves each ID under the root in declaration order and constructs the binding only once
 * every view is present, so callers can use the fields without null checks.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Holds the views of alnoza_remove_card_dialog_fragment, including the remove and cancel texts and
 * a progress bar. All six children are required.
 */
public final class AlnozaRemoveCardDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundImageAddCard;

  @NonNull
  public final TextView cancelAlnoza;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView alnozaRemove;

  private AlnozaRemoveCardDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundImageAddCard, @NonNull TextView cancelAlnoza,
      @NonNull TextView cardNumberText, @NonNull TextView cardNumberTitle,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView alnozaRemove) {
    this.rootView = rootView;
    this.backgroundImageAddCard = backgroundImageAddCard;
    this.cancelAlnoza = cancelAlnoza;
    this.cardNumberText = cardNumberText;
    this.cardNumberTitle = cardNumberTitle;
    this.progressBar = progressBar;
    this.alnozaRemove = alnozaRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlnozaRemoveCardDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlnozaRemoveCardDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it generate matching layout params, while attachToRoot
    // false leaves attachment to the flag check below. With attachToParent true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.alnoza_remove_card_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlnozaRemoveCardDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The block exits early by label: the first null result breaks out with id still set to that
    // view's ID, and the code after the block turns it into a name. For example, a layout lacking
    // progressBar passes the first four lookups, breaks at the fifth, and reports the name of
    // R.id.progressBar.
    missingId: {
      // IDs mix snake_case and camelCase. Each field name is the camelCase form of its ID, e.g.
      // cancel_alnoza becomes cancelAlnoza.
      id = R.id.background_image_add_card;
      RelativeLayout backgroundImageAddCard = rootView.findViewById(id);
      if (backgroundImageAddCard == null) {
        break missingId;
      }

      id = R.id.cancel_alnoza;
      TextView cancelAlnoza = rootView.findViewById(id);
      if (cancelAlnoza == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = rootView.findViewById(id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.cardNumberTitle;
      TextView cardNumberTitle = rootView.findViewById(id);
      if (cardNumberTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.alnoza_remove;
      TextView alnozaRemove = rootView.findViewById(id);
      if (alnozaRemove == null) {
        break missingId;
      }

      // This is reached only when all lookups succeeded; the cast requires the inflated root to be
      // a RelativeLayout.
      return new AlnozaRemoveCardDialogFragmentBinding((RelativeLayout) rootView,
          backgroundImageAddCard, cancelAlnoza, cardNumberText, cardNumberTitle, progressBar,
          alnozaRemove);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact ID
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
