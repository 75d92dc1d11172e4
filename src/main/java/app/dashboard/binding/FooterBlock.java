/*
 * Wraps a payment-method layout whose root is a RelativeLayout and hands out its twenty-one child
 * views as final fields. inflate builds the layout from fragment_fentador_payment_method and
 * passes the root to bind. bind looks up every view by id, stops at the first one missing and
 * throws with that id's resource name. Only when all views are found does it call the private
 * constructor, so a FooterBlock never holds a null view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FooterBlock implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view field is final and assigned once in the constructor. Callers can change what the
   * views show but cannot swap the views themselves.
   */
  @NonNull
  public final TextView coownerMessage;

  @NonNull
  public final RelativeLayout installmentSelectedDot;

  @NonNull
  public final RelativeLayout installmentsContainer;

  @NonNull
  public final TextView instalmentsPaymentDate;

  @NonNull
  public final TextView instalmentsPaymentDeadline;

  @NonNull
  public final TextView instalmentsPaymentSecondDate;

  @NonNull
  public final TextView instalmentsPrice;

  @NonNull
  public final RelativeLayout instalmentsRadioButton;

  @NonNull
  public final TextView instalmentsTitle;

  @NonNull
  public final TextView instalmentsTotalPrice;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final Button next;

  @NonNull
  public final RelativeLayout oneTimeContainer;

  @NonNull
  public final TextView oneTimeDate;

  @NonNull
  public final TextView oneTimeDeadline;

  @NonNull
  public final TextView oneTimePrice;

  @NonNull
  public final RelativeLayout oneTimeRadioButton;

  @NonNull
  public final RelativeLayout oneTimeSelectedDot;

  @NonNull
  public final TextView oneTimeTitle;

  @NonNull
  public final TextView packageTitle;

  /**
   * Typed as plain View, so the separator id matches whatever widget class the layout uses.
   */
  @NonNull
  public final View separator;

  /**
   * Parameters follow the field order and the argument order bind passes. Two views of one type
   * swapped here would still compile, so the order must be matched by hand.
   */
  private FooterBlock(@NonNull RelativeLayout rootView, @NonNull TextView coownerMessage,
      @NonNull RelativeLayout installmentSelectedDot, @NonNull RelativeLayout installmentsContainer,
      @NonNull TextView instalmentsPaymentDate, @NonNull TextView instalmentsPaymentDeadline,
      @NonNull TextView instalmentsPaymentSecondDate, @NonNull TextView instalmentsPrice,
      @NonNull RelativeLayout instalmentsRadioButton, @NonNull TextView instalmentsTitle,
      @NonNull TextView instalmentsTotalPrice, @NonNull LinearLayout mainConatiner,
      @NonNull Button next, @NonNull RelativeLayout oneTimeContainer, @NonNull TextView oneTimeDate,
      @NonNull TextView oneTimeDeadline, @NonNull TextView oneTimePrice,
      @NonNull RelativeLayout oneTimeRadioButton, @NonNull RelativeLayout oneTimeSelectedDot,
      @NonNull TextView oneTimeTitle, @NonNull TextView packageTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.coownerMessage = coownerMessage;
    this.installmentSelectedDot = installmentSelectedDot;
    this.installmentsContainer = installmentsContainer;
    this.instalmentsPaymentDate = instalmentsPaymentDate;
    this.instalmentsPaymentDeadline = instalmentsPaymentDeadline;
    this.instalmentsPaymentSecondDate = instalmentsPaymentSecondDate;
    this.instalmentsPrice = instalmentsPrice;
    this.instalmentsRadioButton = instalmentsRadioButton;
    this.instalmentsTitle = instalmentsTitle;
    this.instalmentsTotalPrice = instalmentsTotalPrice;
    // The parameter spelled mainConatiner, like the id bind looks up, feeds the field
    // mainContainer.
    this.mainContainer = mainConatiner;
    this.next = next;
    this.oneTimeContainer = oneTimeContainer;
    this.oneTimeDate = oneTimeDate;
    this.oneTimeDeadline = oneTimeDeadline;
    this.oneTimePrice = oneTimePrice;
    this.oneTimeRadioButton = oneTimeRadioButton;
    this.oneTimeSelectedDot = oneTimeSelectedDot;
    this.oneTimeTitle = oneTimeTitle;
    this.packageTitle = packageTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBlock inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBlock inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent build the root's LayoutParams, and
    // addView below attaches it separately. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fentador_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FooterBlock bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed check leaves the block before the return, with id still holding that view's id.
    // Lookups run in the order written, so when several views are missing only the first one
    // checked is reported.
    missingId: {
      id = R.id.coownerMessage;
      // findViewById searches the root and all its descendants and returns null when no view
      // carries the id. A view found under the id but of another class throws ClassCastException
      // at this assignment rather than taking the missing-view path.
      TextView coownerMessage = rootView.findViewById(id);
      if (coownerMessage == null) {
        break missingId;
      }

      id = R.id.installmentSelectedDot;
      RelativeLayout installmentSelectedDot = rootView.findViewById(id);
      if (installmentSelectedDot == null) {
        break missingId;
      }

      id = R.id.installmentsContainer;
      RelativeLayout installmentsContainer = rootView.findViewById(id);
      if (installmentsContainer == null) {
        break missingId;
      }

      id = R.id.instalmentsPaymentDate;
      TextView instalmentsPaymentDate = rootView.findViewById(id);
      if (instalmentsPaymentDate == null) {
        break missingId;
      }

      id = R.id.instalmentsPaymentDeadline;
      TextView instalmentsPaymentDeadline = rootView.findViewById(id);
      if (instalmentsPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.instalmentsPaymentSecondDate;
      TextView instalmentsPaymentSecondDate = rootView.findViewById(id);
      if (instalmentsPaymentSecondDate == null) {
        break missingId;
      }

      id = R.id.instalmentsPrice;
      TextView instalmentsPrice = rootView.findViewById(id);
      if (instalmentsPrice == null) {
        break missingId;
      }

      id = R.id.instalmentsRadioButton;
      RelativeLayout instalmentsRadioButton = rootView.findViewById(id);
      if (instalmentsRadioButton == null) {
        break missingId;
      }

      id = R.id.instalmentsTitle;
      TextView instalmentsTitle = rootView.findViewById(id);
      if (instalmentsTitle == null) {
        break missingId;
      }

      id = R.id.instalmentsTotalPrice;
      TextView instalmentsTotalPrice = rootView.findViewById(id);
      if (instalmentsTotalPrice == null) {
        break missingId;
      }

      id = R.id.mainConatiner;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.oneTimeContainer;
      RelativeLayout oneTimeContainer = rootView.findViewById(id);
      if (oneTimeContainer == null) {
        break missingId;
      }

      id = R.id.oneTimeDate;
      TextView oneTimeDate = rootView.findViewById(id);
      if (oneTimeDate == null) {
        break missingId;
      }

      id = R.id.oneTimeDeadline;
      TextView oneTimeDeadline = rootView.findViewById(id);
      if (oneTimeDeadline == null) {
        break missingId;
      }

      id = R.id.oneTimePrice;
      TextView oneTimePrice = rootView.findViewById(id);
      if (oneTimePrice == null) {
        break missingId;
      }

      id = R.id.oneTimeRadioButton;
      RelativeLayout oneTimeRadioButton = rootView.findViewById(id);
      if (oneTimeRadioButton == null) {
        break missingId;
      }

      id = R.id.oneTimeSelectedDot;
      RelativeLayout oneTimeSelectedDot = rootView.findViewById(id);
      if (oneTimeSelectedDot == null) {
        break missingId;
      }

      id = R.id.oneTimeTitle;
      TextView oneTimeTitle = rootView.findViewById(id);
      if (oneTimeTitle == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = rootView.findViewById(id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a layout with another root class fails here
      // with ClassCastException after every lookup succeeded.
      return new FooterBlock((RelativeLayout) rootView, coownerMessage, installmentSelectedDot,
          installmentsContainer, instalmentsPaymentDate, instalmentsPaymentDeadline,
          instalmentsPaymentSecondDate, instalmentsPrice, instalmentsRadioButton,
          instalmentsTitle, instalmentsTotalPrice, mainContainer, next, oneTimeContainer,
          oneTimeDate, oneTimeDeadline, oneTimePrice, oneTimeRadioButton, oneTimeSelectedDot,
          oneTimeTitle, packageTitle, separator);
    }
    // getResourceName gives the full package:type/entry name. For a missing next the name would
    // end in id/next, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
