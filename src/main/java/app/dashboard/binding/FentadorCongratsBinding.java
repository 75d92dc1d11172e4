/*
 * Binds the congratulations layout. inflate creates the tree and passes it to bind, which resolves
 * each child by id. An instance is built only when all of them are found; otherwise bind throws a
 * NullPointerException carrying the missing view's resource name.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Typed handles to the views of fragment_fentador_congrats, three buttons and three texts, all
 * required.
 */
public final class FentadorCongratsBinding implements ViewBinding {
  /**
   * A RelativeLayout because bind casts the incoming view to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkStatus;

  @NonNull
  public final TextView congratsTitle;

  @NonNull
  public final TextView documentsEmail;

  @NonNull
  public final TextView paymentProcessing;

  @NonNull
  public final Button repeatPayment;

  @NonNull
  public final Button returnMainScreen;

  /**
   * Private, so every instance has passed all six lookups in bind.
   */
  private FentadorCongratsBinding(@NonNull RelativeLayout rootView, @NonNull Button checkStatus,
      @NonNull TextView congratsTitle, @NonNull TextView documentsEmail,
      @NonNull TextView paymentProcessing, @NonNull Button repeatPayment,
      @NonNull Button returnMainScreen) {
    this.rootView = rootView;
    this.checkStatus = checkStatus;
    this.congratsTitle = congratsTitle;
    this.documentsEmail = documentsEmail;
    this.paymentProcessing = paymentProcessing;
    this.repeatPayment = repeatPayment;
    this.returnMainScreen = returnMainScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FentadorCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and nothing is attached; the
    // caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FentadorCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent. attachToParent is
    // honored below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fentador_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FentadorCongratsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one ends the block with its id.
    int id;
    // Each break leaves id at the failed lookup, and the code after the block reports it.
    missingId: {
      id = R.id.checkStatus;
      Button checkStatus = (Button) rootView.findViewById(id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.congratsTitle;
      TextView congratsTitle = (TextView) rootView.findViewById(id);
      if (congratsTitle == null) {
        break missingId;
      }

      id = R.id.documentsEmail;
      TextView documentsEmail = (TextView) rootView.findViewById(id);
      if (documentsEmail == null) {
        break missingId;
      }

      id = R.id.paymentProcessing;
      TextView paymentProcessing = (TextView) rootView.findViewById(id);
      if (paymentProcessing == null) {
        break missingId;
      }

      id = R.id.repeatPayment;
      Button repeatPayment = (Button) rootView.findViewById(id);
      if (repeatPayment == null) {
        break missingId;
      }

      id = R.id.returnMainScreen;
      Button returnMainScreen = (Button) rootView.findViewById(id);
      if (returnMainScreen == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the view handed to bind is a RelativeLayout.
      return new FentadorCongratsBinding((RelativeLayout) rootView, checkStatus, congratsTitle,
          documentsEmail, paymentProcessing, repeatPayment, returnMainScreen);
    }
    // Example: if the first four views are found and repeatPayment is absent, id is
    // R.id.repeatPayment, and the message ends with its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
