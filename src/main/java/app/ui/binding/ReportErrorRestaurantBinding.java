/*
 * Holds every view of the restaurant error-report screen that code refers to: an app bar and
 * toolbar, a scroll view, a container, three radio buttons and a radio group, a description field,
 * a length text, and a send button with its container. inflate builds the layout, attaches it when
 * asked and passes the root to bind. bind looks up all twelve children by id in a fixed order and
 * throws on the first one missing. A holder is built only when all twelve are found and the root
 * is a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ReportErrorRestaurantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText errorDescription;

  @NonNull
  public final RadioButton errorInDataRadio;

  @NonNull
  public final RadioButton errorNotExistingRadio;

  @NonNull
  public final RadioGroup errorRadioGroup;

  @NonNull
  public final RadioButton errorViolationRulesRadio;

  @NonNull
  public final TextView reportLengthText;

  @NonNull
  public final ScrollView reportScrollView;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final Toolbar toolbar;

  private ReportErrorRestaurantBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout buttonContainer,
      @NonNull LinearLayout container, @NonNull TextInputEditText errorDescription,
      @NonNull RadioButton errorInDataRadio, @NonNull RadioButton errorNotExistingRadio,
      @NonNull RadioGroup errorRadioGroup, @NonNull RadioButton errorViolationRulesRadio,
      @NonNull TextView reportLengthText, @NonNull ScrollView reportScrollView,
      @NonNull MaterialButton sendButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.errorDescription = errorDescription;
    this.errorInDataRadio = errorInDataRadio;
    this.errorNotExistingRadio = errorNotExistingRadio;
    this.errorRadioGroup = errorRadioGroup;
    this.errorViolationRulesRadio = errorViolationRulesRadio;
    this.reportLengthText = reportLengthText;
    this.reportScrollView = reportScrollView;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportErrorRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportErrorRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens by hand next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_error_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportErrorRestaurantBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order written. When several views are missing, only the first in this
    // order is reported, because each failure breaks out with id still set to it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      RelativeLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      // findViewById's result is cast to the declared type on assignment. A view of another class
      // under this id fails with ClassCastException here instead of taking the missing-id path.
      TextInputEditText errorDescription = rootView.findViewById(id);
      if (errorDescription == null) {
        break missingId;
      }

      // Each radio button and the radio group are looked up from the root. findViewById searches
      // the whole subtree, so where they sit in the hierarchy does not affect the lookup.
      id = R.id.errorInDataRadio;
      RadioButton errorInDataRadio = rootView.findViewById(id);
      if (errorInDataRadio == null) {
        break missingId;
      }

      id = R.id.errorNotExistingRadio;
      RadioButton errorNotExistingRadio = rootView.findViewById(id);
      if (errorNotExistingRadio == null) {
        break missingId;
      }

      id = R.id.errorRadioGroup;
      RadioGroup errorRadioGroup = rootView.findViewById(id);
      if (errorRadioGroup == null) {
        break missingId;
      }

      id = R.id.errorViolationRulesRadio;
      RadioButton errorViolationRulesRadio = rootView.findViewById(id);
      if (errorViolationRulesRadio == null) {
        break missingId;
      }

      id = R.id.reportLengthText;
      TextView reportLengthText = rootView.findViewById(id);
      if (reportLengthText == null) {
        break missingId;
      }

      id = R.id.reportScrollView;
      ScrollView reportScrollView = rootView.findViewById(id);
      if (reportScrollView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      // toolbar is the androidx.appcompat Toolbar, so a view of another class under this id fails
      // the assignment cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All twelve references become final fields set once here, so the holder keeps pointing at
      // the views found in this call.
      return new ReportErrorRestaurantBinding((RelativeLayout) rootView, appBarLayout,
          buttonContainer, container, errorDescription, errorInDataRadio, errorNotExistingRadio,
          errorRadioGroup, errorViolationRulesRadio, reportLengthText, reportScrollView, sendButton,
          toolbar);
    }
    // getResourceName turns the id into its full resource name, and it throws instead if the id
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
