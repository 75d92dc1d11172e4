/*
 * Gives typed access to the card-entry form's eight views: four text fields, each with its own
 * TextInputLayout. inflate adds the creditcard_form layout to a required parent and then hands
 * that same parent to bind. bind looks up each view by id beneath that parent and either builds
 * the binding or throws, naming the first id it could not find. The root of the result is the
 * caller's parent, not a freshly inflated view.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.features.solroren.R;

public final class CreditCardFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText cvv;

  @NonNull
  public final TextInputLayout cvvLayout;

  @NonNull
  public final TextInputEditText date;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final TextInputLayout numberLayout;

  /**
   * Private, so bind is the only caller; bind passes only lookups that returned non-null, so every
   * field is set.
   */
  private CreditCardFormBinding(@NonNull View rootView, @NonNull TextInputEditText cvv,
      @NonNull TextInputLayout cvvLayout, @NonNull TextInputEditText date,
      @NonNull TextInputLayout dateLayout, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText number,
      @NonNull TextInputLayout numberLayout) {
    this.rootView = rootView;
    this.cvv = cvv;
    this.cvvLayout = cvvLayout;
    this.date = date;
    this.dateLayout = dateLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.number = number;
    this.numberLayout = numberLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardFormBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so it still holds the id that failed when a lookup breaks
    // out of the block. For example, if cvv is found but cvvLayout is not, the message is built
    // from creditcardCvvLayout.
    int id;
    missingId: {
      id = R.id.creditcardCvv;
      TextInputEditText cvv = rootView.findViewById(id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.creditcardCvvLayout;
      TextInputLayout cvvLayout = rootView.findViewById(id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.creditcardDate;
      TextInputEditText date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.creditcardDateLayout;
      TextInputLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.creditcardName;
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.creditcardNameLayout;
      TextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.creditcardNumber;
      TextInputEditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.creditcardNumberLayout;
      TextInputLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      return new CreditCardFormBinding(rootView, cvv, cvvLayout, date, dateLayout, name, nameLayout,
          number, numberLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be present here because the layout is always attached to it and bind then
    // searches parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Since bind then searches all
    // of parent, a view elsewhere in parent with one of these ids may be matched first.
    inflater.inflate(R.layout.creditcard_form, parent);
    return bind(parent);
  }
}
