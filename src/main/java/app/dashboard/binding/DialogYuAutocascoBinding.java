/*
 * Gives typed fields for the root and ten child views of the dialog_yu_autocasco layout, whose
 * root must be a RelativeLayout. Both inflate overloads create the layout detached, optionally add
 * it to a parent, and pass the new root to bind. bind looks up each child ID in a fixed order and
 * throws on the first one that is absent; only when all ten are found does it cast the root and
 * call the private constructor. getRoot returns that same RelativeLayout for the life of the
 * binding.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class DialogYuAutocascoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseButton;

  @NonNull
  public final TextView compareButton;

  @NonNull
  public final RelativeLayout firstChoice;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextView firstTextPrize;

  @NonNull
  public final RelativeLayout secondChoice;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextView secondTextPrize;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match the call in bind; several neighbouring parameters share a type
   * (TextView, RelativeLayout), so a swap there would still compile and bind the wrong view to a
   * field.
   */
  private DialogYuAutocascoBinding(@NonNull RelativeLayout rootView, @NonNull TextView chooseButton,
      @NonNull TextView compareButton, @NonNull RelativeLayout firstChoice,
      @NonNull RadioButton firstRadio, @NonNull TextView firstTextPrize,
      @NonNull RelativeLayout secondChoice, @NonNull RadioButton secondRadio,
      @NonNull TextView secondTextPrize, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.compareButton = compareButton;
    this.firstChoice = firstChoice;
    this.firstRadio = firstRadio;
    this.firstTextPrize = firstTextPrize;
    this.secondChoice = secondChoice;
    this.secondRadio = secondRadio;
    this.secondTextPrize = secondTextPrize;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYuAutocascoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYuAutocascoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root itself rather than parent;
    // parent, when given, only supplies layout params for it.
    View root = inflater.inflate(R.layout.dialog_yu_autocasco, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYuAutocascoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.chooseButton;
      TextView chooseButton = rootView.findViewById(id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.compareButton;
      TextView compareButton = rootView.findViewById(id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.firstChoice;
      RelativeLayout firstChoice = rootView.findViewById(id);
      if (firstChoice == null) {
        break missingId;
      }

      id = R.id.firstRadio;
      RadioButton firstRadio = rootView.findViewById(id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.firstTextPrize;
      TextView firstTextPrize = rootView.findViewById(id);
      if (firstTextPrize == null) {
        break missingId;
      }

      id = R.id.secondChoice;
      RelativeLayout secondChoice = rootView.findViewById(id);
      if (secondChoice == null) {
        break missingId;
      }

      id = R.id.secondRadio;
      RadioButton secondRadio = rootView.findViewById(id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.secondTextPrize;
      TextView secondTextPrize = rootView.findViewById(id);
      if (secondTextPrize == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      return new DialogYuAutocascoBinding((RelativeLayout) rootView, chooseButton, compareButton,
          firstChoice, firstRadio, firstTextPrize, secondChoice, secondRadio, secondTextPrize,
          subtitleText, titleText);
    }
    // id still holds the last ID assigned, which is the lookup that returned null; for example a
    // missing secondRadio reports its own resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
