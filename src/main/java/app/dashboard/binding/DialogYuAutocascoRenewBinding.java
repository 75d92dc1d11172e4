/*
 * Binds the renew dialog layout to typed fields: a title, a subtitle, two text buttons and four
 * options (first, second, onlySteal and none). Each option has a RelativeLayout and a RadioButton,
 * and three of them also have a prize text. inflate builds the view tree and optionally attaches
 * it. bind then resolves all fifteen children by ID before the private constructor stores them. A
 * single absent ID stops the whole bind with an exception, so no partly filled binding is ever
 * returned.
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

public final class DialogYuAutocascoRenewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Declared as a TextView although named a button, so only TextView members are reachable through
   * this field without a cast.
   */
  @NonNull
  public final TextView chooseButton;

  @NonNull
  public final TextView compareButton;

  /**
   * The option layouts are separate views from their radio buttons; both are kept, so either the
   * row or the radio button can be read or changed.
   */
  @NonNull
  public final RelativeLayout firstChoice;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextView firstTextPrize;

  /**
   * The no-choice option has a layout and a radio button but no prize text, unlike the other three
   * options.
   */
  @NonNull
  public final RelativeLayout noChoice;

  @NonNull
  public final RadioButton noChoiceRadio;

  @NonNull
  public final RelativeLayout onlyStealChoice;

  @NonNull
  public final RadioButton onlyStealRadio;

  @NonNull
  public final TextView onlyStealTextPrize;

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

  private DialogYuAutocascoRenewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseButton, @NonNull TextView compareButton,
      @NonNull RelativeLayout firstChoice, @NonNull RadioButton firstRadio,
      @NonNull TextView firstTextPrize, @NonNull RelativeLayout noChoice,
      @NonNull RadioButton noChoiceRadio, @NonNull RelativeLayout onlyStealChoice,
      @NonNull RadioButton onlyStealRadio, @NonNull TextView onlyStealTextPrize,
      @NonNull RelativeLayout secondChoice, @NonNull RadioButton secondRadio,
      @NonNull TextView secondTextPrize, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    // Assigned one-to-one from bind's lookups. The constructor is private, so an instance can only
    // come from bind, with every reference non-null.
    this.root = rootView;
    this.chooseButton = chooseButton;
    this.compareButton = compareButton;
    this.firstChoice = firstChoice;
    this.firstRadio = firstRadio;
    this.firstTextPrize = firstTextPrize;
    this.noChoice = noChoice;
    this.noChoiceRadio = noChoiceRadio;
    this.onlyStealChoice = onlyStealChoice;
    this.onlyStealRadio = onlyStealRadio;
    this.onlyStealTextPrize = onlyStealTextPrize;
    this.secondChoice = secondChoice;
    this.secondRadio = secondRadio;
    this.secondTextPrize = secondTextPrize;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogYuAutocascoRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYuAutocascoRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. The add happens in the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_yu_autocasco_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYuAutocascoRenewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failure: every lookup assigns id first, so on a
    // break id still holds the ID that returned null. For example, with firstRadio absent, the
    // message names firstRadio and the remaining eleven lookups are skipped.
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

      id = R.id.noChoice;
      RelativeLayout noChoice = rootView.findViewById(id);
      if (noChoice == null) {
        break missingId;
      }

      id = R.id.noChoiceRadio;
      RadioButton noChoiceRadio = rootView.findViewById(id);
      if (noChoiceRadio == null) {
        break missingId;
      }

      id = R.id.onlyStealChoice;
      RelativeLayout onlyStealChoice = rootView.findViewById(id);
      if (onlyStealChoice == null) {
        break missingId;
      }

      id = R.id.onlyStealRadio;
      RadioButton onlyStealRadio = rootView.findViewById(id);
      if (onlyStealRadio == null) {
        break missingId;
      }

      id = R.id.onlyStealTextPrize;
      TextView onlyStealTextPrize = rootView.findViewById(id);
      if (onlyStealTextPrize == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new DialogYuAutocascoRenewBinding((RelativeLayout) rootView, chooseButton, compareButton, firstChoice, firstRadio, firstTextPrize, noChoice, noChoiceRadio, onlyStealChoice, onlyStealRadio, onlyStealTextPrize, secondChoice, secondRadio, secondTextPrize, subtitleText, titleText);
    }
    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
