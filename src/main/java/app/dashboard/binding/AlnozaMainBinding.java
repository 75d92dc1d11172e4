/*
 * Binds the views of fragment_alnoza_main, whose root is a NestedScrollView, to typed non-null
 * fields. The inflate overloads inflate the layout unattached, add it to the parent only on
 * request, and delegate to bind. bind looks up eight views by id, takes the root itself for
 * nestedScrollView, and throws an exception naming the first id it cannot find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.AlnozaCardBarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Holds the views of fragment_alnoza_main. The root is also exposed as nestedScrollView, so
 * getRoot() and nestedScrollView return the same object.
 */
public final class AlnozaMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final LinearLayout addCardContainer;

  @NonNull
  public final TextView barCodeText;

  /**
   * barCodeView has a custom view type, so the generic lookup in bind casts to it. It fails with
   * ClassCastException if the layout declares another class under this id.
   */
  @NonNull
  public final AlnozaCardBarcodeView barCodeView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView enlargeButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressView;

  private AlnozaMainBinding(@NonNull NestedScrollView rootView, @NonNull Button addCardButton,
      @NonNull LinearLayout addCardContainer, @NonNull TextView barCodeText,
      @NonNull AlnozaCardBarcodeView barCodeView, @NonNull LinearLayout bottomLayout,
      @NonNull CardView cardContainer, @NonNull TextView enlargeButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.addCardContainer = addCardContainer;
    this.barCodeText = barCodeText;
    this.barCodeView = barCodeView;
    this.bottomLayout = bottomLayout;
    this.cardContainer = cardContainer;
    this.enlargeButton = enlargeButton;
    this.nestedScrollView = nestedScrollView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlnozaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until the caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlnozaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so that layout parameters can be generated. Attachment
    // happens below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alnoza_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlnozaMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that returns null breaks to the throw below with id still set to its own id. For
    // example, if only progressView is missing, the seven earlier lookups succeed and the message
    // names progressView.
    missingId: {
      id = R.id.addCardButton;
      Button addCardButton = rootView.findViewById(id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.addCardContainer;
      LinearLayout addCardContainer = rootView.findViewById(id);
      if (addCardContainer == null) {
        break missingId;
      }

      id = R.id.barCodeText;
      TextView barCodeText = rootView.findViewById(id);
      if (barCodeText == null) {
        break missingId;
      }

      id = R.id.barCodeView;
      AlnozaCardBarcodeView barCodeView = rootView.findViewById(id);
      if (barCodeView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.enlargeButton;
      TextView enlargeButton = rootView.findViewById(id);
      if (enlargeButton == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so there is no null check. If the
      // root is not a NestedScrollView, this cast throws ClassCastException before progressView is
      // even looked up.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.progressView;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The same root reference is passed twice: once as the private root behind getRoot and once
      // as the public nestedScrollView field.
      return new AlnozaMainBinding((NestedScrollView) rootView, addCardButton, addCardContainer,
          barCodeText, barCodeView, bottomLayout, cardContainer, enlargeButton, nestedScrollView,
          progressView);
    }
    // Reached only through a break, so id is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
