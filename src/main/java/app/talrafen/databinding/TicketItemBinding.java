/*
 * Binds the ticket_item layout, whose root is a MaterialCardView, to typed fields for its texts,
 * separator, status icon holder and top container. Both inflate overloads end in bind. bind looks
 * up children by ID, takes the ticket container from the root itself, and passes everything to the
 * private constructor. getRoot and ticketContainer therefore return the same card object.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.talrafen.R;

public final class TicketItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView activeUntilDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout statusIcon;

  /**
   * Never looked up by ID; it always refers to the same object as rootView, so styling it styles
   * the whole item.
   */
  @NonNull
  public final MaterialCardView ticketContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topContainer;

  private TicketItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView activeUntilDate,
      @NonNull TextView price, @NonNull View separator, @NonNull RelativeLayout statusIcon,
      @NonNull MaterialCardView ticketContainer, @NonNull TextView title,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.activeUntilDate = activeUntilDate;
    this.price = price;
    this.separator = separator;
    this.statusIcon = statusIcon;
    this.ticketContainer = ticketContainer;
    this.title = title;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the card itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.activeUntilDate;
      TextView activeUntilDate = rootView.findViewById(id);
      if (activeUntilDate == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      RelativeLayout statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root card is also the ticket container.
      MaterialCardView ticketContainer = (MaterialCardView) rootView;

      // The cast above sits between lookups, so a root that is not a MaterialCardView throws
      // ClassCastException before title and topContainer are checked. With such a root and title
      // missing, the caller sees the cast error, not the missing-view message.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded for
      // ticketContainer.
      return new TicketItemBinding((MaterialCardView) rootView, activeUntilDate, price, separator,
          statusIcon, ticketContainer, title, topContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
