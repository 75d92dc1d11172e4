/*
 * Binds the views of the fragment_main layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate method inflates the layout and hands its root to bind. bind
 * resolves seventeen child ids under that root, stops at the first one absent, and otherwise
 * passes the root and every found view to the private constructor. The object holds only final
 * references, so it reflects the tree as it was at bind time; views replaced later are not picked
 * up.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;
import pl.lorletix.features.solroren.ui.CarButton;
import pl.lorletix.features.solroren.ui.SolrorenButton;

/**
 * Instances can only come from bind, because the constructor is private, so every public field
 * below has already been checked to be non-null.
 */
public final class MainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the given view
   * to ConstraintLayout only after every child lookup has succeeded, so a root of another class
   * fails with ClassCastException at that late point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertAction;

  @NonNull
  public final RelativeLayout alertContainer;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final Button btnSave;

  /**
   * carButton1 and carButton2 share a view class and differ only by id, so swapping the two ids in
   * the layout silently swaps which view each field reaches.
   */
  @NonNull
  public final CarButton carButton1;

  @NonNull
  public final CarButton carButton2;

  @NonNull
  public final SolrorenButton contactButton;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView icSolrorenArchiv;

  @NonNull
  public final ImageView icSolrorenBooking;

  @NonNull
  public final LinearLayout messageBottomContainer;

  @NonNull
  public final ImageView messageBottomInfo;

  @NonNull
  public final TextView messageBottomText;

  @NonNull
  public final TextView solrorenArchiv;

  @NonNull
  public final TextView solrorenNoBookings;

  @NonNull
  public final TextView solrorenYourBookings;

  @NonNull
  public final SolrorenButton subscriptionInfoButton;

  /**
   * Only stores references and performs no checks of its own; it relies on bind to supply non-null
   * views in exactly this parameter order.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertAction,
      @NonNull RelativeLayout alertContainer, @NonNull TextView alertText,
      @NonNull Button btnSave, @NonNull CarButton carButton1, @NonNull CarButton carButton2,
      @NonNull SolrorenButton contactButton, @NonNull RecyclerView historyRecyclerView,
      @NonNull ImageView icSolrorenArchiv, @NonNull ImageView icSolrorenBooking,
      @NonNull LinearLayout messageBottomContainer, @NonNull ImageView messageBottomInfo,
      @NonNull TextView messageBottomText, @NonNull TextView solrorenArchiv,
      @NonNull TextView solrorenNoBookings, @NonNull TextView solrorenYourBookings,
      @NonNull SolrorenButton subscriptionInfoButton) {
    this.rootView = rootView;
    this.alertAction = alertAction;
    this.alertContainer = alertContainer;
    this.alertText = alertText;
    this.btnSave = btnSave;
    this.carButton1 = carButton1;
    this.carButton2 = carButton2;
    this.contactButton = contactButton;
    this.historyRecyclerView = historyRecyclerView;
    this.icSolrorenArchiv = icSolrorenArchiv;
    this.icSolrorenBooking = icSolrorenBooking;
    this.messageBottomContainer = messageBottomContainer;
    this.messageBottomInfo = messageBottomInfo;
    this.messageBottomText = messageBottomText;
    this.solrorenArchiv = solrorenArchiv;
    this.solrorenNoBookings = solrorenNoBookings;
    this.solrorenYourBookings = solrorenYourBookings;
    this.subscriptionInfoButton = subscriptionInfoButton;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout, so callers get
   * the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; use the three-argument form when those matter.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it can build layout parameters for the root, but
   * attaching is done here instead. When attachToParent is true the parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned view is always the
    // layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one produced by inflate, as long as the tree
   * contains every id below and its root is a ConstraintLayout.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed check breaks out of this labelled block and skips the constructor call; id then
    // still holds the value assigned just before the failed lookup. For example, if btnSave and
    // historyRecyclerView are both absent, the block exits at btnSave and only that id is
    // reported, because later lookups never run.
    missingId: {
      id = R.id.alertAction;
      // findViewById searches rootView and its descendants. A view found with the right id but of
      // another class fails the implicit cast at this assignment with ClassCastException rather
      // than being reported as missing.
      TextView alertAction = rootView.findViewById(id);
      if (alertAction == null) {
        break missingId;
      }

      id = R.id.alertContainer;
      RelativeLayout alertContainer = rootView.findViewById(id);
      if (alertContainer == null) {
        break missingId;
      }

      id = R.id.alertText;
      TextView alertText = rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.carButton1;
      CarButton carButton1 = rootView.findViewById(id);
      if (carButton1 == null) {
        break missingId;
      }

      id = R.id.carButton2;
      CarButton carButton2 = rootView.findViewById(id);
      if (carButton2 == null) {
        break missingId;
      }

      id = R.id.contactButton;
      SolrorenButton contactButton = rootView.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = rootView.findViewById(id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.ic_solroren_archiv;
      ImageView icSolrorenArchiv = rootView.findViewById(id);
      if (icSolrorenArchiv == null) {
        break missingId;
      }

      id = R.id.ic_solroren_booking;
      ImageView icSolrorenBooking = rootView.findViewById(id);
      if (icSolrorenBooking == null) {
        break missingId;
      }

      id = R.id.messageBottomContainer;
      LinearLayout messageBottomContainer = rootView.findViewById(id);
      if (messageBottomContainer == null) {
        break missingId;
      }

      id = R.id.messageBottomInfo;
      ImageView messageBottomInfo = rootView.findViewById(id);
      if (messageBottomInfo == null) {
        break missingId;
      }

      id = R.id.messageBottomText;
      TextView messageBottomText = rootView.findViewById(id);
      if (messageBottomText == null) {
        break missingId;
      }

      id = R.id.solrorenArchiv;
      TextView solrorenArchiv = rootView.findViewById(id);
      if (solrorenArchiv == null) {
        break missingId;
      }

      id = R.id.solroren_no_bookings;
      TextView solrorenNoBookings = rootView.findViewById(id);
      if (solrorenNoBookings == null) {
        break missingId;
      }

      id = R.id.solroren_your_bookings;
      TextView solrorenYourBookings = rootView.findViewById(id);
      if (solrorenYourBookings == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoButton;
      SolrorenButton subscriptionInfoButton = rootView.findViewById(id);
      if (subscriptionInfoButton == null) {
        break missingId;
      }

      return new MainBinding((ConstraintLayout) rootView, alertAction, alertContainer, alertText,
          btnSave, carButton1, carButton2, contactButton, historyRecyclerView, icSolrorenArchiv,
          icSolrorenBooking, messageBottomContainer, messageBottomInfo, messageBottomText,
          solrorenArchiv, solrorenNoBookings, solrorenYourBookings, subscriptionInfoButton);
    }
    // getResourceName yields the full package:type/entry name of the failed id, so the message
    // names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
