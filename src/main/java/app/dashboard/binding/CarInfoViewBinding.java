/*
 * Wraps the views of the car_info_view layout in final fields so callers reach them without
 * repeated lookups. inflate adds the layout's views into a caller-supplied parent and then hands
 * that parent to bind, so the binding's root is the parent itself rather than a view created here.
 * bind resolves eight child IDs with findViewById and builds an instance only once all are found;
 * otherwise it throws naming the first missing ID. The private constructor just stores what bind
 * found, so every instance comes from bind.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CarInfoViewBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate this is the parent container, which may hold other
   * children besides this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView buttonCard;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final ImageView image;

  /**
   * Filled from R.id.layoutTitleLayoutWithWarning, so the field name and the layout ID differ.
   */
  @NonNull
  public final LinearLayout titleLayoutWithWarning;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeLeft;

  /**
   * Filled from R.id.titleTextViewDefault; titleTextWithWarning below likewise comes from
   * R.id.titleTextViewWithWarning.
   */
  @NonNull
  public final TextView titleTextDefault;

  @NonNull
  public final TextView titleTextWithWarning;

  private CarInfoViewBinding(@NonNull View rootView, @NonNull CardView buttonCard,
      @NonNull TextView buttonTextView, @NonNull ImageView image,
      @NonNull LinearLayout layoutTitleLayoutWithWarning, @NonNull TextView timeEnd,
      @NonNull TextView timeLeft, @NonNull TextView titleTextViewDefault,
      @NonNull TextView titleTextViewWithWarning) {
    this.rootView = rootView;
    this.buttonCard = buttonCard;
    this.buttonTextView = buttonTextView;
    this.image = image;
    this.titleLayoutWithWarning = layoutTitleLayoutWithWarning;
    this.timeEnd = timeEnd;
    this.timeLeft = timeLeft;
    this.titleTextDefault = titleTextViewDefault;
    this.titleTextWithWarning = titleTextViewWithWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of later inside inflate or bind.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the inflated views to parent; its
    // return value is not needed because bind looks them up through parent.
    inflater.inflate(R.layout.car_info_view, parent);
    // Because the search covers the whole parent, a view with the same ID already in parent can be
    // matched by findViewById before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static CarInfoViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.buttonCard;
      CardView buttonCard = rootView.findViewById(id);
      if (buttonCard == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      TextView buttonTextView = rootView.findViewById(id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutTitleLayoutWithWarning;
      LinearLayout titleLayoutWithWarning = rootView.findViewById(id);
      if (titleLayoutWithWarning == null) {
        break missingId;
      }

      id = R.id.timeEnd;
      TextView timeEnd = rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      TextView timeLeft = rootView.findViewById(id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.titleTextViewDefault;
      TextView titleTextDefault = rootView.findViewById(id);
      if (titleTextDefault == null) {
        break missingId;
      }

      id = R.id.titleTextViewWithWarning;
      TextView titleTextWithWarning = rootView.findViewById(id);
      if (titleTextWithWarning == null) {
        break missingId;
      }

      return new CarInfoViewBinding(rootView, buttonCard, buttonTextView, image,
          titleLayoutWithWarning, timeEnd, timeLeft, titleTextDefault, titleTextWithWarning);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing image
    // gives a message ending in ":id/image"; id holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
