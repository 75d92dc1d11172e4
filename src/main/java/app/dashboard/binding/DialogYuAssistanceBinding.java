/*
 * Gives typed references to the views of R.layout.dialog_yu_assistance, whose root is a
 * RelativeLayout. The inflate overloads create the hierarchy and pass its root to bind. bind looks
 * up twelve required ids in a fixed order and constructs the binding only if every one is present.
 * The first absent id ends the lookup and is reported by resource name in a NullPointerException,
 * so at most one missing view appears per failure.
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

public final class DialogYuAssistanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseButton;

  @NonNull
  public final TextView compareButton;

  /**
   * The first, second and third choices each pair a RelativeLayout with its RadioButton; in this
   * binding only the second and third have a prize TextView.
   */
  @NonNull
  public final RelativeLayout firstChoice;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RelativeLayout secondChoice;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextView secondTextPrize;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout thirdChoice;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final TextView thirdTextPrize;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private DialogYuAssistanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseButton, @NonNull TextView compareButton,
      @NonNull RelativeLayout firstChoice, @NonNull RadioButton firstRadio,
      @NonNull RelativeLayout secondChoice, @NonNull RadioButton secondRadio,
      @NonNull TextView secondTextPrize, @NonNull TextView subtitleText,
      @NonNull RelativeLayout thirdChoice, @NonNull RadioButton thirdRadio,
      @NonNull TextView thirdTextPrize, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.compareButton = compareButton;
    this.firstChoice = firstChoice;
    this.firstRadio = firstRadio;
    this.secondChoice = secondChoice;
    this.secondRadio = secondRadio;
    this.secondTextPrize = secondTextPrize;
    this.subtitleText = subtitleText;
    this.thirdChoice = thirdChoice;
    this.thirdRadio = thirdRadio;
    this.thirdTextPrize = thirdTextPrize;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYuAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYuAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only shapes layout parameters; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_yu_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYuAssistanceBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    // Lookups run in declaration order; for example, if firstRadio is missing, id holds
    // R.id.firstRadio at the break and the remaining eight ids are never checked.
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

      id = R.id.thirdChoice;
      RelativeLayout thirdChoice = rootView.findViewById(id);
      if (thirdChoice == null) {
        break missingId;
      }

      id = R.id.thirdRadio;
      RadioButton thirdRadio = rootView.findViewById(id);
      if (thirdRadio == null) {
        break missingId;
      }

      id = R.id.thirdTextPrize;
      TextView thirdTextPrize = rootView.findViewById(id);
      if (thirdTextPrize == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another
      // class passes every lookup and then fails with ClassCastException.
      return new DialogYuAssistanceBinding((RelativeLayout) rootView, chooseButton, compareButton,
          firstChoice, firstRadio, secondChoice, secondRadio, secondTextPrize, subtitleText,
          thirdChoice, thirdRadio, thirdTextPrize, titleText);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
