/*
 * Binds the fragment_fentador_protection_start layout, whose root is a ScrollView, to typed
 * fields. These are a start-date area made of two RelativeLayouts, a calendar icon and a date
 * text, three message texts, a container and a next button. inflate builds the tree with the
 * parent used only for layout params, optionally attaches it, and then calls bind. bind finds the
 * nine children by ID in declaration order. It either returns a binding holding all of them or
 * throws, naming the first ID it could not find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FentadorProtectionStartBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout dateEditText;

  @NonNull
  public final RelativeLayout datePickerEditText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView insuranceStartMessage;

  @NonNull
  public final TextView insuranceStartMessageExample;

  @NonNull
  public final TextView insuranceStartTitle;

  @NonNull
  public final Button next;

  private FentadorProtectionStartBinding(@NonNull ScrollView rootView, @NonNull ImageView calendarIcon,
      @NonNull RelativeLayout container, @NonNull RelativeLayout dateEditText,
      @NonNull RelativeLayout datePickerEditText, @NonNull TextView dateText,
      @NonNull TextView insuranceStartMessage, @NonNull TextView insuranceStartMessageExample,
      @NonNull TextView insuranceStartTitle, @NonNull Button next) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.container = container;
    this.dateEditText = dateEditText;
    this.datePickerEditText = datePickerEditText;
    this.dateText = dateText;
    this.insuranceStartMessage = insuranceStartMessage;
    this.insuranceStartMessageExample = insuranceStartMessageExample;
    this.insuranceStartTitle = insuranceStartTitle;
    this.next = next;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FentadorProtectionStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FentadorProtectionStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the root is added at most once, by the
    // addView below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_fentador_protection_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FentadorProtectionStartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // findViewById searches the whole subtree, so these views may sit at any depth under the
    // ScrollView. Before each lookup id is set to the ID being sought, so a break leaves it
    // pointing at the missing view. If dateText is absent, calendarIcon through datePickerEditText
    // are found, the fifth lookup breaks, and the message reports dateText's resource name.
    missingId: {
      id = R.id.calendarIcon;
      ImageView calendarIcon = rootView.findViewById(id);
      if (calendarIcon == null) {
        break missingId;
      }

      // The generic findViewById result is cast to the variable's type on assignment, so a view
      // with this ID that is not a RelativeLayout throws ClassCastException rather than returning
      // null.
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateEditText;
      RelativeLayout dateEditText = rootView.findViewById(id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.datePickerEditText;
      RelativeLayout datePickerEditText = rootView.findViewById(id);
      if (datePickerEditText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.insuranceStartMessage;
      TextView insuranceStartMessage = rootView.findViewById(id);
      if (insuranceStartMessage == null) {
        break missingId;
      }

      id = R.id.insuranceStartMessageExample;
      TextView insuranceStartMessageExample = rootView.findViewById(id);
      if (insuranceStartMessageExample == null) {
        break missingId;
      }

      id = R.id.insuranceStartTitle;
      TextView insuranceStartTitle = rootView.findViewById(id);
      if (insuranceStartTitle == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a layout with a different root type throws
      // ClassCastException.
      return new FentadorProtectionStartBinding((ScrollView) rootView, calendarIcon, container,
          dateEditText, datePickerEditText, dateText, insuranceStartMessage,
          insuranceStartMessageExample, insuranceStartTitle, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
