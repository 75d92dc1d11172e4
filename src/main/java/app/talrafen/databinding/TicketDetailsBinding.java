/*
 * Wraps the view tree of the fragment_ticket_details layout in an object whose public final fields
 * give typed access to each named child view, so callers need no findViewById calls or casts of
 * their own. Callers get an instance from inflate, which builds the tree and hands it to bind, or
 * from bind directly when the tree already exists; the private constructor only stores what bind
 * found. bind looks up every id under the given root, stops at the first one that is absent and
 * throws a NullPointerException naming that id, so an instance never holds a null view. The root
 * itself must be a RelativeLayout, because bind casts it to one.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.talrafen.R;

/**
 * Implements ViewBinding so that code which knows only the interface can still reach the root view
 * through getRoot.
 */
public final class TicketDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final MaterialButton buyAgainButton;

  @NonNull
  public final TextView category;

  @NonNull
  public final RelativeLayout categoryContainer;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextView endGate;

  /**
   * Holds the view whose layout id is "from"; the field name and the id name differ, so a search
   * for the id name will not find this field.
   */
  @NonNull
  public final TextView fromText;

  @NonNull
  public final MaterialButton higherButton;

  @NonNull
  public final LinearLayout higherElementContainer;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialButton lowerButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView registrationNumber;

  @NonNull
  public final RelativeLayout registrationNumberContainer;

  @NonNull
  public final TextView registrationNumberLabel;

  @NonNull
  public final TextView returnDate;

  @NonNull
  public final TextView routeLength;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView startGate;

  @NonNull
  public final TextView status;

  @NonNull
  public final RelativeLayout statusContainer;

  /**
   * Declared as a RelativeLayout, not an image view, and bind looks it up with that type, so the
   * layout element with this id must be a RelativeLayout or a subclass of one.
   */
  @NonNull
  public final RelativeLayout statusIcon;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  @NonNull
  public final RelativeLayout termsCheckBoxContainer;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final MaterialCardView ticketContainer;

  @NonNull
  public final TextView ticketNumber;

  /**
   * Holds the view whose layout id is "to"; bind uses the id's name for the local variable and the
   * constructor renames it here.
   */
  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView validFrom;

  @NonNull
  public final RelativeLayout validFromContainer;

  @NonNull
  public final TextView validFromDate;

  @NonNull
  public final TextView validTo;

  @NonNull
  public final RelativeLayout validToContainer;

  @NonNull
  public final TextView validToDate;

  @NonNull
  public final RelativeLayout warningContainer;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningText;

  /**
   * Receives views that bind has already checked for null. The parameters must stay in the same
   * order as the arguments in bind. Many neighbouring parameters share the type TextView or
   * RelativeLayout, so swapping a pair would still compile but would put a view in the wrong
   * field.
   */
  private TicketDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonsContainer, @NonNull MaterialButton buyAgainButton,
      @NonNull TextView category, @NonNull RelativeLayout categoryContainer,
      @NonNull TextView categoryLabel, @NonNull TextView country, @NonNull TextView countryLabel,
      @NonNull TextView endGate, @NonNull TextView from, @NonNull MaterialButton higherButton,
      @NonNull LinearLayout higherElementContainer, @NonNull RelativeLayout infoContainer,
      @NonNull ImageView infoIcon, @NonNull TextView infoText,
      @NonNull MaterialButton lowerButton, @NonNull TextView price,
      @NonNull TextView registrationNumber, @NonNull RelativeLayout registrationNumberContainer,
      @NonNull TextView registrationNumberLabel, @NonNull TextView returnDate,
      @NonNull TextView routeLength, @NonNull View separator, @NonNull TextView startGate,
      @NonNull TextView status, @NonNull RelativeLayout statusContainer,
      @NonNull RelativeLayout statusIcon, @NonNull MaterialCheckBox termsCheckBox,
      @NonNull RelativeLayout termsCheckBoxContainer, @NonNull TextView termsText,
      @NonNull MaterialCardView ticketContainer, @NonNull TextView ticketNumber,
      @NonNull TextView to, @NonNull TextView validFrom,
      @NonNull RelativeLayout validFromContainer, @NonNull TextView validFromDate,
      @NonNull TextView validTo, @NonNull RelativeLayout validToContainer,
      @NonNull TextView validToDate, @NonNull RelativeLayout warningContainer,
      @NonNull ImageView warningIcon, @NonNull TextView warningText) {
    this.root = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buyAgainButton = buyAgainButton;
    this.category = category;
    this.categoryContainer = categoryContainer;
    this.categoryLabel = categoryLabel;
    this.country = country;
    this.countryLabel = countryLabel;
    this.endGate = endGate;
    // The parameter named from, found under R.id.from, is stored as fromText.
    this.fromText = from;
    this.higherButton = higherButton;
    this.higherElementContainer = higherElementContainer;
    this.infoContainer = infoContainer;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.lowerButton = lowerButton;
    this.price = price;
    this.registrationNumber = registrationNumber;
    this.registrationNumberContainer = registrationNumberContainer;
    this.registrationNumberLabel = registrationNumberLabel;
    this.returnDate = returnDate;
    this.routeLength = routeLength;
    this.separator = separator;
    this.startGate = startGate;
    this.status = status;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.termsCheckBox = termsCheckBox;
    this.termsCheckBoxContainer = termsCheckBoxContainer;
    this.termsText = termsText;
    this.ticketContainer = ticketContainer;
    this.ticketNumber = ticketNumber;
    // The parameter named to, found under R.id.to, is stored as destinationText.
    this.destinationText = to;
    this.validFrom = validFrom;
    this.validFromContainer = validFromContainer;
    this.validFromDate = validFromDate;
    this.validTo = validTo;
    this.validToContainer = validToContainer;
    this.validToDate = validToDate;
    this.warningContainer = warningContainer;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  /**
   * Returns the very view passed to bind, with no lookup, narrowed to RelativeLayout from the View
   * type that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not generated
   * from any container.
   */
  @NonNull
  public static TicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from fragment_ticket_details and binds it. parent may be null only when
   * attachToParent is false, because parent.addView is called otherwise.
   */
  @NonNull
  public static TicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards keeps root pointing at the
    // inflated layout itself. With true, LayoutInflater.inflate would return the parent instead,
    // and bind would search and cast the wrong view. Passing parent still lets the inflater build
    // layout params that match it.
    View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so when attachToParent is true the returned fields refer
    // to views that are already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a RelativeLayout and the tree
   * contains every id looked up below.
   */
  @NonNull
  public static TicketDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every path that finishes the block normally reaches the return at its end. The statements
    // after the block therefore run only after a break, with id still holding the id that failed.
    missingId: {
      // Each step writes id before its lookup so that the value is current if the break happens;
      // without the assignment the error would name the previous view. Each result goes into a
      // typed local, so a view of another class under the id throws ClassCastException at the
      // assignment instead of reaching the null check.
      id = R.id.buttonsContainer;
      RelativeLayout buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buyAgainButton;
      MaterialButton buyAgainButton = rootView.findViewById(id);
      if (buyAgainButton == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryContainer;
      RelativeLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      TextView categoryLabel = rootView.findViewById(id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = rootView.findViewById(id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.endGate;
      TextView endGate = rootView.findViewById(id);
      if (endGate == null) {
        break missingId;
      }

      // The local is named after the id; the constructor stores it in fromText.
      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.higherButton;
      MaterialButton higherButton = rootView.findViewById(id);
      if (higherButton == null) {
        break missingId;
      }

      id = R.id.higherElementContainer;
      LinearLayout higherElementContainer = rootView.findViewById(id);
      if (higherElementContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      RelativeLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lowerButton;
      MaterialButton lowerButton = rootView.findViewById(id);
      if (lowerButton == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.registrationNumber;
      TextView registrationNumber = rootView.findViewById(id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.registrationNumberContainer;
      RelativeLayout registrationNumberContainer = rootView.findViewById(id);
      if (registrationNumberContainer == null) {
        break missingId;
      }

      id = R.id.registrationNumberLabel;
      TextView registrationNumberLabel = rootView.findViewById(id);
      if (registrationNumberLabel == null) {
        break missingId;
      }

      id = R.id.returnDate;
      TextView returnDate = rootView.findViewById(id);
      if (returnDate == null) {
        break missingId;
      }

      id = R.id.routeLength;
      TextView routeLength = rootView.findViewById(id);
      if (routeLength == null) {
        break missingId;
      }

      // Only existence is checked here, so any View subclass under this id passes.
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.startGate;
      TextView startGate = rootView.findViewById(id);
      if (startGate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      RelativeLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, so the layout element with this id must be a RelativeLayout
      // or a subclass of one.
      id = R.id.statusIcon;
      RelativeLayout statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      MaterialCheckBox termsCheckBox = rootView.findViewById(id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.termsCheckBoxContainer;
      RelativeLayout termsCheckBoxContainer = rootView.findViewById(id);
      if (termsCheckBoxContainer == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.ticketContainer;
      MaterialCardView ticketContainer = rootView.findViewById(id);
      if (ticketContainer == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      TextView ticketNumber = rootView.findViewById(id);
      if (ticketNumber == null) {
        break missingId;
      }

      // The constructor stores this view as destinationText.
      id = R.id.to;
      TextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.validFrom;
      TextView validFrom = rootView.findViewById(id);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.validFromContainer;
      RelativeLayout validFromContainer = rootView.findViewById(id);
      if (validFromContainer == null) {
        break missingId;
      }

      id = R.id.validFromDate;
      TextView validFromDate = rootView.findViewById(id);
      if (validFromDate == null) {
        break missingId;
      }

      id = R.id.validTo;
      TextView validTo = rootView.findViewById(id);
      if (validTo == null) {
        break missingId;
      }

      id = R.id.validToContainer;
      RelativeLayout validToContainer = rootView.findViewById(id);
      if (validToContainer == null) {
        break missingId;
      }

      id = R.id.validToDate;
      TextView validToDate = rootView.findViewById(id);
      if (validToDate == null) {
        break missingId;
      }

      id = R.id.warning_container;
      RelativeLayout warningContainer = rootView.findViewById(id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a RelativeLayout.
      return new TicketDetailsBinding((RelativeLayout) rootView, buttonsContainer, buyAgainButton,
          category, categoryContainer, categoryLabel, country, countryLabel, endGate, from,
          higherButton, higherElementContainer, infoContainer, infoIcon, infoText, lowerButton,
          price, registrationNumber, registrationNumberContainer, registrationNumberLabel,
          returnDate, routeLength, separator, startGate, status, statusContainer, statusIcon,
          termsCheckBox, termsCheckBoxContainer, termsText, ticketContainer, ticketNumber, to,
          validFrom, validFromContainer, validFromDate, validTo, validToContainer, validToDate,
          warningContainer, warningIcon, warningText);
    }
    // Example: if the layout lacks R.id.country, the block is left at the sixth check and id
    // equals R.id.country. The message then reads "Missing required view with ID: " followed by a
    // name of the form package:id/country.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks stop at the first failure, the exception names only the first missing id,
    // and later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
