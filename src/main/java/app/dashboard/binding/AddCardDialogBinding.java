/*
 * Holds typed references to the nine views of the add-card dialog layout, so callers reach them
 * without their own lookups. Both inflate overloads turn alnoza_add_card_dialog_fragment into a
 * view tree and hand its root to bind. bind finds each view by id and calls the private
 * constructor only when all nine are present. After construction every reference is final, and
 * getRoot returns the root passed in. If any required id is absent from the layout, bind throws a
 * NullPointerException before a binding exists.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binds alnoza_add_card_dialog_fragment, whose root must be a RelativeLayout.
 * backgroundImageAddCard is a separate RelativeLayout found by id, and it is not the object that
 * getRoot returns.
 */
public final class AddCardDialogBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the interface's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final RelativeLayout backgroundImageAddCard;

  @NonNull
  public final TextView cancelAlnoza;

  @NonNull
  public final AutoCompleteTextView cardNumberEditText;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatCheckBox statuteCheckbox;

  @NonNull
  public final TextView statuteText;

  @NonNull
  public final TextView alnozaAdd;

  /**
   * acceptText, cancelAlnoza, cardNumberTitle, statuteText and alnozaAdd are all TextViews. Swapping
   * any of them in the call from bind still compiles and wires the wrong view.
   */
  private AddCardDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView acceptText,
      @NonNull RelativeLayout backgroundImageAddCard, @NonNull TextView cancelAlnoza,
      @NonNull AutoCompleteTextView cardNumberEditText, @NonNull TextView cardNumberTitle,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull AppCompatCheckBox statuteCheckbox,
      @NonNull TextView statuteText, @NonNull TextView alnozaAdd) {
    this.rootLayout = rootView;
    this.acceptText = acceptText;
    this.backgroundImageAddCard = backgroundImageAddCard;
    this.cancelAlnoza = cancelAlnoza;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberTitle = cardNumberTitle;
    this.progressBar = progressBar;
    this.statuteCheckbox = statuteCheckbox;
    this.statuteText = statuteText;
    this.alnozaAdd = alnozaAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AddCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent. A
    // non-null parent still supplies layout params, and attaching happens by hand below so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.alnoza_add_card_dialog_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardDialogBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id still holding the view that was not found. It skips the
    // return and falls through to the name lookup after the block.
    missingId: {
      id = R.id.accept_text;
      TextView acceptText = rootView.findViewById(id);
      if (acceptText == null) {
        break missingId;
      }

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

      id = R.id.cardNumberEditText;
      AutoCompleteTextView cardNumberEditText = rootView.findViewById(id);
      if (cardNumberEditText == null) {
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

      id = R.id.statute_checkbox;
      AppCompatCheckBox statuteCheckbox = rootView.findViewById(id);
      if (statuteCheckbox == null) {
        break missingId;
      }

      id = R.id.statute_text;
      TextView statuteText = rootView.findViewById(id);
      if (statuteText == null) {
        break missingId;
      }

      id = R.id.alnoza_add;
      TextView alnozaAdd = rootView.findViewById(id);
      if (alnozaAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new AddCardDialogBinding((RelativeLayout) rootView, acceptText,
          backgroundImageAddCard, cancelAlnoza, cardNumberEditText, cardNumberTitle, progressBar,
          statuteCheckbox, statuteText, alnozaAdd);
    }
    // id is always assigned here, since each break follows an assignment. Lookup order decides the
    // message: with both cardNumberTitle and statuteText absent, the first break happens at
    // cardNumberTitle, so only its name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
